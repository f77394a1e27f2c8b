/*
 * Stands in for Firebase Instance ID's InstanceIdResult (com.google.firebase:firebase-iid), which can't be
 * had here (see FirebaseInstanceId): the FCM registration token, the one member Pusher Beams reads.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
