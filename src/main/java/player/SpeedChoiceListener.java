/*
 * Handles a tap in the playback-speed dialog shared by two player screens. The tapped index picks
 * a speed from SPEEDS, and the host's class decides whose fields are updated.
 */
package player;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.rosary.JoyfulActivityInVideo;
import com.smart.missals.rosary.LuminousActivityInVideo;

/**
 * Speed list of the Joyful and Luminous players: item 0..6 is 0.7x..1.3x. The choice relabels the
 * button, becomes the host's speed for later tracks, is applied to the current player, is saved
 * in PlaybackSettings/PlaybackSpeed, and closes the dialog.
 */
public final class SpeedChoiceListener implements DialogInterface.OnClickListener {
    /**
     * The order must match the dialog's items, because which indexes this array directly; index 3
     * is normal speed.
     */
    public static final float[] SPEEDS = {0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f};
    public final AppCompatActivity host;

    public SpeedChoiceListener(AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        float speed = SPEEDS[which];
        MediaPlayer player;
        Button speedButton;
        if (host instanceof JoyfulActivityInVideo) {
            JoyfulActivityInVideo activity = (JoyfulActivityInVideo) host;
            activity.playbackSpeed = speed;
            player = activity.mediaPlayer;
            speedButton = activity.speedButton;
        } else {
            LuminousActivityInVideo activity = (LuminousActivityInVideo) host;
            activity.playbackSpeed = speed;
            player = activity.mediaPlayer;
            speedButton = activity.speedButton;
        }
        // %s prints the float as Float.toString does: 1.0f shows "1.0x" and 1.2f shows "1.2x".
        speedButton.setText(String.format("%sx", speed));
        // With no player yet, only the stored speed and the label change.
        if (player != null) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (IllegalArgumentException | IllegalStateException e) {
                Log.e("TAG", "Error setting playback speed: " + speed, e);
                Toast.makeText(host, "Unsupported playback speed", Toast.LENGTH_SHORT).show();
            }
        }
        SharedPreferences.Editor editor = host.getSharedPreferences("PlaybackSettings", Context.MODE_PRIVATE).edit();
        editor.putFloat("PlaybackSpeed", speed);
        // apply writes to disk in the background, while the in-memory preference changes at once.
        editor.apply();
        dialog.dismiss();
    }
}
