package com.normetra.callbreak.screen;

/**
 * GameScreen.start calls this once the stage and input multiplexer have been built.
 */
public interface ReadyCallback {
    void onReady();
}
