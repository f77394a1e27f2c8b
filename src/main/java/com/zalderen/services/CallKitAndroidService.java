package com.zalderen.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class CallKitAndroidService extends BroadcastReceiver {

    private static CallStateListener callStateListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A call-state listener is attached only below API 28; on 28 and above this receiver does
        // nothing. The listener is registered once and kept for later broadcasts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null && callStateListener == null) {
                callStateListener = new CallStateListener();
                callStateListener.setContext(context);
                telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

}
