/*
 * Inflates the home_scrolling layout and returns its root and toolbar as typed fields, so the
 * screen needs no findViewById calls of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.smart.missals.R;

/**
 * View binding for layout home_scrolling: the root view and the toolbar Home sets as its action bar.
 */
public final class HomeScrollingBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;

    private HomeScrollingBinding(LinearLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public static HomeScrollingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach the root itself, and
        // the root's XML layout_ parameters are not applied.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.home_scrolling, null, false);
        // The cast and lookup assume the layout's root is a LinearLayout containing a Toolbar with
        // id toolbar.
        return new HomeScrollingBinding(root, root.findViewById(R.id.toolbar));
    }
}
