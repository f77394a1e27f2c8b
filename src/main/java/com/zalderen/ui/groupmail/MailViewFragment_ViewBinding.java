/*
 * Binds MailViewFragment's WebView and EmptyView from the given root view with ButterKnife, and
 * clears them again on unbind.
 */
package com.zalderen.ui.groupmail;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class MailViewFragment_ViewBinding implements Unbinder {
  private MailViewFragment target;

  public MailViewFragment_ViewBinding(MailViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a
    // mismatched layout fails here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_mail, "field 'webView'", WebView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    MailViewFragment target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.emptyView = null;
  }
}
