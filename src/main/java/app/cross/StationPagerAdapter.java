/*
 * Supplies the 16 pages of the Stations of the Cross pager: an opening page, the fourteen stations
 * and a closing page. getItem builds a StationFragment for each position from a bundled HTML
 * asset, an image and a heading, and getCount and getPageTitle both read TITLE_RES_IDS. The pager
 * asks only for positions below getCount, so the title array and the switch cases must list the
 * same pages in the same order.
 */
package app.cross;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import com.smart.missals.R;

public final class StationPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles by page index: opening, stations 1 to 14, then closing. getCount() returns this length, so
     * it must match the cases in getItem().
     */
    public static final int[] TITLE_RES_IDS = {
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

    /**
     * Used only to resolve page titles from string resources.
     */
    public final Context context;

    public StationPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The opening and closing pages both reuse the station9 image.
                return StationFragment.newInstance("file:///android_asset/francis/opening.html", R.drawable.station9, "Opening Prayers");
            case 1:
                // Stations 1 and 2 use the drawables named one and two; stations 3 to 14 use
                // stationN drawables.
                return StationFragment.newInstance("file:///android_asset/francis/station1.html", R.drawable.one, "1st Station – Jesus Is Condemned to Death");
            case 2:
                return StationFragment.newInstance("file:///android_asset/francis/station2.html", R.drawable.two, "2nd Station – Jesus Carries His Cross");
            case 3:
                return StationFragment.newInstance("file:///android_asset/francis/station3.html", R.drawable.station3, "3rd Station – Jesus Falls the First Time");
            case 4:
                return StationFragment.newInstance("file:///android_asset/francis/station4.html", R.drawable.station4, "4Th Station – Jesus Meets His Blessed Mother");
            case 5:
                return StationFragment.newInstance("file:///android_asset/francis/station5.html", R.drawable.station5, "5Th Station – Simon of Cyrene Helps Jesus Carry His Cross");
            case 6:
                return StationFragment.newInstance("file:///android_asset/francis/station6.html", R.drawable.station6, "6Th Station – Veronica Wipes the Face of Jesus");
            case 7:
                return StationFragment.newInstance("file:///android_asset/francis/station7.html", R.drawable.station7, "7Th Station – Jesus Falls the Second Time");
            case 8:
                return StationFragment.newInstance("file:///android_asset/francis/station8.html", R.drawable.station8, "8Th Station – Jesus Speaks to the Women of Jerusalem");
            case 9:
                return StationFragment.newInstance("file:///android_asset/francis/station9.html", R.drawable.station9, "9Th Station – Jesus Falls the Third Time");
            case 10:
                return StationFragment.newInstance("file:///android_asset/francis/station10.html", R.drawable.station10, "10Th Station – Jesus Is Stripped of His Garments");
            case 11:
                return StationFragment.newInstance("file:///android_asset/francis/station11.html", R.drawable.station11, "11Th Station – Jesus Is Nailed to the Cross");
            case 12:
                return StationFragment.newInstance("file:///android_asset/francis/station12.html", R.drawable.station12, "12Th Station – Jesus Dies on the Cross");
            case 13:
                return StationFragment.newInstance("file:///android_asset/francis/station13.html", R.drawable.station13, "13Th Station – Jesus Is Taken Down From the Cross");
            case 14:
                return StationFragment.newInstance("file:///android_asset/francis/station14.html", R.drawable.station14, "14Th – Jesus Is Laid in the Tomb");
            case 15:
                return StationFragment.newInstance("file:///android_asset/francis/closing.html", R.drawable.station9, "Closing Prayers");
            // Positions outside 0 to 15 return null. getCount keeps the pager within that range,
            // but a 17th title added without a new case would hand the pager a null fragment.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // 16 entries, so a new page needs both a title here and a case in getItem.
        return TITLE_RES_IDS.length;
    }

    @Override
    public String getPageTitle(int position) {
        // The tab title comes from string resources, while the heading given to StationFragment is
        // a literal, so changing one does not change the other. A position outside the array
        // throws ArrayIndexOutOfBoundsException.
        return context.getResources().getString(TITLE_RES_IDS[position]);
    }
}
