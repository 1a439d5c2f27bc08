/*
 * Binds PsalmItem entries into item_psalm rows, each showing the psalm's title and a status line
 * chosen by its completed flag. The ArrayAdapter base is given the same list, so its count and
 * items always match the psalms field read here.
 */
package psalms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.missals.R;

import java.util.ArrayList;

/**
 * Psalm rows: the title and its completed mark.
 */
public final class PsalmAdapter extends ArrayAdapter<PsalmItem> {
    public final Context context;
    public final ArrayList<PsalmItem> psalms;

    public PsalmAdapter(Context context, ArrayList<PsalmItem> psalms) {
        super(context, R.layout.item_psalm, psalms);
        this.context = context;
        this.psalms = psalms;
    }

    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        // Only a missing view is inflated; recycled rows get both texts set again, so a reused row
        // never keeps another psalm's status.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_psalm, parent, false);
        }
        PsalmItem psalm = psalms.get(position);
        TextView titleView = view.findViewById(R.id.psalmTitle);
        TextView statusView = view.findViewById(R.id.psalmStatus);
        titleView.setText(psalm.title);
        // The flag alone picks the status text: true shows the completed label, false shows Not
        // completed.
        statusView.setText(psalm.completed ? "\u2714 Completed" : "Not completed");
        return view;
    }
}
