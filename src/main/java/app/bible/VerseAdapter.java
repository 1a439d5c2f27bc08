/*
 * Feeds the verse list: each bind fills a row from its Verse and styles it by selection and by the
 * saved colour value. Each bind also recolours the hosting screen's layout, title, action bar and
 * status bar. Taps go through ClickDispatcher kind 0, which stores the row's position in
 * selectedPosition and rebinds all rows; clearSelection undoes that. The saved colour is read
 * once, in the constructor, so a later change to the setting reaches only a new adapter.
 */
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import formatting.VerseTextFormatter;

import listeners.BookSelectListener;

import java.util.ArrayList;

/**
 * Binds Verse items to rows and tracks at most one selected row. Row colours follow the
 * backgroundColor value saved in the "Setting" preferences. The context is the verse screen of any
 * edition; its header views are found by their layout ids.
 */
@SuppressLint("NotifyDataSetChanged")
public final class VerseAdapter extends RecyclerView.Adapter<VerseAdapter.VerseViewHolder> {

    public int selectedPosition = -1; // Keep track of the selected position
    public Context context;
    /**
     * Read by onBindViewHolder and getItemCount; a null list shows no rows.
     */
    public ArrayList<Verse> verses;
    public BookSelectListener selectionListener;
    public String backgroundColor;


    public VerseAdapter(Context context, ArrayList<Verse> verses, BookSelectListener listener) {
        this.context = context;
        this.verses = verses;
        this.selectionListener = listener;
        // Without a saved value, the default "#FFFFFF" selects the equalsIgnoreCase branch in
        // onBindViewHolder.
        SharedPreferences preferences = this.context.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        backgroundColor = preferences.getString("backgroundColor", "#FFFFFF");
    }


    @NonNull
    @Override
    public VerseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_verse, parent, false);
        return new VerseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VerseAdapter.VerseViewHolder holder, int position) {
        Verse verse = verses.get(position);
        if (verse != null) {
            // fromHtml turns the HTML into styled text, but the formatter then runs on its plain
            // string, so the row ends up showing unstyled text.
            holder.verseText.setText(Html.fromHtml(verse.text));
            holder.verseNumber.setText(String.valueOf(verse.position));
            String newtext = VerseTextFormatter.format(holder.verseText.getText().toString());
            holder.verseText.setText(newtext);
        }

        // Compares the holder's current adapter position with the one stored by ClickDispatcher;
        // -1 matches no row.
        if (holder.getAdapterPosition() == selectedPosition) {
            holder.verseText.setPaintFlags(holder.verseText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.verseText.setTextColor(Color.parseColor("#454545"));
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            // Clearing the flag matters because holders are reused, and a row that was once
            // selected would otherwise keep its underline.
            holder.verseText.setPaintFlags(holder.verseText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.verseText.setTextColor(Color.BLACK);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }


        // A new listener is made on each bind so it carries this holder.
        holder.itemView.setOnClickListener(new ClickDispatcher(0, this, holder));

        // The context must be an AppCompatActivity whose layout has verseParentLayout and
        // chapterNameAndVerse, since those two are used without a null check.
        AppCompatActivity verseActivity = (AppCompatActivity) context;
        View parentLayout = verseActivity.findViewById(R.id.verseParentLayout);
        TextView chapterTitle = verseActivity.findViewById(R.id.chapterNameAndVerse);
        // Only the NRSV screen shows a verse count.
        TextView totalVerseText = verseActivity.findViewById(R.id.totalVerse);
        // Only these three exact strings take this branch, and the comparison is case-sensitive,
        // unlike the white check below.
        if (backgroundColor.equals("#282828") || backgroundColor.equals("#242424") || backgroundColor.equals("#1c1c1c")) {
            holder.verseNumber.setTextColor(Color.CYAN);
            holder.verseText.setTextColor(Color.WHITE);
            final int baseHeaderColor = Color.parseColor("#242424");
            final float factor = 0.7f;
            final int alpha = Color.alpha(baseHeaderColor);
            int red = Color.red(baseHeaderColor);
            int green = Color.green(baseHeaderColor);
            int blue = Color.blue(baseHeaderColor);
            // Darkens each channel by 30% for the status bar: 0x24 = 36 becomes (int)(36 * 0.7) =
            // 25, giving argb(alpha, 25, 25, 25).
            red = Math.max(0, (int) (red * factor));
            green = Math.max(0, (int) (green * factor));
            blue = Math.max(0, (int) (blue * factor));
            int color = Color.argb(alpha, red, green, blue);
            ActionBar actionBar = verseActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(baseHeaderColor));
                verseActivity.getWindow().setStatusBarColor(color);
            } else {
                verseActivity.getWindow().setStatusBarColor(Color.parseColor("#d2d2d2"));
            }
            holder.itemView.setBackgroundColor(Color.parseColor("#383838"));
            parentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            chapterTitle.setTextColor(Color.CYAN);
            if (totalVerseText != null) totalVerseText.setTextColor(Color.CYAN);
        } else if (backgroundColor.equalsIgnoreCase("#ffffff")) {
            holder.verseText.setTextColor(Color.parseColor("#333333"));
            holder.verseNumber.setTextColor(Color.parseColor("#654a4e"));
            parentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            chapterTitle.setTextColor(Color.parseColor("#654a4e"));
            if (totalVerseText != null) totalVerseText.setTextColor(Color.parseColor("#654a4e"));
        } else {
            // Any other saved value gets fixed colours here; the saved string is not parsed, and
            // the title and verse count keep their colours.
            holder.verseText.setTextColor(Color.parseColor("#ffffff"));
            holder.verseNumber.setTextColor(Color.parseColor("#654a4e"));
            holder.itemView.setBackgroundColor(Color.parseColor("#383838"));
            parentLayout.setBackgroundColor(Color.parseColor("#383838"));
        }

        // Runs last, so the verse's highlight, or transparency when it has none, overrides every
        // row background set above, including the selection's white.
        if (verse.highlight != null) {
            holder.itemView.setBackgroundColor(Color.parseColor(verse.highlight));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }


    @Override
    public int getItemCount() {
        return (verses != null) ? verses.size() : 0;
    }

    /**
     * Marks the old row for rebinding before resetting. The rebind happens later, when
     * selectedPosition is already -1, so that row is drawn unselected.
     */
    public final void clearSelection() {
        int previousSelectedPosition = selectedPosition;
        if (previousSelectedPosition != -1) {
            notifyItemChanged(previousSelectedPosition); // Update the underline status of previously selected item
        }
        selectedPosition = -1; // Reset the selected position
    }

    public final class VerseViewHolder extends RecyclerView.ViewHolder {
        public TextView verseText;
        public TextView verseNumber;

        public VerseViewHolder(@NonNull View itemView) {
            super(itemView);
            verseText = itemView.findViewById(R.id.verseText);
            verseNumber = itemView.findViewById(R.id.verse);
        }
    }
}
