/*
 * Runnable that, only for code 2, casts its target to the Bible VerseActivity and shows a short
 * toast that the chapter is already done.
 */
package app.tasks;

import android.widget.Toast;

import com.smart.missals.bible.VerseActivity;

/**
 * UI task chosen by code: 2 tells the Bible VerseActivity reader the chapter was already completed.
 */
public final class AlreadyCompletedToastTask implements Runnable {
    public final int code;
    public final Object target;

    public AlreadyCompletedToastTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        // Any other code does nothing. With code 2 the target must be a VerseActivity, or the cast
        // throws ClassCastException.
        switch (code) {
            case 2:
                Toast.makeText((VerseActivity) target, "Chapter already marked as completed", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
