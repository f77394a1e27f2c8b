/*
 * Butter Knife binding for SignInFragment: it looks up the sign-in form, progress and web view
 * fields in the fragment's root view, wires the back button to onBackClick, and on unbind nulls
 * every field and removes that click listener.
 */
package com.zalderen.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomButton;
import com.zalderen.util.custom_views.CustomEditText;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  /**
   * Kept apart from target.btnBack so unbind can remove the listener after the fields are cleared.
   */
  private View btnBackView;

  /**
   * target is final because the click listener below captures it.
   */
  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View, so no type check is made for this field.
    target.warningLayout = Utils.findRequiredView(source, R.id.notify_warning, "field 'warningLayout'");
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", CustomEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", CustomButton.class);
    // The description names both the field and the method, so an error for a missing id tells
    // which bindings needed it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackClick'");
    // castView throws IllegalStateException naming the field if the view found is not a
    // CustomButton.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", CustomButton.class);
    btnBackView = view;
    // The debouncing listener drops further taps until the main thread has run once after the
    // first, so a quick double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.ivZalderen = Utils.findRequiredViewAsType(source, R.id.iv_zalderen, "field 'ivZalderen'", ImageView.class);
    target.loginZalderenLabel = Utils.findRequiredViewAsType(source, R.id.login_zalderen_label, "field 'loginZalderenLabel'", TextView.class);
    target.loginWebView = Utils.findRequiredViewAsType(source, R.id.login_webview, "field 'loginWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warningLayout = null;
    target.etPassword = null;
    target.etEmail = null;
    target.btnLogin = null;
    target.btnBack = null;
    target.forgotPassword = null;
    target.progressBar = null;
    target.ivZalderen = null;
    target.loginZalderenLabel = null;
    target.loginWebView = null;

    // The listener captures the fragment, so removing it stops the button from reaching the
    // fragment after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
