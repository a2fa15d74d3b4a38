/*
 * Factory for the screen transitions; fade hands out the package-private FadeTransition.
 */
package com.normetra.callbreak;

/**
 * Builds the transitions that CallBreakGame.startTransition plays between two screens.
 */
public final class Transitions
{
    private Transitions()
    {
    }

    public static ScreenTransition fade(float duration)
    {
        return new FadeTransition(duration);
    }
}
