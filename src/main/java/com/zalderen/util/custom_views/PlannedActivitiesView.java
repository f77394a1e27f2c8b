/*
 * Shows either the next planned activity, with an expandable list of all of them, or an assign row
 * when there are none. init inflates the layout, binds the views, builds an ActivitiesAdapter in
 * planned mode on a vertical RecyclerView, and makes the header toggle the expandable section.
 * bindActivities then switches visibility between the two states. A click on the assign row is
 * forwarded to the Callback.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.search.ActivitiesAdapter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Utils;

import java.util.Calendar;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PlannedActivitiesView extends LinearLayout {

	@BindView(R.id.planned_activities_assign) LinearLayout assignLayout;
	@BindView(R.id.planned_activity_desc) TextView activityDesc;
	@BindView(R.id.planned_activities_recycler) RecyclerView plannedActivities;
	@BindView(R.id.planned_activities_expandable_layout) ExpandableLayout expandableLayout;
	@BindView(R.id.planned_activity_date) TextView activityDate;
	@BindView(R.id.planned_activities_expand) TextView expand;
	@BindView(R.id.planned_activity_icon) TextView plannedActivityIcon;
	@BindView(R.id.planned_activities_next_activity) LinearLayout nextActivityLayout;
	@BindView(R.id.planned_activities_layout) LinearLayout plannedActivitiesLayout;


	/**
	 * May stay null. The assign click checks it when the click fires, so it can be set after
	 * binding.
	 */
	Callback callback;
	ActivitiesAdapter activitiesAdapter;

	int leadId;
	String leadName;

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void setLeadId(int leadId) {
		this.leadId = leadId;
	}

	public void setLeadName(String leadName) {
		this.leadName = leadName;
	}

	public void bindActivities(List<Activity.Out.Data> plannedActivities) {

		// Null and empty lists both show the assign row and hide the next-activity row and the
		// expand chevron, and they leave the adapter untouched.
		if (plannedActivities == null || plannedActivities.isEmpty()) {
			nextActivityLayout.setVisibility(View.GONE);
			expand.setVisibility(View.GONE);
			assignLayout.setVisibility(View.VISIBLE);
			assignLayout.setOnClickListener((d)-> {
				if (callback != null)
					callback.onAssign();
			});
		}
		else {
			// The first element is shown as the next activity, so the list's order decides which
			// one appears.
			activitiesAdapter.addActivities(plannedActivities);
			activityDesc.setText(plannedActivities.get(0).getDescription());
			activityDate.setText(Utils.prettyPrintDate(plannedActivities.get(0).getDate(), getContext(), true, AppUtils.getDefaultLocaleString()));
			// A date earlier than now turns the date and the icon to the alert color. For example,
			// an activity dated yesterday gets Alert_main_100, and one dated tomorrow gets
			// Background_E_100.
			if (plannedActivities.get(0).getDate().before(Calendar.getInstance().getTime())) {
				activityDate.setTextColor(getResources().getColor(R.color.Alert_main_100));
				plannedActivityIcon.setTextColor(getResources().getColor(R.color.Alert_main_100));
			}
			else {
				activityDate.setTextColor(getResources().getColor(R.color.Background_E_100));
				plannedActivityIcon.setTextColor(getResources().getColor(R.color.Background_E_100));
			}
			// Both branches set every visibility, so a later bind with a different list switches
			// the whole state.
			assignLayout.setVisibility(View.GONE);
			nextActivityLayout.setVisibility(View.VISIBLE);
			expand.setVisibility(View.VISIBLE);

		}
	}

	private void init(Context context) {
		inflate(context, R.layout.planned_activities_view, this);
		ButterKnife.bind(this);

		activitiesAdapter = new ActivitiesAdapter(context);
		activitiesAdapter.setPlannedActivities(true);

		LinearLayoutManager manager = new LinearLayoutManager(context);
		// Auto-measure lets the RecyclerView size itself to its items inside the expandable
		// section.
		manager.setAutoMeasureEnabled(true);
		plannedActivities.setLayoutManager(manager);
		plannedActivities.setAdapter(activitiesAdapter);

		// The chevron text is chosen from isExpanded after toggle is called, so it follows the new
		// state.
		plannedActivitiesLayout.setOnClickListener(d -> {
			expandableLayout.toggle();
			if (expandableLayout.isExpanded())
				expand.setText(R.string.fa_chevron_up);
			else
				expand.setText(R.string.fa_chevron_down);
		});
	}

	public PlannedActivitiesView(Context context) {
		super(context);
		init(context);
	}

	public PlannedActivitiesView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PlannedActivitiesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public interface Callback {
		void onAssign();
	}

}
