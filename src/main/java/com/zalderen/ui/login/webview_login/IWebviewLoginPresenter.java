/*
 * Presenter contract for webview login, with a single action that fetches the user record for a
 * token.
 */
package com.zalderen.ui.login.webview_login;

import com.zalderen.ui.base.IBasePresenter;

public interface IWebviewLoginPresenter<V extends IWebviewLoginView, I extends IWebviewLoginInteractor> extends IBasePresenter<V, I> {
    void fetchSelf(String token);
}
