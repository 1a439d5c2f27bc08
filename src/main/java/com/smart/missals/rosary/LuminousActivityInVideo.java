/*
 * Plays the Luminous Mysteries as a fixed playlist of 79 audio tracks, one MediaPlayer at a time,
 * showing the current prayer title, a mystery heading, a seek bar and elapsed and remaining times.
 * trackIndex is the shared cursor: the next and previous buttons and playNextTrack move it, and
 * loadTrack releases the old player, builds a new one for that index, starts it and applies the
 * saved speed. updateSeekBar keeps the bar and time labels in step through a Handler loop that
 * runs only while audio is playing. Speed and the dark or light theme come from two
 * SharedPreferences files, and onCreate must look up the views that loadTrack and applyTheme touch
 * before calling them.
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

import listeners.TrackCompletionListener;
import player.SpeedChoiceListener;
import listeners.SeekBarListener;

import app.bible.DialogButtonListener;
import app.handlers.ActivityActionClickListener;
import app.handlers.DialogShowListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Handles play, next, previous, volume and speed clicks itself through onClick, while the fab and
 * seek bar get separate listener objects that receive this activity.
 */
public class LuminousActivityInVideo extends AppCompatActivity implements View.OnClickListener {

    /**
     * Replaced by loadTrack on every track change, and null before the first player exists, after
     * onDestroy, or when MediaPlayer.create fails; the seek-bar loop and the play toggle check for
     * null.
     */
    public MediaPlayer mediaPlayer;
    public TextView leftTime, rightTime, stationChangeText, mysteryNameTextView;
    public ImageView prevButton, playButton, nextButton, reduceVolume;
    public SeekBar seekBar;
    public AudioManager audioManager;
    /**
     * Created with no Looper argument while the activity is built on the main thread, so posted
     * runnables run on the UI thread where views may be changed.
     */
    public Handler handler = new Handler();
    public Button speedButton;
    /**
     * Speed for the current player, applied by loadTrack after each start; onCreate and the speed
     * dialog both reload it from the "PlaybackSettings" file, where 1.0 is normal speed.
     */
    public float playbackSpeed = 1.0F;
    /**
     * Starting value of trackIndex, so each new screen begins at the first entry of both arrays.
     */
    public static final int DEFAULT_INDEX = 0;

    public SharedPreferences preferences;
    public FloatingActionButton fab;
    public RelativeLayout rootLayout;


    /**
     * Title for each track, 79 entries: 0-7 are the opening prayers, then five blocks of 14 start
     * at 8, 22, 36, 50 and 64 (mystery announcement, Our Father, ten Hail Marys, Glory, Fatima),
     * and 78 is the last entry.
     */
    public final int[] trackTitleIds = new int[]{R.string.sign_data,
            R.string.apostle_data,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.glory_data,
            R.string.fatima_data,
            R.string.luminous_mystery_one,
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
            R.string.luminous_mystery_two,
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
            R.string.luminous_mystery_three,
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
            R.string.luminous_mystery_four,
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
            R.string.luminous_mystery_five,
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
            R.string.last_prayers
    };

    /**
     * Audio for each track. It must keep the same length and order as trackTitleIds.
     */
    public final int[] audioResArray = new int[]{
            R.raw.in_the_name,
            R.raw.i_believe,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,
            R.raw.ist_luminous,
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
            R.raw.second_luminous,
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
            R.raw.third_luminous,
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
            R.raw.fourth_luminous,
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
            R.raw.fifth_luminous,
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
            R.raw.hail_holy_queen_last
    };

    /**
     * Cursor into both arrays; loadTrack indexes them without a bounds check, so it must stay
     * between 0 and audioResArray.length - 1, that is 78.
     */
    public int trackIndex = DEFAULT_INDEX;

