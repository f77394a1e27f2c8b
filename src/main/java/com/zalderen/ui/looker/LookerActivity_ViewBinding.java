/*
 * Butter Knife binding for LookerActivity: it finds the web view, toolbar label, favourite action
 * and progress view. Taps on the favourite action go to onFavorite and taps on the back button go
 * to onBack. On unbind it nulls the fields and removes both listeners.
 */
package com.zalderen.ui.looker;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class LookerActivity_ViewBinding implements Unbinder {
  private LookerActivity target;

  /**
   * The two clickable views are held here so unbind can remove their listeners; the back button
   * has no field on the activity.
   */
  private View actionFavoriteView;

  private View backButtonView;

  @UiThread
  public LookerActivity_ViewBinding(LookerActivity target) {
    // An activity binds against its window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookerActivity_ViewBinding(final LookerActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.toolbarLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_label, "field 'toolbarLabel'", TextView.class);
    // The description mentions both the field and the method, so an error for a missing id names
    // both.
    view = Utils.findRequiredView(source, R.id.action_favorite, "field 'actionFavorite' and method 'onFavorite'");
    target.actionFavorite = Utils.castView(view, R.id.action_favorite, "field 'actionFavorite'", TextView.class);
    actionFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavorite();
      }
    });
    // Kept as a plain View; no type is checked.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // Bound for its click only, so only the method appears in the description.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbarLabel = null;
    target.actionFavorite = null;
    target.progressBar = null;

    // Listeners are removed last so neither button still calls into the activity after unbind.
    actionFavoriteView.setOnClickListener(null);
    actionFavoriteView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
