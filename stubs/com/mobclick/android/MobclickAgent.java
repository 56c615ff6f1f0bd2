// Stand-in for an outside analytics and online-settings service, which no registry serves: it
// sends nothing and, with no server here, never fetches a setting; each call only logs.
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		Log.d(TAG, "setUpdateOnlyWifi " + onlyWifi);
	}

	public static void updateOnlineConfig(Context context) {
		Log.d(TAG, "updateOnlineConfig");
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	/** No setting was ever fetched, so every parameter is empty. */
	public static String getConfigParams(Context context, String key) {
		Log.d(TAG, "getConfigParams " + key);
		return "";
	}
}
