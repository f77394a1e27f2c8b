/*
 * Fills CompanyView's two injected fields, the presenter and the analytics manager, from providers
 * supplied at construction. Each injectMembers call takes a fresh value from every provider and
 * assigns it directly to the view's fields.
 */
package com.zalderen.util.custom_views;

import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.company.company_view.CompanyViewPresenter;
import com.zalderen.ui.company.company_view.ICompanyView;
import com.zalderen.ui.company.company_view.ICompanyViewInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyView_MembersInjector implements MembersInjector<CompanyView> {
    private final Provider<CompanyViewPresenter<ICompanyView, ICompanyViewInteractor>> companyViewPresenterProvider;
    private final Provider<MixpanelManager> mixpanelManagerProvider;

    public CompanyView_MembersInjector(Provider<CompanyViewPresenter<ICompanyView, ICompanyViewInteractor>> companyViewPresenterProvider,
            Provider<MixpanelManager> mixpanelManagerProvider) {
        this.companyViewPresenterProvider = companyViewPresenterProvider;
        this.mixpanelManagerProvider = mixpanelManagerProvider;
    }

    public static MembersInjector<CompanyView> create(
            Provider<CompanyViewPresenter<ICompanyView, ICompanyViewInteractor>> companyViewPresenterProvider,
            Provider<MixpanelManager> mixpanelManagerProvider) {
        return new CompanyView_MembersInjector(companyViewPresenterProvider, mixpanelManagerProvider);
    }

    /**
     * The presenter is assigned before the manager; CompanyView.init calls onAttach on the
     * presenter, so this must have run by then.
     */
    @Override
    public void injectMembers(CompanyView instance) {
        injectCompanyViewPresenter(instance, companyViewPresenterProvider.get());
        injectMixpanelManager(instance, mixpanelManagerProvider.get());
    }

    /**
     * Writes the field directly, which needs the target field in CompanyView to be package-visible
     * rather than private.
     */
    public static void injectCompanyViewPresenter(CompanyView instance,
            CompanyViewPresenter<ICompanyView, ICompanyViewInteractor> companyViewPresenter) {
        instance.companyViewPresenter = companyViewPresenter;
    }

    public static void injectMixpanelManager(CompanyView instance,
            MixpanelManager mixpanelManager) {
        instance.mixpanelManager = mixpanelManager;
    }
}
