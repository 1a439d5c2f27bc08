/*
 * Dialog click listener serving two dialogs, chosen by mode. Mode 0 handles cancelling a deletion
 * dialog, and any other mode handles a pick in the playback speed list. For speed, the picked
 * index maps to a rate from 0.7 to 1.3. That rate is stored on the activity, applied to its player
 * when one exists, shown on the speed button and saved under PlaybackSpeed in the PlaybackSettings
 * preferences. target holds the DeletionDialog or DivineMercyAudioActivity and is cast to the type
 * the mode expects.
 */
package app.bible.handlers;

import android.content.DialogInterface;
import android.media.PlaybackParams;
import android.util.Log;
import android.widget.Toast;

import com.smart.missals.bible_njb.DeletionCallback;
import com.smart.missals.bible_njb.DeletionDialog;
import com.smart.missals.divine.DivineMercyAudioActivity;

public final class PlaybackSpeedDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // Deletion dialog: the user cancelled
                DeletionDialog.Listener listener = ((DeletionDialog) target).listener;
                if (listener != null) {
                    // The listener is cast to DeletionCallback to reach its activity, so any other
                    // Listener implementation throws here. When no listener is set, cancelling
                    // shows nothing.
                    Toast.makeText(((DeletionCallback) listener).activity, "Deletion cancelled", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                DivineMercyAudioActivity activity = (DivineMercyAudioActivity) target;
                // Index to speed: 0 gives 0.7, and each next index adds 0.1 up to 6, which gives
                // 1.3. Index 3, and any index outside 0..6 such as a negative dialog button code,
                // gives 1.0.
                float selectedSpeed = 1.0f;
                switch (which) {
                    case 0:
                        selectedSpeed = 0.7f;
                        activity.speedButton.setText(String.format("%sx", selectedSpeed));
                        break;
                    case 1:
                        selectedSpeed = 0.8f;
                        activity.speedButton.setText(String.format("%sx", selectedSpeed));
                        break;
                    case 2:
                        selectedSpeed = 0.9f;
                        activity.speedButton.setText(String.format("%sx", selectedSpeed));
                        break;
                    case 3:
                        selectedSpeed = 1.0f;
                        activity.speedButton.setText(String.format("%sx", selectedSpeed));
                        break;
                    case 4:
                        selectedSpeed = 1.1f;
                        activity.speedButton.setText(String.format("%sx", selectedSpeed));
                        break;
                    case 5:
                        selectedSpeed = 1.2f;
                        activity.speedButton.setText(String.format("%sx", selectedSpeed));
                        break;
                    case 6:
                        selectedSpeed = 1.3f;
                        activity.speedButton.setText(String.format("%sx", selectedSpeed));
                        break;
                    default:
                        selectedSpeed = 1.0f;
                        activity.speedButton.setText(String.format("%sx", selectedSpeed));
                        break;
                }

                // currentSpeed is set before the player checks, so the activity keeps the chosen
                // rate even when no player exists yet or applying it fails.
                activity.currentSpeed = selectedSpeed;
                String errorMessage = null;
                if (activity.player == null) {
                    Log.w("TAG", "Media player is null, cannot set playback speed.");
                    errorMessage = "Media player is not initialized";
                } else if (selectedSpeed <= 0) {
                    Log.w("TAG", "Invalid playback speed: " + selectedSpeed + ". Speed must be positive.");
                    errorMessage = "Invalid playback speed";
                } else {
                    try {
                        // setPlaybackParams is the step that can throw; each catch maps one
                        // failure type to its own toast text, so no exception escapes the click
                        // handler.
                        PlaybackParams params = new PlaybackParams();
                        params.setSpeed(selectedSpeed);
                        activity.player.setPlaybackParams(params);
                        errorMessage = null;
                    } catch (IllegalArgumentException e) {
                        Log.e("TAG", "IllegalArgumentException setting playback speed: " + selectedSpeed, e);
                        errorMessage = "Unsupported playback speed";
                    } catch (IllegalStateException e) {
                        Log.e("TAG", "IllegalStateException setting playback speed: " + selectedSpeed, e);
                        errorMessage = "Media player is in an invalid state";
                    } catch (Exception e) {
                        Log.e("TAG", "Error setting playback speed: " + selectedSpeed, e);
                        errorMessage = "Error setting playback speed";
                    }
                }

                // A single toast names the failure; success leaves errorMessage null and shows
                // nothing.
                if (errorMessage != null) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                }

                activity.speedButton.setText(String.format("%sx", selectedSpeed));
                // The speed is saved even when it could not be applied, so a failed attempt still
                // becomes the stored preference.
                android.content.SharedPreferences speedPrefs = activity.getSharedPreferences("PlaybackSettings", android.content.Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor speedPrefsEditor = speedPrefs.edit();
                speedPrefsEditor.putFloat("PlaybackSpeed", selectedSpeed);
                speedPrefsEditor.apply();
                // The dialog is dismissed on every speed path, whether applying the speed
                // succeeded or failed.
                dialog.dismiss();
                break;
        }
    }

    /**
     * Arguments come as mode first, then target, the reverse of the field order.
     */
    public PlaybackSpeedDialogListener(int mode, Object target) {
        this.target = target;
        this.mode = mode;
    }
}
