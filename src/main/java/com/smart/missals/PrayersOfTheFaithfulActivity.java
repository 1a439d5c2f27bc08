/*
 * Lists the prayers of the faithful in an over-scrolling ListView and shows an Audience Network
 * banner under them. onCreate creates the empty prayerItems list, sets up the action bar and hands
 * a DataLoadRunnable, built with this activity and 0, to a single-thread executor, so that work
 * runs off the UI thread. The nested Prayer type holds one entry. PrayerListAdapter renders each
 * entry's title and description through a recycled ViewHolder. onDestroy frees the banner and
 * shuts the executor down.
 */
package com.smart.missals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.handlers.DataLoadRunnable;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class PrayersOfTheFaithfulActivity extends AppCompatActivity {

    public ListView listView;
    public ArrayList<Prayer> prayerItems;
    public AdView bannerAdView;
    /**
     * With a single thread, tasks submitted here run one at a time in submission order. Each
     * activity instance owns its own executor.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayers_of_the_faithful);

        // The list exists before the background task is queued below, so prayerItems is non-null
        // from onCreate onward.
        prayerItems = new ArrayList<>();
        listView = findViewById(R.id.listView);
        OverScrollDecoratorHelper.setUpOverScroll(listView);

        setTitle("Prayer Of The Faithful");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        executor.execute(new DataLoadRunnable(this, 0));
        // Setup toolbar/actionbar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);

        // ✅ Initialize Audience Network SDK
        AudienceNetworkAds.initialize(this);

        // ✅ Load the banner ad
        bannerAdView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The banner is added to banner_container in code. The layout must provide a LinearLayout
        // with that id, or addView throws on null.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);

        // The load config attaches a PrayerAdEventLogger, so load results, clicks and impressions
        // only produce log lines and do not change the screen.
        bannerAdView.loadAd(bannerAdView.buildLoadAdConfig()
                .withAdListener(new PrayerAdEventLogger())
                .build());
    }

    @Override
    public final void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // shutdown stops new submissions but does not interrupt a task already running. A
        // DataLoadRunnable still in progress may finish after the activity is destroyed.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Immutable record of one prayer: each of the three strings is fixed at construction.
     */
    public static final class Prayer {
        public final String title, subtitle, description;

        public Prayer(String title, String subtitle, String description) {
            this.title = title;
            this.subtitle = subtitle;
            this.description = description;
        }
    }

    /**
     * The adapter is an inner class because getView inflates rows with the activity's
     * getLayoutInflater.
     */
    public final class PrayerListAdapter extends BaseAdapter {
        public final List<Prayer> prayers;

        public PrayerListAdapter(ArrayList<Prayer> prayers) {
            // The adapter keeps the given list itself, so changes to that list show up after
            // notifyDataSetChanged.
            this.prayers = prayers;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView shows no rows instead of failing.
            return prayers == null ? 0 : prayers.size();
        }

        @Override
        public Object getItem(int position) {
            // The position must be between 0 and size minus 1, otherwise the list throws
            // IndexOutOfBoundsException.
            return prayers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            // A new row is inflated only when there is no recycled view. Its two TextViews are
            // then found once and cached in the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_prayer_faithul, parent, false);
                holder = new ViewHolder();
                holder.titleView = convertView.findViewById(R.id.textView);
                holder.descriptionView = convertView.findViewById(R.id.descriptionTextView);
                convertView.setTag(holder);
            } else {
                // A recycled row reuses the cached holder and skips findViewById. For example,
                // scrolling one row onto the screen reuses the row that just left.
                holder = (ViewHolder) convertView.getTag();
            }

            // Only the title and description are bound to the row.
            Prayer prayer = prayers.get(position);
            holder.titleView.setText(prayer.title);
            holder.descriptionView.setText(prayer.description);

            return convertView;
        }

        public final class ViewHolder {
            public TextView titleView;
            public TextView descriptionView;
        }
    }
}
