/*
 * Click handler for the station list. It maps the tapped row position to one of five Stations of
 * the Cross screens and starts it; any other position shows an "Invalid selection" toast and
 * starts nothing.
 */
package app.cross;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.smart.missals.cross.AssisiMainActivity;
import com.smart.missals.cross.AudioStationsActivity;
import com.smart.missals.cross.MarianMainActivity;
import com.smart.missals.cross.StationListActivity;
import com.smart.missals.cross.StationsOfTheCrossActivity;
import com.smart.missals.cross.TraditionalActivity;

public final class StationSelectionListener implements AdapterView.OnItemClickListener {

    public final StationListActivity activity;

    public StationSelectionListener(StationListActivity instance) {
        this.activity = instance;
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        StationListActivity instance = activity;
        Intent intent = null;
        // The order is 0 for the general stations, 1 traditional, 2 Marian, 3 Assisi and 4 audio.
        // Nothing here checks that the list rows are in this order, so reordering the rows means
        // reordering these branches.
        if (position == 0) {
            // The application context only names the target component. The launch goes through the
            // activity's startActivity, so no new-task flag is needed.
            intent = new Intent(instance.getApplicationContext(), StationsOfTheCrossActivity.class);
        } else if (position == 1) {
            intent = new Intent(instance.getApplicationContext(), TraditionalActivity.class);
        } else if (position == 2) {
            intent = new Intent(instance.getApplicationContext(), MarianMainActivity.class);
        } else if (position == 3) {
            intent = new Intent(instance.getApplicationContext(), AssisiMainActivity.class);
        } else if (position == 4) {
            intent = new Intent(instance.getApplicationContext(), AudioStationsActivity.class);
        } else {
            Toast.makeText(instance, "Invalid selection", Toast.LENGTH_SHORT).show();
            // Returning here means startActivity below is never reached with a null intent.
            return;
        }
        instance.startActivity(intent);
    }
}
