package android.support.v7.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's notification builder. Each setter hands on to the
 * platform's Notification.Builder.
 */
public final class NotificationCompat
{
    public static final class Builder
    {
        private final Notification.Builder builder;

        public Builder(Context context)
        {
            builder = new Notification.Builder(context);
        }

        public Builder setAutoCancel(boolean autoCancel)
        {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setDefaults(int defaults)
        {
            builder.setDefaults(defaults);
            return this;
        }

        public Builder setWhen(long when)
        {
            builder.setWhen(when);
            return this;
        }

        public Builder setSmallIcon(int icon)
        {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setColor(int color)
        {
            // Hands straight to the platform builder, unlike the support builder, which applies
            // the color only on API 21 and above.
            builder.setColor(color);
            return this;
        }

        public Builder setTicker(CharSequence ticker)
        {
            builder.setTicker(ticker);
            return this;
        }

        public Builder setContentTitle(CharSequence title)
        {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text)
        {
            builder.setContentText(text);
            return this;
        }

        public Builder setContentInfo(CharSequence info)
        {
            builder.setContentInfo(info);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent)
        {
            builder.setContentIntent(intent);
            return this;
        }

        public Notification build()
        {
            return builder.build();
        }
    }
}
