/*
 * Binds the title text view of a GroupMailHeroView into its title field; the one-argument
 * constructor searches the view itself, the two-argument one any given view.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.util.custom_views.MediumTextView;

public class GroupMailHeroView_ViewBinding implements Unbinder {
  private GroupMailHeroView target;

  @UiThread
  public GroupMailHeroView_ViewBinding(GroupMailHeroView target) {
    this(target, target);
  }

  @UiThread
  public GroupMailHeroView_ViewBinding(GroupMailHeroView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MediumTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMailHeroView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() throw above, so the field is cleared only
    // once.
    this.target = null;

    target.title = null;
  }
}
