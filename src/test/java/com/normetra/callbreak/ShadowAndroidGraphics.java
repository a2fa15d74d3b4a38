/*
 * A Robolectric shadow that swaps AndroidGraphics.checkGL20 for a fixed true, so the libGDX
 * Android backend gets past that check when tests start it.
 */
package com.normetra.callbreak;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's OpenGL ES, which Robolectric cannot ask EGL about: libGDX's check for
 * GL ES 2.0 passes.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics
{
    @Implementation
    protected boolean checkGL20()
    {
        return true;
    }
}
