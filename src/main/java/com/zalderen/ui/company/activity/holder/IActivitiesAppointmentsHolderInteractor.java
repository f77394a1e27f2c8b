/*
 * Marker contract for the holder screen's interactor, adding nothing to IBaseInteractor.
 */
package com.zalderen.ui.company.activity.holder;

import com.zalderen.ui.base.IBaseInteractor;

public interface IActivitiesAppointmentsHolderInteractor extends IBaseInteractor {
}
