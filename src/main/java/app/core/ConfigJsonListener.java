/*
 * Stores a received `JSONObject` as the holder's config, under the holder's monitor, but only when
 * the JSON is non-null and the store-config flag in the global client config reads true; otherwise
 * the callback does nothing.
 */
package app.core;

import org.json.JSONObject;

public final class ConfigJsonListener implements JsonCallback {
    public final ConfigHolder holder;

    public ConfigJsonListener(ConfigHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onJson(JSONObject json) {
        if(json != null && ((Boolean)app.client.ClientConfig.instance.flagStore.read(FeatureFlags.STORE_CONFIG_JSON)).booleanValue()) {
            ConfigHolder configHolder = this.holder;
            synchronized(configHolder) {
                configHolder.config = json;
            }
        }
    }
}
