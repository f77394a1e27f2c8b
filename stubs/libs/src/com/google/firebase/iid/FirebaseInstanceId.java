/*
 * Stands in for Firebase Instance ID's FirebaseInstanceId (com.google.firebase:firebase-iid), which can't
 * be had here: Google's Maven repository is not served, and Maven Central has no firebase-iid. Pusher Beams
 * 1.6.2 (PushNotifications.start) asks it for the FCM registration token. It has the members Pusher Beams
 * calls; the token comes from the served firebase-messaging, as firebase-iid's successor hands it out.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The FCM registration token of this installation, once Firebase Messaging has one. */
    public Task<InstanceIdResult> getInstanceId() {
        return FirebaseMessaging.getInstance().getToken().continueWith(task -> {
            String token = task.getResult();
            return (InstanceIdResult) () -> token;
        });
    }
}
