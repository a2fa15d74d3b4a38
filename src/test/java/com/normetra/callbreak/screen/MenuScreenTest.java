/*
 * Drives the menu through a GameHost with taps at fixed screen points, and checks what each
 * control leads to. The tests cover the sliding info panel, the privacy link, moving into the game
 * and the banner, pause and resume, and leaving the app. Each test starts a new host, whose first
 * screen is the menu, and closes it afterwards.
 */
package com.normetra.callbreak.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.normetra.callbreak.BaseScreen;
import com.normetra.callbreak.GameHost;
import com.normetra.callbreak.core.Assets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest
{
    private GameHost host;
    private MenuScreen menu;

    @Before
    public void start()
    {
        host = new GameHost();
        menu = (MenuScreen) host.currentScreen();
    }

    @After
    public void close()
    {
        host.close();
    }

    @Test
    public void infoButtonSlidesThePanelInAndItsCloseControlSlidesItAway()
    {
        host.tap(920, 500);
        // The panel's x is 960 once it is in and 0 once it is away.
        host.await(() -> menu.panel.getX() == 960);

        host.tap(120, 450);
        host.await(() -> menu.panel.getX() == 0);
    }

    @Test
    public void privacyOpensThePolicyOnlyWhenReleasedOnTheButton()
    {
        // Pressed on the button but released at y 300, off it; no activity may start.
        host.press(145, 95, 145, 300);
        assertNull(shadowOf(host.activity).getNextStartedActivity());

        host.tap(145, 95);
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://developer.example/callbreakprivacy/privacy_policy.html", intent.getDataString());
    }

    @Test
    public void playFadesIntoTheGameAndHidesTheBanner()
    {
        // A second tap while the button slides away builds no second game.
        host.tap(480, 70);
        GameHost.sleep(100);
        host.tap(480, 70);
        // Reads the pending screen while the fade runs.
        host.await(() -> host.screen("nextScreen") instanceof GameScreen);
        BaseScreen game = host.screen("nextScreen");
        host.await(() -> host.currentScreen() instanceof GameScreen);
        // The pending game became the current screen, so the second tap built no other game.
        assertSame(game, host.currentScreen());

        GameHost.idleMainThread();
        assertEquals(View.GONE, host.banner().getVisibility());
    }

    @Test
    public void pauseHoldsTheTimerUntilResume()
    {
        host.tap(480, 95);
        host.onLoop(() -> {
            host.game.pause();
            return null;
        });
        // 1.5 s would be enough for the switch had the timer run during the pause.
        GameHost.sleep(1500);
        assertTrue(host.currentScreen() instanceof MenuScreen);

        host.onLoop(() -> {
            host.game.resume();
            return null;
        });
        host.await(() -> host.currentScreen() instanceof GameScreen);
    }

    @Test
    public void backEndsTheApp()
    {
        host.key(Input.Keys.BACK);
        while (!host.isDisposed()) GameHost.sleep(10);
        assertNull(Assets.instance);
    }
}
