/*
 * Plays the glorious-mystery prayers as a sequence of raw audio clips, one MediaPlayer at a time,
 * while showing each prayer's text, the current section name, a seek bar with elapsed and
 * remaining time, and controls for previous, play/pause, next, volume and speed. trackIndex is the
 * shared cursor into two parallel arrays. The prev button and playNextTrack move it and then call
 * loadTrack, which replaces the player, starts it, restarts the seek-bar loop and reapplies the
 * speed. Speed is persisted in the "PlaybackSettings" preferences, and the theme flag is read from
 * "MysteryMode" once in onCreate.
 */
package com.smart.missals.rosary;

import android.app.AlertDialog;
import android.content.Intent;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.bible.DialogButtonListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smart.missals.R;

import app.cross.CompletionListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.handlers.ActionClickListener;

import listeners.SeekBarListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.handlers.MixedNavClickListener;

public class GloriousActivityInVideo extends AppCompatActivity implements View.OnClickListener {
    /**
     * Handler on the thread that builds the activity, so the once-per-second seek-bar updates run
     * on the UI thread; onDestroy drops everything posted to it.
     */
    public Handler progressHandler = new Handler();

    /**
     * leftTimeView shows elapsed time, rightTimeView shows remaining time, and mysteryNameView
     * shows the current section label.
     */
    public TextView leftTimeView, rightTimeView,mysteryNameView;
    public ImageView prevButton, playButton;
    /**
     * The single live player. loadTrack releases and replaces it for every track, and onDestroy
     * releases it and sets it to null, so code outside loadTrack checks it for null before use.
     */
    public MediaPlayer mediaPlayer;
    public Button speedButton;
    public TextView stationChangeView;
    /**
     * Speed for the current and later tracks, loaded from preferences in onCreate. loadTrack
     * reapplies it to each new player because a newly created player does not take the previous
     * one's speed.
     */
    public float playbackSpeed = 1.0f; // Default playback speed
    public RelativeLayout rootLayout;
    public FloatingActionButton fabButton;
    /**
     * "MysteryMode" preferences, read here only for the theme flag.
     */
    public SharedPreferences mysteryPrefs;

    public SeekBar seekBar;
    public AudioManager audioManager;
    /**
     * Made visible and given its listener only when playNextTrack reaches index 78, the closing
     * prayer.
     */
    public Button completePrayersButton;
    /**
     * Start position of trackIndex: the first introduction prayer.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Prayer text for each clip. It must keep the same length and order as trackAudioRes because
     * both are read with trackIndex. There are 8 introduction items (0–7), then five mysteries of
     * 14 items each (title, Our Father, ten Hail Marys, Glory, Fatima) starting at 8, 22, 36, 50
     * and 64, then the closing prayer at 78, for 79 entries.
     */
    public int[] trackTitles = {
            // Introduction
            R.string.sign_data,
            R.string.apostle_data,
            R.string.our_father_data,
            R.string.hail_mary_data1, R.string.hail_mary_data2, R.string.hail_mary_data3,
            R.string.glory_data,
            R.string.fatima_data,

            // I. The Resurrection of Jesus
            R.string.glorious_mystery_one,
            R.string.our_father_data,
            R.string.hail_mary_data1, R.string.hail_mary_data2, R.string.hail_mary_data3,
            R.string.hail_mary_data4, R.string.hail_mary_data5, R.string.hail_mary_data6,
            R.string.hail_mary_data7, R.string.hail_mary_data8, R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,

            // II. The Ascension of Jesus
            R.string.glorious_mystery_two,
            R.string.our_father_data,
            R.string.hail_mary_data1, R.string.hail_mary_data2, R.string.hail_mary_data3,
            R.string.hail_mary_data4, R.string.hail_mary_data5, R.string.hail_mary_data6,
            R.string.hail_mary_data7, R.string.hail_mary_data8, R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,

            // III. The Coming of the Holy Spirit upon the Apostles
            R.string.glorious_mystery_three,
            R.string.our_father_data,
            R.string.hail_mary_data1, R.string.hail_mary_data2, R.string.hail_mary_data3,
            R.string.hail_mary_data4, R.string.hail_mary_data5, R.string.hail_mary_data6,
            R.string.hail_mary_data7, R.string.hail_mary_data8, R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,

            // IV. The Assumption of the Blessed Virgin Mary
            R.string.glorious_mystery_four,
            R.string.our_father_data,
            R.string.hail_mary_data1, R.string.hail_mary_data2, R.string.hail_mary_data3,
            R.string.hail_mary_data4, R.string.hail_mary_data5, R.string.hail_mary_data6,
            R.string.hail_mary_data7, R.string.hail_mary_data8, R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,

            // V. The Coronation of the Blessed Virgin Mary
            R.string.glorious_mystery_five,
            R.string.our_father_data,
            R.string.hail_mary_data1, R.string.hail_mary_data2, R.string.hail_mary_data3,
            R.string.hail_mary_data4, R.string.hail_mary_data5, R.string.hail_mary_data6,
            R.string.hail_mary_data7, R.string.hail_mary_data8, R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,

            // Closing Prayers
            R.string.last_prayers
    };

