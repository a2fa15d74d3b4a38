/*
 * Scheduled after a trick's fourth card; collectTrick then scores it and starts the next trick or
 * ends the round.
 */
package com.normetra.callbreak.core;

import com.badlogic.gdx.utils.Timer;

/**
 * Collects a full trick once the table has shown it for a moment.
 */
final class TrickTimerTask extends Timer.Task
{
    private GameStage stage;

    TrickTimerTask(GameStage stage)
    {
        this.stage = stage;
    }

    @Override
    public final void run() {
        stage.collectTrick();
    }
}
