/*
 * Posted to the UI thread by loadInterstitial; it requests a fresh interstitial whether or not one
 * is already loaded.
 */
package com.normetra.callbreak;

import com.google.android.gms.ads.AdRequest;

final class LoadAdRunnable implements Runnable
{
	private AndroidLauncher activity = null;

	LoadAdRunnable(AndroidLauncher activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		activity.interstitialAd.loadAd(adRequest);
	}
}
