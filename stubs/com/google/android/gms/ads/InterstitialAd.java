// Stand-in for the Google Mobile Ads SDK's InterstitialAd: it never loads an ad, so nothing shows.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}

	/**
	 * Always false; real InterstitialAd returns true after a load.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
