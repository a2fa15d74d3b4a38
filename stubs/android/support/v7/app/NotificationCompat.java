package android.support.v7.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's notification builder. Each short member sets on the
 * platform's Notification.Builder what its argument shows.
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

        /** Auto-cancel. */
        public Builder a(boolean autoCancel)
        {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Defaults. */
        public Builder b(int defaults)
        {
            builder.setDefaults(defaults);
            return this;
        }

        /** Time. */
        public Builder a(long when)
        {
            builder.setWhen(when);
            return this;
        }

        /** Small icon. */
        public Builder a(int icon)
        {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Colour. */
        public Builder c(int color)
        {
            builder.setColor(color);
            return this;
        }

        /** Ticker. */
        public Builder d(CharSequence ticker)
        {
            builder.setTicker(ticker);
            return this;
        }

        /** Title. */
        public Builder a(CharSequence title)
        {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public Builder b(CharSequence text)
        {
            builder.setContentText(text);
            return this;
        }

        /** Info. */
        public Builder c(CharSequence info)
        {
            builder.setContentInfo(info);
            return this;
        }

        /** Content intent. */
        public Builder a(PendingIntent intent)
        {
            builder.setContentIntent(intent);
            return this;
        }

        /** Builds the notification. */
        public Notification a()
        {
            return builder.build();
        }
    }
}
