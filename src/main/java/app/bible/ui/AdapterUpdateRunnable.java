/*
 * Holds an activity, a row position and a mode, all fixed at construction. On run() it scrolls
 * that activity's verse list to the row.
 */
package app.bible.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.bible.VerseActivity;

/**
 * Passes position to smoothScrollToPosition on the activity's verseRecyclerView. Mode 0 expects
 * com.smart.missals.bible.VerseActivity, and every other mode expects the bible_njb VerseActivity.
 */
public final class AdapterUpdateRunnable implements Runnable {
  public final int mode;
  public final AppCompatActivity target;
  public final int position;

  @Override
  public final void run() {
    // If the target's class does not match the mode, the cast below throws a ClassCastException
    // before any scroll happens. For example, mode 0 paired with the bible_njb activity throws.
    switch (mode) {
      case 0:
        VerseActivity activity = (VerseActivity) target;
        activity.verseRecyclerView.smoothScrollToPosition(position);
        break;
      default:
        com.smart.missals.bible_njb.VerseActivity njbActivity = (com.smart.missals.bible_njb.VerseActivity) target;
        njbActivity.verseRecyclerView.smoothScrollToPosition(position);
        break;
    }
  }

  public AdapterUpdateRunnable(AppCompatActivity target, int position, int mode) {
    this.mode = mode;
    this.target = target;
    this.position = position;
  }
}