    /**
     * Heading for each mystery block; entry i is shown when playNextTrack lands on the block start
     * 8 + 14 × i, e.g. i = 2 at index 36.
     */
    public String[] mysteryTitles = {
            "The Baptism of Jesus in the Jordan",
            "The Wedding at Cana",
            "The Proclamation of the Kingdom of God",
            "The Transfiguration",
            "The Institution of the Eucharist"
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joyful_in_video);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        leftTime = findViewById(R.id.leftTime);
        rightTime = findViewById(R.id.rightTime);
        stationChangeText = findViewById(R.id.stationChange);
        mysteryNameTextView = findViewById(R.id.mysteryNameTextView);
        prevButton = findViewById(R.id.prevButton);
        playButton = findViewById(R.id.playButton);
        nextButton = findViewById(R.id.nextButton);
        seekBar = findViewById(R.id.seekBar);
        reduceVolume = findViewById(R.id.reduceVolume);

        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        reduceVolume.setOnClickListener(this);

        // Sets the first title before any audio exists, so the label still shows if loadTrack
        // fails before its own setText.
        stationChangeText.setText(trackTitleIds[trackIndex]);
        speedButton = findViewById(R.id.speedButtonAdjust);
        speedButton.setOnClickListener(this);

        speedButton = findViewById(R.id.speedButtonAdjust);
        speedButton.setOnClickListener(this);

        // The heading starts as the introduction because trackIndex begins at 0, inside the
        // opening block 0-7.
        mysteryNameTextView.setText("Introduction");

