/*
 * Binds BasePhoneFlagPicker's three views by id and clears them again. The constructor looks up
 * each required view in source and fails if one is missing or has the wrong type. unbind nulls the
 * fields and may run only once.
 */
package com.zalderen.ui.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class BasePhoneFlagPicker_ViewBinding implements Unbinder {
  private BasePhoneFlagPicker target;

  public BasePhoneFlagPicker_ViewBinding(BasePhoneFlagPicker target) {
    // The picker itself is the root searched for views, matching the ButterKnife.bind(this, this)
    // call in the picker.
    this(target, target);
  }

  public BasePhoneFlagPicker_ViewBinding(BasePhoneFlagPicker target, View source) {
    this.target = target;

    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivFlag'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'tvLabel'", TextView.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_ios_arrow, "field 'tvArrow'", TextView.class);
  }

  @Override
  public void unbind() {
    BasePhoneFlagPicker target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlag = null;
    target.tvLabel = null;
    target.tvArrow = null;
  }
}
