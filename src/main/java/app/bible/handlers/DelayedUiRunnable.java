/*
 * Runnable that sends code to one of three unrelated jobs, each casting activity to its own type;
 * other codes do nothing. Code 1 does database work and then navigates, and the navigation step is
 * always posted to the UI thread.
 */
package app.bible.handlers;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import com.smart.missals.fiftyquestions.QuizMainActivityJavascript;
import com.smart.missals.rosary.LuminousActivityText;

import app.tasks.ActionRunnable;

/**
 * Tasks chosen by code: 1 marks the open chapter of RevisedVerseActivity completed (on its
 * executor) and then opens the progress screen; 2 loads the Bible quiz page; 3 loads the Luminous
 * Mysteries page.
 */
public final class DelayedUiRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final int code;

    public DelayedUiRunnable(AppCompatActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 1: {
                RevisedVerseActivity verseActivity = (RevisedVerseActivity) activity;
                // Only a status of 0 triggers markCompleted, so running this again for a finished
                // chapter leaves its row alone; the progress screen opens either way.
                if (verseActivity.verseHelper.getCompletionStatus(verseActivity.chapterNumber, verseActivity.bookName) == 0) {
                    verseActivity.verseHelper.markCompleted(verseActivity.chapterNumber, verseActivity.bookName);
                }
                // ActionRunnable kind 3 opens RevisedProgressActivity.
                verseActivity.runOnUiThread(new ActionRunnable(verseActivity, 3));
                break;
            }
            case 2:
                ((QuizMainActivityJavascript) activity).webView.loadUrl("file:///android_asset/quiz.html");
                break;
            case 3:
                ((LuminousActivityText) activity).webView.loadUrl("file:///android_asset/luminous.html");
                break;
        }
    }
}
