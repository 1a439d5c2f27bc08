/*
 * Log helpers that derive a tag from the given name, shorten it to 23 characters before API 26,
 * and log only when Log.isLoggable enables that level for the tag.
 */
package logging;

import android.os.Build;
import android.util.Log;

import androidx.appcompat.widget.l_2;

public final class TagLogger {

    public static void debug(Object obj, String str, String str2) {
        String tag = getTag(str);
        // 3 is Log.DEBUG, and the message is formatted only when that level is enabled.
        if (Log.isLoggable(tag, 3)) {
            // str2 is a format pattern with obj as its single argument.
            Log.d(tag, String.format(str2, obj));
        }
    }

    public static String getTag(String str) {
        String tag = l_2.d("TRuntime.", str);
        // Before API 26 log tags are limited to 23 characters
        if (Build.VERSION.SDK_INT < 26 && tag.length() > 23) {
            tag = tag.substring(0, 23);
        }
        return tag;
    }

    public static void error(String str, String str2, Exception exc) {
        String tag = getTag(str);
        // 6 is Log.ERROR.
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, str2, exc);
        }
    }
}
