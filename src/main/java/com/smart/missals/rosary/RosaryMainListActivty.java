/*
 * Builds the Rosary Mysteries menu. It shows four mystery labels in a ListView with overscroll
 * bounce, through ItemListAdapter, which also gets icon and color arrays. It also wires the text
 * rosary button to MenuClickListener with the code 4.
 */
package com.smart.missals.rosary;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import java.util.Arrays;
import java.util.List;

import adapters.ItemListAdapter;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.bible.handlers.MenuClickListener;

public class RosaryMainListActivty extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rosary_main_list_activty);
        ListView listView = findViewById(R.id.settingsListView);

        OverScrollDecoratorHelper.setUpOverScroll(listView);

        // Arrays.asList returns a fixed-size list, so the adapter cannot add or remove rows
        // through it.
        List<String> menuItems = Arrays.asList("JoyFul Mystery (Mon & Sat)", "Sorrowful  (Tues & Fri)", "Luminous  (Thursday Only)", "Glorious (Wed & Sun)");

        setTitle("📚 Rosary Mysteries");

        // This array and backgroundColors hold seven entries each, while menuItems holds four.
        int[] iconIds = {
                R.drawable.songs, R.drawable.songs, R.drawable.songs, R.drawable.songs, R.drawable.songs, R.drawable.songs, R.drawable.songs
        };

        String[] backgroundColors = {
                "#FF0000", "#FF007B", "#FFD700", "#A020F0", "#1fb141", "#24A1DE", "#0075FF"
        };

        ItemListAdapter adapter = new ItemListAdapter(this, menuItems, iconIds, backgroundColors);
        listView.setAdapter(adapter);

        Button textRosaryButton = findViewById(R.id.textRosary);
        // The listener gets this activity along with the code 4.
        textRosaryButton.setOnClickListener(new MenuClickListener(4, RosaryMainListActivty.this));
    }

}
