/*
 * Notified after a call has been stored in GameState.
 */
package com.normetra.callbreak.core;

public interface CallPickerCallback
{
    void onCallSelected();
}
