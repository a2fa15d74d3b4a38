/*
 * Maps a release on one table image to a GameStage action: 52 to 55 drive the score board and exit
 * box, and smaller values are the card the image shows.
 */
package com.normetra.callbreak.core;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The table's buttons: Score, the board's Hide, and the exit box's Exit and Cancel. An action
 * below 52 is a card of seat 1's hand, offered to the table.
 */
final class GameButtonListener extends InputListener
{
    /**
     * Numbered from 52 so a button never clashes with a card, whose values run 0 to 51.
     */
    static final int SCORE = 52;
    static final int HIDE = 53;
    static final int EXIT = 54;
    static final int CANCEL = 55;

    private GameStage stage;
    private Image image;
    private int action;

    GameButtonListener(GameStage stage, Image image, int action)
    {
        this.stage = stage;
        this.image = image;
        this.action = action;
    }

    @Override
    public final boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
        // Claiming the touch here is what makes scene2d deliver the matching touchUp to this
        // listener.
        return true;
    }

    /**
     * Acts only if the finger is released still inside the image, so sliding off cancels the
     * press; the bounds test is strict, so a release exactly on an edge counts as outside.
     */
    @Override
    public final void touchUp(InputEvent e, float x, float y, int pointer, int button) {
        // Hit test in stage coordinates. Every group of the table sits at the stage's origin.
        // Cards overlap, and the touch goes to the topmost one.
        if (e.getStageX() > image.getX() && e.getStageX() < image.getX() + image.getWidth() &&
                e.getStageY() > image.getY() && e.getStageY() < image.getY() + image.getHeight()) {

            switch (action)
            {
                case SCORE:
                    stage.showScores();
                    break;
                case HIDE:
                    stage.hideScores();
                    break;
                case EXIT:
                    stage.exitGame();
                    break;
                case CANCEL:
                    stage.cancelExit();
                    break;
                default:
                    stage.onCardTapped(action);
                    break;
            }
        }
    }
}
