/*
 * Applies banner visibility on the looper it was built on: message 0 hides the banner with GONE, 1
 * shows it, and any other code is ignored.
 */
package com.normetra.callbreak;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class LauncherHandler extends Handler
{
	private AndroidLauncher activity = null;

	LauncherHandler(AndroidLauncher activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message m)
	{
		switch(m.what)
		{
			case 0:
				activity.bannerAd.setVisibility(View.GONE);
				break;
			case 1:
				activity.bannerAd.setVisibility(View.VISIBLE);
				break;
		}
	}
}
