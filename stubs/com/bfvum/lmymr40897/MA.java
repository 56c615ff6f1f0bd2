// Stand-in for an outside ad service's MA class, which no registry serves: it shows no ad and
// contacts no server; each call only logs that it was reached.
package com.bfvum.lmymr40897;

import android.app.Activity;
import android.util.Log;

public class MA {
	private static final String TAG = "MA";

	public MA(Activity activity, AdListener listener, boolean caching) {
		Log.d(TAG, "created");
	}

	public void displayRichMediaInterstitialAd() {
		Log.d(TAG, "displayRichMediaInterstitialAd");
	}

	public void callSmartWallAd() {
		Log.d(TAG, "callSmartWallAd");
	}

	public void callOverlayAd() {
		Log.d(TAG, "callOverlayAd");
	}
}
