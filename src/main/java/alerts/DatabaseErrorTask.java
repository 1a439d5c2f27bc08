/*
 * Runnable that shows a short error toast on a VerseActivity when code is 3 and does nothing for
 * other codes; a Toast needs a thread with a Looper, so this is meant to run on the main thread.
 */
package alerts;

import android.widget.Toast;

import com.smart.missals.bible.VerseActivity;

/**
 * UI task chosen by code: 3 tells the Bible VerseActivity reader the chapter status could not be
 * saved.
 */
public final class DatabaseErrorTask implements Runnable {
    public final int code;
    public final Object target;

    public DatabaseErrorTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        switch (code) {
            case 3:
                Toast.makeText((VerseActivity) target, "Error updating chapter status", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
