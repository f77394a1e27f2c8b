/*
 * Builds the per-activity graph on top of an AppComponent and fills activity and view fields from
 * it. The Builder collects the required AppComponent and an optional presenter module, and the
 * constructor runs initialize. initialize feeds an ApiService provider, which reads from the
 * AppComponent, into four interactor factories, each wrapped so its interface binding is created
 * once per component. Each inject call sets the MixpanelManager field through the base-class
 * injector first, then the subclass fields. Types that hold a presenter get a new presenter built
 * from the cached interactor and the AppComponent's CompositeDisposable.
 */
package com.zalderen.di.component;

import com.zalderen.data.remote.api.ApiService;
import com.zalderen.di.module.ActivityModule;
import com.zalderen.di.module.ActivityPresenterModule;
import com.zalderen.di.module.ActivityPresenterModule_ProvideCompanyViewInteractorFactory;
import com.zalderen.di.module.ActivityPresenterModule_ProvideLookerDetailsInteractorFactory;
import com.zalderen.di.module.ActivityPresenterModule_ProvideMainActivityInteractorFactory;
import com.zalderen.di.module.ActivityPresenterModule_ProvideavigationInteractorFactory;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseActivity_MembersInjector;
import com.zalderen.ui.company.company_view.CompanyViewInteractor;
import com.zalderen.ui.company.company_view.CompanyViewInteractor_Factory;
import com.zalderen.ui.company.company_view.CompanyViewPresenter;
import com.zalderen.ui.company.company_view.ICompanyView;
import com.zalderen.ui.company.company_view.ICompanyViewInteractor;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.filter.FiltersActivity;
import com.zalderen.ui.login.LoginActivity;
import com.zalderen.ui.login.LoginActivity_MembersInjector;
import com.zalderen.ui.looker.LookerActivity;
import com.zalderen.ui.looker.LookerActivity_MembersInjector;
import com.zalderen.ui.looker.looker_details.ILookerDetailsInteractor;
import com.zalderen.ui.looker.looker_details.ILookerDetailsView;
import com.zalderen.ui.looker.looker_details.LookerDetailsInteractor;
import com.zalderen.ui.looker.looker_details.LookerDetailsInteractor_Factory;
import com.zalderen.ui.looker.looker_details.LookerDetailsPresenter;
import com.zalderen.ui.main.IMainActivityInteractor;
import com.zalderen.ui.main.IMainActivityView;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.main.MainActivityInteractor;
import com.zalderen.ui.main.MainActivityInteractor_Factory;
import com.zalderen.ui.main.MainActivityPresenter;
import com.zalderen.ui.main.MainActivity_MembersInjector;
import com.zalderen.ui.navigation.INavigationInteractor;
import com.zalderen.ui.navigation.INavigationView;
import com.zalderen.ui.navigation.NavigationInteractor;
import com.zalderen.ui.navigation.NavigationInteractor_Factory;
import com.zalderen.ui.navigation.NavigationPresenter;
import com.zalderen.ui.notifications.NotificationActivity;
import com.zalderen.ui.splash.SplashActivity;
import com.zalderen.ui.splash.SplashActivity_MembersInjector;
import com.zalderen.ui.web_view.WebViewActivity;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.CompanyView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private final DaggerActivityComponent activityComponent;

  /**
   * This is read again on every injection, not only during setup, so each mixpanelManager() or
   * compositeDisposable() call goes back to the AppComponent.
   */
  private final AppComponent appComponent;

  /**
   * Delegates to appComponent.apiService() on each get(), so any caching of ApiService is up to
   * the AppComponent.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * These concrete-interactor providers do not cache: each get() builds a new object, and they are
   * only reached through the wrapping provide* providers below.
   */
  private Provider<CompanyViewInteractor> companyViewInteractorProvider;

  private Provider<LookerDetailsInteractor> lookerDetailsInteractorProvider;

  private Provider<MainActivityInteractor> mainActivityInteractorProvider;

  private Provider<NavigationInteractor> navigationInteractorProvider;

  /**
   * These are cached providers: the first get() builds the interface binding, and later calls
   * return that same object for the life of this component.
   */
  private Provider<ICompanyViewInteractor> provideCompanyViewInteractorProvider;

  private Provider<ILookerDetailsInteractor> provideLookerDetailsInteractorProvider;

  private Provider<IMainActivityInteractor> provideMainActivityInteractorProvider;

  private Provider<INavigationInteractor> provideavigationInteractorProvider;

  /**
   * This is reached only through Builder.build, which has already ensured that both arguments are
   * non-null.
   */
  private DaggerActivityComponent(ActivityPresenterModule activityPresenterModuleParam, AppComponent appComponentParam) {
    this.activityComponent = this;
    this.appComponent = appComponentParam;
    initialize(activityPresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call, but the interactor comes from a cached provider, so
   * every presenter built by one component shares one IMainActivityInteractor. A null
   * CompositeDisposable from the AppComponent throws NullPointerException here.
   */
  private MainActivityPresenter<IMainActivityView, IMainActivityInteractor> mainActivityPresenterOfIMainActivityViewAndIMainActivityInteractor(
      ) {
    return new MainActivityPresenter<IMainActivityView, IMainActivityInteractor>(provideMainActivityInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * This follows the same pattern: the presenter is new each call, and the INavigationInteractor
   * is the component-wide cached one.
   */
  private NavigationPresenter<INavigationView, INavigationInteractor> navigationPresenterOfINavigationViewAndINavigationInteractor(
      ) {
    return new NavigationPresenter<INavigationView, INavigationInteractor>(provideavigationInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Each injected LookerActivity gets its own presenter over the component's single
   * ILookerDetailsInteractor.
   */
  private LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor> lookerDetailsPresenterOfILookerDetailsViewAndILookerDetailsInteractor(
      ) {
    return new LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor>(provideLookerDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Each injected CompanyView gets its own presenter over the component's single
   * ICompanyViewInteractor.
   */
  private CompanyViewPresenter<ICompanyView, ICompanyViewInteractor> companyViewPresenterOfICompanyViewAndICompanyViewInteractor(
      ) {
    return new CompanyViewPresenter<ICompanyView, ICompanyViewInteractor>(provideCompanyViewInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityPresenterModule activityPresenterModuleParam,
      final AppComponent appComponentParam) {
    // This must be assigned first, because the next four lines pass this field into the factories.
    // If it ran later, they would capture null, and every interactor creation would fail.
    this.apiServiceProvider = new com_zalderen_di_component_AppComponent_apiService(appComponentParam);
    // The inner assignment stores the concrete factory and passes it to the module's provide
    // factory. DoubleCheck.provider then makes the first get() call the module and cache the
    // result with double-checked locking. For example, two MainActivity injections through one
    // component receive the same interactor instance.
    this.provideMainActivityInteractorProvider = DoubleCheck.provider(ActivityPresenterModule_ProvideMainActivityInteractorFactory.create(activityPresenterModuleParam, mainActivityInteractorProvider = MainActivityInteractor_Factory.create(apiServiceProvider)));
    this.provideavigationInteractorProvider = DoubleCheck.provider(ActivityPresenterModule_ProvideavigationInteractorFactory.create(activityPresenterModuleParam, navigationInteractorProvider = NavigationInteractor_Factory.create(apiServiceProvider)));
    this.provideLookerDetailsInteractorProvider = DoubleCheck.provider(ActivityPresenterModule_ProvideLookerDetailsInteractorFactory.create(activityPresenterModuleParam, lookerDetailsInteractorProvider = LookerDetailsInteractor_Factory.create(apiServiceProvider)));
    this.provideCompanyViewInteractorProvider = DoubleCheck.provider(ActivityPresenterModule_ProvideCompanyViewInteractorFactory.create(activityPresenterModuleParam, companyViewInteractorProvider = CompanyViewInteractor_Factory.create(apiServiceProvider)));
  }

  /**
   * Overload choice is static: a subclass reference typed as BaseActivity lands here, and only the
   * base MixpanelManager field is set.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(DetailsActivity detailsActivity) {
    injectDetailsActivity(detailsActivity);
  }

  @Override
  public void inject(NotificationActivity notificationActivity) {
    injectNotificationActivity(notificationActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(LookerActivity lookerActivity) {
    injectLookerActivity(lookerActivity);
  }

  @Override
  public void inject(EditActivity editActivity) {
    injectEditActivity(editActivity);
  }

  @Override
  public void inject(FiltersActivity filtersActivity) {
    injectFiltersActivity(filtersActivity);
  }

  @Override
  public void inject(CompanyView companyView) {
    injectCompanyView(companyView);
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * The MixpanelManager is injected twice, once into the BaseActivity field and once into
   * SplashActivity's own field. Each call asks the AppComponent again, and DaggerAppComponent
   * returns its one cached instance both times.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    SplashActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * After the base field, two separately built presenters are set. When the AppComponent caches
   * its CompositeDisposable, as DaggerAppComponent does, both presenters receive the same one.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    MainActivity_MembersInjector.injectMainActivityPresenter(instance, mainActivityPresenterOfIMainActivityViewAndIMainActivityInteractor());
    MainActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterOfINavigationViewAndINavigationInteractor());
    MainActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    LoginActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * DetailsActivity and the next four activity types receive only the BaseActivity field.
   */
  private DetailsActivity injectDetailsActivity(DetailsActivity instance) {
    BaseActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    BaseActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * The LookerActivity presenter is built fresh on each injection and wraps the component's cached
   * interactor.
   */
  private LookerActivity injectLookerActivity(LookerActivity instance) {
    BaseActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    LookerActivity_MembersInjector.injectLookerDetailsPresenter(instance, lookerDetailsPresenterOfILookerDetailsViewAndILookerDetailsInteractor());
    return instance;
  }

  private EditActivity injectEditActivity(EditActivity instance) {
    BaseActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private FiltersActivity injectFiltersActivity(FiltersActivity instance) {
    BaseActivity_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * CompanyView has no BaseActivity part, so only its own injector runs: the presenter is set
   * first, then the MixpanelManager.
   */
  private CompanyView injectCompanyView(CompanyView instance) {
    CompanyView_MembersInjector.injectCompanyViewPresenter(instance, companyViewPresenterOfICompanyViewAndICompanyViewInteractor());
    CompanyView_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * Only the AppComponent is required; the presenter module falls back to a default instance.
   */
  public static final class Builder {
    private ActivityPresenterModule activityPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException at once, not at build time.
     */
    public Builder activityPresenterModule(ActivityPresenterModule activityPresenterModule) {
      this.activityPresenterModule = Preconditions.checkNotNull(activityPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * For example, builder().appComponent(app).build() creates a new ActivityPresenterModule.
     * Leaving out appComponent makes checkBuilderRequirement throw IllegalStateException before
     * any construction.
     */
    public ActivityComponent build() {
      if (activityPresenterModule == null) {
        this.activityPresenterModule = new ActivityPresenterModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityPresenterModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's provision method into a Provider, so the interactor factories can
   * take it as an input. It does no caching of its own.
   */
  private static final class com_zalderen_di_component_AppComponent_apiService implements Provider<ApiService> {
    private final AppComponent appComponent;

    com_zalderen_di_component_AppComponent_apiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      // A null result from apiService() throws NullPointerException here, the first time an
      // interactor is built.
      return Preconditions.checkNotNullFromComponent(appComponent.apiService());
    }
  }
}
