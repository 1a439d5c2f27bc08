/*
 * A playback screen for a fixed playlist of bundled audio clips, with play/pause, previous/next,
 * volume-down, speed and theme controls. The two parallel arrays hold the playlist, and
 * currentIndex selects the entry that playTrack loads into a fresh MediaPlayer. Each track start
 * or resume begins a main-thread loop that moves the seek bar and the elapsed and remaining times
 * until playback stops. Playback speed is stored in the "PlaybackSettings" preferences and applied
 * each time a track starts. onCreate must find the views before the first playTrack call, and
 * onDestroy releases the player and cancels the loop.
 */
package com.smart.missals.divine;

import android.app.AlertDialog;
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
import app.bible.handlers.PlaybackSpeedDialogListener;
import app.handlers.DialogShowListener;
import app.handlers.MenuClickListener;

import listeners.SeekBarListener;
import listeners.TrackCompletionListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class DivineMercyAudioActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * stationChange shows the title of the current track and is refreshed on every playTrack call.
     */
    public TextView leftTime,rightTime,stationChange;
    public RelativeLayout divineLayout;
    public FloatingActionButton fab;
    public SharedPreferences modePreferences;

    /**
     * Replaced by a new instance on every track change. It is null before the first track, after
     * onDestroy, or after MediaPlayer.create fails in playTrack.
     */
    public MediaPlayer player;
    public ImageView prevButton, playButton, nextButton,reduceVolume;
    public Button speedButton;
    public SeekBar seekBar;
    /**
     * Created on the main thread in field initialisation, so posted runnables update views on the
     * UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Shared cursor into titleAudio and audioTracks. nextTrack wraps it back to 0, while the
     * previous button stops it at 0.
     */
    public int currentIndex = 0;
    public AudioManager audioManager;

    /**
     * Title string for each position, in step with audioTracks: entry i here labels the clip at
     * audioTracks[i]. Each of the five groups leads with an external_father entry followed by ten
     * our_sakes entries. Both arrays must keep the same length and order, or a title will mislabel
     * its clip or indexing will run past the shorter array.
     */
    public int[] titleAudio = {R.string.sign_data,
            R.string.our_father_data,
            R.string.hail_mary_data,
            R.string.apostle_data,R.string.external_father_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.external_father_data,

            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.external_father_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.external_father_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.external_father_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.our_sakes_data,R.string.our_sakes_data,
            R.string.holy_god_data,
            R.string.holy_god_data,
            R.string.holy_god_data
    };

    /**
     * Raw audio resource for each playlist position. Clips repeat, so the same resource appears at
     * many indexes and only currentIndex tells them apart.
     */
    public int[] audioTracks = {R.raw.p1_name_of_father, R.raw.p2_our_father,
            R.raw.p3_hail_mary,R.raw.p4_i_believe,
            R.raw.p5_eternal_father,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake,R.raw.p5_eternal_father,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p5_eternal_father,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p5_eternal_father,R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p5_eternal_father,
            R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,
            R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,R.raw.p6_for_the_sake,
            R.raw.p7_holy_god, R.raw.p7_holy_god, R.raw.p7_holy_god };

    /**
     * Speed applied to every new player. It is loaded from preferences in onCreate and re-read
     * when the speed dialog opens.
     */
    public float currentSpeed = 1.0f;

    /**
     * Loads and starts the clip at currentIndex, then sets the title and speed. Any failure is
     * logged and shown as a toast instead of propagating.
     */
    public final void playTrack() {
        try {
            if (player != null) {
                // Freeing the old instance first keeps only one clip playing and avoids leaking
                // native player resources on each track change.
                player.release(); // Release previous MediaPlayer instance
            }
            // MediaPlayer.create returns null when the resource cannot be prepared. The next line
            // then throws a NullPointerException, which the generic catch turns into the "Error
            // loading media" toast and leaves player null.
            player = MediaPlayer.create(DivineMercyAudioActivity.this, audioTracks[currentIndex]);
            // The listener is given to every new player, because the listener set on the released
            // instance does not carry over.
            player.setOnCompletionListener(new TrackCompletionListener(DivineMercyAudioActivity.this, 0));

            player.start();
            startProgressUpdates();
            stationChange.setText(titleAudio[currentIndex]);
            // Speed is applied after start, so a saved speed such as 1.2f takes effect on each new
            // track rather than reverting to normal speed.
            player.setPlaybackParams(new PlaybackParams().setSpeed(currentSpeed));

        } catch (IllegalArgumentException e) {
            Log.e("TAG", "IllegalArgumentException: " + e.getMessage());
            Toast.makeText(this, "Cannot play this media, illegal arguments", Toast.LENGTH_SHORT).show();
        } catch (IllegalStateException e) {
            Log.e("TAG", "IllegalStateException: " + e.getMessage());
            Toast.makeText(this, "MediaPlayer is in an illegal state", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("TAG", "Error loading media player", e);
            Toast.makeText(this, "Error loading media", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Advances with wrap-around: from the last index, currentIndex reaches audioTracks.length and
     * is reset to 0, so the playlist restarts at its first clip.
     */
    public final void nextTrack() {
        currentIndex++;
        if (currentIndex >= audioTracks.length) {
            currentIndex = 0;
        }
        playTrack();
    }

    /**
     * Sizes the seek bar to the clip's duration in milliseconds, then starts a self-rescheduling
     * update loop. It is called on every track start and on every resume from pause.
     */
    public final void startProgressUpdates() {
        if (player != null) {
            try {
                // Progress and max share the same millisecond unit, so getCurrentPosition can be
                // passed to setProgress unchanged.
                seekBar.setMax(player.getDuration()); // Set max progress
            } catch (IllegalArgumentException e) {
                Log.e("TAG", "IllegalArgumentException: " + e.getMessage());
                Toast.makeText(this, "Error setting seek bar max duration", Toast.LENGTH_SHORT).show();
                // Returning here skips the update loop, so the bar and times stay frozen for this
                // track.
                return;
            } catch (Exception e) {
                Log.e("TAG", "Unexpected error while updating seek bar max", e);
                Toast.makeText(this, "Error updating seek bar", Toast.LENGTH_SHORT).show();
                return;
            }

            // Run a task on the main thread to update the seek bar
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The loop ends on the first run after playback stops, such as on pause,
                        // completion or a null player, because no further run is posted. Resuming
                        // must call startProgressUpdates again.
                        if (player != null && player.isPlaying()) {
                            // Update the seek bar progress
                            seekBar.setProgress(player.getCurrentPosition());
                            // The times are durations, so they are formatted in UTC, free of the zone's offset
                            SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
                            // Example: a position of 75000 ms is formatted as Date(75000) in UTC
                            // and shows "01:15". Only minutes and seconds are printed.
                            format.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // Update the left time (elapsed time)
                            leftTime.setText(format.format(new Date(player.getCurrentPosition())));
                            // Update the right time (remaining time)
                            rightTime.setText(format.format(new Date(player.getDuration() - player.getCurrentPosition())));
                            // Schedule the next update
                            handler.postDelayed(this, 100); // Update every 100ms
                        }
                    } catch (IllegalStateException e) {
                        Log.e("TAG", "IllegalStateException during seek bar update: " + e.getMessage());
                        Toast.makeText(DivineMercyAudioActivity.this, "MediaPlayer is in an illegal state", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.e("TAG", "Unexpected error while updating seek bar", e);
                        Toast.makeText(DivineMercyAudioActivity.this, "Error while updating seek bar", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prevButton:
                try {
                    // Backward navigation does not wrap: at index 0 it shows a toast and leaves
                    // the current track playing.
                    if (currentIndex > 0) {
                        currentIndex--;
                        playTrack();
                    } else {
                        Toast.makeText(this, "Start of playlist", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("TAG", "Error while playing previous track", e);
                    Toast.makeText(this, "Error while playing previous track", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.playButton:
                // With no player, such as after a failed load, the button does nothing.
                if (player != null) {
                    try {
                        if (player.isPlaying()) {
                            // Pausing needs no explicit stop of the update loop, because the loop
                            // ends once isPlaying is false.
                            player.pause();
                            playButton.setBackgroundResource(R.drawable.play_icons);
                        } else {
                            player.start();
                            playButton.setBackgroundResource(R.drawable.pause_icons);
                            // Restarts the update loop that ended when playback was paused.
                            startProgressUpdates();
                        }
                    } catch (IllegalStateException e) {
                        Log.e("TAG", "Cannot toggle play/pause, media player is in illegal state", e);
                        Toast.makeText(this, "Media player is in an illegal state", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.nextButton:
                try {
                    nextTrack();
                } catch (Exception e) {
                    Log.e("TAG", "Error while playing next track", e);
                    Toast.makeText(this, "Error while playing next track", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.reduceVolume:
                // Lowers the media stream by one step only while it is above zero. FLAG_SHOW_UI
                // shows the system volume panel.
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
                break;
            case R.id.speedButtonAdjust:
                // The speed dialog opens only while a track is playing, so a press while paused or
                // with no player is ignored.
                if (player != null && player.isPlaying()) {
                    String[] speeds = {"0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x"};

                    SharedPreferences preferences = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
                    // Re-reading the stored speed keeps the pre-selected dialog item in line with
                    // what was last saved.
                    currentSpeed = preferences.getFloat("PlaybackSpeed", 1.0f); // Default speed is 1.0x
                    int currentSelectedIndex = -1;
                    for (int i = 0; i < speeds.length; i++) {
                        // Each label is turned into a number by dropping the "x" and compared with
                        // a 0.01 tolerance to absorb float rounding. For example, a stored 1.2f
                        // matches "1.2x" at index 5. A stored value outside the list leaves the
                        // index at -1, so no item is checked.
                        if (Math.abs(Float.parseFloat(speeds[i].replace("x", "")) - currentSpeed) < 0.01) {
                            currentSelectedIndex = i;
                            break;
                        }
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(DivineMercyAudioActivity.this, R.style.alertDialog);
                    builder.setTitle("Select Playback Speed");
                    // The chosen item is handled by PlaybackSpeedDialogListener, which receives
                    // this activity.
                    builder.setSingleChoiceItems(speeds, currentSelectedIndex, new PlaybackSpeedDialogListener(1, DivineMercyAudioActivity.this));


                    builder.setNegativeButton("Cancel", new DialogButtonListener(1));

                    AlertDialog dialog = builder.create();
                    // The show listener runs once the dialog is on screen, after create and before
                    // show returns.
                    dialog.setOnShowListener(new DialogShowListener(this, dialog, 1));

                    dialog.show();

                }
                break;
        }
    }

    /**
     * Recolours the background, title, seek bar, time labels and the floating button icon for a
     * dark or a light look. It needs divineLayout, stationChange, seekBar, leftTime, rightTime and
     * fab to be found first.
     */
    public final void applyTheme(boolean useDarkTheme) {

        if (useDarkTheme) {
            divineLayout.setBackgroundColor(getResources().getColor(R.color.dark_g));
            stationChange.setTextColor(getResources().getColor(R.color.white));
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            rightTime.setTextColor(Color.WHITE);
            leftTime.setTextColor(Color.WHITE);
            fab.setImageResource(R.drawable.moon);
        }else {
            divineLayout.setBackgroundColor(getResources().getColor(R.color.white));
            stationChange.setTextColor(getResources().getColor(R.color.black));
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray3)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            fab.setImageResource(R.drawable.sun);
            rightTime.setTextColor(Color.GRAY);
            leftTime.setTextColor(Color.GRAY);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before playTrack runs, because playTrack and startProgressUpdates
        // write to stationChange, seekBar, leftTime and rightTime.
        setContentView(R.layout.activity_divine_mercy_audio);

        leftTime = findViewById(R.id.leftTime);
        rightTime = findViewById(R.id.rightTime);
        stationChange = findViewById(R.id.stationChange);
        prevButton = findViewById(R.id.prevButton);
        playButton = findViewById(R.id.playButton);
        nextButton = findViewById(R.id.nextButton);
        seekBar = findViewById(R.id.seekBar);
        reduceVolume=findViewById(R.id.reduceVolume);

        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        reduceVolume.setOnClickListener(this);
        // Shows the first title even if the clip then fails to load.
        stationChange.setText(titleAudio[currentIndex]);
        speedButton=findViewById(R.id.speedButtonAdjust);
        speedButton.setOnClickListener(this);

        // The saved speed applies to every track, the first one included.
        currentSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);

        // Starts playback as soon as the screen is created, at index 0.
        playTrack();
        // Runs straight after playTrack and assumes it produced a player. If MediaPlayer.create
        // failed, player is null here.
        player.setOnCompletionListener(new TrackCompletionListener(this, 0));

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        this.setTitle("Devine Mercy Audio");
        ScrollView scrollView = findViewById(R.id.divineScrollView);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        // Looked up after the first track has started. It is first used when the volume button is
        // pressed.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        divineLayout = findViewById(R.id.divineLayout);
        stationChange = findViewById(R.id.stationChange);
        seekBar = findViewById(R.id.seekBar);
        fab=findViewById(R.id.fab);

        modePreferences = getSharedPreferences("MysteryModes", MODE_PRIVATE);
        // Dark is the default when no mode has been saved under "useDarkThemes".
        applyTheme(modePreferences.getBoolean("useDarkThemes", true));

        // The floating button opens a menu through MenuClickListener. Its icon shows a moon in
        // dark mode and a sun in light mode.
        fab.setOnClickListener(new MenuClickListener(3, DivineMercyAudioActivity.this));
        SharedPreferences preferences = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
        float savedSpeed = preferences.getFloat("PlaybackSpeed", 1.0f);
        // The label is built from the float's string form, so 1.0f shows "1.0x" and 1.2f shows
        // "1.2x", matching the dialog's item labels.
        speedButton.setText(savedSpeed + "x");



    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

}
