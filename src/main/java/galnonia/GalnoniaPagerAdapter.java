/*
 * Supplies two pages, English then Latin, each a GalnoniaFragment showing a bundled HTML asset.
 * The adapter also holds the single MediaPlayer field that the pages and the completion listener
 * share and clear.
 */
package galnonia;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.smart.missals.R;

public final class GalnoniaPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index order sets the page titles and must match the asset URLs chosen in getItem, and the
     * array length sets the page count.
     */
    public static final int[] PAGE_TITLES = {R.string.English, R.string.Latin};
    public final Context context;
    public MediaPlayer mediaPlayer;

    public GalnoniaPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public final int getCount() {
        return PAGE_TITLES.length;
    }

    @Override
    public final String getPageTitle(int position) {
        return this.context.getResources().getString(PAGE_TITLES[position]);
    }

    @Override
    public final Fragment getItem(int position) {
        String url;
        if (position == 0) {
            url = "file:///android_asset/galnonia.html";
        } else if (position != 1) {
            return null;
        } else {
            url = "file:///android_asset/galnonia_latin.html";
        }
        // Passes this adapter so the fragment can reach and release the shared player.
        return GalnoniaFragment.newInstance(url, this);
    }
}
