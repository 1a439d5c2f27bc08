/*
 * A callback that receives a JSONObject through onJson.
 */
package w5;

import org.json.JSONObject;

public interface ee0 {
	
    void onJson(final JSONObject json);
}
