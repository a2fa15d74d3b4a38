/*
 * Runs on the UI thread for AndroidLauncher.showInterstitial: it shows the interstitial if one has
 * loaded, or else requests another so that a later call can show it.
 */
package com.normetra.callbreak;

import com.google.android.gms.ads.AdRequest;

final class InterstitialRunnable implements Runnable
{
	private AndroidLauncher activity = null;

	InterstitialRunnable(AndroidLauncher activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		if (activity.interstitialAd.isLoaded())
		{
			activity.interstitialAd.show();
		} else
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			activity.interstitialAd.loadAd(adRequest);
		}
	}
}