        // The saved speed applies to every track, the first one included.
        playbackSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);

        // Starts audio at once; loadTrack also posts the seek-bar loop, which writes leftTime and
        // rightTime, so both must already be looked up.
        loadTrack();

        mediaPlayer.setOnCompletionListener(new TrackCompletionListener(this, 2));

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // requireNonNull throws if the theme provides no action bar, which would end onCreate
        // before the theme and fab set-up below.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);

        setTitle("Luminous Mysteries MP3");
        ScrollView scrollView = findViewById(R.id.divineScrollView);
        // Adds over-scroll bounce to the scroll view from the layout.
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        // Initialize views
        rootLayout = findViewById(
                R.id.rootParent);
        stationChangeText = findViewById(R.id.stationChange);
        seekBar = findViewById(R.id.seekBar);
        fab = findViewById(R.id.fab);


        // Load saved theme preference
        preferences = getSharedPreferences("MysteryMode",
                MODE_PRIVATE);
        // With no saved preference the screen opens dark. applyTheme below reads rootLayout, fab,
        // seekBar and the time labels, so it has to run after all of them are looked up.
        boolean isDarkTheme = preferences.getBoolean("useDarkTheme", true);

        // Apply the saved theme
        applyTheme(isDarkTheme);

        // Set fab click listener
        fab.setOnClickListener(new ActivityActionClickListener(this, 4));

        // Retrieve saved speed from SharedPreferences
        SharedPreferences spf = getSharedPreferences("PlaybackSettings", Context.MODE_PRIVATE);
        // This local spf holds the "PlaybackSettings" file, not the "MysteryMode" one. Here the
        // saved speed only sets the button label, e.g. 1.2f shows as "1.2x".
        float savedSpeed = spf.getFloat("PlaybackSpeed", 1.0f);

        speedButton.setText(savedSpeed + "x");
    }

    /**
     * Swaps in a player for trackIndex: the old one is released first so two tracks never overlap,
     * then a new one is created, started and given its title and speed. MediaPlayer.create returns
     * null when the resource cannot be prepared; the next call then throws, the catch logs it and
     * shows a toast, and the remaining steps are skipped.
     */
    public final void loadTrack() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(LuminousActivityInVideo.this, audioResArray[trackIndex]);
            // Each new player needs its own completion listener, because the one set earlier
            // belonged to the released instance.
            mediaPlayer.setOnCompletionListener(new TrackCompletionListener(this, 2));
            mediaPlayer.start();
            playButton.setBackgroundResource(R.drawable.pause_icons);
            // Sets the bar maximum for this track and posts a fresh UI loop; it must follow
            // start() because the loop stops at once when the player is not playing.
            updateSeekBar();
            stationChangeText.setText(trackTitleIds[trackIndex]);
            // Speed is applied per player after start; e.g. a saved 0.8f plays every new track at
            // 80% speed.
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(playbackSpeed));
        } catch (Exception e) {
            Log.e("TAG", "Error loading media player", e);
            Toast.makeText(this, "Error loading media", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Advances trackIndex by one and reloads; the heading changes only when the new index equals a
     * block start (8, 22, 36, 50, 64) or the last entry 78, so moving within a block keeps the
     * current heading.
     */
    public final void playNextTrack() {
        trackIndex++;
        // Past the last index (78 + 1 = 79) the cursor wraps to 0 and playback starts over; this
        // path leaves the heading text as it was.
        if (trackIndex >= audioResArray.length) {
            trackIndex = 0;
        } else {
            if (trackIndex == 0 && trackIndex < 8) {
                mysteryNameTextView.setSelected(true);
                mysteryNameTextView.setText("Introduction");

            } else if (trackIndex == 8 && trackIndex < 22) {
                mysteryNameTextView.setSelected(true);
                // Index 8 is the first mystery announcement, so its heading is mysteryTitles[0];
                // each later block start maps to the next entry.
                mysteryNameTextView.setText(mysteryTitles[0]);

            } else if (trackIndex == 22 && trackIndex < 36) {
                mysteryNameTextView.setSelected(true);
                mysteryNameTextView.setText(mysteryTitles[1]);

            } else if (trackIndex == 36 && trackIndex < 50) {
                mysteryNameTextView.setSelected(true);
                mysteryNameTextView.setText(mysteryTitles[2]);

            } else if (trackIndex == 50 && trackIndex < 63) {
                mysteryNameTextView.setSelected(true);
                mysteryNameTextView.setText(mysteryTitles[3]);

            } else if (trackIndex == 64) {
                mysteryNameTextView.setSelected(true);
                mysteryNameTextView.setText(mysteryTitles[4]);

            } else if (trackIndex == 78) {
                mysteryNameTextView.setSelected(true);
                // Index 78 is the last entry of both arrays; one more advance wraps to 0.
                mysteryNameTextView.setText("Closing Prayers");

            }
        }loadTrack();
    }

    /**
     * Only the five views registered with this listener in onCreate reach this switch; the fab and
     * seek bar use their own listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playButton:
                if (mediaPlayer != null) {
                    try {
                        // Toggles by the player's current state and swaps the icon to match, so
                        // the pause icon shows while audio plays.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playButton.setBackgroundResource(R.drawable.play_icons);
                        } else {
                            mediaPlayer.start();
                            playButton.setBackgroundResource(R.drawable.pause_icons);
                            // The seek-bar loop ends when playback pauses, so resuming must post
                            // it again or the bar and times would stay frozen.
                            updateSeekBar();
                        }
                    } catch (IllegalStateException e) {
                        Log.e("TAG", "Cannot toggle play/pause, media player is in illegal state", e);
                        Toast.makeText(this, "Media player is in an illegal state", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.nextButton:
                try {
                    // playNextTrack wraps after the last track, so next never stops at the end,
                    // unlike previous.
                    playNextTrack();
                } catch (Exception e) {
                    Log.e("TAG", "Error while playing next track", e);
                    Toast.makeText(this, "Error while playing next track", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.prevButton:
                try {
                    // Previous stops at index 0 instead of wrapping, and leaves the mystery
                    // heading unchanged because only playNextTrack sets it.
                    if (trackIndex > 0) {
                        trackIndex--;
                        loadTrack();
                    } else {
                        Toast.makeText(this, "Start of playlist", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("TAG", "Error while playing previous track", e);
                    Toast.makeText(this, "Error while playing previous track", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.reduceVolume:
                if (audioManager != null) {
                    // Lowers by one step the volume of the stream the system treats as active, and
                    // FLAG_SHOW_UI shows the system volume panel.
                    audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
                break;

            case R.id.speedButtonAdjust:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // Only show the dialog if the MediaPlayer is currently playing
                    final String[] speeds = {"0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x"};

                    // Retrieve saved speed from SharedPreferences
                    SharedPreferences spf = getSharedPreferences("PlaybackSettings", Context.MODE_PRIVATE);
                    // The saved value is reread so the dialog marks the last saved choice even if
                    // the field holds something else.
                    playbackSpeed = spf.getFloat("PlaybackSpeed", 1.0f);

                    // Find the index of the saved speed
                    int index = -1;
                    for (int i = 0; i < speeds.length; i++) {
                        // Compares with a 0.01 tolerance because floats such as 1.1f are not
                        // exact; e.g. a saved 1.2f against "1.2x" gives a difference near 0, so
                        // index = 5, while a saved 1.5f matches nothing and index stays -1.
                        if (Math.abs(Float.parseFloat(speeds[i].replace("x", "")) - playbackSpeed) < 0.01) {
                            index = i;
                            break;
                        }
                    }

                    // Show the AlertDialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
                    builder.setTitle("Select Playback Speed");
                    // An index of -1 leaves every item unchecked; a tap on an item goes to
                    // SpeedChoiceListener, which gets this activity.
                    builder.setSingleChoiceItems(speeds, index, new SpeedChoiceListener(this));
                    builder.setNegativeButton("Cancel", new DialogButtonListener(1));

                    AlertDialog alert = builder.create();
                    // The show listener is attached before show() so it runs when the dialog first
                    // appears.
                    alert.setOnShowListener(new DialogShowListener(this, alert, 1));
                    alert.show();
                }
                break;
        }
    }

    /**
     * Sets the bar range to the track length, then posts a runnable that updates progress and both
     * time labels once a second while the player is playing. The runnable stops rescheduling as
     * soon as isPlaying is false, so pause, completion or a null player end the loop; loadTrack
     * and the play toggle call this method again to restart it.
     */
    public final void updateSeekBar() {
        if (mediaPlayer != null) {
            try {
                // getDuration is in milliseconds, the same unit as getCurrentPosition used for
                // progress, so no scaling is needed.
                seekBar.setMax(mediaPlayer.getDuration());
            } catch (IllegalArgumentException e) {
                Log.e("TAG", "IllegalArgumentException: " + e.getMessage());
                Toast.makeText(this, "Error setting seek bar max duration", Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception e) {
                Log.e("TAG", "Unexpected error while updating seek bar max", e);
                Toast.makeText(this, "Error updating seek bar", Toast.LENGTH_SHORT).show();
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());
                            SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                            // UTC makes the millisecond count format as a duration, not a local
                            // clock time; e.g. 75,000 ms shows 01:15, and on a 200,000 ms track
                            // the remaining 125,000 ms shows 02:05. A zone with a half-hour offset
                            // would otherwise add 30 to the minutes, and mm wraps each hour, so
                            // 3,660,000 ms shows 01:00.
                            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            leftTime.setText(timeFormat.format(new Date(mediaPlayer.getCurrentPosition())));
                            rightTime.setText(timeFormat.format(new Date(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition())));
                            // Rescheduling only inside the isPlaying check is what ends the loop;
                            // a callback still pending is cleared in onDestroy.
                            handler.postDelayed(this, 1000);
                        }
                    } catch (IllegalStateException e) {
                        Log.e("TAG", "IllegalStateException during seek bar update: " + e.getMessage());
                        Toast.makeText(LuminousActivityInVideo.this, "MediaPlayer is in an illegal state", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.e("TAG", "Unexpected error while updating seek bar", e);
                        Toast.makeText(LuminousActivityInVideo.this, "Error while updating seek bar", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Recolours the background, title label, seek bar, time labels and fab icon for dark (true) or
     * light (false), so all those views must be looked up first. The thumb tint is set only in the
     * light branch, so switching from light to dark keeps the gray thumb.
     */
    public final void applyTheme(boolean isDarkTheme) {
        if (isDarkTheme) {
            // Apply dark theme settings
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_g));
            stationChangeText.setTextColor(getResources().getColor(R.color.white));

            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

            // Update the text color of the time labels
            rightTime.setTextColor(Color.WHITE);
            leftTime.setTextColor(Color.WHITE);

            fab.setImageResource(R.drawable.moon);
        } else {
            // Apply light theme settings
            rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
            stationChangeText.setTextColor(getResources().getColor(R.color.black));

            // Reapply dark tints for seekbar
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray3)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));

            fab.setImageResource(R.drawable.sun);

            rightTime.setTextColor(Color.GRAY);
            leftTime.setTextColor(Color.GRAY);
        }
    }

    /**
     * Releases and nulls the player, then removes every pending callback and message, since a null
     * argument matches all of them, so the seek-bar runnable cannot run again after the screen
     * closes.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacksAndMessages(null);  // Clear any pending handler tasks
    }
}
