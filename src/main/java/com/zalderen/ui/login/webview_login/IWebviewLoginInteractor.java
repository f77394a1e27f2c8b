/*
 * Declares the data access for webview login, which fetches the user record for an access token as
 * an Observable.
 */
package com.zalderen.ui.login.webview_login;

import com.zalderen.data.model.Self;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

public interface IWebviewLoginInteractor extends IBaseInteractor {
    Observable<Self.Out> self(String token);
}
