package com.normetra.callbreak.text;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.normetra.callbreak.core.Assets;

/**
 * Like TextLabel, this needs Assets.instance to exist and owns one BitmapFont per label.
 */
public final class PositionedTextLabel extends Actor implements Disposable {
    private float x;
    private float y;
    private String text;
    private BitmapFont font;

    public PositionedTextLabel(float x, float y, String text, int size, Color color) {
        this.x = x;
        this.y = y;
        this.text = text;

        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = size;
        parameter.color = color;
        font = Assets.instance.fontGenerator.generateFont(parameter);
    }

    public final void setText(String text) {
        this.text = text;
    }

    /** Frees the label's font and its texture. */
    @Override
    public final void dispose() {
        font.dispose();
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Uses the x and y fixed at construction, so actor position changes and move actions never
        // shift the text.
        font.draw(batch, this.text, x, y);
    }
}
