/*
 * View contract for the tasks holder screen, declaring nothing beyond BaseView.
 */
package com.zalderen.ui.company.activity.holder;

import com.zalderen.ui.base.BaseView;

public interface IActivitiesAppointmentsHolderView extends BaseView {

}
