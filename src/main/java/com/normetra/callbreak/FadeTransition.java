/*
 * Cross-fades two captured frames: render clears to black, draws the previous frame opaque and the
 * next one over it at the given alpha, so alpha 0 shows only the old screen and 1 only the new.
 * render begins and ends the batch itself, so the caller must not already be inside begin.
 */
package com.normetra.callbreak;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws the previous frame, then the next one over it at alpha, across the whole 960x540 world.
 * The batch still holds the y-down camera the screens set, which turns the frame-buffer textures
 * the right way up.
 */
final class FadeTransition implements ScreenTransition
{
    private final float duration;

    FadeTransition(float duration)
    {
        this.duration = duration;
    }

    @Override
    public final float getDuration()
    {
        return duration;
    }

    @Override
    public final void render(SpriteBatch batch, Texture previousFrame, Texture nextFrame, float alpha)
    {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        batch.setColor(1, 1, 1, 1);
        batch.draw(previousFrame, 0, 0, 960f, 540f);
        batch.setColor(1, 1, 1, alpha);
        batch.draw(nextFrame, 0, 0, 960f, 540f);
        // Back to opaque white, so later users of this batch draw untinted.
        batch.setColor(1, 1, 1, 1);
        batch.end();
    }
}
