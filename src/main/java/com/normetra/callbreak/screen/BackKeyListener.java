/*
 * Routes the F1 and Android back keys to the game stage's onBack; it returns false, so other input
 * processors still receive every key.
 */
package com.normetra.callbreak.screen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

final class BackKeyListener extends InputAdapter {
    private GameScreen gameScreen;

    BackKeyListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final boolean keyDown(int keycode) {
        if (keycode == Input.Keys.F1 || keycode == Input.Keys.BACK) {
            gameScreen.gameStage.onBack();
        }

        return false;
    }
}
