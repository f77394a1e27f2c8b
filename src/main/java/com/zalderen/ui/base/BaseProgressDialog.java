/*
 * Wraps one full-screen progress Dialog tied to an Activity. initProgressDialog must run before
 * show or hide, because both go through toggleProgressDialog, which uses the dialog field. Every
 * public entry point returns early once the activity is finishing.
 */
package com.zalderen.ui.base;

import android.app.Activity;
import android.app.Dialog;

import com.zalderen.R;

import timber.log.Timber;

public class BaseProgressDialog {
    private Dialog progressDialog;
    private Activity activity;

    public BaseProgressDialog(Activity activity) {
        this.activity = activity;
    }

    public void initProgressDialog(boolean notCancelable) {
        if (activity.isFinishing())
            return;

        progressDialog = new Dialog(activity, R.style.AppTheme_ProgressDialog);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCancelable(false);
        if (notCancelable)
            progressDialog.setCancelable(false);
    }

    public void showProgressDialog() {
        showProgressDialog(false);
    }

    public void showProgressDialog(boolean cancelable) {
        if (activity.isFinishing())
            return;

        toggleProgressDialog(true, cancelable);
    }

    public void hideProgressDialog() {
        toggleProgressDialog(false, false);
    }

    private void toggleProgressDialog(boolean show, boolean cancelable) {
        if (activity.isFinishing())
            return;
        try {
            // Cancelability is reset on each toggle, so show(true) makes the dialog cancelable and
            // a hide leaves it non-cancelable. If the dialog was never initialised, the resulting
            // NullPointerException is caught and logged below.
            progressDialog.setCancelable(cancelable);
            if (show) {
                if (!progressDialog.isShowing())
                    progressDialog.show();
            } else {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        } catch (Exception e) {
            Timber.e("#toggleProgressDialog(): %s", e.getMessage());
        }
    }

    public Dialog getProgressDialog() {
        return progressDialog;
    }
}
