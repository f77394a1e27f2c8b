package com.zalderen.di.component;

import com.zalderen.data.remote.api.ApiService;
import com.zalderen.di.module.FragmentModule;
import com.zalderen.di.module.PresenterModule;
import com.zalderen.filters.SelectFilterDateFragment;
import com.zalderen.filters.SelectFilterValueFragment;
import com.zalderen.filters.SelectFilterValueFragment_MembersInjector;
import com.zalderen.ui.agreements.holder.AgreementsHolderFragment;
import com.zalderen.ui.agreements.holder.AgreementsHolderFragment_MembersInjector;
import com.zalderen.ui.agreements.list.AgreementsListFragment;
import com.zalderen.ui.agreements.list.AgreementsListFragment_MembersInjector;
import com.zalderen.ui.appointment.creation.AppointmentCreationFragment;
import com.zalderen.ui.appointment.creation.AppointmentCreationFragment_MembersInjector;
import com.zalderen.ui.base.RefreshFragment;
import com.zalderen.ui.company.address.AddressPagerFragment;
import com.zalderen.ui.company.signal.SignalsCompanyFragment;
import com.zalderen.ui.company.signal.SignalsCompanyFragment_MembersInjector;
import com.zalderen.ui.create.todo.CreateTodoFragment;
import com.zalderen.ui.create.todo.CreateTodoFragment_MembersInjector;
import com.zalderen.ui.dashboard.DashboardFragment;
import com.zalderen.ui.dashboard.DashboardFragment_MembersInjector;
import com.zalderen.ui.delete_entity.DeleteEntityFragment;
import com.zalderen.ui.delete_entity.DeleteEntityFragment_MembersInjector;
import com.zalderen.ui.esign.details.ESignDetailFragment;
import com.zalderen.ui.esign.details.ESignDetailFragment_MembersInjector;
import com.zalderen.ui.events.details.EventDetailsFragment;
import com.zalderen.ui.events.details.EventDetailsFragment_MembersInjector;
import com.zalderen.ui.events.details.EventDetailsHolderFragment;
import com.zalderen.ui.events.details.EventDetailsHolderFragment_MembersInjector;
import com.zalderen.ui.events.guests.EventGuestListFragment;
import com.zalderen.ui.events.guests.EventGuestListFragment_MembersInjector;
import com.zalderen.ui.events.main.holder.EventListsHolderFragment;
import com.zalderen.ui.events.main.holder.EventListsHolderFragment_MembersInjector;
import com.zalderen.ui.events.main.list.EventsListFragment;
import com.zalderen.ui.events.main.list.EventsListFragment_MembersInjector;
import com.zalderen.ui.groupmail.GroupMailListFragment;
import com.zalderen.ui.login.ForgotPasswordFragment;
import com.zalderen.ui.login.ForgotPasswordFragment_MembersInjector;
import com.zalderen.ui.login.LoginFragment_MembersInjector;
import com.zalderen.ui.login.SavedUserFragment;
import com.zalderen.ui.login.SavedUserFragment_MembersInjector;
import com.zalderen.ui.login.TwoFactorAuthFragment;
import com.zalderen.ui.login.TwoFactorAuthFragment_MembersInjector;
import com.zalderen.ui.login.webview_login.WebviewLoginFragment;
import com.zalderen.ui.login.webview_login.WebviewLoginFragment_MembersInjector;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabFragment;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabFragment_MembersInjector;
import com.zalderen.ui.notes.NotesDetailsFragment;
import com.zalderen.ui.notes.NotesDetailsFragment_MembersInjector;
import com.zalderen.ui.notificationsettings.NotificationSettingsFragment;
import com.zalderen.ui.notificationsettings.NotificationSettingsFragment_MembersInjector;
import com.zalderen.ui.relations.RelationsFragment;
import com.zalderen.ui.relations.RelationsFragment_MembersInjector;
import com.zalderen.ui.reportcenter.ReportCenterDashboardFragment;
import com.zalderen.ui.reportcenter.ReportCenterDashboardFragment_MembersInjector;
import com.zalderen.ui.search_select.SearchSelectFragment;
import com.zalderen.ui.search_select.SearchSelectFragment_MembersInjector;
import com.zalderen.ui.signals.SignalsFragment;
import com.zalderen.ui.signals.SignalsFragment_MembersInjector;
import com.zalderen.ui.subscription.details.SubscriptionDetailsFragment;
import com.zalderen.ui.subscription.details.SubscriptionDetailsFragment_MembersInjector;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderFragment;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderFragment_MembersInjector;
import com.zalderen.ui.tasks.select.SelectTaskFragment;
import com.zalderen.ui.tasks.select.SelectTaskFragment_MembersInjector;
import com.zalderen.ui.todo.ToDoFragment;
import com.zalderen.ui.todo.ToDoFragment_MembersInjector;
import com.zalderen.ui.todo.details.TodoDetailsFragment;
import com.zalderen.ui.todo.details.TodoDetailsFragment_MembersInjector;
import com.zalderen.ui.upload_document.UploadDocumentFragment;
import com.zalderen.ui.upload_document.UploadDocumentFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent by filling each fragment type's injected members. Each private
 * inject method calls the members injectors for one fragment type. Presenters come from this
 * class's per-type factory methods, and the app-wide objects come from appComponent.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * The parent component that app-wide bindings such as apiService and mixpanelManager are read
   * from. Builder.build() refuses to create this class without it.
   */
  private final AppComponent appComponent;

  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    // The LoginFragment injector runs first and the fragment's own injector second. Each line
    // calls the presenter factory method separately, so the two fields hold the same object only
    // if that method returns a shared one.
    LoginFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    ForgotPasswordFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    return instance;
  }

  private SavedUserFragment injectSavedUserFragment(SavedUserFragment instance) {
    // Same two-step order as ForgotPasswordFragment: the LoginFragment injector runs first, then
    // SavedUserFragment's own injector, with one separate presenter lookup per step.
    LoginFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    SavedUserFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    return instance;
  }

  private TwoFactorAuthFragment injectTwoFactorAuthFragment(TwoFactorAuthFragment instance) {
    // Unlike ForgotPasswordFragment and SavedUserFragment, this fragment is filled only through
    // its own injector, with no LoginFragment step before it.
    TwoFactorAuthFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    return instance;
  }

  private SelectFilterValueFragment injectSelectFilterValueFragment(SelectFilterValueFragment instance) {
    SelectFilterValueFragment_MembersInjector.injectSelectFilterValuesPresenter(instance, selectFilterValuesPresenterOfISelectFilterValueViewAndISelectFilterValueInteractor());
    return instance;
  }

  private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
    DashboardFragment_MembersInjector.injectDashboardPresenter(instance, dashboardPresenterOfIDashboardViewAndIDashboardInteractor());
    return instance;
  }

  private ESignDetailFragment injectESignDetailFragment(ESignDetailFragment instance) {
    ESignDetailFragment_MembersInjector.injectEsignDetailsPresenter(instance, esignDetailsPresenterOfIESignDetailsViewAndIEsignDetailsInteractor());
    return instance;
  }

  private AgreementsHolderFragment injectAgreementsHolderFragment(AgreementsHolderFragment instance) {
    AgreementsHolderFragment_MembersInjector.injectAgreementsPresenter(instance, agreementsHolderPresenterOfIAgreementsHolderViewAndIAgreementHolderInteractor());
    return instance;
  }

  private AgreementsListFragment injectAgreementsListFragment(AgreementsListFragment instance) {
    AgreementsListFragment_MembersInjector.injectAgreementsListPresenter(instance, agreementsListPresenterOfIAgreementsListViewAndIAgreementListInteractor());
    return instance;
  }

  private AppointmentCreationFragment injectAppointmentCreationFragment(AppointmentCreationFragment instance) {
    AppointmentCreationFragment_MembersInjector.injectAppointmentCreationPresenter(instance, appointmentCreationPresenterOfIAppointmentCreationViewAndIAppointmentCreationInteractor());
    return instance;
  }

  private EventDetailsHolderFragment injectEventDetailsHolderFragment(EventDetailsHolderFragment instance) {
    EventDetailsHolderFragment_MembersInjector.injectEventDetailsHolderPresenter(instance, eventDetailsHolderPresenterOfIEventDetailsHolderViewAndIEventDetailsHolderInteractor());
    return instance;
  }

  private EventDetailsFragment injectEventDetailsFragment(EventDetailsFragment instance) {
    EventDetailsFragment_MembersInjector.injectEventDetailsPresenter(instance, eventDetailsPresenterOfIEventDetailsViewAndIEventDetailsInteractor());
    return instance;
  }

  private EventGuestListFragment injectEventGuestListFragment(EventGuestListFragment instance) {
    EventGuestListFragment_MembersInjector.injectEventGuestListPresenter(instance, eventGuestListPresenterOfIEventGuestListViewAndIEventGuestListInteractor());
    return instance;
  }

  private EventListsHolderFragment injectEventListsHolderFragment(EventListsHolderFragment instance) {
    EventListsHolderFragment_MembersInjector.injectEventListsHolderPresenter(instance, eventListsHolderPresenterOfIEventListsHolderViewAndIEventListsHolderInteractor());
    return instance;
  }

  private EventsListFragment injectEventsListFragment(EventsListFragment instance) {
    EventsListFragment_MembersInjector.injectEventsListPresenter(instance, eventsListPresenterOfIEventsListViewAndIEventsListInteractor());
    return instance;
  }

  private RelationsFragment injectRelationsFragment(RelationsFragment instance) {
    RelationsFragment_MembersInjector.injectRelationsPresenter(instance, relationsPresenterOfIRelationsViewAndIRelationsInteractor());
    return instance;
  }

  private SubscriptionDetailsHolderFragment injectSubscriptionDetailsHolderFragment(SubscriptionDetailsHolderFragment instance) {
    SubscriptionDetailsHolderFragment_MembersInjector.injectSubscriptionDetailsHolderPresenter(instance, subscriptionDetailsHolderPresenterOfISubscriptionDetailsHolderViewAndISubscriptionDetailsHolderInteractor());
    return instance;
  }

  private SubscriptionDetailsFragment injectSubscriptionDetailsFragment(SubscriptionDetailsFragment instance) {
    SubscriptionDetailsFragment_MembersInjector.injectSubscriptionDetailsPresenter(instance, subscriptionDetailsPresenterOfISubscriptionDetailsViewAndISubscriptionDetailsInteractor());
    return instance;
  }

  private UploadDocumentFragment injectUploadDocumentFragment(UploadDocumentFragment instance) {
    UploadDocumentFragment_MembersInjector.injectUploadDocumentPresenter(instance, uploadDocumentPresenterOfIUploadDocumentViewAndIUploadDocumentInteractor());
    return instance;
  }

  private SelectTaskFragment injectSelectTaskFragment(SelectTaskFragment instance) {
    SelectTaskFragment_MembersInjector.injectSelectTaskPresenter(instance, selectTaskPresenterOfISelectTaskViewAndISelectTaskInteractor());
    return instance;
  }

  private WebviewLoginFragment injectWebviewLoginFragment(WebviewLoginFragment instance) {
    WebviewLoginFragment_MembersInjector.injectWebviewLoginPresenter(instance, webviewLoginPresenterOfIWebviewLoginViewAndIWebviewLoginInteractor());
    return instance;
  }

  private ToDoFragment injectToDoFragment(ToDoFragment instance) {
    ToDoFragment_MembersInjector.injectTodoPresenter(instance, toDoPresenterOfITodoViewAndIToDoInteractor());
    return instance;
  }

  private CreateTodoFragment injectCreateTodoFragment(CreateTodoFragment instance) {
    CreateTodoFragment_MembersInjector.injectCreateTodoPresenter(instance, createTodoPresenterOfICreateTodoViewAndICreateTodoInteractor());
    // checkNotNullFromComponent throws NullPointerException if appComponent returns null. A
    // missing manager therefore fails here during injection, not later when the fragment first
    // uses it.
    CreateTodoFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private TodoDetailsFragment injectTodoDetailsFragment(TodoDetailsFragment instance) {
    TodoDetailsFragment_MembersInjector.injectTodoDetailsPresenter(instance, todoDetailsPresenterOfITodoDetailsViewAndITodoDetailsInteractor());
    // The same null check as for CreateTodoFragment. The manager is read from appComponent on each
    // injection rather than held in this component.
    TodoDetailsFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private DeleteEntityFragment injectDeleteEntityFragment(DeleteEntityFragment instance) {
    DeleteEntityFragment_MembersInjector.injectDeleteEntityPresenter(instance, deleteEntityPresenterOfIDeleteEntityViewAndIDeleteEntityInteractor());
    return instance;
  }

  private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment instance) {
    NotificationSettingsFragment_MembersInjector.injectNotificationSettingsPresenter(instance, notificationSettingsPresenterOfINotificationSettingsViewAndINotificationSettingsInteractor());
    return instance;
  }

  private NotesDetailsFragment injectNotesDetailsFragment(NotesDetailsFragment instance) {
    NotesDetailsFragment_MembersInjector.injectPresenter(instance, notesPresenterOfINotesViewAndINotesInteractor());
    return instance;
  }

  private SearchSelectFragment injectSearchSelectFragment(SearchSelectFragment instance) {
    SearchSelectFragment_MembersInjector.injectSearchSelectPresenter(instance, searchSelectPresenterOfISelectSearchViewAndISearchSelectInteractor());
    return instance;
  }

  private SignalsFragment injectSignalsFragment(SignalsFragment instance) {
    SignalsFragment_MembersInjector.injectSignalsPresenter(instance, signalsPresenterOfISignalsViewAndISignalsInteractor());
    return instance;
  }

  private SignalsCompanyFragment injectSignalsCompanyFragment(SignalsCompanyFragment instance) {
    SignalsCompanyFragment_MembersInjector.injectSignalsCompanyPresenter(instance, signalsCompanyPresenterOfISignalsCompanyViewAndISignalsCompanyInteractor());
    return instance;
  }

  private ReportCenterDashboardFragment injectReportCenterDashboardFragment(ReportCenterDashboardFragment instance) {
    ReportCenterDashboardFragment_MembersInjector.injectReportCenterDashboardPresenter(instance, reportCenterDashboardPresenterOfIReportCenterDashboardViewAndIReportCenterDashboardInteractor());
    return instance;
  }

  private ReportCentreNavTabFragment injectReportCentreNavTabFragment(ReportCentreNavTabFragment instance) {
    ReportCentreNavTabFragment_MembersInjector.injectPresenter(instance, reportCentreNavTabPresenterOfIReportCentreNavTabViewAndIReportCentreNavTabInteractor());
    // The presenter is set before the mixpanel manager. Both are plain field writes, and neither
    // step reads the other.
    ReportCentreNavTabFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * This and the following empty inject methods do nothing. The fragment is returned to the caller
   * with its fields as they were, so adding an injected field to one of these types requires a
   * real members-injector call here.
   */
  @Override
  public void inject(SelectFilterDateFragment fragment) {
  }

  @Override
  public void inject(RefreshFragment fragment) {
  }

  @Override
  public void inject(AddressPagerFragment fragment) {
  }

  @Override
  public void inject(GroupMailListFragment groupMailListFragment) {
  }

  /**
   * Adapts appComponent.apiService() to a Provider. Each get() asks appComponent again instead of
   * caching, so whatever that method returns is what callers receive.
   */
  private static final class com_zalderen_di_component_AppComponent_apiService implements Provider<ApiService> {
    private final AppComponent appComponent;

    com_zalderen_di_component_AppComponent_apiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      // A null ApiService from the parent component surfaces here as a NullPointerException, at
      // get() time rather than when the provider is built.
      return Preconditions.checkNotNullFromComponent(appComponent.apiService());
    }
  }

  /**
   * Collects the component's dependencies; build() checks them and supplies defaults. Each setter
   * rejects null immediately, so a bad argument is reported at the call that passed it.
   */
  public static final class Builder {
    private PresenterModule presenterModule;

    private AppComponent appComponent;

    /**
     * Private, so instances can only be created from inside DaggerFragmentComponent.
     */
    private Builder() {
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Passing null throws NullPointerException, even though the argument is not stored in any
      // builder field.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      // Optional. If this is never called, build() falls back to a PresenterModule made with its
      // no-argument constructor.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Required. Passing null throws here, and never calling this makes build() fail.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FragmentComponent build() {
      // The default is created only when no module was set, so a module passed to
      // presenterModule() is never replaced.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // Throws IllegalStateException when appComponent was never set. This check runs after the
      // PresenterModule default is applied, so a failed build() still leaves a default module in
      // the builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent(presenterModule, appComponent);
    }
  }
}
