/*
 * Adapter for a paged view of the Stations of the Cross. The page count and tab titles come from
 * stationTitleIds, and titles are resolved as strings through the stored context. For each
 * position, getItem builds a StationFragment from an HTML asset URL, a drawable and a hard-coded
 * heading. FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
 * that position, so each page is normally built once and then reused.
 */
package app.cross;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.smart.missals.R;

public final class StationsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to turn the string resource ids into page titles.
     */
    public final Context context;
    /**
     * Sixteen titles: opening prayer, stations one to fourteen, closing prayer. Their count sets
     * the page count, and their order must match the positions handled in getItem().
     */
    public static final int[] stationTitleIds = new int[]{
            R.string.open,
            R.string.station1,
            R.string.station2,
            R.string.station3,
            R.string.station4,
            R.string.station5,
            R.string.station6,
            R.string.station7,
            R.string.station8,
            R.string.station9,
            R.string.station10,
            R.string.station11,
            R.string.station12,
            R.string.station13,
            R.string.station14,
            R.string.closing_prayer
    };


    public StationsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);

        this.context = context;
    }

    @Override
    public int getCount() {
        return stationTitleIds.length;
    }

    @Override
    public String getPageTitle(int position) {
        // Position indexes the array directly, so any value outside 0 to 15 throws
        // ArrayIndexOutOfBoundsException. For example, position 1 yields the text of
        // R.string.station1.
        return context.getResources().getString(stationTitleIds[position]);
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position not handled below, so getCount() must not exceed 16.
        Fragment fragment = null;
        // Positions 1 to 14 load stationN.html for the same N. Position 0 is the opening page and
        // position 15 is the closing page.
        if (position == 0) {
            // The heading here is fixed English text, separate from the localized title from
            // stationTitleIds, so a tab title and its page heading come from different sources.
            // This opening page reuses the ninth station's drawable.
            fragment = StationFragment.newInstance("file:///android_asset/stations/open.html", R.drawable.station9, "Opening Prayers");
        } else if (position == 1) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station1.html", R.drawable.one, "First Station:Jesus Is Condemned To Death");
        } else if (position == 2) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station2.html", R.drawable.two, "Second Station:Jesus Carries His Cross");
        } else if (position == 3) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station3.html", R.drawable.station3, "Third Station:Jesus Falls The First Time");
        } else if (position == 4) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station4.html", R.drawable.station4, "Fourth Station: Jesus Meets His Afflicted Mother");
        } else if (position == 5) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station5.html", R.drawable.station5, "Fifth Station:Simon Helps Jesus Carry The Cross");
        } else if (position == 6) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station6.html", R.drawable.station6, "Sixth Station:Veronica Offers Her Veil To Jesus");
        } else if (position == 7) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station7.html", R.drawable.station7, "Seventh Station Jesus Falls The Second Time");
        } else if (position == 8) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station8.html", R.drawable.station8, "Eight Station:Jesus Speaks To The Women");
        } else if (position == 9) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station9.html", R.drawable.station9, "Ninth Station:Jesus Falls The Third Time");
        } else if (position == 10) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station10.html", R.drawable.station10, "Tenth Station:Jesus Is Stripped Of His Garment");
        } else if (position == 11) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station11.html", R.drawable.station11, "Eleventh Station: Jesus Is Nailed To The Cross");
        } else if (position == 12) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station12.html", R.drawable.station12, "Twelfth Station:Jesus Dies Upon The Cross");
        } else if (position == 13) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station13.html", R.drawable.station13, "Thirteen Station:Jesus Is Taken Down From The Cross");
        } else if (position == 14) {
            fragment = StationFragment.newInstance("file:///android_asset/stations/station14.html", R.drawable.station14, "Fourteen Station: Jesus is Placed In The Sepulcher");
        } else if (position == 15) {
            // The closing page reuses R.drawable.station14, so positions 14 and 15 show the same
            // image.
            fragment = StationFragment.newInstance("file:///android_asset/stations/closing.html", R.drawable.station14, "Closing Prayers");
        }
        return fragment;
    }
}
