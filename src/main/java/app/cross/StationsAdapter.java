/*
 * Adapter that shows the text of each TextHolder in stations as one row of a list. It recycles
 * rows by keeping a ViewHolder in each row's tag, so a row's view lookup happens only once.
 */
package app.cross;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smart.missals.R;

import java.util.ArrayList;

public final class StationsAdapter extends BaseAdapter {
    public ArrayList<TextHolder> stations;
    public Context context;

    public StationsAdapter(Context context, ArrayList<TextHolder> stations) {
        this.context = context;
        this.stations = stations;
    }

    @Override
    public int getCount() {
        return stations.size();
    }

    /**
     * Returns the position itself, boxed as an Integer, rather than the TextHolder; callers that
     * need the item must index stations directly.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a freshly inflated row looks up its title view. Recycled rows reuse the holder from
        // the tag, which is set only in this branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.stations_items, null);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.bibleChapterName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(stations.get(position).text);
        // A TextView set to marquee ellipsizing scrolls only while it is selected, so long titles
        // can scroll here.
        holder.title.setSelected(true);
        return convertView;
    }

    public static final class ViewHolder {
        public TextView title;
    }

}
