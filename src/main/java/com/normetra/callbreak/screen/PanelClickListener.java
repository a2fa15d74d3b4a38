/*
 * Opens the menu's panel when a touch that began on the info image is released inside it.
 */
package com.normetra.callbreak.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class PanelClickListener extends InputListener {
    private MenuScreen menuScreen;
    private Image image;

    PanelClickListener(MenuScreen menuScreen, Image image) {
        this.menuScreen = menuScreen;
        this.image = image;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the touch, which scene2d requires before it delivers touchUp to
        // this listener.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Only react when the touch is released over the image
        if(
                event.getStageX() > image.getX() && event.getStageX() < image.getX() + image.getWidth() &&
                        event.getStageY() > image.getY() && event.getStageY() < image.getY() + image.getHeight()
        ) {
            // The bounds are strict and in stage coordinates, which match the image's x and y
            // because it is a direct stage child; a release exactly on an edge is ignored.
            menuScreen.panel.show();
        }
    }
}
