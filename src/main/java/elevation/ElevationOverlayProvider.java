/*
 * Tints a color for a given elevation when the theme turns elevation overlays on. The constructor
 * reads the enabled flag, overlay color, accent color, surface color and display density once, and
 * compositeOverlay uses these cached values. Only colors whose opaque form equals the theme
 * surface color are changed, and all other colors are returned as given.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import com.smart.missals.R;

import attrs.AttributeResolver;
import ui.ScrollViewHelper;

public final class ElevationOverlayProvider {
    /**
     * Math.round(5.1) gives an alpha of 5 out of 255 for the accent tint.
     */
    public static final int OVERLAY_ACCENT_BLEND_ALPHA = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final float density;
    public final int elevationOverlayColor;
    public final boolean isEnabled;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean enabled = AttributeResolver.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = ScrollViewHelper.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int overlayAccentColor = ScrollViewHelper.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = ScrollViewHelper.resolveColor(context, R.attr.colorSurface, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.isEnabled = enabled;
        this.elevationOverlayColor = overlayColor;
        this.accentColor = overlayAccentColor;
        this.surfaceColor = surface;
        this.density = displayDensity;
    }

    public final int compositeOverlay(int color, float elevation) {
        float overlayFraction;
        if (this.isEnabled && colors.ColorHelper.setAlpha(color, 255) == this.surfaceColor) {
            float currentDensity = this.density;
            // A zero or negative density or elevation gives an overlay fraction of 0, which also
            // skips the accent tint below.
            if (currentDensity <= 0.0f || elevation <= 0.0f) {
                overlayFraction = 0.0f;
            } else {
                // The fraction grows with the log of elevation in density-independent units and is
                // capped at 1. For example, elevation 8 at density 2 gives log1p(4)≈1.609, then
                // 1.609*4.5+2≈9.24, and 9.24/100≈0.092.
                overlayFraction = Math.min(((((float) Math.log1p(elevation / currentDensity)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            }
            // The input alpha is kept here and reapplied at the end, because blending works on the
            // opaque color.
            int alpha = Color.alpha(color);
            int blended = ScrollViewHelper.blend(overlayFraction, colors.ColorHelper.setAlpha(color, 255), this.elevationOverlayColor);
            if (overlayFraction > 0.0f) {
                int accent = this.accentColor;
                // An accent color of 0 means no accent, so only the overlay blend is applied.
                if (accent != 0) {
                    blended = colors.ColorHelper.composite(colors.ColorHelper.setAlpha(accent, OVERLAY_ACCENT_BLEND_ALPHA), blended);
                }
            }
            return colors.ColorHelper.setAlpha(blended, alpha);
        }
        return color;
    }
}
