/*
 * Plays the sorrowful mysteries of the rosary as a playlist of 79 raw audio tracks, using one
 * MediaPlayer at a time, with play/pause, previous, next, volume-down and playback-speed controls.
 * trackIndex is the shared cursor into the parallel arrays trackTitleIds and trackRawIds. The prev
 * and next buttons move the cursor and call loadTrack, which releases the old player, starts a new
 * one at the saved speed and restarts the seek-bar loop. updateSeekBar posts a Handler runnable
 * that refreshes the bar and the mm:ss labels every second while audio plays. onCreate must find
 * the views before loadTrack and applyTheme use them, and onDestroy releases the player and drops
 * pending callbacks.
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

import app.bible.DialogButtonListener;
import app.bible.DialogClickListener;
import app.bible.handlers.FloatingButtonClickListener;
import app.handlers.DialogShowListener;
import listeners.SeekBarListener;
import listeners.TrackCompletionListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Handles its own button clicks through onClick, which onCreate registers on the prev, play, next,
 * volume and speed views.
 */
public class SorrowfulActivityInvideo extends AppCompatActivity implements View.OnClickListener  {
    public MediaPlayer mediaPlayer;  // MediaPlayer for playback
    public Handler handler = new Handler();  // Handler to update seek bar and time
    /**
     * Speed multiplier that loadTrack applies to each new player. It is read from the
     * PlaybackSettings preference in onCreate and again when the speed dialog opens, and defaults
     * to 1.0.
     */
    public float playbackSpeed = 1.0f;
    /**
     * Display titles, parallel to trackRawIds: the same index names the prayer whose audio sits at
     * that index, so both arrays must keep the same length (79) and order. Indices 0–7 are the
     * introduction and 8 announces the first mystery. Each decade is 13 entries (Our Father, ten
     * Hail Marys, Glory, Fatima), followed by the next announcement at 22, 36, 50 and 64. The last
     * decade is 65–77, and 78 is the closing prayer.
     */
    public int[] trackTitleIds = {
            R.string.sign_data, R.string.apostle_data,
            R.string.our_father_data, R.string.hail_mary_data1, R.string.hail_mary_data2,
            R.string.hail_mary_data3, R.string.glory_data, R.string.fatima_data,
            R.string.sorrowful_mystery_one,

            R.string.our_father_data, R.string.hail_mary_data1, R.string.hail_mary_data2,
            R.string.hail_mary_data3, R.string.hail_mary_data4, R.string.hail_mary_data5,
            R.string.hail_mary_data6, R.string.hail_mary_data7, R.string.hail_mary_data8,
            R.string.hail_mary_data9, R.string.hail_mary_data10, R.string.glory_data, R.string.fatima_data,
            R.string.sorrowful_mystery_two,

            R.string.our_father_data, R.string.hail_mary_data1, R.string.hail_mary_data2,
            R.string.hail_mary_data3, R.string.hail_mary_data4, R.string.hail_mary_data5,
            R.string.hail_mary_data6, R.string.hail_mary_data7, R.string.hail_mary_data8,
            R.string.hail_mary_data9, R.string.hail_mary_data10, R.string.glory_data, R.string.fatima_data,
            R.string.sorrowful_mystery_three,

            R.string.our_father_data, R.string.hail_mary_data1, R.string.hail_mary_data2,
            R.string.hail_mary_data3, R.string.hail_mary_data4, R.string.hail_mary_data5,
            R.string.hail_mary_data6, R.string.hail_mary_data7, R.string.hail_mary_data8,
            R.string.hail_mary_data9, R.string.hail_mary_data10, R.string.glory_data, R.string.fatima_data,
            R.string.sorrowful_mystery_four,

            R.string.our_father_data, R.string.hail_mary_data1, R.string.hail_mary_data2,
            R.string.hail_mary_data3, R.string.hail_mary_data4, R.string.hail_mary_data5,
            R.string.hail_mary_data6, R.string.hail_mary_data7, R.string.hail_mary_data8,
            R.string.hail_mary_data9, R.string.hail_mary_data10, R.string.glory_data, R.string.fatima_data,
            R.string.sorrowful_mystery_five,

            R.string.our_father_data, R.string.hail_mary_data1, R.string.hail_mary_data2,
            R.string.hail_mary_data3, R.string.hail_mary_data4, R.string.hail_mary_data5,
            R.string.hail_mary_data6, R.string.hail_mary_data7, R.string.hail_mary_data8,
            R.string.hail_mary_data9, R.string.hail_mary_data10, R.string.glory_data, R.string.fatima_data,

            R.string.last_prayers
    };

