/*
 * Binds the child views of a CompanyView's layout to its fields and later clears them, following
 * the ButterKnife Unbinder contract. The constructor looks up each view id under the source view
 * and assigns the result to the matching target field. unbind nulls those same fields and drops
 * the target reference. Construction has to come before unbind, and unbind can run only once per
 * instance.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.ui.leads.StatusBarView;

public class CompanyView_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. It is null afterwards, which is how unbind detects a
   * second call.
   */
  private CompanyView target;

  /**
   * Uses the target itself as the lookup root, for the case where CompanyView has inflated its
   * layout into itself.
   */
  public CompanyView_ViewBinding(CompanyView target) {
    this(target, target);
  }

  /**
   * findRequiredViewAsType throws if an id is absent under source or the view found is not of the
   * given class, and the quoted field text appears in that error. Every id listed here must
   * therefore exist in the layout under source, or construction fails.
   */
  public CompanyView_ViewBinding(CompanyView target, View source) {
    this.target = target;

    target.companyHolder = Utils.findRequiredViewAsType(source, R.id.company_holder, "field 'companyHolder'", RelativeLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_view_name, "field 'companyName'", CustomTextView.class);
    target.companyDesc = Utils.findRequiredViewAsType(source, R.id.company_view_desc, "field 'companyDesc'", RegularTextView.class);
    target.marketHistoryView = Utils.findRequiredViewAsType(source, R.id.company_view_marketing_history, "field 'marketHistoryView'", MarketHistoryView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.company_view_status_bar, "field 'statusBarView'", StatusBarView.class);
    target.flagView = Utils.findRequiredViewAsType(source, R.id.company_view_flag, "field 'flagView'", CountryFlagView.class);
    target.companyViewShowCompany = Utils.findRequiredViewAsType(source, R.id.company_view_show_company, "field 'companyViewShowCompany'", TextView.class);
    // dotHolder is only needed as a plain View, so it is looked up without a type check.
    target.dotHolder = Utils.findRequiredView(source, R.id.dot_holder, "field 'dotHolder'");
    target.journeyDot = Utils.findRequiredViewAsType(source, R.id.journey_dot, "field 'journeyDot'", TextView.class);
    target.journeyContent = Utils.findRequiredViewAsType(source, R.id.journey_content, "field 'journeyContent'", TextView.class);
    target.journeyLabel = Utils.findRequiredViewAsType(source, R.id.journey_label, "field 'journeyLabel'", TextView.class);
    target.firstAccountManager = Utils.findRequiredViewAsType(source, R.id.first_account_manager, "field 'firstAccountManager'", NotificationAvatar.class);
    target.secondAccountManager = Utils.findRequiredViewAsType(source, R.id.second_account_manager, "field 'secondAccountManager'", NotificationAvatar.class);
    target.thirdAccountManager = Utils.findRequiredViewAsType(source, R.id.third_account_manager, "field 'thirdAccountManager'", NotificationAvatar.class);
    target.scoreContent = Utils.findRequiredViewAsType(source, R.id.score_content, "field 'scoreContent'", TextView.class);
    target.scoreLabel = Utils.findRequiredViewAsType(source, R.id.score_label, "field 'scoreLabel'", TextView.class);
    target.plusManagers = Utils.findRequiredViewAsType(source, R.id.plus_managers, "field 'plusManagers'", TextView.class);
    target.accountManagersLabel = Utils.findRequiredViewAsType(source, R.id.account_managers_label, "field 'accountManagersLabel'", TextView.class);
    target.accountManagersHolder = Utils.findRequiredViewAsType(source, R.id.account_managers_holder, "field 'accountManagersHolder'", ViewGroup.class);
    target.flagCity = Utils.findRequiredViewAsType(source, R.id.flag_city, "field 'flagCity'", TextView.class);
    target.journeyHolder = Utils.findRequiredViewAsType(source, R.id.journey_holder, "field 'journeyHolder'", RelativeLayout.class);
    target.tvBuyAndAddToZalderen = Utils.findRequiredViewAsType(source, R.id.tv_buy_and_add_to_zalderen, "field 'tvBuyAndAddToZalderen'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyView target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    // Nulling each field releases the target's references into the view hierarchy. CompanyView
    // code that reads these fields after unbind gets null.
    target.companyHolder = null;
    target.companyName = null;
    target.companyDesc = null;
    target.marketHistoryView = null;
    target.statusBarView = null;
    target.flagView = null;
    target.companyViewShowCompany = null;
    target.dotHolder = null;
    target.journeyDot = null;
    target.journeyContent = null;
    target.journeyLabel = null;
    target.firstAccountManager = null;
    target.secondAccountManager = null;
    target.thirdAccountManager = null;
    target.scoreContent = null;
    target.scoreLabel = null;
    target.plusManagers = null;
    target.accountManagersLabel = null;
    target.accountManagersHolder = null;
    target.flagCity = null;
    target.journeyHolder = null;
    target.tvBuyAndAddToZalderen = null;
  }
}
