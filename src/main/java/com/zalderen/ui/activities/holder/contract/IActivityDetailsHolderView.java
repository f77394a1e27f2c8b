/*
 * Callbacks for the view, one per presenter action; onActivities receives the fetched list with a
 * position, and progress display comes from ProgressBaseView.
 */
package com.zalderen.ui.activities.holder.contract;

import com.zalderen.data.model.activity.Activity;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.ArrayList;

public interface IActivityDetailsHolderView extends ProgressBaseView {
        void onDeleteActivity();
        void onCloseActivity();
        void onFollowUpActivity(Activity.Out.Data data);
        void onActivities(ArrayList<Activity.Out.Data> datas, int position);
}
