/*
 * List adapter that renders DayPrayer entries into item_prayer rows. A row view is inflated only
 * when none is recycled. Its two text views and its button are cached in a ViewHolder stored as
 * the view's tag, so recycled rows skip findViewById. Text comes from the list given to the
 * constructor. Each bound row's check button gets a new ControlClickListener of kind 6 holding
 * that row's holder.
 */
package app.prayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.smart.missals.R;
import com.smart.missals.prayers.PrayerActivity;

import java.util.List;

import app.listeners.ControlClickListener;

public final class PrayerAdapter extends ArrayAdapter<DayPrayer> {
	public Context context;
	public List<DayPrayer> prayers;
	public PrayerAdapter(PrayerActivity activity, List<DayPrayer> prayers) {
		super(activity, R.layout.item_prayer, prayers);
		this.context = activity;
		this.prayers = prayers;
	}
	@Override
	public final View getView(final int position, View view, final ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.item_prayer, viewGroup, false);
			holder = new ViewHolder();
			holder.dayView = view.findViewById(R.id.dayTextView);
			holder.prayerView = view.findViewById(R.id.prayerTextView);
			holder.checkButton = view.findViewById(R.id.button_check);
			view.setTag(holder);
		} else {
			holder = (ViewHolder)view.getTag();
		}
		// A position outside the list leaves a recycled row's old text and listener in place
		// instead of throwing.
		if (position >= 0 && position < this.prayers.size()) {
			final DayPrayer dayPrayer = this.prayers.get(position);
			// A null day shows "N/A". Otherwise a day of "45" reads "Day 45 Of 365".
			String dayText = "N/A";
			if (dayPrayer.day != null) {
				StringBuilder sb = new StringBuilder();
				sb.append("Day ");
				sb.append(dayPrayer.day);
				sb.append(" Of 365");
				dayText = sb.toString();
			}
			holder.dayView.setText(dayText);
			String prayerText;
			if (dayPrayer.prayer == null) {
				prayerText = "No Prayer Available";
			} else {
				prayerText = dayPrayer.prayer;
			}
			holder.prayerView.setText(prayerText);
			holder.checkButton.setOnClickListener(new ControlClickListener(6, holder));
		}
		return view;
	}
	public static final class ViewHolder {
		public TextView dayView;
		public TextView prayerView;
		public Button checkButton;
	}
}
