/*
 * Ad commands the game sends its platform host; AndroidLauncher implements them.
 */
package com.normetra.callbreak;

public interface AdController {
	void showInterstitial();
	void setBannerVisible(boolean visible);
	void loadInterstitial();
}
