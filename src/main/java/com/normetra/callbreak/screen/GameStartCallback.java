/*
 * When the GameScreen is ready, starts a 0.7-second fade to it, reaching the game through the
 * task's menu screen.
 */
package com.normetra.callbreak.screen;

import com.normetra.callbreak.Transitions;

final class GameStartCallback implements ReadyCallback {
    private GameScreenTask task;
    private GameScreen screen;

    GameStartCallback(GameScreenTask task, GameScreen gameScreen) {
        this.task = task;
        this.screen = gameScreen;
    }

    @Override
    public final void onReady() {
        task.screen.game.startTransition(screen, Transitions.fade(.7f));
    }
}
