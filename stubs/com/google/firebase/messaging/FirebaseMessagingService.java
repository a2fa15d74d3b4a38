package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push library's messaging service, which hands each message to
 * onMessageReceived.
 */
public class FirebaseMessagingService extends Service
{
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
