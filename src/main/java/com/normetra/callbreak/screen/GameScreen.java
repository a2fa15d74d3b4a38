/*
 * Runs the in-game screen in three steps. The constructor hides the banner and preloads an
 * interstitial. start then builds the GameStage and its input chain and reports that it is ready.
 * render advances and draws that stage each frame. Pausing and resuming the app also stops and
 * restarts libGDX's shared Timer.
 */
package com.normetra.callbreak.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.normetra.callbreak.BaseScreen;
import com.normetra.callbreak.CallBreakGame;
import com.normetra.callbreak.core.GameStage;

/**
 * Hosts the GameStage. The stage exists only after start, so render and dispose must not run
 * before start has been called.
 */
public final class GameScreen extends BaseScreen {
    GameStage gameStage;

    private final CallBreakGame game;
    private final FitViewport viewport;
    private final Camera camera;
    private final SpriteBatch batch;

    public GameScreen(CallBreakGame callBreakGame, FitViewport viewport, Camera camera, SpriteBatch batch) {
        this.game = callBreakGame;
        this.viewport = viewport;
        this.camera = camera;
        this.batch = batch;

        game.setBannerVisible(false);
        game.loadInterstitial();
    }

    public final void start(ReadyCallback readyCallback) {
        gameStage = new GameStage(game, viewport, camera, batch);
        // The stage gets keys first; BackKeyListener only sees keys the stage leaves unhandled.
        inputMultiplexer = new InputMultiplexer(gameStage, new BackKeyListener(this));
        // Called last, so the callback can switch to this screen with the stage already in place.
        readyCallback.onReady();
    }

    @Override
    public final void dispose() {
        gameStage.dispose();
    }

    @Override
    public final void hide() {

    }

    @Override
    public final void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        this.batch.setProjectionMatrix(this.camera.combined);
        this.batch.begin();

        // Uses the graphics delta rather than the delta argument.
        gameStage.act(Gdx.graphics.getDeltaTime());
        gameStage.draw();

        this.batch.end();
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void show() {
    }

    @Override
    public final void pause() {
        // Freezes every task scheduled on the shared Timer, so game delays do not fire while the
        // app is paused.
        Timer.instance().stop();
    }

    @Override
    public final void resume() {
        Timer.instance().start();
    }
}
