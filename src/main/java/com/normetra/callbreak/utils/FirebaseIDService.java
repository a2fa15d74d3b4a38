/*
 * Fetches the Firebase instance ID token on each refresh callback and discards the returned value.
 */
package com.normetra.callbreak.utils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {
    @Override
    public final void onTokenRefresh() {
        FirebaseInstanceId.getInstance().getToken();
    }
}
