/*
 * Dispatches a click to one of five actions chosen by the integer type fixed at construction,
 * casting owner to the class that action needs. Type 0 opens the daily readings from the home
 * activity, and 1 builds and shows a bottom sheet that summarises the current book. Type 2 opens
 * the verse screen's colour picker, 3 dismisses a bottom sheet, and any other value opens the
 * luminous mysteries text from the rosary main activity. Callers must pair each type with an owner
 * of the matching class, or the cast throws ClassCastException when the view is clicked.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.bible.ui.BottomSheetCancelableClickListener;
import app.bible.ui.BottomSheetDismissAllClickListener;
import app.bible.ui.BottomSheetDismissClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.R;
import com.smart.missals.bible.ChapterActivity;
import com.smart.missals.bible_njb.VerseActivity;
import com.smart.missals.readings.DailyReadingsMainActivity;
import com.smart.missals.rosary.HolyRosaryTextMainActivity;
import com.smart.missals.rosary.LuminousActivityText;

public final class ChapterMenuClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch; every value other than 0 to 3, negatives included, reaches the
     * default branch.
     */
    public final int type;
    /**
     * Held as Object so one listener class can serve unrelated owners; its runtime class must
     * match what the chosen branch casts to.
     */
    public final Object owner;

    public ChapterMenuClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: // Daily Readings
                final HomeScrollingActivity homeActivity = (HomeScrollingActivity) owner;
                // The intent is built on the application context but started through the activity,
                // so the new screen opens in the activity's own task.
                homeActivity.startActivity(new Intent(homeActivity.getApplicationContext(), DailyReadingsMainActivity.class));
                break;
            case 1: // Book details bottom sheet
                final ChapterActivity chapterActivity = (ChapterActivity) owner;

                // A fresh dialog and layout are built on every click, so repeated taps create
                // separate sheets.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(chapterActivity);
                View sheetView = chapterActivity.getLayoutInflater().inflate(R.layout.chapter_details, null);
                bottomSheetDialog.setContentView(sheetView);

                Button copyButton = sheetView.findViewById(R.id.btnCopy);
                Button shareButton = sheetView.findViewById(R.id.btnShare);
                Button bookmarkButton = sheetView.findViewById(R.id.bookMarkNow);
                Button chaptersButton = sheetView.findViewById(R.id.btnChapters);

                TextView dialogTitleTextView = sheetView.findViewById(R.id.dialogTitle);
                // The title is the book name after a fixed prefix; selecting the view lets it
                // scroll as a marquee when the layout sets marquee ellipsizing.
                dialogTitleTextView.setText("The Book Of : " + chapterActivity.bookName);
                dialogTitleTextView.setSelected(true);

                // The chapters, copy, share and bookmark buttons each get a listener holding this
                // same dialog, each built with argument 0.
                chaptersButton.setOnClickListener(new BottomSheetDismissClickListener(bottomSheetDialog, 0));
                // The count formats through %s. For example, 50 chapters shows "Total Chapters:  50  ".
                chaptersButton.setText(String.format("Total Chapters:  %s  ", chapterActivity.chapters.size()));
                // Built once so the same verse total label can be reused for the copy button.
                String versesLabel = String.format("Total Verses:  %s  ", chapterActivity.totalVerse);
                copyButton.setText(versesLabel);
                copyButton.setOnClickListener(new BottomSheetCancelableClickListener(bottomSheetDialog, 0));
                copyButton.setText(versesLabel);
                shareButton.setOnClickListener(new BottomSheetDismissAllClickListener(bottomSheetDialog, 0));
                // A null shortTitle still formats, through %s, as the text "null".
                shareButton.setText(String.format("short Name:  %s", chapterActivity.shortTitle));

                bookmarkButton.setOnClickListener(new BottomSheetDismissAllClickListener(bottomSheetDialog, 0));
                // Shown only after every label and listener is in place.
                bottomSheetDialog.show();
                break;
            case 2: // Verse activity button
                // This is the bible_njb VerseActivity from the imports, not another class of the
                // same name.
                final VerseActivity verseActivity = (VerseActivity) owner;
                verseActivity.showColorPicker();
                break;
            case 3: // Dismiss bottom sheet
                // In this branch the owner is the bottom sheet itself rather than an activity.
                final BottomSheetDialog dialog = (BottomSheetDialog) owner;
                dialog.dismiss();
                break;
            default: // Luminous mysteries
                final HolyRosaryTextMainActivity mainActivity = (HolyRosaryTextMainActivity) owner;
                // Unlike case 0, this intent is built on the activity itself rather than the
                // application context.
                mainActivity.startActivity(new Intent(mainActivity, LuminousActivityText.class));
                break;
        }

    }

}