    /**
     * Section labels; playNextTrack shows entries 0 to 4 when the index reaches 8, 22, 36, 50 or
     * 64.
     */
    public String[] mysteryNames = {
            "1. The Resurrection of Jesus",
            "2. The Ascension of Jesus",
            "3. The Coming of the Holy Spirit",
            "4. The Assumption of the Blessed Virgin Mary",
            "5. The Coronation of the Blessed Virgin Mary"
    };

    /**
     * Audio clip for each position, parallel to trackTitles; the same Hail Mary, Our Father, Glory
     * and Fatima clips recur at every position where that prayer repeats.
     */
    public int[] trackAudioRes = {
            // Introduction
            R.raw.in_the_name,
            R.raw.i_believe,
            R.raw.our_father,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,

            // I. The Resurrection of Jesus
            R.raw.ist_glorious,
            R.raw.our_father,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,

            // II. The Ascension of Jesus
            R.raw.second_glorious,
            R.raw.our_father,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,

            // III. The Coming of the Holy Spirit upon the Apostles
            R.raw.third_glorious,
            R.raw.our_father,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,

            // IV. The Assumption of the Blessed Virgin Mary
            R.raw.fourth_glorious,
            R.raw.our_father,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,

            // V. The Coronation of the Blessed Virgin Mary
            R.raw.fifth_glorious,
            R.raw.our_father,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,

            // Closing Prayers
            R.raw.hail_holy_queen_last
    };

