/*
 * Turns phone call-state changes into CallKitService work. On ringing, it enqueues the service
 * with the incoming number unless the service is already running. On idle, it stops a running
 * service and posts "cancel" on EventBus so the overlay is removed. Off-hook is ignored.
 * setContext must be called before any callback arrives, because both handled states use context.
 */
package com.zalderen.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.greenrobot.eventbus.EventBus;

public class CallStateListener extends PhoneStateListener {
    Context context;

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Passing Integer.MAX_VALUE lists every running service, and matching is by fully
        // qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {

            case TelephonyManager.CALL_STATE_IDLE:
                if (isMyServiceRunning(CallKitService.class)) {
                    Intent myService = new Intent(context, CallKitService.class);
                    context.stopService(myService);

                }
                // Posted on every idle state, even when no service was running, so a registered
                // CallKitService still removes its overlay.
                EventBus.getDefault().post("cancel");
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // A second ringing state while the service runs is ignored, so only one lookup is
                // made at a time.
                if (isMyServiceRunning(CallKitService.class)) break;

                Intent myService = new Intent(context, CallKitService.class);
                myService.putExtra("phone", incomingNumber);
                CallKitService.enqueueWork(context, myService);

                break;
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
