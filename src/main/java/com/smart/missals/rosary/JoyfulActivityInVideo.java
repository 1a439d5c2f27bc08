/*
 * Plays the Joyful Mysteries rosary as a fixed run of 79 raw audio clips. While each clip plays it
 * shows the clip's prayer text, a mystery heading, elapsed and remaining time and a seek bar. Two
 * parallel arrays, trackRawIds and trackTitleIds, share the index currentTrackIndex. loadTrack
 * turns that index into a new, started MediaPlayer, while playNextTrack and the previous button
 * move the index. startSeekBarUpdates drives the seek bar and time labels from a Handler loop that
 * runs only while the player is playing. onCreate reads a saved playback speed and a saved dark or
 * light theme from SharedPreferences, and onDestroy releases the player and clears the Handler
 * queue.
 */
package com.smart.missals.rosary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smart.missals.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.reading.MediaCompletionListener;

import app.bible.DialogButtonListener;
import app.handlers.DialogShowListener;
import listeners.SeekBarListener;
import player.SpeedChoiceListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.bible.handlers.FloatingButtonClickListener;

/**
 * Handles clicks for the previous, play, next, volume and speed controls itself, in onClick, by
 * dispatching on the clicked view's id.
 */
public class JoyfulActivityInVideo extends AppCompatActivity implements View.OnClickListener {

    public ImageView prevButton;
    public ImageView playButton;
    public ImageView nextButton;
    public SeekBar seekBar;
    public ImageView reduceVolumeButton;
    public Button speedButton;
    /**
     * Created while the activity is constructed on the main thread, so the runnables it runs can
     * update views directly.
     */
    public Handler handler = new Handler();
    /**
     * Speed multiplier that loadTrack applies to each new player. onCreate and the speed button
     * reload it from the PlaybackSettings preferences under PlaybackSpeed, defaulting to 1.0.
     */
    public float playbackSpeed = 1.0f;
    public RelativeLayout rootLayout;
    /**
     * Used only by the volume button in onClick.
     */
    public AudioManager audioManager;
    public TextView leftTimeView;
    public TextView rightTimeView;
    /**
     * Shows the prayer text of the current track, taken from trackTitleIds.
     */
    public TextView stationTextView;
    /**
     * Shows the mystery heading. playNextTrack changes it only at the first track of each block.
     */
    public TextView mysteryNameView;
    /**
     * MysteryMode preferences. onCreate reads useDarkTheme from them to choose the colors.
     */
    public SharedPreferences modePreferences;
    public FloatingActionButton themeFab;


    /**
     * The single player for the current clip. loadTrack releases and replaces it on every track
     * change, and onDestroy releases it and sets it to null.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Text for each track, kept index for index with trackRawIds so that one currentTrackIndex
     * selects both. Indices 0 to 7 are the introduction. Each mystery then takes 14 entries
     * starting at 8, 22, 36, 50 and 64: heading, Our Father, ten Hail Marys, Glory and Fatima.
     * Index 78 is the closing prayer, making 79 entries in all.
     */
    public int[] trackTitleIds = {
            R.string.sign_data,// 1st Track
            R.string.apostle_data,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.glory_data,
            R.string.fatima_data,
            //8
            R.string.joyful_mystery_one,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.hail_mary_data4,
            R.string.hail_mary_data5,
            R.string.hail_mary_data6,
            R.string.hail_mary_data7,
            R.string.hail_mary_data8,
            R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,
            //22
            R.string.joyful_mystery_two,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.hail_mary_data4,
            R.string.hail_mary_data5,
            R.string.hail_mary_data6,
            R.string.hail_mary_data7,
            R.string.hail_mary_data8,
            R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,
            //36
            R.string.joyful_mystery_three,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.hail_mary_data4,
            R.string.hail_mary_data5,
            R.string.hail_mary_data6,
            R.string.hail_mary_data7,
            R.string.hail_mary_data8,
            R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,
            //50
            R.string.joyful_mystery_four,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.hail_mary_data4,
            R.string.hail_mary_data5,
            R.string.hail_mary_data6,
            R.string.hail_mary_data7,
            R.string.hail_mary_data8,
            R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,
            //64
            R.string.joyful_mystery_five,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.hail_mary_data4,
            R.string.hail_mary_data5,
            R.string.hail_mary_data6,
            R.string.hail_mary_data7,
            R.string.hail_mary_data8,
            R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,
            //78
            R.string.last_prayers};


    /**
     * Audio clip for each track, with the same length and order as trackTitleIds. Many entries
     * repeat one raw resource, so every Hail Mary in a decade plays the same clip.
     */
    public int[] trackRawIds = {
            R.raw.in_the_name,// 1st Track
            R.raw.i_believe,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,
            //8
            R.raw.ist_joyful,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,
            //22
            R.raw.second_joyful,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,
            //36
            R.raw.third_joyful,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,
            //50
            R.raw.fourth_joyful,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,
            //64
            R.raw.fifth_joyful,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,
            //78
            R.raw.hail_holy_queen_last};


