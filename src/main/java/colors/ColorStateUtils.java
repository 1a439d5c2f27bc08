/*
 * Helpers for state-based colors. They build a ripple ColorStateList from a base color, with alpha
 * doubled per state, and check a supplied color list, logging a warning on older platforms. A
 * separate test tells whether a state set is enabled and also focused, pressed or hovered.
 */
package colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import colorutils.ColorHelper;

public final class ColorStateUtils {
  /**
   * State sets used both to look up colors in the base list and as keys of the result.
   */
  public static final int[] STATE_PRESSED = new int[] {android.R.attr.state_pressed};
  public static final int[] STATE_FOCUSED = new int[] {android.R.attr.state_focused};
  public static final int[] STATE_SELECTED_PRESSED =
      new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] STATE_SELECTED = new int[] {android.R.attr.state_selected};
  public static final int[] STATE_ENABLED_PRESSED =
      new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};
  /**
   * Log tag for the transparency warning in validateColor.
   */
  public static final String TAG = ColorStateUtils.class.getSimpleName();

  /**
   * ColorStateList picks the first entry that matches, so selected is checked before focused and
   * the last entry acts as the fallback. The selected entry takes its color from the base's
   * selected-and-pressed color, and the fallback takes it from the base's pressed color.
   */
  public static ColorStateList createStateList(ColorStateList baseColor) {
    return new ColorStateList(
        new int[][] {STATE_SELECTED, STATE_FOCUSED, StateSet.NOTHING},
        new int[] {
          rippleColorFor(baseColor, STATE_SELECTED_PRESSED),
          rippleColorFor(baseColor, STATE_FOCUSED),
          rippleColorFor(baseColor, STATE_PRESSED)
        });
  }

  /**
   * A null base yields a transparent color, and a state missing from the base falls back to the
   * base's default color.
   */
  public static int rippleColorFor(ColorStateList baseColor, int[] selectedPressed) {
    int baseColorForState = baseColor != null ? baseColor.getColorForState(selectedPressed,
            baseColor.getDefaultColor()) : Color.TRANSPARENT;
    // The alpha is doubled and capped at 255. For example, an alpha of 64 becomes 128, 160 becomes
    // 255, and a fully transparent color stays at 0.
    int alpha = Math.min(Color.alpha(baseColorForState) * 2, 0xFF);
    return ColorHelper.withAlpha(baseColorForState, alpha);
  }

  /**
   * A null list becomes a single transparent color. Otherwise the list is returned unchanged, with
   * at most a log warning.
   */
  public static ColorStateList validateColor(ColorStateList color) {
      if (color == null) {
          return ColorStateList.valueOf(Color.TRANSPARENT);
      } else {
          // The check runs only up to API 27, and only when the default color is fully transparent
          // while the enabled-and-pressed color is not.
          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                  && Color.alpha(color.getDefaultColor()) == 0 &&
                  Color.alpha(color.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
              Log.w(TAG, "Use a non-transparent color for the default color as it will be used to " +
                      "finish ripple animations.");
          }

          return color;
      }
  }

  /**
   * Returns true only when the set contains enabled and at least one of focused, pressed or
   * hovered. For example, {enabled, pressed} is true, while {pressed} alone, {enabled} alone and
   * an empty set are all false.
   */
  public static boolean hasActiveState(int[] states) {
      boolean hasEnabledState = false;
      boolean hasFocusedOrPressedState = false;

      for (int state : states) {
          if (state == android.R.attr.state_enabled) {
              hasEnabledState = true;
          } else if (state == android.R.attr.state_focused ||
                  state == android.R.attr.state_pressed ||
                  state == android.R.attr.state_hovered) {
              hasFocusedOrPressedState = true;
          }
      }

      return hasEnabledState && hasFocusedOrPressedState;
  }

}
