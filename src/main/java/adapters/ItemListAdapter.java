/*
 * Binds list rows from three parallel sources at the same index: a label, an icon and a colour
 * string. getView fills a recycled or newly inflated row and gives it a click that starts the
 * activity class at that row's index in PLAYERS. getCount follows items, so iconIds, colors and
 * PLAYERS need at least as many entries as items. Otherwise binding or tapping a later row throws
 * ArrayIndexOutOfBoundsException.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.missals.R;
import com.smart.missals.rosary.GloriousActivityInVideo;
import com.smart.missals.rosary.JoyfulActivityInVideo;
import com.smart.missals.rosary.LuminousActivityInVideo;
import com.smart.missals.rosary.SorrowfulActivityInvideo;

import java.util.List;

/**
 * Rows of the rosary mysteries menu: icon on its colour, then the label. Rows 0..3 open the
 * Joyful, Sorrowful, Luminous and Glorious audio players.
 */
public class ItemListAdapter extends BaseAdapter {
    /**
     * Indexed by row position, so a fifth row would throw on tap.
     */
    public static final Class<?>[] PLAYERS = {
            JoyfulActivityInVideo.class, SorrowfulActivityInvideo.class,
            LuminousActivityInVideo.class, GloriousActivityInVideo.class
    };

    public final Context context;
    public final List<String> items;
    public final int[] iconIds;
    /**
     * Each string goes to Color.parseColor, so a value it cannot parse throws
     * IllegalArgumentException while the row is bound.
     */
    public final String[] colors;

    public ItemListAdapter(Context context, List<String> items, int[] iconIds, String[] colors) {
        this.context = context;
        this.items = items;
        this.iconIds = iconIds;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled; a recycled row keeps its old views, so
        // every field is set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rosary_list_item, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.itemIcon);
        TextView title = convertView.findViewById(R.id.itemTitle);
        icon.setImageResource(iconIds[position]);
        icon.setBackgroundColor(Color.parseColor(colors[position]));
        title.setText(items.get(position));
        // A new listener replaces the one left on a recycled row, so a tap opens the player for
        // the current position and not the row's earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PLAYERS[position]));
            }
        });
        return convertView;
    }
}