    /**
     * Raw audio that loadTrack plays at trackIndex. Entry i must match trackTitleIds[i], and the
     * array length sets where nextTrack wraps back to 0.
     */
    public int[] trackRawIds = {
            R.raw.in_the_name, R.raw.i_believe, R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima, R.raw.ist_sorrowful,
            R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima, R.raw.second_sorrowful,
            R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima, R.raw.third_sorrowful,
            R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima, R.raw.fourth_sorrowful,
            R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima, R.raw.fifth_sorrowful,
            R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima,
            R.raw.hail_holy_queen_last

    };

    public TextView leftTime, stationChange, rightTime, mysteryName;
    public ImageView nextButton, prevButton, playButton, reduceVolumeButton;
    public SeekBar seekBar;
    public AudioManager audioManager;
    public RelativeLayout rootLayout;
    public SharedPreferences preferences;
    public FloatingActionButton floatingButton;
    public Button speedButton;
    public static final int initialIndex = 0;
    /**
     * Headings that nextTrack shows when it reaches an announcement track: element 0 at index 8, 1
     * at 22, 2 at 36, 3 at 50 and 4 at 64.
     */
    public String[] mysteryNames = {
            "1. The Agony in the Garden",
            "2. The Scourging at the Pillar",
            "3. The Crowning with Thorns",
            "4. The Carrying of the Cross",
            "5. The Crucifixion and Death of Jesus"
    };

