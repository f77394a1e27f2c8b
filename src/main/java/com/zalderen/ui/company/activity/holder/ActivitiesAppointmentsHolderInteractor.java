/*
 * Interactor for the tasks holder screen; Dagger sets apiService after the empty @Inject
 * constructor has run.
 */
package com.zalderen.ui.company.activity.holder;

import com.zalderen.data.remote.api.ApiService;

import javax.inject.Inject;

public class ActivitiesAppointmentsHolderInteractor implements IActivitiesAppointmentsHolderInteractor {

    @Inject
    ApiService apiService;

    @Inject
    ActivitiesAppointmentsHolderInteractor(){}

}
