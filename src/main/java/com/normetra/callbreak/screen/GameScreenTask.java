/*
 * Timer task that, when it fires, builds a GameScreen from the menu's shared game, viewport,
 * camera and batch and starts it.
 */
package com.normetra.callbreak.screen;

import com.badlogic.gdx.utils.Timer;

final class GameScreenTask extends Timer.Task {
    final MenuScreen screen;

    GameScreenTask(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        GameScreen gameScreen = new GameScreen(screen.game, screen.viewport, screen.camera, screen.batch);

        gameScreen.start(new GameStartCallback(this, gameScreen));
    }
}
