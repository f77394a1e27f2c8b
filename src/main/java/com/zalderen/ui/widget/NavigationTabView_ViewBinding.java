/*
 * Looks up the five views a NavigationTabView uses, typed where the field needs a text view
 * subclass, and clears them in unbind. No click listeners are attached, so unbind has only fields
 * to null.
 */
package com.zalderen.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class NavigationTabView_ViewBinding implements Unbinder {
  private NavigationTabView target;

  public NavigationTabView_ViewBinding(NavigationTabView target) {
    this(target, target);
  }

  public NavigationTabView_ViewBinding(NavigationTabView target, View source) {
    this.target = target;

    target.iconText = Utils.findRequiredViewAsType(source, R.id.icon_text, "field 'iconText'", AwesomeTextView.class);
    target.iconText2 = Utils.findRequiredViewAsType(source, R.id.icon_text2, "field 'iconText2'", AwesomeTextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", RegularTextView.class);
    // indicator and root are plain View fields, so the untyped lookup is enough. findRequiredView
    // still throws when the id is missing.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.root = Utils.findRequiredView(source, R.id.root_tab, "field 'root'");
  }

  @Override
  public void unbind() {
    NavigationTabView target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconText = null;
    target.iconText2 = null;
    target.titleText = null;
    target.indicator = null;
    target.root = null;
  }
}
