/*
 * Feeds an ExpandableListView: groups come from monthNames in order, and each month's days are
 * looked up by that name in daysByMonth. Each day row gets its text and a freshly built row of
 * square coloured marks, one per colour code. It then carries its CalendarEntry as the view tag
 * for the shared CalendarListener to read on tap. The lists and map are held by reference, so
 * changing them needs notifyDataSetChanged to redraw.
 */
package liturgy;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.smart.missals.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The liturgical calendar: months as groups, their days as children, each day with one coloured
 * mark per colour code.
 */
public final class CalendarAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final ArrayList<String> monthNames;
    public final HashMap<String, List<CalendarEntry>> daysByMonth;
    public final CalendarListener listener;

    public CalendarAdapter(Context context, ArrayList<String> monthNames, HashMap<String, List<CalendarEntry>> daysByMonth,
                           CalendarListener listener) {
        this.context = context;
        this.monthNames = monthNames;
        this.daysByMonth = daysByMonth;
        this.listener = listener;
    }

    /**
     * A month name with no map entry yields an empty list, so it shows as a group with no days
     * instead of throwing.
     */
    private List<CalendarEntry> days(int groupPosition) {
        List<CalendarEntry> days = daysByMonth.get(monthNames.get(groupPosition));
        return days != null ? days : new ArrayList<CalendarEntry>();
    }

    @Override
    public int getGroupCount() {
        return monthNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return days(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return monthNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return days(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A view supplied by the list is reused; only new rows are inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_month_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.monthName)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_day_row, parent, false);
        }
        CalendarEntry entry = (CalendarEntry) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.dayText)).setText(entry.text);

        LinearLayout marks = convertView.findViewById(R.id.colorMarks);
        // A recycled row still holds the previous day's marks; clearing first stops them from
        // adding up.
        marks.removeAllViews();
        for (String code : entry.colorCodes) {
            TextView mark = new TextView(context);
            mark.setText(code);
            mark.setGravity(android.view.Gravity.CENTER);
            // colourRes maps the code to a colour resource; unknown codes fall back to white.
            mark.setBackgroundColor(ContextCompat.getColor(context, colourRes(code)));
            // White marks get black text so the letter stays readable; every other colour gets
            // white text.
            mark.setTextColor("W".equals(code) ? Color.BLACK : Color.WHITE);
            // 28dp converted to pixels: at density 2.0 this gives 56 px squares with a 56 / 7 = 8
            // px left gap.
            int size = (int) (28 * context.getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 7;
            marks.addView(mark, params);
        }

        // CalendarListener.onClick reads this tag back as the tapped entry.
        convertView.setTag(entry);
        convertView.setOnClickListener(listener);
        return convertView;
    }

    /**
     * Only P, R and G have cases; W and any other code take the default white.
     */
    public static int colourRes(String code) {
        switch (code) {
            case "P":
                return R.color.liturgy_purple;
            case "R":
                return R.color.liturgy_red;
            case "G":
                return R.color.liturgy_green;
            default:
                return R.color.liturgy_white;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
