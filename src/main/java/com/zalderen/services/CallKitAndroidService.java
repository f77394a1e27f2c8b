package com.zalderen.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class CallKitAndroidService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A call-state listener is attached only below API 28; on 28 and above this receiver does
        // nothing. Each broadcast registers a new listener.
        if (Build.VERSION.SDK_INT < 28) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            CallStateListener callStateListener = new CallStateListener();
            callStateListener.setContext(context);
            if (telephony != null) {
                telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

}
