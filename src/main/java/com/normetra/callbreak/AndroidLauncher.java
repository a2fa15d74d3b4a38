/*
 * Android activity that hosts the libGDX game view, with a banner ad drawn over its bottom edge
 * and an interstitial ad, and answers the ad and privacy-policy requests the game makes. onCreate
 * builds a RelativeLayout holding the full-screen game view and then the banner, so the banner is
 * drawn on top. Requests from the game thread never touch views directly. Banner visibility goes
 * through a Handler bound to the main looper, and interstitial work is posted with runOnUiThread.
 * The lifecycle overrides pass pause, resume and destroy on to the banner.
 */
package com.normetra.callbreak;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements AdController, PrivacyPolicyListener {
	/**
	 * Read by LauncherHandler when it applies visibility messages; set in onCreate.
	 */
	protected AdView bannerAd;
	private View gameView;

	/**
	 * Package-private so InterstitialRunnable and LoadAdRunnable can reach it; it stays null until
	 * onCreate creates it.
	 */
	InterstitialAd interstitialAd;

	/**
	 * Built during activity construction, so the implicit Handler() binds to the main thread's
	 * looper and handleMessage touches bannerAd on the UI thread.
	 */
	private Handler visibilityHandler = new LauncherHandler(this);

	@Override
	public final void showInterstitial()
	{
		try
		{
			// InterstitialRunnable shows the ad if one has loaded, and otherwise requests a new
			// one.
			runOnUiThread(new InterstitialRunnable(this));

		}
		catch (Exception e)
		{
		}
	}

	@Override
	public final void setBannerVisible(boolean visible)
	{
		// What 1 means visible and 0 means GONE, as LauncherHandler decodes them; sendEmptyMessage
		// may be called from the render thread.
		visibilityHandler.sendEmptyMessage(visible? 1 : 0);
	}

	@Override
	public final void loadInterstitial()
	{
		try
		{
			runOnUiThread(new LoadAdRunnable(this));

		}
		catch (Exception e)
		{
		}
	}

	@Override
	public final void openPrivacyPolicy()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://developer.example/callbreakprivacy/privacy_policy.html"));
		// ACTION_VIEW hands the policy address to whichever app handles it, such as a browser.
		startActivity(intent);
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		a.a.a.a.e.a(this, new com.a.a.a_2());
		// requestWindowFeature must run before setContentView, which comes later in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		// Immersive mode also hides the navigation bar while the game runs.
		config.useImmersiveMode = true;

		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// The game's constructor already calls setBannerVisible(false) before bannerAd exists;
		// that message waits in the main looper and is handled only after onCreate returns, by
		// which time bannerAd is set.
		CallBreakGame game = new CallBreakGame(this);
		game.setPrivacyListener(this);

		// Create the libGDX View
		gameView = initializeForView(game, config);
		gameView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// Add the libGDX view
		layout.addView(gameView);

		//Ad
		bannerAd = new AdView(this);
		bannerAd.setAdSize(AdSize.g);
		bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Anchors the banner at the bottom centre of the layout, over the game view.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

		bannerAd.setLayoutParams(adParams);
		// Added after gameView, so it is drawn above the game.
		layout.addView(bannerAd);

		setContentView(layout);

		// The first banner request goes out once the view hierarchy is in place.
		bannerAd.loadAd(new AdRequest.Builder().build());

		// Preloads one interstitial now, so the first showInterstitial can find it loaded.
		interstitialAd=new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialAdRequest);
	}

	@Override
	public void onDestroy () {
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();

	}

	@Override
	public void onPause () {
		if (bannerAd != null) {
			// The banner is paused before the activity's own pause.
			bannerAd.pause();
		}
		super.onPause();

	}

	@Override
	public void onResume () {
		super.onResume();
		// Resumed after super.onResume, which is the reverse of the order in onPause.
		if (bannerAd != null) {
			bannerAd.resume();
		}

	}
}
