package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad library's banner: a blank view of its AdSize. There is no ad server, so a
 * load shows nothing.
 */
public final class AdView extends View
{
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdSize(AdSize adSize)
    {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    /**
     * Empty here; the real AdView fetches an ad and shows it.
     */
    public void loadAd(AdRequest request)
    {
    }

    public void pause()
    {
    }

    public void resume()
    {
    }

    public void destroy()
    {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
