package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad library's full-screen ad. There is no ad server: a load makes it loaded at
 * once, and show() uses the loaded ad up.
 */
public final class InterstitialAd
{
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request)
    {
        // Loaded at once here; the real ad loads over the network, later.
        loaded = true;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        loaded = false;
    }
}
