/*
 * Starts the push services under Robolectric and checks what they do on the device. A message must
 * post notification 1, with the game's title and the message body as text. Tapping that
 * notification must open AndroidLauncher. Token refresh is checked only to run without throwing.
 */
package com.normetra.callbreak.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.normetra.callbreak.AndroidLauncher;
import com.normetra.callbreak.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest
{
    @Test
    public void aMessagePostsNotificationOneThatOpensTheGame()
    {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("Your table is ready"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service is expected to post under id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Play Call Break", shadowOf(notification).getContentTitle());
        assertEquals("Your table is ready", shadowOf(notification).getContentText());
        assertEquals(R.drawable.spades, notification.getSmallIcon().getResId());
        // The saved intent inside the PendingIntent names the activity the notification opens.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AndroidLauncher.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theTokenRefreshRuns()
    {
        // Passes if onTokenRefresh returns without throwing.
        Robolectric.setupService(FirebaseIDService.class).onTokenRefresh();
    }
}
