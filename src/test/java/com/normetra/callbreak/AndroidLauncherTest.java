/*
 * Checks, on the running app that GameHost hosts, that the banner is laid over the game view at
 * the bottom centre and becomes visible once the menu shows, and that interstitials are shown or
 * loaded on request. Each test builds its own host, and close shuts it down.
 */
package com.normetra.callbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.normetra.callbreak.core.Assets;
import com.normetra.callbreak.screen.MenuScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest
{
    private GameHost host;

    @After
    public void close()
    {
        if (host != null) host.close();
    }

    @Test
    public void startPutsTheGameAndTheBannerOnScreenAndShowsTheMenu()
    {
        host = new GameHost();
        AdView banner = (AdView) host.banner();
        // The game's GL view is the banner's first sibling, so the banner is drawn over it.
        assertTrue(((ViewGroup) banner.getParent()).getChildAt(0) instanceof GLSurfaceView);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        // The launcher loads an interstitial at start.
        assertTrue(host.interstitialLoaded());

        // Hidden by the game's constructor, then shown by the menu.
        assertEquals(View.GONE, banner.getVisibility());
        // The menu's request to show the banner is posted to the main thread and only runs here.
        GameHost.idleMainThread();
        assertEquals(View.VISIBLE, banner.getVisibility());

        assertTrue(host.currentScreen() instanceof MenuScreen);
        // Assets are loaded by start; [3][12] is the ace of spades, the last texture.
        assertTrue(Assets.instance.cardTextures[3][12] != null);
    }

    @Test
    public void showInterstitialShowsALoadedAdElseLoadsOne()
    {
        host = new GameHost();
        // The first call shows the loaded ad, which leaves none loaded; the second finds none and
        // loads one.
        host.game.showInterstitial();
        GameHost.idleMainThread();
        assertFalse(host.interstitialLoaded());

        host.game.showInterstitial();
        GameHost.idleMainThread();
        assertTrue(host.interstitialLoaded());
    }
}
