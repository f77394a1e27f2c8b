/*
 * Butter Knife view binding for CreateAccountSearchFragment. The constructor looks up each
 * required view by id in the source view and assigns it to the fragment's matching field. The
 * lookup throws if a view is missing or has the wrong type, and the quoted field or method name
 * appears in that error. It also wires the cancel button to target.cancel(). unbind nulls every
 * field and removes the listener, and it may be called only once per binding.
 */
package com.zalderen.ui.create.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTabsView;
import com.zalderen.util.custom_views.StatefulRecyclerView;

public class CreateAccountSearchFragment_ViewBinding implements Unbinder {
  private CreateAccountSearchFragment target;

  /**
   * Keeps the cancel view so unbind can remove its click listener later.
   */
  private View view7f090272;

  public CreateAccountSearchFragment_ViewBinding(final CreateAccountSearchFragment target,
      View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.create_account_search, "field 'search'", SearchView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.create_account_actionbar_title, "field 'title'", TextView.class);
    target.createManually = Utils.findRequiredViewAsType(source, R.id.create_account_actionbar_create_manually, "field 'createManually'", TextView.class);
    target.searchLabel = Utils.findRequiredViewAsType(source, R.id.create_account_search_label, "field 'searchLabel'", TextView.class);
    target.accountsRecycler = Utils.findRequiredViewAsType(source, R.id.create_account_found_uspales_list, "field 'accountsRecycler'", StatefulRecyclerView.class);
    target.resultsLayout = Utils.findRequiredViewAsType(source, R.id.create_account_results_layout, "field 'resultsLayout'", LinearLayout.class);
    target.swipableTabsView = Utils.findRequiredViewAsType(source, R.id.swipable_tabs_view, "field 'swipableTabsView'", CustomTabsView.class);
    target.tvCouldNotFindCompanies = Utils.findRequiredViewAsType(source, R.id.tv_could_not_find_companies, "field 'tvCouldNotFindCompanies'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_account_actionbar_cancel, "method 'cancel'");
    view7f090272 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap calls cancel
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    CreateAccountSearchFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.title = null;
    target.createManually = null;
    target.searchLabel = null;
    target.accountsRecycler = null;
    target.resultsLayout = null;
    target.swipableTabsView = null;
    target.tvCouldNotFindCompanies = null;

    // Removing the listener drops the view's reference to this binding and its fragment.
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
  }
}