    /**
     * Headings for the five mysteries, indexed 0 to 4. playNextTrack shows them when the index
     * reaches 8, 22, 36, 50 and 64.
     */
    public String[] mysteryNames = { "1. The Annunciation", "2. The Visitation", "3. The Nativity", "4. The Presentation of Jesus in the Temple", "5. The Finding of Jesus in the Temple"};

    /**
     * Position in both track arrays. Valid values run from 0 to 78, and playNextTrack wraps the
     * index back to 0 after the last track.
     */
    public int currentTrackIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joyful_in_video);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);



        leftTimeView = findViewById(R.id.leftTime);
        rightTimeView = findViewById(R.id.rightTime);
        stationTextView = findViewById(R.id.stationChange);
        mysteryNameView = findViewById(R.id.mysteryNameTextView);

        // initialize the views
        prevButton = findViewById(R.id.prevButton);
        playButton = findViewById(R.id.playButton);
        nextButton = findViewById(R.id.nextButton);
        seekBar = findViewById(R.id.seekBar);
        reduceVolumeButton = findViewById(R.id.reduceVolume);

        // Set up button click listeners
        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        reduceVolumeButton.setOnClickListener(this);

        // Shows the first track's text before any player exists; loadTrack sets it again once the
        // clip starts.
        stationTextView.setText(trackTitleIds[currentTrackIndex]);

        // Set up speed button click listener
        speedButton = findViewById(R.id.speedButtonAdjust);
        speedButton.setOnClickListener(this);

        // Set initial mystery name (Introduction)
        mysteryNameView.setText("Introduction");

        // The saved speed applies to every track, the first one included.
        playbackSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);

        // Load the first track
        loadTrack();

        // Set up a listener for when the current track finishes
        mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 1));

        // Set up seek bar listener
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // requireNonNull throws if the activity's theme provides no action bar. The two calls
        // below rely on that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);

        setTitle("Joyful Mysteries MP3");

        ScrollView scrollView = findViewById(R.id.divineScrollView);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        SharedPreferences prefs = getSharedPreferences("RosaryTrackerPrefs", MODE_PRIVATE);

        // These lookups must come before applyTheme below. That method reads rootLayout,
        // themeFab, stationTextView and seekBar.
        rootLayout = findViewById(R.id.rootParent);
        stationTextView = findViewById(R.id.stationChange);
        seekBar = findViewById(R.id.seekBar);
        themeFab = findViewById(R.id.fab); // FloatingActionButton


        // Load saved theme
        modePreferences = getSharedPreferences("MysteryMode", MODE_PRIVATE);
        // Dark mode is used when no choice has been saved yet.
        boolean isDarkMode = modePreferences.getBoolean("useDarkTheme", true);
        // applyTheme also reads leftTimeView and rightTimeView, which were assigned near the top
        // of this method.
        applyTheme(isDarkMode);

        themeFab.setOnClickListener(new FloatingButtonClickListener(3, this));

        // Reads the same PlaybackSpeed value that loadTrack applied, so the label matches the
        // actual rate. For example, a saved 1.2f becomes "1.2x" through float-to-string
        // concatenation.
        float savedSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);

        speedButton.setText(savedSpeed + "x");

    }

    /**
     * Sets the seek bar range to the clip length in milliseconds, then posts a runnable that
     * refreshes the progress and both time labels. The runnable reposts itself every second only
     * while the player is playing, so pausing or the end of a clip ends the loop. The play button
     * and loadTrack call this method again to restart it.
     */
    public final void startSeekBarUpdates() {
        // Schedules nothing when no player has been created yet.
        if (mediaPlayer == null) return;

        try {
            // Set the maximum of the seek bar to the track duration
            seekBar.setMax(mediaPlayer.getDuration());
        } catch (IllegalArgumentException e) {
            // Log and handle the exception
            Log.e("TAG", "IllegalArgumentException: " + e.getMessage());
            Toast.makeText(this, "Error setting seek bar max duration", Toast.LENGTH_SHORT).show();
            // No update loop is started when the range cannot be set.
            return; // Exit if setting max duration failed
        } catch (Exception e) {
            Log.e("TAG", "Unexpected error while updating seek bar max", e);
            Toast.makeText(this, "Error updating seek bar", Toast.LENGTH_SHORT).show();
            return; // Exit on failure
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // This check on each tick ends the loop. Once the player is paused, completed
                    // or nulled by onDestroy, nothing is reposted.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        // Update seek bar progress
                        seekBar.setProgress(mediaPlayer.getCurrentPosition());

                        // Update time labels (Left and Right)
                        int position = mediaPlayer.getCurrentPosition();
                        // With the zone set to UTC, a millisecond count formats as plain minutes
                        // and seconds. For example, 75000 ms gives "01:15".
                        SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        leftTimeView.setText(timeFormat.format(new Date(position)));  // Left Time

                        // Right time label shows the total duration - current time
                        int duration = mediaPlayer.getDuration();
                        // Example: a duration of 200000 ms and a position of 75000 ms leave 125000
                        // ms, shown as "02:05".
                        int rightTimeRemaining = duration - mediaPlayer.getCurrentPosition();
                        rightTimeView.setText(timeFormat.format(new Date(rightTimeRemaining)));  // Right Time

                        // Repeat the update every 1 second
                        handler.postDelayed(this, 1000);
                    }
                } catch (IllegalStateException e) {
                    // Handle exception related to illegal state
                    Log.e("TAG", "IllegalStateException during seek bar update: " + e.getMessage());
                    // Inside the anonymous Runnable, the Toast needs the outer activity as its
                    // context, hence JoyfulActivityInVideo.this.
                    Toast.makeText(JoyfulActivityInVideo.this, "MediaPlayer is in an illegal state", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("TAG", "Unexpected error while updating seek bar", e);
                    Toast.makeText(JoyfulActivityInVideo.this, "Error while updating seek bar", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    // Create a common method to manage click events
    @Override
    public void onClick(View v) {
        // Each case catches its own failures. An error in one control shows a toast instead of
        // ending the activity.
        switch (v.getId()) {
            case R.id.nextButton:
                try {
                    // playNextTrack advances the index, updates the heading at block starts and
                    // loads the new clip, wrapping to the first track after the last one.
                    playNextTrack();
                } catch (Exception e) {
                    Log.e("TAG", "Error while playing next track", e);
                    Toast.makeText(this, "Error while playing next track", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.playButton:
                // Toggles on the player's current state and swaps the button icon to match the new
                // state.
                if (mediaPlayer != null) {
                    try {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playButton.setBackgroundResource(R.drawable.play_icons); // Change to play icon
                        } else {
                            mediaPlayer.start();
                            playButton.setBackgroundResource(R.drawable.pause_icons); // Change to pause icon
                            // Restarts the seek bar loop, which stopped itself when playback was
                            // paused.
                            startSeekBarUpdates(); // Update seek bar when play is pressed

                        }
                    } catch (IllegalStateException e) {
                        Log.e("TAG", "Cannot toggle play/pause, media player is in illegal state", e);
                        Toast.makeText(this, "Media player is in an illegal state", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.prevButton:
                try {
                    // Steps back one track and reloads it. At index 0 only a toast is shown, with
                    // no wrap to the end.
                    if (currentTrackIndex > 0) {
                        currentTrackIndex--;
                        loadTrack();
                    } else {
                        // Handle case when at the beginning of playlist
                        Toast.makeText(this, "Start of playlist", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("TAG", "Error while playing previous track", e);
                    Toast.makeText(this, "Error while playing previous track", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.reduceVolume:
                if (audioManager != null) {
                    // Lowers the volume of the stream the system considers active by one step and
                    // shows the system volume panel.
                    audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
                break;

            case R.id.speedButtonAdjust:
                // The speed dialog opens only while audio is playing; a tap while paused does
                // nothing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    String[] speedOptions = {"0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x"};
                    // Stays -1 when the saved speed matches no option, which leaves no item
                    // checked in the dialog.
                    int selectedIndex = -1;

                    // Retrieve the saved speed from SharedPreferences
                    SharedPreferences prefs = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
                    playbackSpeed = prefs.getFloat("PlaybackSpeed", 1.0f);

                    // Loop through the array to find the matching index
                    for (int i = 0; i < speedOptions.length; i++) {
                        // Strips the "x" to compare numbers, with a 0.01 tolerance because floats
                        // such as 1.1f are not exact. For example, a saved 1.2 matches "1.2x" and
                        // gives index 5.
                        float speedValue = Float.parseFloat(speedOptions[i].replace("x", ""));
                        if (Math.abs(speedValue - playbackSpeed) < 0.01) {
                            selectedIndex = i;
                            break;
                        }
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.alertDialog);
                    builder.setTitle("Select Playback Speed");

                    builder.setSingleChoiceItems(
                            speedOptions,
                            selectedIndex,
                            new SpeedChoiceListener(this)
                    );

                    builder.setNegativeButton("Cancel", new DialogButtonListener(1));

                    AlertDialog dialog = builder.create();
                    // The dialog and this activity are passed to DialogShowListener, which runs
                    // when the dialog appears.
                    dialog.setOnShowListener(new DialogShowListener(this, dialog, 1));
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Releases the current player, creates one for currentTrackIndex and starts it at once.
     * MediaPlayer.create returns a prepared player, so no prepare call is needed before start.
     * Every load installs a MediaCompletionListener. This replaces the listener
     * that onCreate sets on the first player, which is also why that call in onCreate must follow
     * the first load. Any failure, including an index outside the arrays, is logged and shown as a
     * toast rather than thrown.
     */
    public final void loadTrack() {
        try {
            if (mediaPlayer != null) {
                // Frees the previous clip's player before a new one is created for the new index,
                // so only one player exists at a time.
                mediaPlayer.release();
            }

            // Create MediaPlayer from resource
            mediaPlayer = MediaPlayer.create(this, trackRawIds[currentTrackIndex]);
            // Set a listener for when the track completes
            mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 1));

            // Start playback
            mediaPlayer.start();
            // Shows the pause icon because the new clip is already playing.
            playButton.setBackgroundResource(R.drawable.pause_icons); // Change to pause icon
            // Resets the seek bar range to the new clip's duration. The first posted tick runs
            // after this method returns, when the player is already playing, so the loop keeps
            // going.
            startSeekBarUpdates();  // Update seek bar for the new track

            // Update track title
            stationTextView.setText(trackTitleIds[currentTrackIndex]);
            // A new MediaPlayer starts at its default rate, so the saved speed is applied again to
            // each player.
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(playbackSpeed));
        } catch (Exception e) {
            // Any failure in this method ends up here: an index outside the arrays, or a null
            // player from a failed create.
            Log.e("TAG", "Error loading media player", e);
            Toast.makeText(this, "Error loading media", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Increments the index first, then checks it against the array length of 79. A valid index
     * updates the heading and loads that clip. Past the last entry, index 78, the index wraps to 0
     * and the first track plays again.
     */
    public final void playNextTrack() {
        currentTrackIndex++;
        if (currentTrackIndex < trackRawIds.length) {
            if (currentTrackIndex == 0 && currentTrackIndex < 8) { // Introduction
                mysteryNameView.setText("Introduction");
                mysteryNameView.setSelected(true);
            }

            else if (currentTrackIndex == 8 && currentTrackIndex < 22) { // Mystery 1
                mysteryNameView.setText(mysteryNames[0]); // "1. The Annunciation"
                // setSelected(true) marks the label selected, which a TextView needs before it
                // will scroll text as a marquee.
                mysteryNameView.setSelected(true);
            }

            else if (currentTrackIndex == 22 && currentTrackIndex < 36) { // Mystery 2
                mysteryNameView.setText(mysteryNames[1]); // "2. The Visitation"
                mysteryNameView.setSelected(true);
            }

            else if (currentTrackIndex == 36 && currentTrackIndex < 50) { // Mystery 3
                mysteryNameView.setText(mysteryNames[2]); // "3. The Nativity"
                mysteryNameView.setSelected(true);
            }

            else if (currentTrackIndex == 50 && currentTrackIndex < 63) { // Mystery 4
                mysteryNameView.setText(mysteryNames[3]); // "4. The Presentation of Jesus in the Temple"
                mysteryNameView.setSelected(true);
            }

            else if (currentTrackIndex == 64) { // Mystery 5
                mysteryNameView.setText(mysteryNames[4]); // "5. The Finding of Jesus in the Temple"
                mysteryNameView.setSelected(true);
            }

            else if (currentTrackIndex == 78) { // Closing Prayers
                mysteryNameView.setText("Closing Prayers");
                mysteryNameView.setSelected(true);
            }
            loadTrack();  // Load and play the next track
        } else {
            // Handle end of playlist
            currentTrackIndex = 0;  // Restart
            loadTrack();  // Reload the first track
        }
    }

    /**
     * Recolors the background, title, seek bar and time labels for dark or light mode and sets the
     * theme button icon to a moon or a sun. It reads rootLayout, stationTextView, seekBar,
     * leftTimeView, rightTimeView and themeFab, so all of them must be assigned before it is
     * called.
     */
    public final void applyTheme(boolean isDarkMode) {
        if (isDarkMode) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_g));
            stationTextView.setTextColor(getResources().getColor(R.color.white));

            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

            rightTimeView.setTextColor(Color.WHITE);
            leftTimeView.setTextColor(Color.WHITE);

            themeFab.setImageResource(R.drawable.moon);
        } else {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
            stationTextView.setTextColor(getResources().getColor(R.color.black));

            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            // Only the light branch sets a thumb tint. The dark branch leaves the thumb tint as it
            // was.
            seekBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray3)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g))); // active portion

            themeFab.setImageResource(R.drawable.sun);
            rightTimeView.setTextColor(Color.GRAY);
            leftTimeView.setTextColor(Color.GRAY);
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the player and drops the pending Handler callbacks, so no queued seek bar tick
        // runs after the activity is gone. Setting the field to null also stops any tick that does
        // run at its null check.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }
}
