/*
 * Butter Knife binding for the fragment. The constructor looks up the WebView by id in the
 * inflated view and assigns it, and unbind clears the field again.
 */
package com.zalderen.ui.login.webview_login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class WebviewLoginFragment_ViewBinding implements Unbinder {
  private WebviewLoginFragment target;

  public WebviewLoginFragment_ViewBinding(WebviewLoginFragment target, View source) {
    this.target = target;

    target.loginWebView = Utils.findRequiredViewAsType(source, R.id.login_webview, "field 'loginWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebviewLoginFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginWebView = null;
  }
}
