/*
 * Screen base type that exposes each screen's InputMultiplexer, which CallBreakGame installs as
 * the input processor once a transition to that screen ends.
 */
package com.normetra.callbreak;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;

public abstract class BaseScreen implements Screen {
    protected InputMultiplexer inputMultiplexer;
    public final InputMultiplexer getInputMultiplexer() {
        return inputMultiplexer;
    }

    @Override
    public abstract void render(float delta);

    @Override
    public abstract void resume();

    @Override
    public abstract void hide();

    @Override
    public abstract void dispose();
}
