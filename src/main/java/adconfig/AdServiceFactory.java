/*
 * Builder that the API client framework calls to create the ad client from a context, a looper,
 * client settings, options and connection callbacks.
 */
package adconfig;

import android.content.Context;
import android.os.Looper;

import apiclient.ApiClient;
import apiclient.ApiSpec;

import common.ClientSettings;

public final class AdServiceFactory extends ApiSpec.ClientBuilder {
    @Override // apiclient.ApiSpec.ClientBuilder
    public final ApiSpec.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, ApiSpec.Options options, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        // Options passed here must be AdClientOptions; any other Options type fails at this cast
        // with ClassCastException.
        AdClientOptions adClientOptions = (AdClientOptions) options;
        throw null;
    }
}
