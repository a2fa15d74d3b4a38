package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's banner size, in dp.
 */
public final class AdSize
{
    /** The banner size that AndroidLauncher asks for. */
    public static final AdSize g = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
