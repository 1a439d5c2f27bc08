/*
 * Handles taps in two dialogs. In a bookmark-delete confirmation it only reports the cancellation.
 * In a playback-speed list it turns the chosen index into a speed, stores it on the video
 * activity, tries to apply it to that activity's media player, saves it to shared preferences and
 * closes the dialog. Problems applying the speed produce a log entry and one toast, but they do
 * not stop the save.
 */
package app.bible;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.PlaybackParams;
import android.util.Log;
import android.widget.Toast;

import com.smart.missals.bible_nrsvce.BookmarksConfirmDeleteListener;
import com.smart.missals.bible_nrsvce.ConfirmDeleteDialog;
import com.smart.missals.rosary.SorrowfulActivityInvideo;

/**
 * Serves two dialogs, chosen by kind. With kind 0 the target must be a ConfirmDeleteDialog.
 * With any other kind the target must be a SorrowfulActivityInvideo showing a speed list. Any
 * other target throws ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Only the listener's presence is used: a null listener shows nothing, and a
                // non-null one must be a BookmarksConfirmDeleteListener, whose activity hosts the
                // toast.
                ConfirmDeleteDialog.ConfirmDeleteListener listener = ((ConfirmDeleteDialog) target).listener;
                if (listener != null) {
                    Toast.makeText(((BookmarksConfirmDeleteListener) listener).activity, "Deletion cancelled", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                SorrowfulActivityInvideo instance = (SorrowfulActivityInvideo) target;
                float newSpeed;

                // which is the tapped list index: 0 to 6 map to 0.7 through 1.3 in steps of 0.1,
                // and any other index maps to 1.0. For example, index 4 gives 1.1f and the button
                // reads "1.1x".
                switch (which) {
                    case 0:
                        newSpeed = 0.7f;
                        instance.speedButton.setText(String.format("%sx", newSpeed));
                        break;
                    case 1:
                        newSpeed = 0.8f;
                        instance.speedButton.setText(String.format("%sx", newSpeed));
                        break;
                    case 2:
                        newSpeed = 0.9f;
                        instance.speedButton.setText(String.format("%sx", newSpeed));
                        break;
                    case 3:
                        newSpeed = 1.0f;  // Default speed
                        instance.speedButton.setText(String.format("%sx", newSpeed));
                        break;
                    case 4:
                        newSpeed = 1.1f;
                        instance.speedButton.setText(String.format("%sx", newSpeed));
                        break;
                    case 5:
                        newSpeed = 1.2f;
                        instance.speedButton.setText(String.format("%sx", newSpeed));
                        break;
                    case 6:
                        newSpeed = 1.3f;
                        instance.speedButton.setText(String.format("%sx", newSpeed));
                        break;
                    default:
                        newSpeed = 1.0f;
                        instance.speedButton.setText(String.format("%sx", newSpeed));
                        break;
                }

                // Stored before the player is touched, so the field and the saved preference hold
                // the choice even when applying it fails below.
                instance.playbackSpeed = newSpeed;

                // Set playback speed for the media player
                String toastMessage = null;
                // Without a player the speed is still kept and saved; it just is not applied now.
                if (instance.mediaPlayer == null) {
                    Log.w("TAG", "Media player is null, cannot set playback speed.");
                    toastMessage = "Media player is not initialized";
                } else {
                    if (newSpeed <= 0.0f) {
                        Log.w("TAG", "Invalid playback speed: " + newSpeed + ". Speed must be positive.");
                        toastMessage = "Invalid playback speed";
                    } else {
                        // setPlaybackParams throws IllegalArgumentException for an unsupported
                        // speed and IllegalStateException when the player's state does not accept
                        // it; each case gets its own toast text.
                        try {
                            PlaybackParams params = new PlaybackParams();
                            params.setSpeed(newSpeed);
                            instance.mediaPlayer.setPlaybackParams(params);
                        } catch (IllegalArgumentException e) {
                            Log.e("TAG", "IllegalArgumentException setting playback speed: " + newSpeed, e);
                            toastMessage = "Unsupported playback speed";
                        } catch (IllegalStateException e) {
                            Log.e("TAG", "IllegalStateException setting playback speed: " + newSpeed, e);
                            toastMessage = "Media player is in an invalid state";
                        } catch (Exception e) {
                            Log.e("TAG", "Error setting playback speed: " + newSpeed, e);
                            toastMessage = "Error setting playback speed";
                        }
                    }
                }

                // At most one toast per tap, carrying whichever message the checks above set.
                if (toastMessage != null) {
                    Toast.makeText(instance, toastMessage, Toast.LENGTH_SHORT).show();
                }

                instance.speedButton.setText(String.format("%sx", newSpeed));

                // Save playback speed in shared preferences
                SharedPreferences.Editor editor = instance.getSharedPreferences("PlaybackSettings", Context.MODE_PRIVATE).edit();
                editor.putFloat("PlaybackSpeed", newSpeed);
                editor.apply();

                // Dismissed on every path through this branch, whether or not the speed was
                // applied.
                dialog.dismiss();
                return;
        }
    }
}
