package app.handlers;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.smart.missals.HomeScrollingActivity;

public final class WhiteTextListAdapter extends ArrayAdapter<String> {

    public WhiteTextListAdapter(HomeScrollingActivity activity, String[] items) {
        super(activity, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = super.getView(position, convertView, parent);
        ((TextView) itemView.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
        return itemView;
    }
}
