/*
 * Passes the picker's notice on to GameStage.onCallSelected, which shows the stored call and moves
 * the turn on.
 */
package com.normetra.callbreak.core;

/**
 * Hands each stored call back to the table, which asks the next seat or starts the tricks.
 */
final class CallMadeCallback implements CallPickerCallback
{
    private GameStage stage;

    CallMadeCallback(GameStage stage)
    {
        this.stage = stage;
    }

    @Override
    public final void onCallSelected()
    {
        stage.onCallSelected();
    }
}
