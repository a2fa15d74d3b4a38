package com.normetra.callbreak.core;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Offers a card of seat 1's hand to the table when the touch is released over it.
 */
final class CardClickListener extends InputListener
{
    private GameStage stage;
    private Image image;
    private int card;

    CardClickListener(GameStage stage, Image image, int card)
    {
        this.stage = stage;
        this.image = image;
        this.card = card;
    }

    @Override
    public final boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent e, float x, float y, int pointer, int button) {
        // The hand's group sits at the stage's origin. Cards overlap, and the touch goes to the
        // topmost one.
        if (e.getStageX() > image.getX() && e.getStageX() < image.getX() + image.getWidth() &&
                e.getStageY() > image.getY() && e.getStageY() < image.getY() + image.getHeight()) {

            stage.onCardTapped(card);
        }
    }
}