    /**
     * Cursor into both track arrays. onClick's lower-bound check and nextTrack's wraparound keep
     * it within 0 to trackRawIds.length - 1.
     */
    public int trackIndex = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joyful_in_video);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        leftTime = findViewById(R.id.leftTime);
        rightTime = findViewById(R.id.rightTime);
        stationChange = findViewById(R.id.stationChange);
        mysteryName = findViewById(R.id.mysteryNameTextView);
        prevButton = findViewById(R.id.prevButton);
        playButton = findViewById(R.id.playButton);
        nextButton = findViewById(R.id.nextButton);
        seekBar = findViewById(R.id.seekBar);
        reduceVolumeButton = findViewById(R.id.reduceVolume);

        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        reduceVolumeButton.setOnClickListener(this);
        // Shows the first title before any track loads; loadTrack then sets it again for the same
        // index.
        stationChange.setText(trackTitleIds[trackIndex]);

        speedButton = findViewById(R.id.speedButtonAdjust);
        speedButton.setOnClickListener(this);

        // nextTrack sets this same heading again when playback wraps back to index 0.
        mysteryName.setText("Introduction");

        // The saved speed applies to every track, the first one included.
        playbackSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);

        // Starts track 0 as soon as the screen opens. It needs playButton, stationChange and
        // seekBar found above; without them its catch reports a load error.
        loadTrack();
        // Every later loadTrack installs the same listener on its own player.
        mediaPlayer.setOnCompletionListener(new TrackCompletionListener(this, 1));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // Set up the action bar and title
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        setTitle("Sorrowful Mysteries MP3");

        // Set up the scroll view.
        OverScrollDecoratorHelper.setUpOverScroll((ScrollView) findViewById(R.id.divineScrollView));

        // rootLayout and floatingButton are found only here, so these lookups must stay before
        // applyTheme, which colours both of them.
        rootLayout = findViewById(R.id.rootParent);
        stationChange = findViewById(R.id.stationChange);
        seekBar = findViewById(R.id.seekBar);
        floatingButton = findViewById(R.id.fab);

        // Retrieve the current mode from SharedPreferences
        preferences = getSharedPreferences("MysteryMode", MODE_PRIVATE);
        boolean isDarkMode = preferences.getBoolean("useDarkTheme", true); // Default to dark mode
        applyTheme(isDarkMode);

        floatingButton.setOnClickListener(new FloatingButtonClickListener(4, this));
        // Reads the stored speed again for the button label, so a stored 1.2f shows "1.2x" and the
        // default shows "1.0x".
        float currentSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);
        speedButton.setText(currentSpeed + "x");
    }

    /**
     * Dispatches on the clicked view's id. Only failures from prev and next are turned into a log
     * entry and a toast; any other exception is rethrown.
     */
    @Override
    public void onClick(View v) {
        int itemId = v.getId();
        try {
            if (itemId == R.id.prevButton) {
                // At index 0 there is nothing earlier, so the index stays put and a toast appears.
                // Stepping back leaves the mystery heading as it was, because only nextTrack
                // changes it.
                if (trackIndex > 0) {
                    trackIndex--;
                    loadTrack();
                } else {
                    Toast.makeText(this, "Start of playlist", Toast.LENGTH_SHORT).show();
                }
            } else if (itemId == R.id.playButton) {
                if (mediaPlayer != null) {
                    try {
                        // Resuming calls updateSeekBar again, because the update runnable stops
                        // reposting as soon as the player is not playing.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playButton.setBackgroundResource(R.drawable.play_icons);
                        } else {
                            mediaPlayer.start();
                            playButton.setBackgroundResource(R.drawable.pause_icons);
                            updateSeekBar();
                        }
                    } catch (IllegalStateException e) {
                        Log.e("TAG", "Cannot toggle play/pause, media player is in illegal state", e);
                        Toast.makeText(this, "Media player is in an illegal state", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (itemId == R.id.nextButton) {
                nextTrack();
            } else if (itemId == R.id.reduceVolume) {
                // Lowers the most relevant audio stream by one step and shows the system volume
                // panel.
                if (audioManager != null) {
                    audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
            }
            else if (v.getId() == R.id.speedButtonAdjust) {
                // The dialog opens only while audio is playing; when playback is paused or no
                // track is loaded, the tap does nothing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    showPlaybackSpeedDialog();
                }
            }

        } catch (Exception e) {
            String errorMessage;
            if (itemId == R.id.prevButton) {
                errorMessage = "Error while playing previous track";
            } else if (itemId == R.id.nextButton) {
                errorMessage = "Error while playing next track";
            } else {
                // Only track changes report their errors here
                throw e;
            }
            Log.e("TAG", errorMessage, e);
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a single-choice dialog of seven speeds, with the option equal to the stored speed
     * already checked.
     */
    private void showPlaybackSpeedDialog() {
        // Predefined speed options
        final String[] speedOptions = {"0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x"};

        // Get current speed from SharedPreferences
        playbackSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);

        // Stays -1 when the stored speed matches no option (for example 1.5), which leaves every
        // item unchecked.
        int currentSelection = -1;
        for (int i = 0; i < speedOptions.length; i++) {
            // Strips the suffix so each option compares as a number, so "1.2x" becomes 1.2. The
            // 0.01 tolerance absorbs float rounding, so a stored 1.2f matches index 5.
            float optionSpeed = Float.parseFloat(speedOptions[i].replace("x", ""));
            if (Math.abs(optionSpeed - playbackSpeed) < 0.01) {
                currentSelection = i;
                break;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
        builder.setTitle("Select Playback Speed");

        builder.setSingleChoiceItems(speedOptions, currentSelection, new DialogClickListener(1, this));

        builder.setNegativeButton("Cancel", new DialogButtonListener(1));

        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog, 1));
        dialog.show();
    }


    /**
     * Replaces the player with one for trackRawIds[trackIndex] and starts it, releasing the old
     * player first so that only one exists at a time. Any failure is logged and shown as a toast.
     * If MediaPlayer.create returns null for a resource it cannot open, mediaPlayer stays null.
     */
    public final void loadTrack() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this, trackRawIds[trackIndex]);
            // Each load creates a new player object, so the completion listener has to be attached
            // again every time.
            mediaPlayer.setOnCompletionListener(new TrackCompletionListener(this, 1));
            mediaPlayer.start();
            playButton.setBackgroundResource(R.drawable.pause_icons);
            // Resets the bar's maximum to the new track's duration and posts a fresh update loop.
            updateSeekBar();
            stationChange.setText(trackTitleIds[trackIndex]);
            // The speed is applied after start, so every track, the first included, plays at
            // playbackSpeed. If the player rejects the value, the exception lands in the catch
            // below.
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(playbackSpeed));
        } catch (Exception e) {
            Log.e("TAG", "Error loading media player", e);
            Toast.makeText(this, "Error loading media", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Advances the cursor, updates the mystery heading when the new index starts a section, then
     * loads that track.
     */
    public final void nextTrack() {
        trackIndex++;
        if (trackIndex >= trackRawIds.length) {
            // For example, from 78 the increment gives 79, which equals the array length, so
            // playback restarts at the introduction.
            trackIndex = 0;
        }
        // Each branch matches a single index, because the upper bound is always true once the
        // equality holds. Index 0 gives Introduction, 8/22/36/50/64 give mysteries 1–5, and 78
        // gives Closing Prayers. Any other index keeps the current heading.
        if (trackIndex == 0 && trackIndex < 8) {
            mysteryName.setSelected(true); // Enable marquee
            mysteryName.setText("Introduction");

        } else if (trackIndex == 8 && trackIndex < 22) {
            mysteryName.setSelected(true); // Enable marquee
            mysteryName.setText(mysteryNames[0]);

        } else if (trackIndex == 22 && trackIndex < 36) {
            mysteryName.setSelected(true); // Enable marquee
            mysteryName.setText(mysteryNames[1]);

        } else if (trackIndex == 36 && trackIndex < 50) {

            mysteryName.setSelected(true); // Enable marquee
            mysteryName.setText(mysteryNames[2]);

        } else if (trackIndex == 50 && trackIndex < 63) {
            mysteryName.setSelected(true); // Enable marquee
            mysteryName.setText(mysteryNames[3]);

        } else if (trackIndex == 64) {

            mysteryName.setSelected(true); // Enable marquee
            mysteryName.setText(mysteryNames[4]);

        } else if (trackIndex == 78) {

            mysteryName.setSelected(true); // Enable marquee
            mysteryName.setText("Closing Prayers");
        }


        loadTrack();
    }

    /**
     * Sets the bar's range to the track length in milliseconds, then posts a runnable that moves
     * the thumb and refreshes both time labels. If reading the duration fails, it returns without
     * posting, so the labels keep their old text.
     */
    public final void updateSeekBar() {
        if (mediaPlayer != null) {
            try {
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

            // Runnable to continuously update the seek bar and time labels
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The repost sits inside this check, so the loop ends by itself at pause
                        // or at the end of a track, and only another updateSeekBar call starts it
                        // again.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            // Progress uses the same millisecond unit as the maximum, so the thumb
                            // sits at the fraction position/duration along the bar.
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());

                            // Format the current time as mm:ss and set it to leftTime TextView
                            SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                            // Formats a millisecond count as mm:ss by treating it as a time since
                            // the epoch in UTC, so no local offset is added; 75,000 ms shows
                            // 01:15. Only minutes and seconds are printed, so 3,661,000 ms shows
                            // 01:01.
                            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            leftTime.setText(dateFormat.format(new Date(mediaPlayer.getCurrentPosition())));

                            // Format the remaining time as mm:ss and set it to rightTime TextView
                            int remainingTime = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
                            rightTime.setText(dateFormat.format(new Date(remainingTime)));


                            // Continue updating every second
                            handler.postDelayed(this, 1000);
                        }
                    } catch (IllegalStateException e) {
                        Log.e("TAG", "IllegalStateException during seek bar update: " + e.getMessage());
                        Toast.makeText(SorrowfulActivityInvideo.this, "MediaPlayer is in an illegal state", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.e("TAG", "Unexpected error while updating seek bar", e);
                        Toast.makeText(SorrowfulActivityInvideo.this, "Error while updating seek bar", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Colours the background, title, seek bar, time labels and the toggle icon for dark or light
     * mode. It needs rootLayout, stationChange, seekBar, both time labels and floatingButton
     * already found. Only the light branch sets the thumb tint.
     */
    public final void applyTheme(boolean isDarkMode) {
        if (isDarkMode) {
            // Apply Dark Mode
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_g));
            stationChange.setTextColor(getResources().getColor(R.color.white));
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            rightTime.setTextColor(Color.WHITE);
            leftTime.setTextColor(Color.WHITE);

            // Set dark mode toggle image
            floatingButton.setImageResource(R.drawable.moon);

        } else {
            // Apply Light Mode
            rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
            stationChange.setTextColor(getResources().getColor(R.color.black));
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray3)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            floatingButton.setImageResource(R.drawable.sun);
            rightTime.setTextColor(Color.GRAY);
            leftTime.setTextColor(Color.GRAY);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player is released and nulled, then passing null removes every pending Handler
        // message, including the seek-bar runnable, so nothing runs against the released player
        // after the screen closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();  // Release MediaPlayer resources
            mediaPlayer = null;
        }
        handler.removeCallbacksAndMessages(null); // Clean up handler
    }
}
