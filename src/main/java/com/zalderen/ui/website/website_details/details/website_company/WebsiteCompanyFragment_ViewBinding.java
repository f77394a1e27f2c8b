/*
 * Connects each view field of WebsiteCompanyFragment to the inflated layout and wires clicks to
 * its handler methods, and unbind undoes both. The constructor looks up every id with
 * ButterKnife's Utils, which throw when a required view is missing or has the wrong type, and
 * assigns the result into the fragment's package-private fields. Views that have a click handler
 * are also kept in this object's own fields so unbind can detach their listeners. unbind works
 * only once; a second call throws IllegalStateException.
 */
package com.zalderen.ui.website.website_details.details.website_company;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class WebsiteCompanyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private WebsiteCompanyFragment target;

    private View view7f090575;
    private View view7f090081;
    private View view7f0902fc;
    private View view7f0901ba;
    private View view7f09014f;
    private View view7f0900e6;
    private View view7f090a22;
    private View view7f090132;
    private View view7f09011e;

    /**
     * source is the fragment's root view, as passed to ButterKnife.bind in onViewCreated.
     */
    public WebsiteCompanyFragment_ViewBinding(final WebsiteCompanyFragment target, View source) {
        this.target = target;

        target.minimizeHolder = Utils.findRequiredView(source, R.id.minimize_holder, "field 'minimizeHolder'");
        View view;
        // The description string becomes part of the exception message if the view is missing,
        // naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.minimize, "field 'minimizeButton' and method 'onMinimizeClicked'");
        target.minimizeButton = view;
        view7f090575 = view;
        // DebouncingOnClickListener ignores clicks that come before it re-enables itself, so a
        // quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMinimizeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_company_to_zalderen_holder, "field 'addCompanyHolder' and method 'onAddCompanyToZalderenClicked'");
        target.addCompanyHolder = view;
        view7f090081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddCompanyToZalderenClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.disqualify_holder, "field 'disqualifyHolder' and method 'onDisqualifyHolderClicked'");
        target.disqualifyHolder = view;
        view7f0902fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDisqualifyHolderClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_holder, "field 'closeHolder' and method 'onCloseClicked'");
        // close_holder is cast to fill the RelativeLayout field, while the untyped view is kept
        // for detaching its listener.
        target.closeHolder = Utils.castView(view, R.id.close_holder, "field 'closeHolder'", RelativeLayout.class);
        view7f0901ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
        // For views without a click handler, the lookup and the cast happen in one call.
        target.tvCloseHolderButton = Utils.findRequiredViewAsType(source, R.id.tv_close_holder_button, "field 'tvCloseHolderButton'", TextView.class);
        target.tvCompanyAddedToZalderen = Utils.findRequiredViewAsType(source, R.id.tv_company_added_to_zalderen, "field 'tvCompanyAddedToZalderen'", TextView.class);
        // A plain View field needs no cast.
        target.addDisqualifyHolder = Utils.findRequiredView(source, R.id.add_disqualify_holder, "field 'addDisqualifyHolder'");
        view = Utils.findRequiredView(source, R.id.buy_info_holder, "field 'buyInfoHolder' and method 'onBuyInformationClicked'");
        target.buyInfoHolder = view;
        view7f09014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyInformationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.assign_to_user_holder, "field 'assignToUserHolder' and method 'onAssignToUserClicked'");
        target.assignToUserHolder = view;
        view7f0900e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAssignToUserClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_company_holder, "field 'viewCompanyHolder' and method 'onViewCompanyClicked'");
        target.viewCompanyHolder = view;
        view7f090a22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewCompanyClicked();
            }
        });
        // The fragment switches among these three panels for the "added", disqualify and
        // manual-add states.
        target.dialogFragmentCompanyAddedToZalderen = Utils.findRequiredView(source, R.id.dialog_fragment_company_added_to_zalderen, "field 'dialogFragmentCompanyAddedToZalderen'");
        target.dialogFragmentDisqualifyCompany = Utils.findRequiredView(source, R.id.dialog_fragment_disqualify_company, "field 'dialogFragmentDisqualifyCompany'");
        target.dialogFragmentAddCompanyManually = Utils.findRequiredView(source, R.id.dialog_fragment_add_company_manually, "field 'dialogFragmentAddCompanyManually'");
        view = Utils.findRequiredView(source, R.id.btn_disqualify_company, "field 'btnDisqualifyCompany' and method 'onDisqualifyCompanyClicked'");
        // The same cast-and-keep pattern as close_holder, so a typed field and a listener
        // reference exist side by side.
        target.btnDisqualifyCompany = Utils.castView(view, R.id.btn_disqualify_company, "field 'btnDisqualifyCompany'", TextView.class);
        view7f090132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDisqualifyCompanyClicked();
            }
        });
        target.tvDisqualifyReallySure = Utils.findRequiredViewAsType(source, R.id.tv_disqualify_really_sure, "field 'tvDisqualifyReallySure'", TextView.class);
        target.disqualifyProgressBar = Utils.findRequiredViewAsType(source, R.id.disqualify_progress_bar, "field 'disqualifyProgressBar'", ProgressBar.class);
        target.addCompanyProgressBar = Utils.findRequiredViewAsType(source, R.id.add_company_progress_bar, "field 'addCompanyProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_add_company_manually, "field 'btnAddCompanyManually' and method 'onAddCompanyManually'");
        // The button is typed for visibility changes, and the stored view lets unbind remove its
        // listener.
        target.btnAddCompanyManually = Utils.castView(view, R.id.btn_add_company_manually, "field 'btnAddCompanyManually'", TextView.class);
        view7f09011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddCompanyManually();
            }
        });
        target.addManuallyProgressBar = Utils.findRequiredViewAsType(source, R.id.add_manually_progress_bar, "field 'addManuallyProgressBar'", ProgressBar.class);
    }

    /**
     * Clears target before anything else so a repeated call fails the check. It then sets every
     * view field to null so the fragment drops the old view hierarchy, and detaches the nine
     * listeners.
     */
    @Override
    public void unbind() {
        WebsiteCompanyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.minimizeHolder = null;
        target.minimizeButton = null;
        target.addCompanyHolder = null;
        target.disqualifyHolder = null;
        target.closeHolder = null;
        target.tvCloseHolderButton = null;
        target.tvCompanyAddedToZalderen = null;
        target.addDisqualifyHolder = null;
        target.buyInfoHolder = null;
        target.assignToUserHolder = null;
        target.viewCompanyHolder = null;
        target.dialogFragmentCompanyAddedToZalderen = null;
        target.dialogFragmentDisqualifyCompany = null;
        target.dialogFragmentAddCompanyManually = null;
        target.btnDisqualifyCompany = null;
        target.tvDisqualifyReallySure = null;
        target.disqualifyProgressBar = null;
        target.addCompanyProgressBar = null;
        target.btnAddCompanyManually = null;
        target.addManuallyProgressBar = null;

        // Each anonymous listener captures target, so removing the listeners and clearing these
        // fields breaks the links between the views and the fragment.
        view7f090575.setOnClickListener(null);
        view7f090575 = null;
        view7f090081.setOnClickListener(null);
        view7f090081 = null;
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
        view7f0900e6.setOnClickListener(null);
        view7f0900e6 = null;
        view7f090a22.setOnClickListener(null);
        view7f090a22 = null;
        view7f090132.setOnClickListener(null);
        view7f090132 = null;
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
    }
}
