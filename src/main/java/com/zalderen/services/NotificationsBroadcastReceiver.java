/*
 * Starts PushNotificationsPusherService whenever it receives any broadcast, without reading the
 * intent.
 */
package com.zalderen.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationsBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, PushNotificationsPusherService.class);
        context.startService(serviceIntent);
    }
}
