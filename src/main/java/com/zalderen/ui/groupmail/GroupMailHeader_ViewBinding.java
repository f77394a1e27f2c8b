/*
 * Binder for GroupMailHeader that looks up its four child views by id and wires the show-email
 * control to showEmail, undoing both on unbind.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class GroupMailHeader_ViewBinding implements Unbinder {
  private GroupMailHeader target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View showEmailView;

  @UiThread
  public GroupMailHeader_ViewBinding(GroupMailHeader target) {
    this(target, target);
  }

  @UiThread
  public GroupMailHeader_ViewBinding(final GroupMailHeader target, View source) {
    this.target = target;

    View view;
    target.heroView = Utils.findRequiredViewAsType(source, R.id.hero_view, "field 'heroView'", GroupMailHeroView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoView'", GroupMailInfoView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart_view, "field 'barChart'", GroupMailBarChart.class);
    target.campaignInfo = Utils.findRequiredViewAsType(source, R.id.campaign_info, "field 'campaignInfo'", CampaignInfo.class);
    view = Utils.findRequiredView(source, R.id.group_mail_show_email, "method 'showEmail'");
    showEmailView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not call showEmail
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEmail(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMailHeader target = this.target;
    // A second unbind throws; clearing the target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heroView = null;
    target.infoView = null;
    target.barChart = null;
    target.campaignInfo = null;

    // Removing the listener releases the header reference held by the anonymous listener class.
    showEmailView.setOnClickListener(null);
    showEmailView = null;
  }
}
