package app.bible;

import java.util.ArrayList;

/**
 * Ad format helpers.
 */
public final class AdFormats {

    // Adds a pair to the list and returns the sum of the last two arguments
    public static int addEntryAndSum(final int name, final int value, ArrayList<IntPair> pairs, int sum, int v) {
        // Only name and value go into the pair. The returned sum never depends on them: (0, 0,
        // list, 4, 5) appends (0, 0) and returns 9.
        pairs.add(new IntPair(name, value));
        return sum + v;
    }

    public static String concatMixed(final String str, final int a, final String s, final int n) {
        // Java string concatenation writes the ints in decimal: ("a", 1, "b", 2) gives "a1b2".
        return str + a + s + n;
    }

    // Maps a format value to its camel case name
    public static String typeName(final int type) {
        // Any type outside 1..3 throws a NullPointerException, because throw null raises one.
        switch (type)
        {
        case  1:
        return "htmlDisplay";
        case  2:
        return "nativeDisplay";
        case  3:
        return "video";
        default:
                // Invalid value
                throw null;
    }
    }

    // Maps a format value to its numeric code
    public static int typeWeight(final int type)
    {
                    // The codes are not sequential (1→0, 2→1, 3→1000), so they cannot be derived
                    // from the type arithmetically.
                    switch (type) {
                case  1:
                    return 0;
                case  2:
                    return 1;
                case  3:
                    return 1000;
                default:
                    // Invalid value
                    throw null;

            }
            }

    // Maps a format value to its constant name
    public static String typeConstant(final int type)
    {
                            switch (type) {
                        case  1:
                            return "HTML_DISPLAY";
                        case  2:
                            return "NATIVE_DISPLAY";
                        case  3:
                            return "VIDEO";
                        default:
                            // Unlike the two methods above, an unknown type never throws here. It
                            // returns the four-letter text "null", not a null reference.
                            return "null";

                    }
                    }
                }
