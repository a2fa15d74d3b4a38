/*
 * Calls the game's showPrivacyPolicy when a touch that began on the menu's left button ends within
 * that button's current bounds.
 */
package com.normetra.callbreak.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class PlayClickListener extends InputListener {
    private MenuScreen menuScreen;

    PlayClickListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // True so scene2d sends this listener the matching touchUp.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (
                event.getStageX() > menuScreen.leftButton.getX() && event.getStageX() < (menuScreen.leftButton.getX() + menuScreen.leftButton.getWidth()) &&
                        event.getStageY() > menuScreen.leftButton.getY() && event.getStageY() < (menuScreen.leftButton.getY() + menuScreen.leftButton.getHeight())
        ) {
            // The bounds are read at release, so during the slide-in they track the moving button;
            // with x at 50, a release at stage x 50 fails the strict test.
            menuScreen.game.showPrivacyPolicy();
        }
    }

}
