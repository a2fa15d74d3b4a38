/*
 * Delayed decision for a seat other than index 1. When the Timer fires, it stores
 * player.chooseCall(index) under that index in the shared GameState, then tells the callback to go
 * on.
 */
package com.normetra.callbreak.core;

import com.badlogic.gdx.utils.Timer;
import com.normetra.callbreak.game.Player;

final class CallTimerTask extends Timer.Task
{
    private CallSelectionGroup group;
    private int index;
    private Player player;
    private CallPickerCallback callback;

    CallTimerTask(CallSelectionGroup group, int index, Player player, CallPickerCallback callback)
    {
        this.group = group;
        this.index = index;
        this.player = player;
        this.callback = callback;
    }

    @Override
    public final void run() {
        group.gameState.setCall(index, player.chooseCall(index));
        callback.onCallSelected();
    }
}
