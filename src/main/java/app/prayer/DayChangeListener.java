/*
 * Turns a date picked in a CalendarView into a day of the year and loads that day's prayer on a
 * background thread through PrayerLoader. Whether or not loading starts, it then requests a new
 * interstitial ad using the activity's shared adRequest and a fresh AdLoadCallback.
 */
package app.prayer;

import android.content.Context;
import android.widget.CalendarView;
import android.widget.Toast;

import com.smart.missals.R;
import com.smart.missals.prayers.PrayerActivity;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class DayChangeListener implements CalendarView.OnDateChangeListener {
	public final PrayerActivity activity;
	public DayChangeListener(PrayerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
		final PrayerActivity activity = this.activity;
		final Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, dayOfMonth);
		// Calendar months are zero-based like CalendarView's, so month 0 and day 2 give day 2. 31
		// December gives 365, or 366 in a leap year.
		final int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		final Context context = view.getContext();
		if (dayOfYear < 1) {
			Toast.makeText(context, "Invalid day of year", Toast.LENGTH_SHORT).show();
		} else {
			// Parsing runs off the UI thread. Every date change creates its own single-thread
			// executor, shut down once its one task has run so that its thread ends.
			ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.execute(new PrayerLoader(activity, dayOfYear, context));
			executor.shutdown();
		}
		InterstitialAd.load(activity, activity.getResources().getString(R.string.admob_interstitial_id), activity.adRequest, new AdLoadCallback(activity));
	}
}
