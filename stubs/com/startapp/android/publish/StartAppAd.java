// Stand-in for the StartApp SDK's StartAppAd: it serves no ad. The activities create it in their
// constructors, before they are attached, so it keeps no use of the context.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public final class StartAppAd extends Ad {

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	public static void showSlider(Activity activity) {
	}

	/**
	 * Fails at once; the real one fetches an ad.
	 */
	public void loadAd(AdEventListener listener) {
		if (listener != null) {
			listener.onFailedToReceiveAd(this);
		}
	}

	public void showAd() {
	}
}
