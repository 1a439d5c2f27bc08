/*
 * Forwards each bottom-navigation selection to the home activity's onBottomNavItemSelected and
 * returns its result, which tells the navigation view whether to show the item as selected.
 */
package app.handlers;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smart.missals.HomeScrollingActivity;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final HomeScrollingActivity activity;

    public BottomNavListener(HomeScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(
            @NonNull MenuItem item
    ) {
        return activity.onBottomNavItemSelected(item);
    }
}
