// Stand-in for an outside ad service's listener type, which no registry serves: the callbacks
// that MainActivity overrides. The stand-in MA never calls them.
package com.bfvum.lmymr40897;

public interface AdListener {
	enum AdType {
	}

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	void onSDKIntegrationError(String message);

	void onAdError(String message);

	void noAdAvailableListener();

	void onAdCached(AdType type);
}