    /**
     * Cursor into both arrays, valid from 0 to 78. The prev button decrements it and playNextTrack
     * increments it, each followed by loadTrack.
     */
    public int trackIndex = DEFAULT_INDEX;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_joyful_in_video);

        // Initialize AudioManager for volume control
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Initialize UI elements
        stationChangeView = findViewById(R.id.stationChange);
        // playButton, seekBar, the time views and stationChangeView must be found before loadTrack
        // runs below, since loadTrack and setupSeekBar use them.
        leftTimeView = findViewById(R.id.leftTime);
        rightTimeView = findViewById(R.id.rightTime);
        mysteryNameView = findViewById(R.id.mysteryNameTextView);
        prevButton = findViewById(R.id.prevButton);
        playButton = findViewById(R.id.playButton);
        ImageView nextButton = findViewById(R.id.nextButton);
        seekBar = findViewById(R.id.seekBar);
        ImageView decreaseVolumeButton = findViewById(R.id.reduceVolume);
        speedButton = findViewById(R.id.speedButtonAdjust);

        // Set button click listeners
        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        decreaseVolumeButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
        // Shows the first prayer and the "Introduction" label to match trackIndex 0.
        stationChangeView.setText(trackTitles[trackIndex]);
        mysteryNameView.setText("Introduction");

        // The saved speed applies to every track, the first one included.
        playbackSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);

        // Initialize MediaPlayer with the correct audio resource
        loadTrack();

        // Set completion listener after loading the track
        mediaPlayer.setOnCompletionListener(new CompletionListener(this, 1));

        // Initialize SeekBar with track duration
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        // requireNonNull makes a missing action bar fail here instead of at the calls that follow.
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        setTitle("Glorious Mysteries MP3");

        ScrollView scrollView = findViewById(R.id.divineScrollView);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        // rootLayout and fabButton are first assigned in this block; applyTheme uses both, so it
        // has to stay after these lookups.
        rootLayout = findViewById(R.id.rootParent);
        stationChangeView = findViewById(R.id.stationChange);
        seekBar = findViewById(R.id.seekBar);
        fabButton = findViewById(R.id.fab);
        speedButton = findViewById(R.id.speedButtonAdjust);
        completePrayersButton = findViewById(R.id.completePrayers);
        SharedPreferences prefs = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
        float savedSpeed = prefs.getFloat("PlaybackSpeed", 1.0f);
        // A saved 1.2f shows as "1.2x"; with nothing saved the label reads "1.0x".
        speedButton.setText(savedSpeed + "x"); // Display saved speed on button
        mysteryPrefs = getSharedPreferences("MysteryMode", MODE_PRIVATE);
        // The dark theme applies when no choice has been stored.
        boolean useDarkTheme = mysteryPrefs.getBoolean("useDarkTheme", true);
        applyTheme(useDarkTheme);
        fabButton.setOnClickListener(new MixedNavClickListener(this, 4));

        // Retrieve the intent extras
        Intent intent = getIntent();
        String dayName = intent.getStringExtra("dayName");
        }

    @Override
    public void onClick(View v) {
        String logMessage;
        switch (v.getId()) {
            case R.id.prevButton:
                logMessage = "Error while playing previous track";
                try {
                    // At index 0 nothing changes and a toast is shown, with no wrap backwards.
                    // Going back changes the prayer text but not mysteryNameView, which only
                    // playNextTrack sets.
                    if (trackIndex > 0) {
                        trackIndex--;
                        loadTrack();
                    } else {
                        Toast.makeText(this, "Start of playlist", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("TAG", logMessage, e);
                    Toast.makeText(this, logMessage, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.playButton:
                // Toggles the current player without reloading the clip; the drawable shows the
                // action the next tap will take.
                if (mediaPlayer != null) {
                    try {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playButton.setBackgroundResource(R.drawable.play_icons);
                        } else {
                            mediaPlayer.start();
                            playButton.setBackgroundResource(R.drawable.pause_icons);
                            // The seek-bar runnable stops reposting once playback pauses, so
                            // resuming has to start the loop again here.
                            setupSeekBar();
                        }
                    } catch (IllegalStateException e) {
                        Log.e("TAG", "Cannot toggle play/pause, media player is in illegal state", e);
                        Toast.makeText(this, "Media player is in an illegal state", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.nextButton:
                logMessage = "Error while playing next track";
                try {
                    // playNextTrack wraps from the last index to 0, so this path never runs past
                    // the arrays.
                    playNextTrack();
                } catch (Exception e) {
                    Log.e("TAG", logMessage, e);
                    Toast.makeText(this, logMessage, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.reduceVolume:
                if (audioManager != null) {
                    // Lowers the most relevant stream's volume by one step and shows the system
                    // volume panel.
                    audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
                break;
            case R.id.speedButtonAdjust:
                // The speed picker opens only while a track is playing; a tap while paused does
                // nothing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    String[] speedOptions = {"0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x"};
                    AlertDialog.Builder speedDialogBuilder = new AlertDialog.Builder(this, R.style.alertDialog);
                    speedDialogBuilder.setTitle("Select Playback Speed");

                    SharedPreferences playbackPreferences = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
                    // Rereads the stored speed so the preselected option matches what was last
                    // saved.
                    playbackSpeed = playbackPreferences.getFloat("PlaybackSpeed", 1.0f);

                    // For example, a stored 1.2f matches "1.2x" within 0.01, so index 5 is
                    // checked. A stored speed outside the seven options leaves -1, and no item is
                    // preselected.
                    int currentSpeedIndex = -1; // Default to "none selected"
                    for (int i = 0; i < speedOptions.length; i++) {
                        float speed = Float.parseFloat(speedOptions[i].replace("x", ""));
                        if (Math.abs(speed - playbackSpeed) < 0.01) { // Allow for floating point precision issues
                            currentSpeedIndex = i;
                            break;
                        }
                    }

                    // A choice takes effect on the running player at once, stays in playbackSpeed
                    // for later tracks, is written to preferences asynchronously with apply,
                    // relabels the button, and closes the dialog. The choice is stored even if
                    // applyPlaybackSpeed rejects it.
                    speedDialogBuilder.setSingleChoiceItems(speedOptions, currentSpeedIndex, (dialog, which) -> {
                        float selectedSpeed = Float.parseFloat(speedOptions[which].replace("x", ""));
                        applyPlaybackSpeed(selectedSpeed);
                        playbackSpeed = selectedSpeed;

                        SharedPreferences preferences = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putFloat("PlaybackSpeed", selectedSpeed);
                        editor.apply();

                        speedButton.setText(selectedSpeed + "x");
                        dialog.dismiss();
                    });

                    speedDialogBuilder.setNegativeButton("Cancel", new DialogButtonListener(1));
                    AlertDialog speedDialog = speedDialogBuilder.create();

                    // Look up the dialog buttons once the dialog is shown
                    speedDialog.setOnShowListener(dialog -> {
                        Button positiveButton = speedDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        Button negativeButton = speedDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    });

                    speedDialog.show();
                }
            }
        }

    // Set up the seek bar and keep it updated while the track is playing
    public final void setupSeekBar() {
        // Seek-bar units are milliseconds: the max is the clip's duration and the progress is the
        // current position.
        if (mediaPlayer != null) {
            String errorMsg;
            try {
                // Attempt to set the max of the SeekBar
                seekBar.setMax(mediaPlayer.getDuration());
            } catch (IllegalArgumentException e) {
                // Specific exception for invalid seek bar max values
                errorMsg = "Error setting seek bar max duration";
                Log.e("TAG", "IllegalArgumentException: " + e.getMessage());
                Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
                // If setting the max fails, the update loop is not started and the bar and time
                // labels keep their old values.
                return;
            } catch (Exception e) {
                // Catch any other unexpected exceptions
                errorMsg = "Error updating seek bar";
                Log.e("TAG", "Unexpected error while updating seek bar max", e);
                Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
                return;
            }

            // Runs once at once, then reposts itself every 1000 ms only while the player exists
            // and is playing. After a pause, completion or release the chain ends until this
            // method is called again.
            progressHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            // Update the SeekBar progress
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());

                            // Update the left time view with the current playback position
                            SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                            // Formatting the millisecond position as a UTC date yields minutes and
                            // seconds with no time-zone shift; for example, 83000 ms gives
                            // "01:23".
                            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            leftTimeView.setText(timeFormat.format(new Date(mediaPlayer.getCurrentPosition())));

                            // Update the right time view with the remaining time
                            rightTimeView.setText(timeFormat
                                    .format(new Date(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition())));

                            // Continue the progress updates
                            progressHandler.postDelayed(this, 1000);
                        }
                    } catch (IllegalStateException e) {
                        // Handle potential illegal state exceptions
                        String errorMsg = "MediaPlayer is in an illegal state";
                        // Any exception ends the loop, because the repost above is skipped.
                        Log.e("TAG", "IllegalStateException during seek bar update: " + e.getMessage());
                        Toast.makeText(GloriousActivityInVideo.this, errorMsg, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        // Catch other unexpected exceptions
                        String errorMsg = "Error while updating seek bar";
                        Log.e("TAG", "Unexpected error while updating seek bar", e);
                        Toast.makeText(GloriousActivityInVideo.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Advances the cursor, wraps to 0 past index 78, updates the section label when the new index
     * starts a section, then loads that clip.
     */
    public final void playNextTrack() {
        trackIndex++;
        if (trackIndex >= trackAudioRes.length) {
            trackIndex = 0; // Loop back to the first track
        } else {
            // Each branch fires only when trackIndex equals a section's first position. For
            // example, moving from 21 to 22 shows mysteryNames[1], while moving from 22 to 23
            // leaves the label as it was.
            if (trackIndex == 0 && trackIndex < 8) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText("Introduction");
            } else if (trackIndex == 8 && trackIndex < 22) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryNames[0]);
            } else if (trackIndex == 22 && trackIndex < 36) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryNames[1]);
            } else if (trackIndex == 36 && trackIndex < 50) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryNames[2]);
            } else if (trackIndex == 50 && trackIndex < 63) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryNames[3]);
            } else if (trackIndex == 64) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryNames[4]);
            } else if (trackIndex == 78) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText("Closing Prayers");
                // This is the only place in the activity where the completion button becomes
                // visible and gets its listener, with code 7.
                completePrayersButton.setVisibility(View.VISIBLE);
                completePrayersButton.setOnClickListener(new ActionClickListener(7, this));
            }
        }
        // Also runs after the wrap to 0, so the sequence restarts at the first introduction
        // prayer.
        loadTrack(); // Load the next track
    }

    // Apply playback speed to MediaPlayer
    public final void applyPlaybackSpeed(float playbackSpeed) {
        String errorMsg;

        // Check if mediaPlayer is active
        if (mediaPlayer == null) {
            Log.w("TAG", "Media player is null, cannot set playback speed.");
            Toast.makeText(this, "Media player is not initialized", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate playback speed
        if (playbackSpeed <= 0) {
            Log.w("TAG", "Invalid playback speed: " + playbackSpeed + ". Speed must be positive.");
            Toast.makeText(this, "Invalid playback speed", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            PlaybackParams params = new PlaybackParams();
            params.setSpeed(playbackSpeed);
            mediaPlayer.setPlaybackParams(params);
        } catch (IllegalArgumentException e) {
            // Handle unsupported playback speed
            Log.e("TAG", "IllegalArgumentException setting playback speed: " + playbackSpeed, e);
            errorMsg = "Unsupported playback speed";
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        } catch (IllegalStateException e) {
            // Handle invalid media player state
            Log.e("TAG", "IllegalStateException setting playback speed: " + playbackSpeed, e);
            errorMsg = "Media player is in an invalid state";
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Handle any other unexpected exceptions
            Log.e("TAG", "Error setting playback speed: " + playbackSpeed, e);
            errorMsg = "Error setting playback speed";
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }
    // Apply theme once on startup
    public final void applyTheme(boolean useDarkTheme) {
        // Recolors the background, prayer text, seek-bar tints and time labels, and sets the fab
        // icon to the moon for dark or the sun for light.
        if (useDarkTheme) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_g));
            stationChangeView.setTextColor(getResources().getColor(R.color.white));
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            rightTimeView.setTextColor(Color.WHITE);
            leftTimeView.setTextColor(Color.WHITE);
            fabButton.setImageResource(R.drawable.moon);
        } else {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
            stationChangeView.setTextColor(getResources().getColor(R.color.black));
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray3)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            rightTimeView.setTextColor(Color.GRAY);
            leftTimeView.setTextColor(Color.GRAY);
            fabButton.setImageResource(R.drawable.sun);
        }
    }
    /**
     * Order matters. The old player is released first so two clips never overlap.
     * MediaPlayer.create returns an already prepared player, so start can follow at once.
     * setupSeekBar needs the new player's duration, and the speed is applied after start. If
     * create returns null, the next call throws, the catch shows "Error loading media", and the
     * prayer text stays on the previous track.
     */
    public final void loadTrack() {
        try {
            // Release the previous MediaPlayer instance if it exists
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }

            // Create and configure the new MediaPlayer instance
            mediaPlayer = MediaPlayer.create(this, trackAudioRes[trackIndex]);
            // A fresh player has no listeners, so the completion listener is attached again for
            // every track.
            mediaPlayer.setOnCompletionListener(new CompletionListener(this, 1));
            mediaPlayer.start();
            playButton.setBackgroundResource(R.drawable.pause_icons);

            // Set up the seek bar to track playback progress
            setupSeekBar();

            // Apply the current playback speed settings
            applyPlaybackSpeed(playbackSpeed);

            // Update the UI to display the current track title
            stationChangeView.setText(trackTitles[trackIndex]);

        } catch (Exception e) {
            // Handle any exceptions during the media loading process
            Log.e("TAG", "Error loading media player", e);
            Toast.makeText(this, "Error loading media", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        // The player is released and set to null, so a pending runnable's null check stops it.
        // removeCallbacksAndMessages(null) then drops every seek-bar update still queued on
        // progressHandler.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        progressHandler.removeCallbacksAndMessages(null);
    }
}
