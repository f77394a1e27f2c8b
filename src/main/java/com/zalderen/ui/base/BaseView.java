/*
 * Callbacks for reporting API errors or error messages and for finishing the screen.
 */
package com.zalderen.ui.base;

import com.zalderen.data.model.ApiError;

public interface BaseView {

    void onApiError(ApiError apiError);
    void showError(String message);
    void showError();
    void onFinish();
    void onFinish(int resultCode);
}
