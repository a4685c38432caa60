// Stand-in for the Google Mobile Ads SDK's AdSize: only the constant the app uses.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize g = new AdSize();

	private AdSize() {
	}
}
