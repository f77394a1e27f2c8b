/*
 * Binds the six views of one visit row to the fields of a WebsiteDetailsVisitsAdapter.ViewHolder,
 * and clears them again in unbind.
 */
package com.zalderen.ui.website.website_details.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class WebsiteDetailsVisitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebsiteDetailsVisitsAdapter.ViewHolder target;

  public WebsiteDetailsVisitsAdapter$ViewHolder_ViewBinding(WebsiteDetailsVisitsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fetched as a plain View because the adapter only sets its background. The other five are
    // checked to be TextViews, and any missing id throws IllegalStateException naming the field.
    target.pageItemIconBg = Utils.findRequiredView(source, R.id.page_item_icon_bg, "field 'pageItemIconBg'");
    target.pageIconEvent = Utils.findRequiredViewAsType(source, R.id.page_icon_event, "field 'pageIconEvent'", TextView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvSourceValue = Utils.findRequiredViewAsType(source, R.id.tv_source_value, "field 'tvSourceValue'", TextView.class);
    target.tvPageDate = Utils.findRequiredViewAsType(source, R.id.tv_page_date, "field 'tvPageDate'", TextView.class);
    target.pageScore = Utils.findRequiredViewAsType(source, R.id.page_score, "field 'pageScore'", TextView.class);
  }

  @Override
  public void unbind() {
    WebsiteDetailsVisitsAdapter.ViewHolder target = this.target;
    // unbind works once per binding; a second call throws because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row's views.
    target.pageItemIconBg = null;
    target.pageIconEvent = null;
    target.tvPageTitle = null;
    target.tvSourceValue = null;
    target.tvPageDate = null;
    target.pageScore = null;
  }
}
