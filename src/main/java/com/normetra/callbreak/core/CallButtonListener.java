/*
 * Handles taps on one call button in the picker. touchDown claims the touch so that touchUp is
 * delivered. On release, if the finger is still over this button, the highlight moves here.
 */
package com.normetra.callbreak.core;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

final class CallButtonListener extends InputListener
{
    private CallSelectionGroup group;
    private int index;

    CallButtonListener(CallSelectionGroup group, int index)
    {
        this.group = group;
        this.index = index;
    }

    @Override
    public final boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent e, float x, float y, int pointer, int button) {
        // This is a hit test in stage coordinates. The button's x is local to its group, which
        // CallSelectionGroup slides to x 960, so 960 is added; y is compared unshifted. For
        // example, button 0 at local x -710 covers stage x 250 to 250 plus its width.
        if (e.getStageX() > group.callButtons[index].getX() + 960f && e.getStageX() < group.callButtons[index].getX() +
                group.callButtons[index].getWidth() + 960f && e.getStageY() > group.callButtons[index].getY() &&
                e.getStageY() < group.callButtons[index].getY() + group.callButtons[index].getHeight()) {

            // The old selection gets its normal face back (column 0) and the new one gets the
            // selected face (column 1). Tapping the button that is already selected leaves it
            // highlighted.
            group.callButtons[group.selectedIndex].setDrawable(new SpriteDrawable(new Sprite(Assets.instance.callButtonTextures[group.selectedIndex][0])));
            group.selectedIndex = index;
            group.callButtons[group.selectedIndex].setDrawable(new SpriteDrawable(new Sprite(Assets.instance.callButtonTextures[group.selectedIndex][1])));
        }
    }
}
