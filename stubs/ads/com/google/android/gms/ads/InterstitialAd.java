// Stand-in for the ad service's InterstitialAd: it loads nothing and show() shows nothing, as no
// ad is served here; show() only logs that it was asked.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Drops the listener, which the library calls as an ad loads.
	 */
	public void setAdListener(AdListener listener) {
	}

	public void show() {
		Log.i("InterstitialAd", "show: no ad is served here");
	}
}
