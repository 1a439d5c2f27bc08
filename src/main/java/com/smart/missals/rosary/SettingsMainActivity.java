/*
 * Builds the Settings screen. It shows eight labels in a ListView with overscroll bounce, using
 * ShareHelper as the adapter along with parallel icon and color arrays. It then starts the Google
 * Mobile Ads SDK, and onDestroy releases the ad view if one was set.
 */
package com.smart.missals.rosary;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.smart.missals.R;

import app.cross.ActivityTask;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.Arrays;
import java.util.List;

import adapters.ShareHelper;

public class SettingsMainActivity extends AppCompatActivity {

    /**
     * Not assigned anywhere in this class, so onDestroy checks it for null before destroying it.
     */
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_main);
        ListView listView = findViewById(R.id.settingsListView);

        OverScrollDecoratorHelper.setUpOverScroll(listView);

        // The eight labels line up with the eight entries in iconIds and the eight in
        // backgroundColors.
        List<String> menuItems = Arrays.asList("Contact us", "Invite Friends", "Send Feedback", "Rate App", "Privacy Policy", "WhatsApp Developer", "Telegram", "Facebook");

        setTitle("Settings");

        int[] iconIds = {
                R.drawable.songs, R.drawable.songs, R.drawable.songs, R.drawable.songs, R.drawable.songs, R.drawable.songs, R.drawable.songs, R.drawable.songs
        };

        String[] backgroundColors = {
                "#0075FF", "#FF0000", "#ffc0c7", "#FFD700", "#A020F0", "#1fb141", "#24A1DE", "#0075FF"
        };

        ShareHelper adapter = new ShareHelper(this, menuItems, iconIds, backgroundColors);
        listView.setAdapter(adapter);

        // ActivityTask, given this activity and the code 1, is the listener that MobileAds calls
        // once the SDK has finished initializing.
        MobileAds.initialize(this, new ActivityTask(this, 1));

    }


    @Override
    public final void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }
}
