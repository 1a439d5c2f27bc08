/*
 * Background task that reads the raw day JSON resource, picks one day's entry and hands the result
 * to the UI thread. Lines are joined without separators, and the text is parsed as a JSON array
 * whose elements carry "day" and "prayer" strings. On success, a PrayerListTask receives the list,
 * which is empty when the day is out of range. An IOException or JSONException, including a
 * missing key, instead posts a BackgroundTaskRunnable with that exception.
 */
package app.prayer;

import android.content.Context;
import android.content.res.Resources;

import com.smart.missals.R;
import com.smart.missals.prayers.PrayerActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bible.handlers.BackgroundTaskRunnable;
import lists.PrayerListTask;
import night.NightPageTask;

public final class PrayerLoader implements Runnable {
	public final PrayerActivity activity;
	public final int dayOfYear;
	public final Context context;
	public PrayerLoader(PrayerActivity activity, int dayOfYear, Context context) {
		this.activity = activity;
		this.dayOfYear = dayOfYear;
		this.context = context;
	}
	@Override
	public final void run() {
		final PrayerActivity activity = this.activity;
		final int day = dayOfYear;
		final Context context = this.context;
		try
		{
			final Resources resources = activity.getResources();
			final BufferedReader reader = new BufferedReader(new InputStreamReader(resources.openRawResource(R.raw.day)));
			StringBuilder sb = new StringBuilder();
			String readLine;
			while ((readLine = reader.readLine()) != null) {
				sb.append(readLine);
			}
			reader.close();
			final List<DayPrayer> prayers = new ArrayList<DayPrayer>();
			final JSONArray jsonArray = new JSONArray(sb.toString());
			// Day 1 maps to index 0, so day n is accepted only when the array has at least n
			// entries. Otherwise a NightPageTask of kind 5 is posted before the empty list.
			if (day > 0 && day <= jsonArray.length()) {
				final JSONObject entry = jsonArray.getJSONObject(day - 1);
				prayers.add(new DayPrayer(entry.getString("day"), entry.getString("prayer")));
			} else {
				activity.runOnUiThread(new NightPageTask(5, context));
			}
			activity.runOnUiThread(new PrayerListTask(2, activity, prayers));
		} catch (IOException ioException) {
			ioException.printStackTrace();
			activity.runOnUiThread(new BackgroundTaskRunnable(context, ioException, 2));
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
			activity.runOnUiThread(new BackgroundTaskRunnable(context, jsonException, 2));
		}
	}
}
