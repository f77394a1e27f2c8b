/*
 * Binds the fragment's six view fields to views found by id under the given root view, and unbind
 * releases them again. Each lookup uses findRequiredViewAsType, which fails with an exception
 * naming the field when the id is missing or the view has another type.
 */
package com.zalderen.ui.activities;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class ActivitiesFragment_ViewBinding implements Unbinder {
    private ActivitiesFragment target;

    public ActivitiesFragment_ViewBinding(ActivitiesFragment target, View source) {
        this.target = target;

        target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'activityRecyclerView'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_activities, "field 'tabLayout'", TabLayout.class);
        target.radioGroupDates = Utils.findRequiredViewAsType(source, R.id.radio_group_dates, "field 'radioGroupDates'", RadioGroup.class);
        target.rbNextWeek = Utils.findRequiredViewAsType(source, R.id.rbNextWeek, "field 'rbNextWeek'", RadioButton.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.activities_subtitle, "field 'subtitle'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        ActivitiesFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields keeps the fragment from holding on to views after the binding is
        // released.
        target.activityRecyclerView = null;
        target.tabLayout = null;
        target.radioGroupDates = null;
        target.rbNextWeek = null;
        target.subtitle = null;
        target.emptyView = null;
    }
}
