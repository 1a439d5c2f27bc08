/*
 * Builds the topic list from the first column of TOPICS. A tapped row's position indexes the same
 * array to send that topic and its references to BiblicalActivityDetail.
 */
package com.smart.missals.reference;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

/**
 * Bible references by topic: the list of topics; a tap opens the topic's references.
 */
public class BiblicalReferenceActivity extends AppCompatActivity {

    /**
     * {topic, its references}. Placeholder content naming each topic.
     */
    public static final String[][] TOPICS = {
            {"Faith", "Placeholder list of Bible references on faith."},
            {"Hope", "Placeholder list of Bible references on hope."},
            {"Love", "Placeholder list of Bible references on love."},
            {"Peace", "Placeholder list of Bible references on peace."},
            {"Forgiveness", "Placeholder list of Bible references on forgiveness."},
            {"Prayer", "Placeholder list of Bible references on prayer."},
            {"Healing", "Placeholder list of Bible references on healing."},
            {"Strength", "Placeholder list of Bible references on strength."}
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biblical_reference);
        setTitle("Bible References by Topic");

        // Copies column 0 in the array's order, so a row position equals its TOPICS index.
        String[] topics = new String[TOPICS.length];
        for (int i = 0; i < TOPICS.length; i++) {
            topics[i] = TOPICS[i][0];
        }
        ListView listView = findViewById(R.id.topicListView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, topics));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, BiblicalActivityDetail.class);
            // Safe to index directly because the list holds exactly TOPICS.length rows in the same
            // order.
            intent.putExtra("topic", TOPICS[position][0]);
            intent.putExtra("references", TOPICS[position][1]);
            startActivity(intent);
        });
    }
}
