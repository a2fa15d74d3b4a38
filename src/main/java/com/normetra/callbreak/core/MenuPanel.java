/*
 * An info panel that sits off the left edge until show slides the whole group 960 to the right
 * over 0.3 s; the close control's listener ends in onClick, which slides it back. A second show
 * while shown moves nothing, since the group is already at 960.
 */
package com.normetra.callbreak.core;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The info panel of the menu. Like CallSelectionGroup, its children sit at negative x, and sliding
 * the group to 960 brings them on screen. The close control stays clear of the logo, which the
 * menu draws over the panel.
 */
public final class MenuPanel extends Group
{
    public MenuPanel()
    {
        Image panelImage = new Image(Assets.instance.callBackgroundTexture);
        // Lands at (20, 250).
        panelImage.setPosition(-940, 250);
        addActor(panelImage);

        Image closeImage = new Image(Assets.instance.cancelButtonTexture);
        // Lands at (40, 420), inside the panel and left of the logo.
        closeImage.setPosition(-920, 420);
        closeImage.setTouchable(Touchable.enabled);
        closeImage.addListener(new ImageClickListener(this, closeImage));
        addActor(closeImage);
    }

    public final void show()
    {
        addAction(Actions.moveTo(960f, 0, 0.3f));
    }

    /**
     * Called by the close control. Slides the panel back off the left edge.
     */
    public final void onClick()
    {
        // Back to x 0, where the children lie at negative x, off screen.
        addAction(Actions.moveTo(0, 0, 0.3f));
    }
}
