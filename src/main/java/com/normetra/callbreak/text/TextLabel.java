/*
 * Scene2d actor that draws a single string with a FreeType font generated at the requested size
 * and color.
 */
package com.normetra.callbreak.text;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.normetra.callbreak.core.Assets;

/**
 * Each label generates its own BitmapFont from Assets.instance, which must already exist, and
 * frees it in dispose.
 */
public final class TextLabel extends Actor implements Disposable {
    private String text;
    private BitmapFont font;

    public TextLabel(float x, float y, String text, int size, Color color) {
        // Stored as the actor position, so setPosition and move actions shift the text.
        setPosition(x, y);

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
        // BitmapFont treats y as the top of the text, and parentAlpha is ignored, so fades on the
        // actor or its parents do not change the text.
        font.draw(batch, this.text, getX(), getY());
    }
}
