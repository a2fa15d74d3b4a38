/*
 * Blends two screen captures while alpha runs from 0 toward 1 over getDuration seconds.
 */
package com.normetra.callbreak;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ScreenTransition {
    float getDuration();
    void render(SpriteBatch batch, Texture previousFrame, Texture nextFrame, float alpha);
}
