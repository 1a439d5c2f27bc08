/*
 * Shows the vigil_titles array as a plain list. A tapped row sends its index as "position" to
 * VigilMainActivity, which reads the same arrays.
 */
package com.smart.missals.vigil;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

/**
 * Vigil Mass: the list of its readings. A row opens VigilMainActivity with the row's position.
 */
public class ReadingListActivity extends AppCompatActivity {

    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vigil_list);
        setTitle("Vigil Mass");

        listView = findViewById(R.id.vigilList);
        // Rows come from vigil_titles in array order, so a row's position is its array index.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.vigil_titles)));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(ReadingListActivity.this, VigilMainActivity.class);
            // VigilMainActivity uses this index for both vigil_titles and vigil_texts.
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }
}
