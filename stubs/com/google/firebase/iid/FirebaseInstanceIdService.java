package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push library's instance id service, which calls onTokenRefresh when the token
 * changes.
 */
public class FirebaseInstanceIdService extends Service
{
    public void onTokenRefresh()
    {
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
