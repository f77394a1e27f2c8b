package com.zalderen.ui.contact_card;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.ui.base.BaseDialogFragment;

/**
 * Tells users on Android P and newer that caller ID now lives in the separate Call ID app, and
 * links to it on Google Play. "No thanks" stops the dialog from showing again.
 */
public class CallIdAppInfoDialog extends BaseDialogFragment {

    private static final String CALL_ID_PACKAGE = "com.zalderen.callidupsales";

    @BindView(R.id.iv_google_play_badge)
    ImageView ivGooglePlayBadge;

    public static CallIdAppInfoDialog newInstance() {
        return new CallIdAppInfoDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_call_id_app_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_google_play_badge)
    void onAllowClicked() {
        // The market scheme opens the Play Store app; without it the store's web page is opened.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.zalderen_call_id_market) + CALL_ID_PACKAGE)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.zalderen_call_id_play_store) + CALL_ID_PACKAGE)));
        }
        dismiss();
    }

    @OnClick(R.id.btn_no_thanks)
    void onCancelClicked() {
        App.getInstance().getSharedPreferenceManager().setShowCallIdInfoDialog(false);
        dismiss();
    }
}
