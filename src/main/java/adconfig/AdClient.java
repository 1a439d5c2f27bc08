/*
 * Types an ad client as an ApiSpec.Client, adding no members.
 */
package adconfig;

import apiclient.ApiSpec;

public interface AdClient extends ApiSpec.Client {
}
