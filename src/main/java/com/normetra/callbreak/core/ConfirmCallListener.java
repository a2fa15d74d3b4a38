/*
 * Handles the picker's OK button. If the release lands over the button, it stores the highlighted
 * call for player index 1, disables the button, slides the panel out and hands control back
 * through the callback.
 */
package com.normetra.callbreak.core;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class ConfirmCallListener extends InputListener
{
    private CallSelectionGroup group;
    private Image button;
    private CallPickerCallback callback;

    ConfirmCallListener(CallSelectionGroup group, Image button, CallPickerCallback callback)
    {
        this.group = group;
        this.button = button;
        this.callback = callback;
    }

    @Override
    public final boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent e, float x, float y, int pointer, int button) {
        // Uses the same stage test as the call buttons, with the button's y also lowered by the
        // size of the group's y. With the group at y 0, a button at y 140 accepts touches from 140
        // to 140 plus its height.
        if (e.getStageX() > this.button.getX() + 960f && e.getStageX() < this.button.getX() +
                this.button.getWidth() + 960f && e.getStageY() > this.button.getY() - Math.abs(group.getY()) &&
                e.getStageY() < this.button.getY() - Math.abs(group.getY()) + this.button.getHeight()) {

            group.gameState.setCall(1, group.selectedIndex);
            // One call a tap of OK: a second tap during the slide must not store and go on again.
            this.button.setTouchable(Touchable.disabled);
            // Moves the group from x 960 to 1920, which puts the panel at stage x 1160 and beyond,
            // outside the 960-wide view.
            group.addAction(Actions.moveBy(960f, 0, 0.3f));
            // Called at once rather than after the 0.3 s slide, so play resumes while the panel is
            // still moving.
            callback.onCallSelected();
        }
    }
}
