package com.zalderen.ui.call_kit;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.ui.base.BaseDialogFragment;

/**
 * Explains why caller ID needs access to phone calls before the permissions are asked for. "No
 * thanks" stops the app from asking again.
 */
public class CallKitInfoDialogFragment extends BaseDialogFragment {

    public static CallKitInfoDialogFragment newInstance() {
        return new CallKitInfoDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_call_kit_info, container, false);
        view.findViewById(R.id.btn_allow).setOnClickListener(v -> onAllowClicked());
        view.findViewById(R.id.btn_no_thanks).setOnClickListener(v -> onCancelClicked());
        return view;
    }

    private void onAllowClicked() {
        // 555 is the phone state request code that BaseActivity answers when access is denied.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE}, 555);
        dismiss();
    }

    private void onCancelClicked() {
        App.getInstance().getSharedPreferenceManager().setShowCallLogsDialog(false);
        dismiss();
    }
}
