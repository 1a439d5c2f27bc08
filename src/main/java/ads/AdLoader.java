/*
 * Starts generating an ad query for a banner request. It first initializes ad flags, then either
 * hands the work to a background executor or builds a QueryGenerator on the calling thread; either
 * way the listener receives the result.
 */
package ads;

import android.content.Context;

import adclient.AdClientConfig;
import adclient.AdQueryDelegate;

import advertising.AdFormat;
import advertising.AdRequest;

import app.core.AdFlags;
import app.core.AdSwitches;
import app.core.QueryGenerator;

import parcel.AdExecutors;

public final class AdLoader {
    public final AdQueryDelegate delegate;


    public AdLoader(AdQueryDelegate queryDelegate) {
        this.delegate = queryDelegate;
    }


    /**
     * The format is always BANNER here, and a null request passes null request data instead of
     * failing.
     */
    public static void load(final Context context, final AdRequest adRequest, final AdLoadListener adLoadListener) {
        AdFormat format = AdFormat.BANNER;
        // Initializes flags from the context before the flag is read just below.
        AdFlags.initialize(context);
        // The query is generated in the background only when the queryGeneration switch and the
        // queryOnBackgroundThread flag are both true; otherwise it is generated synchronously.
        if (((Boolean) AdSwitches.queryGeneration.getValue()).booleanValue() && ((Boolean) AdClientConfig.instance.flagReader.read(AdFlags.queryOnBackgroundThread)).booleanValue()) {
            // Generate the query off the calling thread
            AdExecutors.background.execute(new AdLoadTask(context, adRequest, adLoadListener));
            return;
        }
        new QueryGenerator(context, format, adRequest == null ? null : adRequest.requestData, null, 0).generate(adLoadListener);
    }
}
