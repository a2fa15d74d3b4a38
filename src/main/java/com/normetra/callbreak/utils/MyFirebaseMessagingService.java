/*
 * Turns each incoming Firebase message into a system notification that shows the message body and
 * opens the launcher activity when tapped.
 */
package com.normetra.callbreak.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.normetra.callbreak.AndroidLauncher;
import com.normetra.callbreak.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the body of the notification payload is used; the message's own title is replaced
        // by the fixed title set below.
        String body = remoteMessage.getNotification().getBody();
        // Request code 0 makes every message reuse the same PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, AndroidLauncher.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        // The later setDefaults(5) call replaces the DEFAULT_ALL set here, because the builder
        // keeps only the last value.
        builder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.spades)
                .setColor(getResources().getColor(android.R.color.holo_blue_light)).setTicker("Call Break Ace").setContentTitle("Play Call Break")
                .setContentText(body).setDefaults(5).setContentIntent(contentIntent).setContentInfo("Info");
        ((NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
    }
}
