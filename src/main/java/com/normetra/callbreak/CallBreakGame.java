/*
 * libGDX game root that owns the shared SpriteBatch, camera and 960x540 FitViewport, and swaps
 * screens through optional animated transitions. startTransition only records the next screen and
 * cuts input. While a screen is pending, render draws both screens into off-screen frame buffers
 * and lets the ScreenTransition blend them. At the end it hides and disposes the old screen,
 * resumes the new one and gives it input. Ad and privacy-policy requests are forwarded to the host
 * objects passed in.
 */
package com.normetra.callbreak;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.normetra.callbreak.screen.MenuScreen;

public final class CallBreakGame extends Game {
    private SpriteBatch batch;
    /**
     * Set only when a transition finishes; render, pause and resume go to it.
     */
    private BaseScreen currentScreen;

    /**
     * Null means the pending screen is swapped in on the next render, with no blending.
     */
    private ScreenTransition transition;
    /**
     * Seconds spent in the current transition, capped at its duration.
     */
    private float transitionTime;

    /**
     * Both buffers are sized once in create, from the window size at that moment.
     */
    private FrameBuffer previousFrame;
    private FrameBuffer nextFrame;

    /**
     * Non-null while a transition is pending; render checks it first.
     */
    private BaseScreen nextScreen;

    private OrthographicCamera camera;
    private FitViewport viewport;

    private PrivacyPolicyListener privacyListener;

    private AdController adController;

    public CallBreakGame(AdController adController)
    {
        this.adController = adController;
        // Hides the banner as soon as the game object exists.
        this.adController.setBannerVisible(false);
    }

    public final void showPrivacyPolicy()
    {
        // Before setPrivacyListener is called, the request is ignored.
        if (privacyListener != null)
            privacyListener.openPrivacyPolicy();
    }

    public final void startTransition(BaseScreen screen, ScreenTransition screenTransition) {
        nextScreen = screen;

        // Neither screen gets touches during the change; render installs the next screen's
        // multiplexer when it ends.
        Gdx.input.setInputProcessor(null);

        transition = screenTransition;
        // Restarts the clock; a later call replaces whatever screen was pending.
        transitionTime = 0f;
    }

    public final void setPrivacyListener(PrivacyPolicyListener listener)
    {
        privacyListener = listener;
    }

    public final void setBannerVisible(boolean visible)
    {
        adController.setBannerVisible(visible);
    }

    public final void showInterstitial()
    {
        adController.showInterstitial();
    }

    public final void loadInterstitial()
    {
        adController.loadInterstitial();
    }

    @Override
    public final void create() {
        batch = new SpriteBatch();

        camera = new OrthographicCamera(960f, 540f);
        // setToOrtho(true) makes y grow downward.
        camera.setToOrtho(true);
        camera.update();

        // Screens share this 960x540 virtual area, which is scaled to fit the window and keeps its
        // aspect ratio.
        viewport = new FitViewport(960f, 540f);
        viewport.apply();

        // The Android back key goes to the game's input instead of closing the activity.
        Gdx.input.setCatchBackKey(true);

        // No depth buffer; each buffer only holds a flat capture of one screen.
        previousFrame = new FrameBuffer(Pixmap.Format.RGB888,
                Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(),
                false);

        nextFrame = new FrameBuffer(Pixmap.Format.RGB888,
                Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(),
                false);

        // A null transition makes the first render swap the menu in at once.
        startTransition(new MenuScreen(this, viewport, camera, batch), null);
    }

    /**
     * The host reports the screen size here, right after create and on every change. The menu's
     * and the game's stages map touches through this viewport.
     */
    @Override
    public final void resize(int width, int height) {
        viewport.update(width, height);
    }

    /**
     * Game would pass these to its own screen field, which this class never sets.
     */
    @Override
    public final void pause() {
        if (currentScreen != null) currentScreen.pause();
    }

    @Override
    public final void resume() {
        if (currentScreen != null) currentScreen.resume();
    }

    @Override
    public final void dispose() {
        batch.dispose();
        previousFrame.dispose();
        nextFrame.dispose();
    }

    @Override
    public final void render() {

        // Caps the step at 1/60 s, so a 0.5 s stall advances screens and transitions by only about
        // 0.0167 s.
        float delta = Math.min(Gdx.graphics.getDeltaTime(), 1 / 60f);

        if (nextScreen == null) {
            // noinspection ConstantConditions
            if (currentScreen != null) {
                currentScreen.render(delta);
            }

        } else {
            final float duration = transition != null ? transition.getDuration() : 0f;
            // For example, with a 0.5 s duration, a time of 0.49 plus 0.0167 is clamped to 0.5.
            transitionTime = Math.min(transitionTime + delta, duration);

            // With no transition the duration is 0, so the swap happens on the first frame.
            if (transition == null || transitionTime >= duration) {
                // noinspection ConstantConditions
                if (currentScreen != null) {
                    currentScreen.hide();
                    currentScreen.dispose();
                }

                // A screen receives resume, not show, when it becomes current.
                nextScreen.resume();
                Gdx.input.setInputProcessor(nextScreen.getInputMultiplexer());

                currentScreen = nextScreen;
                nextScreen = null;

                transition = null;

            } else {
                // Each screen renders into its own buffer, and the transition then draws the two
                // textures to the real screen.
                previousFrame.begin();
                {
                    // noinspection ConstantConditions
                    if (currentScreen != null) {
                        currentScreen.render(delta);
                    }
                }
                previousFrame.end();

                nextFrame.begin();
                {
                    nextScreen.render(delta);
                }
                nextFrame.end();

                if (transition != null) {
                    // This is the fraction done and stays below 1 here; for example, 0.25 s into a
                    // 0.5 s transition gives 0.5.
                    float alpha = transitionTime / duration;

                    transition.render(batch,
                            previousFrame.getColorBufferTexture(),
                            nextFrame.getColorBufferTexture(),
                            alpha);
                }
            }
        }
    }
}
