/*
 * Tap handler for a MenuPanel image: it claims the touch on touchDown and calls panel.onClick only
 * when the release lands inside the image.
 */
package com.normetra.callbreak.core;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class ImageClickListener extends InputListener
{
    private MenuPanel panel;
    private Image image;

    ImageClickListener(MenuPanel panel, Image image)
    {
        this.panel = panel;
        this.image = image;
    }

    @Override
    public final boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent e, float x, float y, int pointer, int button) {
        // Adds 960 to the image's local x, the same offset CallButtonListener uses, and compares y
        // unshifted. A finger dragged off the image before release does nothing.
        if (e.getStageX() > image.getX() + 960f && e.getStageX() < image.getX() + image.getWidth() + 960f &&
                e.getStageY() > image.getY() && e.getStageY() < image.getY() + image.getHeight()) {

            panel.onClick();
        }
    }
}
