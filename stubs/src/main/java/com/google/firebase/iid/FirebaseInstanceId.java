// Stand-in for Firebase's FirebaseInstanceId: one instance per process whose token is made up once (a random id,
// as the real one comes from Google's servers) and then kept until the host refreshes it (FirebaseInstanceIdService).
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null here; the real getToken can return null until the token has been fetched.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    /** The host dropped the token: the next getToken makes a new one. */
    synchronized void refresh() {
        token = null;
    }
}
