// Stand-in for the Mobile Ads SDK's interstitial ad: it keeps its unit id, is marked loaded by
// loadAd, and records in the log that it was shown; a loaded ad is shown once. No network, no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Loaded at once; the SDK loads asynchronously.
		loaded = true;
	}

	public void show() {
		if (loaded) {
			Log.i("InterstitialAd", "shown " + adUnitId);
			loaded = false;
		}
	}
}
