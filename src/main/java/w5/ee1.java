/*
 * Converts a parental-controls Bundle with t4.r_2.f.a.i and puts it under "parental_controls",
 * below "play_store" and "device" in a JSON object passed in as Object. handle does nothing.
 */
package w5;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class ee1 implements sc1 {
	public final Bundle parentalControls;
	
	public ee1(final Bundle parentalControls) {
		this.parentalControls = parentalControls;
	}
	
	@Override
	public final void appendToJson(final Object o) {
		final JSONObject jsonObject = (JSONObject)o;
		final Bundle parentalControls = this.parentalControls;
		// When the bundle is null, the JSON is left unchanged.
		if (parentalControls != null) {
			try {
				w4.m0_2.e("play_store", w4.m0_2.e("device", jsonObject)).put("parental_controls", t4.r_2.f.a.i(parentalControls));
			} catch (JSONException ex) {
				// The JSONException is logged rather than thrown, so the object may lack the
				// entry.
				w4.d1_2.k("Failed putting parental controls bundle.");
			}
		}
	}
	
	@Override
	public final void handle(final Object o) {}
	
}
