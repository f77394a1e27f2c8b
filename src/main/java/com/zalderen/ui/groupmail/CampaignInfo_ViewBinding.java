/*
 * Binder that connects CampaignInfo's campaigns field to its text view and clears it again on
 * unbind.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class CampaignInfo_ViewBinding implements Unbinder {
  private CampaignInfo target;

  @UiThread
  public CampaignInfo_ViewBinding(CampaignInfo target) {
    this(target, target);
  }

  @UiThread
  public CampaignInfo_ViewBinding(CampaignInfo target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a RegularTextView.
    target.campaigns = Utils.findRequiredViewAsType(source, R.id.campaigns, "field 'campaigns'", RegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignInfo target = this.target;
    // Unbinding is one-shot: a second call throws because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.campaigns = null;
  }
}
