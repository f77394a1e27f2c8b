/*
 * Attaches a QuickLinksFooter's view fields to the child views found under a source view, and
 * detaches them again. The constructor looks up each required view by resource id and assigns it
 * straight into the target's fields, so the footer's layout must contain every id used here before
 * binding. unbind() clears the stored target first and then nulls each field, so a binding can be
 * released only once and a second call fails.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuickLinksFooter_ViewBinding implements Unbinder {
  private QuickLinksFooter target;

  public QuickLinksFooter_ViewBinding(QuickLinksFooter target) {
    // Uses the footer itself as the root to search, so its own view hierarchy must already hold
    // the bound children.
    this(target, target);
  }

  public QuickLinksFooter_ViewBinding(QuickLinksFooter target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // is not of the given class, so binding does not leave a field silently null.
    target.holder = Utils.findRequiredViewAsType(source, R.id.quick_links_holder, "field 'holder'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSuboptionsTitle = Utils.findRequiredViewAsType(source, R.id.tv_suboptions_title, "field 'tvSuboptionsTitle'", TextView.class);
    target.mainButtonsHolder = Utils.findRequiredViewAsType(source, R.id.quick_links_top_level_holder, "field 'mainButtonsHolder'", GridLayout.class);
    target.footerButtonsHolder = Utils.findRequiredViewAsType(source, R.id.quick_links_footer_holder, "field 'footerButtonsHolder'", GridLayout.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.quick_links_recycler_view, "field 'rvOptions'", RecyclerView.class);
    target.rvFooterOptions = Utils.findRequiredViewAsType(source, R.id.footer_buttons_recycler_view, "field 'rvFooterOptions'", RecyclerView.class);
    // clickableBackground and backIcon use the untyped lookup, so any kind of View is accepted for
    // them.
    target.clickableBackground = Utils.findRequiredView(source, R.id.clickable_background, "field 'clickableBackground'");
    target.headerViewContainer = Utils.findRequiredViewAsType(source, R.id.custom_header_view_container, "field 'headerViewContainer'", FrameLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnClose'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    target.expandedSectionView = Utils.findRequiredViewAsType(source, R.id.expanded_section, "field 'expandedSectionView'", LinearLayout.class);
    target.footerContent = Utils.findRequiredViewAsType(source, R.id.footer_content, "field 'footerContent'", ViewGroup.class);
    target.markIcon = Utils.findRequiredViewAsType(source, R.id.mark_icon, "field 'markIcon'", CircleImageView.class);
    target.minimize = Utils.findRequiredViewAsType(source, R.id.minimize, "field 'minimize'", LinearLayout.class);
    target.markedTitle = Utils.findRequiredViewAsType(source, R.id.marked_title, "field 'markedTitle'", TextView.class);
    target.markHolder = Utils.findRequiredViewAsType(source, R.id.mark_holder, "field 'markHolder'", ConstraintLayout.class);
    target.backIcon = Utils.findRequiredView(source, R.id.icon_left, "field 'backIcon'");
  }

  @Override
  public void unbind() {
    QuickLinksFooter target = this.target;
    // A null target marks a binding that was already released, so calling unbind twice throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the footer's views be collected even if this binding object
    // stays alive.
    target.holder = null;
    target.tvTitle = null;
    target.tvSuboptionsTitle = null;
    target.mainButtonsHolder = null;
    target.footerButtonsHolder = null;
    target.rvOptions = null;
    target.rvFooterOptions = null;
    target.clickableBackground = null;
    target.headerViewContainer = null;
    target.btnClose = null;
    target.btnNext = null;
    target.expandedSectionView = null;
    target.footerContent = null;
    target.markIcon = null;
    target.minimize = null;
    target.markedTitle = null;
    target.markHolder = null;
    target.backIcon = null;
  }
}
