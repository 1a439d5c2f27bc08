/*
 * Request options for the ad API that carry no fields of their own. DEFAULT is a shared instance,
 * and hashing uses only fixed values, so every instance gets the same hash code.
 */
package adconfig;

import java.util.Arrays;

import apiclient.ApiSpec;

import common.Equality;

public final class AdRequestOptions implements ApiSpec.Options {
    /**
     * Shared instance for callers that need no custom options.
     */
    public static final AdRequestOptions DEFAULT = new AdRequestOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdRequestOptions)) {
            return false;
        }
        // After the identity and type checks, the result comes from fixed comparisons and reads
        // nothing from either instance.
        return Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The array contents are fixed, so every instance hashes to the same value.
        Object[] objArr = new Object[9];
        objArr[0] = Boolean.FALSE;
        objArr[1] = Boolean.FALSE;
        objArr[2] = null;
        objArr[3] = Boolean.FALSE;
        objArr[4] = Boolean.FALSE;
        return Arrays.hashCode(objArr);
    }

}
