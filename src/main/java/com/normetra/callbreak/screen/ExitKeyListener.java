/*
 * Quits the app from the menu on F1 or Android back: it disposes the screen, drops the shared
 * Assets, then exits.
 */
package com.normetra.callbreak.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.normetra.callbreak.core.Assets;

final class ExitKeyListener extends InputAdapter {
    private MenuScreen menuScreen;

    ExitKeyListener(MenuScreen menuScreen) {
        this.menuScreen = menuScreen;
    }

    @Override
    public final boolean keyDown(int keycode) {
        if(keycode == Input.Keys.F1 || keycode == Input.Keys.BACK) {
            menuScreen.dispose();

            // Set to null so any later MenuScreen constructor builds a new Assets.
            Assets.instance = null;

            Gdx.app.exit();
        }

        return false;
    }
}
