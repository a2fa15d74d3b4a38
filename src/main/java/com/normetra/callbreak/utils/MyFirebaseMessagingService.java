package com.normetra.callbreak.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.normetra.callbreak.AndroidLauncher;
import com.normetra.callbreak.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String string = remoteMessage.a().a();
        // 134217728 is FLAG_UPDATE_CURRENT, and request code 0 makes every message reuse the same
        // PendingIntent.
        PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, AndroidLauncher.class), 134217728);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        // The fixed notification id of 1 means each new message replaces the one still shown
        // rather than stacking.
        builder.a(true).b(-1).a(System.currentTimeMillis()).a(R.drawable.spades)
                .c(getResources().getColor(android.R.color.holo_blue_light)).d("Call Break Ace").a("Play Call Break")
                .b(string).b(5).a(activity).c("Info");
        ((NotificationManager) this.getSystemService("notification")).notify(1, builder.a());
    }
}
