/*
 * Starts a game from the menu's Play button. On a release inside it, the menu controls animate
 * away and a loading spinner appears. Half a second later, GameScreenTask builds the GameScreen.
 */
package com.normetra.callbreak.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

final class StartClickListener extends InputListener {
    private MenuScreen menuScreen;

    StartClickListener(MenuScreen menuScreen) {
       this.menuScreen = menuScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (
                event.getStageX() > menuScreen.rightButton.getX() && event.getStageX() < menuScreen.rightButton.getX() + menuScreen.rightButton.getWidth() &&
                        event.getStageY() > menuScreen.rightButton.getY() && event.getStageY() < menuScreen.rightButton.getY() + menuScreen.rightButton.getHeight()
        ) {
            // Reverses the menu's entry animations: the logo drops from y 150 to 110 and the
            // button returns to y -70, out of view.
            menuScreen.titleImage.addAction(Actions.moveTo(223, 110, .5f));
            menuScreen.rightButton.addAction(Actions.moveTo(385, -70, .5f));
            // One game a tap of Play: a second tap during the slide must not build another.
            menuScreen.rightButton.setTouchable(Touchable.disabled);

            menuScreen.spinnerImage.addAction(Actions.moveTo(460, 40, .3f));
            // Wrapping rotateBy(360, 2) in forever spins the image one full turn every 2 seconds
            // with no end.
            menuScreen.spinnerImage.addAction(Actions.forever(Actions.rotateBy(360, 2)));

            // The 0.5-second delay matches the slide durations; it runs on the shared Timer, which
            // the screen's pause stops.
            Timer.schedule(new GameScreenTask(menuScreen), .5f);
        }
    }
}
