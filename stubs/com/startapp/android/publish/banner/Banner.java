// Stand-in for the StartApp SDK's Banner: an empty view that serves no ad; once shown it reports a
// failure to its listener.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public final class Banner extends View {

	private final BannerListener listener;

	public Banner(Context context, BannerListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Fails on attach; real Banner fetches an ad.
		if (listener != null) {
			listener.onFailedToReceiveAd(this);
		}
	}
}
