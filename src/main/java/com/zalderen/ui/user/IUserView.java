/*
 * View contract that receives the raw response body once a logout finishes.
 */
package com.zalderen.ui.user;

import com.zalderen.util.custom_views.ProgressBaseView;

import okhttp3.ResponseBody;

/**
 * Contract for Presenter-to-View communication.
 */
public interface IUserView extends ProgressBaseView {
    void onLogout(ResponseBody response);
}
