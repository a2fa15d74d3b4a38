package com.google.firebase.messaging;

/**
 * Stand-in for the push library's message. It carries a notification, with a body.
 */
public final class RemoteMessage
{
    private final Notification notification;

    public RemoteMessage(String body)
    {
        notification = new Notification(body);
    }

    /** The notification. */
    public Notification getNotification()
    {
        // Never null here; the real getNotification gives null for a data-only message.
        return notification;
    }

    public static final class Notification
    {
        private final String body;

        Notification(String body)
        {
            this.body = body;
        }

        public String getBody()
        {
            return body;
        }
    }
}
