package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for the push library's instance id. There is no push server: the token is made once,
 * on this install, and kept.
 */
public final class FirebaseInstanceId
{
    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance()
    {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    /** The token of this install. */
    public String getToken()
    {
        // Never null here; the real getToken can give null before a token exists.
        return token;
    }
}
