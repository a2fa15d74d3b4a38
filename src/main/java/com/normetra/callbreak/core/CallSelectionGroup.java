/*
 * Collects each seat's call for a round. For player index 1 it slides a picker panel into view
 * with eight toggle buttons and an OK button, and ConfirmCallListener stores the chosen index from
 * 0 to 7. For any other index it schedules a CallTimerTask, which asks the Player for its call one
 * second later. Both paths end at the CallPickerCallback.
 */
package com.normetra.callbreak.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Timer;
import com.normetra.callbreak.game.GameState;
import com.normetra.callbreak.game.Player;
import com.normetra.callbreak.text.PositionedTextLabel;

public final class CallSelectionGroup extends Group
{
    /**
     * Rebuilt on each picker opening; CallButtonListener reads and restyles these.
     */
    Image[] callButtons;
    /**
     * Index 0 to 7 of the highlighted button; ConfirmCallListener stores it as the call.
     */
    int selectedIndex;
    GameState gameState;

    public CallSelectionGroup(GameState gameState)
    {
        this.gameState = gameState;
    }

    public final void showCallSelection(Player player, CallPickerCallback callback)
    {
        // Index 1 is the only seat that gets an on-screen picker; every other index is answered by
        // Player.chooseCall.
        if (gameState.getCurrentPlayerIndex() == 1)
        {
            // Moves the group to x 960 over 0.3 s. The children sit at negative local x, so the
            // panel at -760 lands at stage x 200. The listeners add 960 to match this.
            addAction(Actions.moveTo(960f, 0, 0.3f));

            final Image callPanel = new Image(Assets.instance.callBackgroundTexture);
            callPanel.setPosition(-760, 170);
            addActor(callPanel);

            PositionedTextLabel callLabel = new PositionedTextLabel(-560, 368, "Make your Call", 28, Color.WHITE);
            addActor(callLabel);

            selectedIndex = 0;
            callButtons = new Image[8];

            for (int i = 0; i < 8; i++)
            {
                callButtons[i] = new Image(Assets.instance.callButtonTextures[i][0]);

                // Two rows of four. For example, i = 5 gives row 1 and column 1, so it is placed
                // at x 130 - 710 = -580 and y 280 - 70 = 210.
                int row = i / 4;
                int col = i % 4;

                callButtons[i].setPosition(col * 130 - 710, 280 - row * 70);

                callButtons[i].setTouchable(Touchable.enabled);
                callButtons[i].addListener(new CallButtonListener(this, i));

                addActor(callButtons[i]);
            }

            // Button 0 starts highlighted to match selectedIndex 0.
            callButtons[0].setDrawable(new SpriteDrawable(new Sprite(Assets.instance.callButtonTextures[0][1])));

            final Image callOkButton = new Image(Assets.instance.callOkTexture);
            callOkButton.setPosition(-580, 140);

            callOkButton.setTouchable(Touchable.enabled);
            callOkButton.addListener(new ConfirmCallListener(this, callOkButton, callback));

            addActor(callOkButton);
        }
        else
        {
            // Passes the current index so that the task stores the call for that same seat after a
            // 1 s delay.
            Timer.schedule(new CallTimerTask(this, gameState.getCurrentPlayerIndex(), player, callback), 1f);
        }
    }
}
