/*
 * Scheduled by nextTurn; asks Player for a card and hands it to playCard, which moves the turn on.
 */
package com.normetra.callbreak.core;

import com.badlogic.gdx.utils.Timer;

/**
 * Plays the card that Player picks for the seat whose turn it is, a seat not played by hand.
 */
final class PlayTimerTask extends Timer.Task
{
    private GameStage stage;

    PlayTimerTask(GameStage stage)
    {
        this.stage = stage;
    }

    @Override
    public final void run() {
        // The seat is read when the task fires, not when it was scheduled.
        int seat = stage.gameState.getCurrentPlayerIndex();
        stage.playCard(seat, stage.player.chooseCard(seat));
    }
}
