// Stand-in for the Google Mobile Ads SDK's AdRequest: a request that carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

	/** The error code a stand-in load reports: the service had no ad to fill the request. */
	public static final int ERROR_CODE_NO_FILL = 3;

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
