/*
 * Shows a salesperson name for a lead, a visit or a form submission, or an unassigned panel when
 * there is none. Each bind method only asks its record whether it has a representative, then calls
 * showAssigned or showUnassigned. Those two methods flip the panels so that exactly one is
 * visible. An optional XML color tints the unassigned icon and text, and setUnassignedTitle
 * replaces that text.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Visit;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class AssignedView extends LinearLayout {

    @BindView(R.id.unassigned)
    LinearLayout mUnAssigned;
    @BindView(R.id.assigned)
    LinearLayout mAssigned;
    @BindView(R.id.name)
    RegularTextView mName;
    @BindView(R.id.unassigned_icon)
    CustomTextView unassignedIcon;
    @BindView(R.id.unassigned_text)
    RegularTextView unassignedText;

    /**
     * Color read from index 0 of the AssignedView styleable, where -1 means unset. Packed as ARGB,
     * -1 is opaque white, so white set in XML is also treated as unset and the layout colors stay.
     */
    private int unAssignedColor = -1;

    /**
     * This constructor skips attr, so no tint is applied.
     */
    public AssignedView(Context context) {
        super(context);
        init();
    }

    public AssignedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        attr(attributeSet);
        init();
    }

    public AssignedView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        attr(attributeSet);
        init();
    }

    private void attr(AttributeSet attributeSet) {
        TypedArray a = getContext().obtainStyledAttributes(attributeSet,
                R.styleable.AssignedView);
        unAssignedColor = a.getColor(0, -1);
        a.recycle();
    }

    private void init() {
        inflate(getContext(), R.layout.assigned_view, this);
        ButterKnife.bind(this);
    }

    public void bindLead(LeadModel.Data leadModelData) {
        if (!leadModelData.hasSalesRepresentative())
            showUnassigned();
        else
            showAssigned(leadModelData.getAssignedSalesperson());
    }

    public void bindVisit(Visit visit) {
        if (visit.hasSalesRepresentative())
            showAssigned(visit.getAssignedSalesperson());
        else
            showUnassigned();
    }

    public void bindFormSubmit(FormSubmit submit) {
        if (submit.hasSalesRepresentative()) {
            showAssigned(submit.getAssignedSalesperson());
        } else {
            showUnassigned();
        }
    }

    private void showAssigned(String assignedSalesperson) {
        mName.setText(assignedSalesperson);
        mAssigned.setVisibility(VISIBLE);
        mUnAssigned.setVisibility(GONE);
    }

    private void showUnassigned() {
        mUnAssigned.setVisibility(VISIBLE);
        // Clears the name so a reused view does not keep showing the previous salesperson.
        mName.setText("");
        if (unAssignedColor != -1) {
            unassignedIcon.setTextColor(unAssignedColor);
            unassignedText.setTextColor(unAssignedColor);
        }
        mAssigned.setVisibility(GONE);
    }

    /**
     * Expects a string resource id, which replaces the unassigned label.
     */
    public void setUnassignedTitle(int resId) {
        unassignedText.setText(resId);
    }

}
