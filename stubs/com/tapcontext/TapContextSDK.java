// Stand-in for an outside ad service, which no registry serves: it shows no ad and contacts no
// server; each call only logs that it was reached.
package com.tapcontext;

import android.content.Context;
import android.util.Log;

public class TapContextSDK {
	private static final String TAG = "TapContextSDK";

	public TapContextSDK(Context context) {
	}

	public void initialize() {
		Log.d(TAG, "initialize");
	}

	public void showAd() {
		Log.d(TAG, "showAd");
	}
}
