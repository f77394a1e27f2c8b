package com.zalderen.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.zalderen.data.model.event.TwoFACodeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Forwards an SMS body as a sticky TwoFACodeEvent when the sender's display address contains
 * "zalderen" in any case. Being sticky, it still reaches a screen that subscribes later.
 */
public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // A missing extras bundle or "pdus" entry throws here.
        Object[] objects = (Object[]) extras.get("pdus");
        for (int i = 0; i < objects.length; i++) {
            SmsMessage message = SmsMessage.createFromPdu((byte[]) objects[i]);
            if (message.getDisplayOriginatingAddress().toLowerCase().contains("zalderen")) {
                String body = message.getMessageBody();
                TwoFACodeEvent event = new TwoFACodeEvent(body);
                EventBus.getDefault().postSticky(event);
            } else {
                Log.w("SmsReceiver", "Didn't parse the sender correctly");
            }
        }
    }
}
