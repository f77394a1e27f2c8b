/*
 * Connects CreateActivityFragment's fields and click handlers to the views of its layout by
 * resource id, and undoes that in unbind. Plain fields are set with findRequiredViewAsType;
 * clickable views are looked up once, cast into the fragment field, kept in a private View field
 * here and given a DebouncingOnClickListener that calls a no-argument method on the fragment.
 * unbind may run only once: it clears the fragment's fields, then removes each listener this class
 * added and drops its own view references.
 */
package com.zalderen.ui.create.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.custom_views.CompanyView;

public class CreateActivityFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private CreateActivityFragment target;

    /**
     * Each clickable view is kept here as well as in the fragment, because unbind removes
     * listeners after it has nulled the fragment's fields, and because btn_cancel has no fragment
     * field at all.
     */
    private View selectCompanyHolderView;
    private View selectContactHolderView;
    private View dateHolderView;
    private View userHolderView;
    private View typeHolderView;
    private View notesHolderView;
    private View priorityQuestionIconView;
    private View campaignHolderView;
    private View opportunityHolderView;
    /**
     * Holds the R.id.company_view view, whose fragment field is companyView; it is used the same
     * way as the other holder views.
     */
    private View companyClickView;
    private View contactHolderView;
    private View btnSaveActivityView;
    private View btnCancelView;

    /**
     * target is final so the anonymous listeners below can capture it, which keeps the fragment
     * reachable from the views until unbind removes them. An id missing from source, or a view of
     * another class, makes the lookup throw, so the layout and the fragment's field types must
     * match this constructor.
     */
    public CreateActivityFragment_ViewBinding(final CreateActivityFragment target, View source) {
        this.target = target;

        // The quoted description is used only in the exception message when the lookup fails,
        // naming the fragment field that could not be filled.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ObservableScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTaskDescription = Utils.findRequiredViewAsType(source, R.id.et_task_description, "field 'etTaskDescription'", EditText.class);

        // Clickable views take two steps: findRequiredView returns a plain View, so the same
        // object can be cast into the field and also given the listener. The description names
        // both field and handler, so a failure points at either.
        View view = Utils.findRequiredView(source, R.id.select_company_holder, "field 'selectCompanyHolder' and method 'onSelectCompanyClicked'");
        target.selectCompanyHolder = Utils.castView(view, R.id.select_company_holder, "field 'selectCompanyHolder'", ConstraintLayout.class);
        selectCompanyHolderView = view;
        // DebouncingOnClickListener drops a click that comes before its re-enable post runs, and
        // that flag is shared by every such listener, so a tap on a second view in the same frame
        // as the first is ignored too. doClick ignores the clicked view and calls the fragment's
        // no-argument handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectCompanyClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.select_contact_holder, "field 'selectContactHolder' and method 'onSelectContactClicked'");
        target.selectContactHolder = Utils.castView(view, R.id.select_contact_holder, "field 'selectContactHolder'",  ConstraintLayout.class);
        selectContactHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectContactClicked();
            }
        });

        // These labels are bound as fields only; unbind nulls them but has no listener to remove.
        target.selectContactLabel = Utils.findRequiredViewAsType(source, R.id.select_contact_label, "field 'selectContactLabel'", TextView.class);
        target.contactValue = Utils.findRequiredViewAsType(source, R.id.contact_value, "field 'contactValue'", TextView.class);
        target.addContactBlueSelector = Utils.findRequiredViewAsType(source, R.id.add_contact_blue_selector, "field 'addContactBlueSelector'", TextView.class);
        target.selectContactArrow = Utils.findRequiredViewAsType(source, R.id.select_contact_arrow, "field 'selectContactArrow'", TextView.class);

        view = Utils.findRequiredView(source, R.id.date_holder, "field 'dateHolder' and method 'onDateHolderClicked'");
        target.dateHolder = Utils.castView(view, R.id.date_holder, "field 'dateHolder'",  ConstraintLayout.class);
        dateHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateHolderClicked();
            }
        });

        target.dateLabel = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'dateLabel'", TextView.class);
        target.dateValue = Utils.findRequiredViewAsType(source, R.id.date_value, "field 'dateValue'", TextView.class);

        view = Utils.findRequiredView(source, R.id.user_holder, "field 'userHolder' and method 'onUserHolderClicked'");
        target.userHolder = Utils.castView(view, R.id.user_holder, "field 'userHolder'", ConstraintLayout.class);
        userHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserHolderClicked();
            }
        });

        target.userLabel = Utils.findRequiredViewAsType(source, R.id.user_label, "field 'userLabel'", TextView.class);
        target.userValue = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'userValue'", TextView.class);
        // Looked up as ImageView, so the view at R.id.avatar must be an ImageView in this layout
        // or binding throws.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'",  ImageView.class);

        view = Utils.findRequiredView(source, R.id.type_holder, "field 'typeHolder' and method 'onTypeHolderClicked'");
        target.typeHolder = Utils.castView(view, R.id.type_holder, "field 'typeHolder'", ConstraintLayout.class);
        typeHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeHolderClicked();
            }
        });

        target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
        target.typeValue = Utils.findRequiredViewAsType(source, R.id.type_value, "field 'typeValue'", TextView.class);


        view = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesHolderClicked'");
        target.notesHolder = Utils.castView(view, R.id.notes_holder, "field 'notesHolder'", ConstraintLayout.class);
        notesHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotesHolderClicked();
            }
        });

        target.notesLabel = Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'notesLabel'", TextView.class);
        target.notesValue = Utils.findRequiredViewAsType(source, R.id.notes_value, "field 'notesValue'", TextView.class);

        // The priority row, label and icon get no click handler here; among the priority views
        // only priorityQuestionIcon gets one, which calls onPriorityInfo.
        target.priorityHolder = Utils.findRequiredViewAsType(source, R.id.priority_holder, "field 'priorityHolder'", ConstraintLayout.class);
        target.priorityLabel = Utils.findRequiredViewAsType(source, R.id.priority_label, "field 'priorityLabel'", TextView.class);
        target.priorityIcon = Utils.findRequiredViewAsType(source, R.id.priority_icon, "field 'priorityIcon'", TextView.class);

        view = Utils.findRequiredView(source, R.id.priority_question_icon, "field 'priorityQuestionIcon' and method 'onPriorityInfo'");
        // A TextView used as a clickable icon, cast like the holders so the same view carries both
        // field and listener.
        target.priorityQuestionIcon = Utils.castView(view, R.id.priority_question_icon, "field 'priorityQuestionIcon'", TextView.class);
        priorityQuestionIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPriorityInfo();
            }
        });

        // switchPriority gets no listener from this class, so any toggle handling is attached
        // elsewhere and is not removed by unbind.
        target.switchPriority = Utils.findRequiredViewAsType(source, R.id.switch_priority, "field 'switchPriority'", SwitchCompat.class);


        view = Utils.findRequiredView(source, R.id.campaign_holder, "field 'campaignHolder' and method 'onCampaignHolderClicked'");
        // campaignHolder is cast to RelativeLayout, unlike the ConstraintLayout holders above; the
        // layout's view at this id must be of that class.
        target.campaignHolder = Utils.castView(view, R.id.campaign_holder, "field 'campaignHolder'", RelativeLayout.class);
        campaignHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCampaignHolderClicked();
            }
        });

        target.campaignLabel = Utils.findRequiredViewAsType(source, R.id.campaign_label, "field 'campaignLabel'", TextView.class);
        target.campaignValue = Utils.findRequiredViewAsType(source, R.id.campaign_value, "field 'campaignValue'", TextView.class);

        view = Utils.findRequiredView(source, R.id.opportunity_holder, "field 'opportunityHolder' and method 'onOpportunityHolderClicked'");
        target.opportunityHolder = Utils.castView(view, R.id.opportunity_holder, "field 'opportunityHolder'", ConstraintLayout.class);
        opportunityHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpportunityHolderClicked();
            }
        });

        target.opportunityLabel = Utils.findRequiredViewAsType(source, R.id.opportunity_label, "field 'opportunityLabel'", TextView.class);
        target.opportunityValue = Utils.findRequiredViewAsType(source, R.id.opportunity_value, "field 'opportunityValue'", TextView.class);

        // Bound only as a field; this class neither adds children to it nor removes them.
        target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.company_view, "field 'companyView' and method 'onCompanyViewClicked'");
        target.companyView = Utils.castView(view, R.id.company_view, "field 'companyView'", CompanyView.class);
        companyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompanyViewClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.contact_holder, "field 'contactHolder' and method 'onContactHolderClicked'");
        target.contactHolder = Utils.castView(view, R.id.contact_holder, "field 'contactHolder'", RelativeLayout.class);
        contactHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactHolderClicked();
            }
        });

        target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
        target.contactTitle = Utils.findRequiredViewAsType(source, R.id.contact_title, "field 'contactTitle'", TextView.class);

        // Clicks on the save button call onBtnSaveActivityHolderClicked, so the fragment must keep
        // that exact method name.
        view = Utils.findRequiredView(source, R.id.btn_save_activity, "field 'btnSaveActivity' and method 'onBtnSaveActivityHolderClicked'");
        target.btnSaveActivity = Utils.castView(view, R.id.btn_save_activity, "field 'btnSaveActivity'", TextView.class);
        btnSaveActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnSaveActivityHolderClicked();
            }
        });

        target.otherInfo = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfo'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);

        // Taken as a plain View with no cast, so any view class at this id is accepted.
        target.userHolderSeparator = Utils.findRequiredView(source, R.id.user_holder_separator, "field 'userHolderSeparator'");
        target.createProgressBar = Utils.findRequiredViewAsType(source, R.id.create_progress_bar, "field 'createProgressBar'", ProgressBar.class);

        // btn_cancel is bound only for its click: there is no fragment field, so btnCancelView is
        // the only reference to it and unbind nulls no fragment field for it.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreateActivityFragment target = this.target;
        // A second call finds target null and throws here, before it reaches the view fields,
        // which are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the guard above catches any later call.
        this.target = null;

        // Each field set in the constructor is nulled here; a field added to the constructor needs
        // a matching line in this list.
        target.scrollView = null;
        target.tvTitle = null;
        target.etTaskDescription = null;
        target.selectCompanyHolder = null;
        target.selectContactHolder = null;
        target.selectContactLabel = null;
        target.contactValue = null;
        target.addContactBlueSelector = null;
        target.selectContactArrow = null;
        target.dateHolder = null;
        target.dateLabel = null;
        target.dateValue = null;
        target.userHolder = null;
        target.userLabel = null;
        target.userValue = null;
        target.avatar = null;
        target.typeHolder = null;
        target.typeLabel = null;
        target.typeValue = null;
        target.notesHolder = null;
        target.notesLabel = null;
        target.notesValue = null;
        target.priorityHolder = null;
        target.priorityLabel = null;
        target.priorityIcon = null;
        target.priorityQuestionIcon = null;
        target.switchPriority = null;
        target.campaignHolder = null;
        target.campaignLabel = null;
        target.campaignValue = null;
        target.opportunityHolder = null;
        target.opportunityLabel = null;
        target.opportunityValue = null;
        target.customFieldHolder = null;
        target.companyView = null;
        target.contactHolder = null;
        target.contactName = null;
        target.contactTitle = null;
        target.btnSaveActivity = null;
        target.otherInfo = null;
        target.progressBar = null;
        target.userHolderSeparator = null;
        target.createProgressBar = null;

        // Each listener is removed before its reference is dropped, because the views may outlive
        // this binding and the listeners capture the fragment.
        selectCompanyHolderView.setOnClickListener(null);
        selectCompanyHolderView = null;
        selectContactHolderView.setOnClickListener(null);
        selectContactHolderView = null;
        dateHolderView.setOnClickListener(null);
        dateHolderView = null;
        userHolderView.setOnClickListener(null);
        userHolderView = null;
        typeHolderView.setOnClickListener(null);
        typeHolderView = null;
        notesHolderView.setOnClickListener(null);
        notesHolderView = null;
        priorityQuestionIconView.setOnClickListener(null);
        priorityQuestionIconView = null;
        campaignHolderView.setOnClickListener(null);
        campaignHolderView = null;
        opportunityHolderView.setOnClickListener(null);
        opportunityHolderView = null;
        companyClickView.setOnClickListener(null);
        companyClickView = null;
        contactHolderView.setOnClickListener(null);
        contactHolderView = null;
        btnSaveActivityView.setOnClickListener(null);
        btnSaveActivityView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
