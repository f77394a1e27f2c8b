/*
 * View contract for webview login, with progress hooks and a callback for when the user record has
 * arrived.
 */
package com.zalderen.ui.login.webview_login;

import com.zalderen.util.custom_views.ProgressBaseView;

public interface IWebviewLoginView extends ProgressBaseView {
    void onSelfFetched();
}
