/*
 * Binds each screen's presenter and interactor interfaces to their concrete classes for Dagger.
 * Every method takes the concrete instance that Dagger builds and passes in, and returns it
 * unchanged as the interface type. The eight bindings are all marked @PerActivity and come in
 * presenter and interactor pairs for the main, navigation, looker details and company view
 * screens. Each method is reached through the factory class of the same name below, which
 * null-checks what it returns.
 */
package com.zalderen.di.module;

import com.zalderen.di.scope.PerActivity;
import com.zalderen.ui.company.company_view.CompanyViewInteractor;
import com.zalderen.ui.company.company_view.CompanyViewPresenter;
import com.zalderen.ui.company.company_view.ICompanyView;
import com.zalderen.ui.company.company_view.ICompanyViewInteractor;
import com.zalderen.ui.company.company_view.ICompanyViewPresenter;
import com.zalderen.ui.looker.looker_details.ILookerDetailsInteractor;
import com.zalderen.ui.looker.looker_details.ILookerDetailsPresenter;
import com.zalderen.ui.looker.looker_details.ILookerDetailsView;
import com.zalderen.ui.looker.looker_details.LookerDetailsInteractor;
import com.zalderen.ui.looker.looker_details.LookerDetailsPresenter;
import com.zalderen.ui.main.IMainActivityInteractor;
import com.zalderen.ui.main.IMainActivityPresenter;
import com.zalderen.ui.main.IMainActivityView;
import com.zalderen.ui.main.MainActivityInteractor;
import com.zalderen.ui.main.MainActivityPresenter;
import com.zalderen.ui.navigation.INavigationInteractor;
import com.zalderen.ui.navigation.INavigationPresenter;
import com.zalderen.ui.navigation.INavigationView;
import com.zalderen.ui.navigation.NavigationInteractor;
import com.zalderen.ui.navigation.NavigationPresenter;

import dagger.Provides;

/**
 * This module is used to provide injectable parameters depending on the Activity
 */
@dagger.Module
public class ActivityPresenterModule {

    /**
     * The generic arguments match on both sides, so a consumer must ask for exactly
     * IMainActivityPresenter<IMainActivityView, IMainActivityInteractor>; any other
     * parameterization has no binding here.
     */
    @Provides @PerActivity
    IMainActivityPresenter<IMainActivityView, IMainActivityInteractor> providerMainActivityPresenter(MainActivityPresenter<IMainActivityView, IMainActivityInteractor> presenter) {
        return presenter;
    }

    /**
     * An injection point for IMainActivityInteractor receives the MainActivityInteractor instance
     * that Dagger passes into this method.
     */
    @Provides @PerActivity
    IMainActivityInteractor provideMainActivityInteractor(MainActivityInteractor interactor) {
        return interactor;
    }

    /**
     * The factories below call provideravigationPresenter and provideavigationInteractor by these
     * exact names, so a rename here has to reach those calls as well.
     */
    @Provides @PerActivity
    INavigationPresenter<INavigationView, INavigationInteractor> provideravigationPresenter(NavigationPresenter<INavigationView, INavigationInteractor> presenter) {
        return presenter;
    }

    @Provides @PerActivity
    INavigationInteractor provideavigationInteractor(NavigationInteractor interactor) {
        return interactor;
    }

    @Provides @PerActivity
    ILookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor> providerLookerDetailsPresenter(LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor> presenter) {
        return presenter;
    }

    @Provides @PerActivity
    ILookerDetailsInteractor provideLookerDetailsInteractor(LookerDetailsInteractor interactor) {
        return interactor;
    }

    @Provides @PerActivity
    ICompanyViewPresenter<ICompanyView, ICompanyViewInteractor> providerCompanyViewPresenter(CompanyViewPresenter<ICompanyView, ICompanyViewInteractor> presenter) {
        return presenter;
    }

    @Provides @PerActivity
    ICompanyViewInteractor provideCompanyViewInteractor(CompanyViewInteractor interactor) {
        return interactor;
    }
}
