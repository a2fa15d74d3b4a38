/*
 * Builds the main menu as a scene2d stage on the shared viewport, holding a background, a
 * MenuPanel, an info icon, a logo that grows in, and two buttons that slide up from below the
 * view. Touches go to the actors' listeners and keys to ExitKeyListener. The Play listener later
 * sends the controls away, spins the loading image and schedules the GameScreen. Fields are
 * package-private so those listeners and GameScreenTask can read them.
 */
package com.normetra.callbreak.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.normetra.callbreak.BaseScreen;
import com.normetra.callbreak.CallBreakGame;
import com.normetra.callbreak.core.Assets;
import com.normetra.callbreak.core.MenuPanel;

public final class MenuScreen extends BaseScreen {
    /**
     * Shared with GameScreenTask, which hands these four objects to the new GameScreen.
     */
    final CallBreakGame game;
    final FitViewport viewport;
    final Camera camera;
    final SpriteBatch batch;

    private final Stage stage;

    MenuPanel panel;

    Image titleImage;
    ImageButton leftButton;
    ImageButton rightButton;
    Image spinnerImage;

    public MenuScreen(CallBreakGame game, FitViewport viewport, Camera camera, SpriteBatch batch) {
        // Assets is created lazily; ExitKeyListener sets it back to null, so a later menu builds a
        // new one.
        if(Assets.instance == null) Assets.instance = new Assets();

        this.game = game;
        this.viewport = viewport;
        this.camera = camera;
        this.batch = batch;

        Image image;

        stage = new Stage(viewport);

        this.game.setBannerVisible(true);

        // The stage comes first, then ExitKeyListener, which only checks keys and passes them on.
        inputMultiplexer = new InputMultiplexer(stage, new ExitKeyListener(this));


        image = new Image(Assets.instance.menuBackgroundTexture);
        stage.addActor(image);

        panel = new MenuPanel();
        stage.addActor(panel);

        stage.addActor(image);

        image = new Image(Assets.instance.infoButtonTexture);
        image.setPosition(888, 468);
        image.setTouchable(Touchable.enabled);

        image.addListener(new PanelClickListener(this, image));

        stage.addActor(image);

        titleImage = new Image(Assets.instance.logoTexture);
        titleImage.setPosition(223, 150);
        // With origin 256,184, the scale-up from 0 to 1 over 0.5 seconds grows the logo out of
        // that point instead of its bottom-left corner.
        titleImage.setOrigin(256, 184);
        titleImage.setScale(0);
        stage.addActor(titleImage);

        titleImage.addAction(Actions.scaleTo(1, 1, .5f));

        leftButton = new ImageButton(new SpriteDrawable(new Sprite(Assets.instance.privacyButtonTexture)), new SpriteDrawable(new Sprite(Assets.instance.privacyButtonTexture)));
        // Starts at y -70, below the view, and slides to y 60 in 0.5 seconds; PlayClickListener
        // tests against wherever the button currently is.
        leftButton.setPosition(50, -70);
        leftButton.setTouchable(Touchable.enabled);

        leftButton.addListener(new PlayClickListener(this));

        leftButton.addAction(Actions.moveTo(50, 60, .5f));

        stage.addActor(leftButton);


        // StartClickListener moves this button back to 385,-70, so these coordinates must stay in
        // step with it.
        rightButton = new ImageButton(new SpriteDrawable(new Sprite(Assets.instance.playButtonTexture)), new SpriteDrawable(new Sprite(Assets.instance.playSelectedTexture)));
        rightButton.setPosition(385, -70);
        rightButton.setTouchable(Touchable.enabled);

        rightButton.addListener(new StartClickListener(this));

        rightButton.addAction(Actions.moveTo(385, 60, .5f));

        stage.addActor(rightButton);

        spinnerImage = new Image(Assets.instance.loadingTexture);
        // Parked below the view until StartClickListener slides it up; origin 32,32 makes its
        // rotation spin about that point.
        spinnerImage.setPosition(460, -65);
        spinnerImage.setOrigin(32, 32);

        stage.addActor(spinnerImage);
    }

    @Override
    public final void dispose() {
        // Disposes only the stage; viewport, camera and batch are passed on to GameScreen and are
        // not freed here.
        stage.dispose();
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

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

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
        Timer.instance().stop();
    }

    @Override
    public final void resume() {
        Timer.instance().start();
    }
}
