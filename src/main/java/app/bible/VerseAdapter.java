package app.bible;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

import formatting.VerseTextFormatter;

import listeners.BookSelectListener;

import java.util.ArrayList;

/**
 * Binds Verse items to rows and tracks at most one selected row. Row colours follow the
 * backgroundColor value saved in the "Setting" preferences.
 */
@SuppressLint("NotifyDataSetChanged")
public final class VerseAdapter extends RecyclerView.e_2<VerseAdapter.VerseViewHolder> {

    /**
     * A value of -1 means no row is selected.
     */
    public int selectedPosition = -1; // Keep track of the selected position
    public Context context;
    public ArrayList<Verse> verses;
    public BookSelectListener selectionListener;
    public String backgroundColor;


    public VerseAdapter(Context context, ArrayList<Verse> verses, BookSelectListener listener) {
        this.context = context;
        this.verses = verses;
        this.selectionListener = listener;
        SharedPreferences preferences = this.context.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        // This is read once, so a change to the preference shows only after a new adapter is
        // built.
        backgroundColor = preferences.getString("backgroundColor", "#FFFFFF");
    }


    @NonNull
    @Override
    public VerseViewHolder g(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_verse, parent, false);
        VerseAdapter.VerseViewHolder viewHolder = new VerseAdapter.VerseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void f(@NonNull VerseAdapter.VerseViewHolder holder, int position) {
        Verse verse = verses.get(position);
        if (verse != null) {
            // The HTML is rendered first so the formatter works on plain text. Setting the
            // formatted String afterward drops any HTML styling.
            holder.verseText.setText(Html.fromHtml(verse.text));
            holder.verseNumber.setText(String.valueOf(verse.position));
            String newtext = VerseTextFormatter.format(holder.verseText.getText().toString());
            holder.verseText.setText(newtext);
        }

        if (holder.d() == selectedPosition) {
            // The underline flag is added or masked out instead of replacing all the flags, so a
            // recycled view loses a stale underline and keeps its other paint flags.
            holder.verseText.setPaintFlags(holder.verseText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.verseText.setTextColor(Color.parseColor("#454545"));
            holder.a.setBackgroundColor(Color.WHITE);
        } else {
            holder.verseText.setPaintFlags(holder.verseText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.verseText.setTextColor(Color.BLACK);
            holder.a.setBackgroundColor(Color.TRANSPARENT);
        }


        holder.a.setOnClickListener(new ClickDispatcher(0, this, holder));

        // The context must be a RevisedVerseActivity, or this cast throws.
        RevisedVerseActivity verseActivity = (RevisedVerseActivity) context;
        // Only these three exact strings select the dark colours. The comparison is
        // case-sensitive, so "#1C1C1C" falls through to the last branch.
        if (backgroundColor.equals("#282828") || backgroundColor.equals("#242424") || backgroundColor.equals("#1c1c1c")) {
            holder.verseNumber.setTextColor(Color.CYAN);
            holder.verseText.setTextColor(Color.WHITE);
            final int baseHeaderColor = Color.parseColor("#242424");
            // The status bar colour is the header colour darkened to 70%. #242424 has 36 in each
            // channel, which becomes 25 (0x19), giving #191919.
            final float factor = 0.7f;
            final int alpha = Color.alpha(baseHeaderColor);
            int red = Color.red(baseHeaderColor);
            int green = Color.green(baseHeaderColor);
            int blue = Color.blue(baseHeaderColor);
            red = Math.max(0, (int) (red * factor));
            green = Math.max(0, (int) (green * factor));
            blue = Math.max(0, (int) (blue * factor));
            int color = Color.argb(alpha, red, green, blue);
            androidx.appcompat.app.a_2 actionBar = verseActivity.P();
            if (actionBar != null) {
                actionBar.m(new ColorDrawable(baseHeaderColor));
                verseActivity.getWindow().setStatusBarColor(color);
            } else {
                actionBar.m(new ColorDrawable(Color.parseColor("#292929")));
                verseActivity.getWindow().setStatusBarColor(Color.parseColor("#d2d2d2"));
            }
            holder.a.setBackgroundColor(Color.parseColor("#383838"));
            ((RevisedVerseActivity) context).verseParentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            ((RevisedVerseActivity) context).chapterTitle.setTextColor(Color.CYAN);
            ((RevisedVerseActivity) context).totalVerseText.setTextColor(Color.CYAN);
        } else if (backgroundColor.equals("#ffffff")) {
            holder.verseText.setTextColor(Color.parseColor("#333333"));
            holder.verseNumber.setTextColor(Color.parseColor("#654a4e"));
            ((RevisedVerseActivity) context).verseParentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            holder.a.setBackgroundColor(Color.parseColor("#ffffff"));
            ((RevisedVerseActivity) context).chapterTitle.setTextColor(Color.parseColor("#654a4e"));
            ((RevisedVerseActivity) context).totalVerseText.setTextColor(Color.parseColor("#654a4e"));
        } else {
            holder.verseText.setTextColor(Color.parseColor("#ffffff"));
            holder.verseNumber.setTextColor(Color.parseColor("#654a4e"));
            holder.a.setBackgroundColor(Color.parseColor("#383838"));
            ((RevisedVerseActivity) context).verseParentLayout.setBackgroundColor(Color.parseColor("#383838"));
        }

        // This runs last, so it sets the final row background over every branch above.
        if (verse.highlight != null) {
            holder.a.setBackgroundColor(Color.parseColor(verse.highlight));
        } else {
            holder.a.setBackgroundColor(Color.TRANSPARENT);
        }
    }


    @Override
    public int a() {
        // A null list counts as empty.
        return (verses != null) ? verses.size() : 0;
    }

    /**
     * Drops the selection. The old position is used before selectedPosition is reset, because
     * after the reset it is lost.
     */
    public final void clearSelection() {
        int previousSelectedPosition = selectedPosition;
        if (previousSelectedPosition != -1) {
            e(previousSelectedPosition); // Update the underline status of previously selected item
        }
        selectedPosition = -1; // Reset the selected position
        e(-1);
    }

    /**
     * Caches the verse text and verse number views, looked up once for each inflated row.
     */
    public final class VerseViewHolder extends RecyclerView.b0_2 {
        public TextView verseText;
        public TextView verseNumber;

        public VerseViewHolder(@NonNull View itemView) {
            super(itemView);
            verseText = itemView.findViewById(R.id.verseText);
            verseNumber = itemView.findViewById(R.id.verse);
        }
    }
}
