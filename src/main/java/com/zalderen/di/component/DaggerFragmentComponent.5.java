package com.zalderen.di.component;
import com.zalderen.filters.select_filter_value.ISelectFilterValueInteractor;
import com.zalderen.filters.select_filter_value.ISelectFilterValueView;
import com.zalderen.filters.select_filter_value.SelectFilterValuesPresenter;
import com.zalderen.ui.agreements.holder.AgreementsHolderPresenter;
import com.zalderen.ui.agreements.holder.IAgreementHolderInteractor;
import com.zalderen.ui.agreements.holder.IAgreementsHolderView;
import com.zalderen.ui.agreements.list.AgreementsListPresenter;
import com.zalderen.ui.agreements.list.IAgreementListInteractor;
import com.zalderen.ui.agreements.list.IAgreementsListView;
import com.zalderen.ui.appointment.creation.AppointmentCreationPresenter;
import com.zalderen.ui.appointment.creation.IAppointmentCreationInteractor;
import com.zalderen.ui.appointment.creation.IAppointmentCreationView;
import com.zalderen.ui.company.signal.ISignalsCompanyInteractor;
import com.zalderen.ui.company.signal.ISignalsCompanyView;
import com.zalderen.ui.company.signal.SignalsCompanyPresenter;
import com.zalderen.ui.create.todo.CreateTodoPresenter;
import com.zalderen.ui.create.todo.ICreateTodoInteractor;
import com.zalderen.ui.create.todo.ICreateTodoView;
import com.zalderen.ui.dashboard.DashboardPresenter;
import com.zalderen.ui.dashboard.IDashboardInteractor;
import com.zalderen.ui.dashboard.IDashboardView;
import com.zalderen.ui.delete_entity.DeleteEntityPresenter;
import com.zalderen.ui.delete_entity.IDeleteEntityInteractor;
import com.zalderen.ui.delete_entity.IDeleteEntityView;
import com.zalderen.ui.esign.details.EsignDetailsPresenter;
import com.zalderen.ui.esign.details.IESignDetailsView;
import com.zalderen.ui.esign.details.IEsignDetailsInteractor;
import com.zalderen.ui.events.details.EventDetailsPresenter;
import com.zalderen.ui.events.details.IEventDetailsInteractor;
import com.zalderen.ui.events.details.IEventDetailsView;
import com.zalderen.ui.events.details.holder.EventDetailsHolderPresenter;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderInteractor;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderView;
import com.zalderen.ui.events.guests.EventGuestListPresenter;
import com.zalderen.ui.events.guests.IEventGuestListInteractor;
import com.zalderen.ui.events.guests.IEventGuestListView;
import com.zalderen.ui.events.main.holder.EventListsHolderPresenter;
import com.zalderen.ui.events.main.holder.IEventListsHolderInteractor;
import com.zalderen.ui.events.main.holder.IEventListsHolderView;
import com.zalderen.ui.events.main.list.EventsListPresenter;
import com.zalderen.ui.events.main.list.IEventsListInteractor;
import com.zalderen.ui.events.main.list.IEventsListView;
import com.zalderen.ui.login.webview_login.IWebviewLoginInteractor;
import com.zalderen.ui.login.webview_login.IWebviewLoginView;
import com.zalderen.ui.login.webview_login.WebviewLoginPresenter;
import com.zalderen.ui.main.report_centre.IReportCentreNavTabInteractor;
import com.zalderen.ui.main.report_centre.IReportCentreNavTabView;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabPresenter;
import com.zalderen.ui.notes.INotesInteractor;
import com.zalderen.ui.notes.INotesView;
import com.zalderen.ui.notes.NotesPresenter;
import com.zalderen.ui.notificationsettings.INotificationSettingsInteractor;
import com.zalderen.ui.notificationsettings.INotificationSettingsView;
import com.zalderen.ui.notificationsettings.NotificationSettingsPresenter;
import com.zalderen.ui.relations.IRelationsInteractor;
import com.zalderen.ui.relations.IRelationsView;
import com.zalderen.ui.relations.RelationsPresenter;
import com.zalderen.ui.reportcenter.dashboard.IReportCenterDashboardInteractor;
import com.zalderen.ui.reportcenter.dashboard.IReportCenterDashboardView;
import com.zalderen.ui.reportcenter.dashboard.ReportCenterDashboardPresenter;
import com.zalderen.ui.search_select.ISearchSelectInteractor;
import com.zalderen.ui.search_select.ISelectSearchView;
import com.zalderen.ui.search_select.SearchSelectPresenter;
import com.zalderen.ui.signals.ISignalsInteractor;
import com.zalderen.ui.signals.ISignalsView;
import com.zalderen.ui.signals.SignalsPresenter;
import com.zalderen.ui.subscription.details.ISubscriptionDetailsInteractor;
import com.zalderen.ui.subscription.details.ISubscriptionDetailsView;
import com.zalderen.ui.subscription.details.SubscriptionDetailsPresenter;
import com.zalderen.ui.subscription.holder.ISubscriptionDetailsHolderInteractor;
import com.zalderen.ui.subscription.holder.ISubscriptionDetailsHolderView;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderPresenter;
import com.zalderen.ui.tasks.select.ISelectTaskInteractor;
import com.zalderen.ui.tasks.select.ISelectTaskView;
import com.zalderen.ui.tasks.select.SelectTaskPresenter;
import com.zalderen.ui.todo.IToDoInteractor;
import com.zalderen.ui.todo.ITodoView;
import com.zalderen.ui.todo.ToDoPresenter;
import com.zalderen.ui.todo.details.ITodoDetailsInteractor;
import com.zalderen.ui.todo.details.ITodoDetailsView;
import com.zalderen.ui.todo.details.TodoDetailsPresenter;
import com.zalderen.ui.upload_document.IUploadDocumentInteractor;
import com.zalderen.ui.upload_document.IUploadDocumentView;
import com.zalderen.ui.upload_document.UploadDocumentPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent by building presenters from one interactor provider each plus the
 * composite disposable that appComponent exposes. Every factory below follows the same rule: the
 * interactor is the first constructor argument and the composite disposable is the second, so a
 * new screen added here should keep that order.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * This is the parent component and the only source of compositeDisposable() in this class. The
   * field is final, so every presenter built by one instance of this component draws its
   * disposable from the same parent for the component's whole life.
   */
  private final AppComponent appComponent;

  /**
   * The interactor providers are not final, and each one is read again on every factory call. Each
   * must be assigned before its presenter is first built, or get() throws NullPointerException.
   * Whether get() hands back a shared interactor or a fresh one depends on the binding behind the
   * provider, not on this class.
   */
  private Provider<ISelectFilterValueInteractor> provideSelectFilterValueInteractorProvider;

  private Provider<IDashboardInteractor> provideDashboardInteractorProvider;

  private Provider<IEsignDetailsInteractor> provideEsignDetailsInteractorProvider;

  private Provider<IAgreementHolderInteractor> provideAgreementInteractorProvider;

  private Provider<IAgreementListInteractor> provideAgreementListInteractorProvider;

  private Provider<IAppointmentCreationInteractor> provideAppointmentCreationInteractorProvider;

  private Provider<IEventDetailsHolderInteractor> provideEventDetailsHoldeInteractorProvider;

  private Provider<IEventDetailsInteractor> provideEventDetailsInteractorProvider;

  private Provider<IEventGuestListInteractor> provideEventGuestListInteractorProvider;

  private Provider<IEventListsHolderInteractor> provideEventListsHolderInteractorProvider;

  private Provider<IEventsListInteractor> provideEventsListInteractorProvider;

  private Provider<IRelationsInteractor> provideRelationsInteractorProvider;

  private Provider<ISubscriptionDetailsHolderInteractor> provideSubscriptionDetailsHolderInteractorProvider;

  private Provider<ISubscriptionDetailsInteractor> provideSubscriptionDetailsInteractorProvider;

  private Provider<IUploadDocumentInteractor> provideUploadDocumentInteractorProvider;

  private Provider<ISelectTaskInteractor> provideSelectTaskInteractorProvider;

  private Provider<IWebviewLoginInteractor> provideWebviewLoginInteractorProvider;

  private Provider<IToDoInteractor> provideToDoInteractorProvider;

  private Provider<ICreateTodoInteractor> provideCreateTodoInteractorProvider;

  private Provider<ITodoDetailsInteractor> providerTodoDetailsInteractorProvider;

  private Provider<IDeleteEntityInteractor> provideDeleteEntityInteractorProvider;

  private Provider<INotificationSettingsInteractor> provideNotificationSettingsInteractorProvider;

  private Provider<INotesInteractor> provideNotesInteractorProvider;

  private Provider<ISearchSelectInteractor> provideSearchSelectInteractorProvider;

  private Provider<ISignalsInteractor> provideSignalsInteractorProvider;

  private Provider<ISignalsCompanyInteractor> provideSignalsCompanyInteractorProvider;

  private Provider<IReportCenterDashboardInteractor> provideReportCenterDashboardInteractorProvider;

  private Provider<IReportCentreNavTabInteractor> provideReportCentreNavTabInteractorProvider;

  /**
   * Returns a new presenter on every call, since nothing is cached here. Two callers therefore
   * never share a presenter object, even when their interactor provider hands both of them the
   * same interactor. The view type argument is only a generic parameter, and no view instance is
   * passed at construction.
   */
  private SelectFilterValuesPresenter<ISelectFilterValueView, ISelectFilterValueInteractor> selectFilterValuesPresenterOfISelectFilterValueViewAndISelectFilterValueInteractor() {
    // Java evaluates arguments left to right, so the interactor is obtained before
    // compositeDisposable() is asked for; if the provider throws, the parent component is not
    // touched. checkNotNullFromComponent throws NullPointerException when appComponent returns
    // null, so a presenter built here never receives a null disposable.
    return new SelectFilterValuesPresenter<ISelectFilterValueView, ISelectFilterValueInteractor>(provideSelectFilterValueInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private DashboardPresenter<IDashboardView, IDashboardInteractor> dashboardPresenterOfIDashboardViewAndIDashboardInteractor() {
    return new DashboardPresenter<IDashboardView, IDashboardInteractor>(provideDashboardInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private EsignDetailsPresenter<IESignDetailsView, IEsignDetailsInteractor> esignDetailsPresenterOfIESignDetailsViewAndIEsignDetailsInteractor() {
    return new EsignDetailsPresenter<IESignDetailsView, IEsignDetailsInteractor>(provideEsignDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * The holder presenter reads provideAgreementInteractorProvider, typed as
   * IAgreementHolderInteractor. The list presenter below reads its own
   * provideAgreementListInteractorProvider, so the two agreement screens never draw from the same
   * provider field.
   */
  private AgreementsHolderPresenter<IAgreementsHolderView, IAgreementHolderInteractor> agreementsHolderPresenterOfIAgreementsHolderViewAndIAgreementHolderInteractor() {
    return new AgreementsHolderPresenter<IAgreementsHolderView, IAgreementHolderInteractor>(provideAgreementInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private AgreementsListPresenter<IAgreementsListView, IAgreementListInteractor> agreementsListPresenterOfIAgreementsListViewAndIAgreementListInteractor() {
    return new AgreementsListPresenter<IAgreementsListView, IAgreementListInteractor>(provideAgreementListInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private AppointmentCreationPresenter<IAppointmentCreationView, IAppointmentCreationInteractor> appointmentCreationPresenterOfIAppointmentCreationViewAndIAppointmentCreationInteractor() {
    return new AppointmentCreationPresenter<IAppointmentCreationView, IAppointmentCreationInteractor>(provideAppointmentCreationInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * The holder reads provideEventDetailsHoldeInteractorProvider, a different field from the one
   * the event details presenter below uses. Changing one binding therefore leaves the other
   * screen's interactor as it was.
   */
  private EventDetailsHolderPresenter<IEventDetailsHolderView, IEventDetailsHolderInteractor> eventDetailsHolderPresenterOfIEventDetailsHolderViewAndIEventDetailsHolderInteractor() {
    return new EventDetailsHolderPresenter<IEventDetailsHolderView, IEventDetailsHolderInteractor>(provideEventDetailsHoldeInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private EventDetailsPresenter<IEventDetailsView, IEventDetailsInteractor> eventDetailsPresenterOfIEventDetailsViewAndIEventDetailsInteractor() {
    return new EventDetailsPresenter<IEventDetailsView, IEventDetailsInteractor>(provideEventDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private EventGuestListPresenter<IEventGuestListView, IEventGuestListInteractor> eventGuestListPresenterOfIEventGuestListViewAndIEventGuestListInteractor() {
    return new EventGuestListPresenter<IEventGuestListView, IEventGuestListInteractor>(provideEventGuestListInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * The event lists holder and the events list presenter below each have their own provider field.
   * This keeps the holder's interactor independent of the list's interactor.
   */
  private EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor> eventListsHolderPresenterOfIEventListsHolderViewAndIEventListsHolderInteractor() {
    return new EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor>(provideEventListsHolderInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private EventsListPresenter<IEventsListView, IEventsListInteractor> eventsListPresenterOfIEventsListViewAndIEventsListInteractor() {
    return new EventsListPresenter<IEventsListView, IEventsListInteractor>(provideEventsListInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private RelationsPresenter<IRelationsView, IRelationsInteractor> relationsPresenterOfIRelationsViewAndIRelationsInteractor() {
    return new RelationsPresenter<IRelationsView, IRelationsInteractor>(provideRelationsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * The subscription holder and the subscription details presenter below take separate interactor
   * types, ISubscriptionDetailsHolderInteractor and ISubscriptionDetailsInteractor, each from its
   * own provider field.
   */
  private SubscriptionDetailsHolderPresenter<ISubscriptionDetailsHolderView, ISubscriptionDetailsHolderInteractor> subscriptionDetailsHolderPresenterOfISubscriptionDetailsHolderViewAndISubscriptionDetailsHolderInteractor(
      ) {
    return new SubscriptionDetailsHolderPresenter<ISubscriptionDetailsHolderView, ISubscriptionDetailsHolderInteractor>(provideSubscriptionDetailsHolderInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private SubscriptionDetailsPresenter<ISubscriptionDetailsView, ISubscriptionDetailsInteractor> subscriptionDetailsPresenterOfISubscriptionDetailsViewAndISubscriptionDetailsInteractor() {
    return new SubscriptionDetailsPresenter<ISubscriptionDetailsView, ISubscriptionDetailsInteractor>(provideSubscriptionDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private UploadDocumentPresenter<IUploadDocumentView, IUploadDocumentInteractor> uploadDocumentPresenterOfIUploadDocumentViewAndIUploadDocumentInteractor() {
    return new UploadDocumentPresenter<IUploadDocumentView, IUploadDocumentInteractor>(provideUploadDocumentInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> selectTaskPresenterOfISelectTaskViewAndISelectTaskInteractor() {
    return new SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor>(provideSelectTaskInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private WebviewLoginPresenter<IWebviewLoginView, IWebviewLoginInteractor> webviewLoginPresenterOfIWebviewLoginViewAndIWebviewLoginInteractor() {
    return new WebviewLoginPresenter<IWebviewLoginView, IWebviewLoginInteractor>(provideWebviewLoginInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private ToDoPresenter<ITodoView, IToDoInteractor> toDoPresenterOfITodoViewAndIToDoInteractor() {
    return new ToDoPresenter<ITodoView, IToDoInteractor>(provideToDoInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private CreateTodoPresenter<ICreateTodoView, ICreateTodoInteractor> createTodoPresenterOfICreateTodoViewAndICreateTodoInteractor() {
    return new CreateTodoPresenter<ICreateTodoView, ICreateTodoInteractor>(provideCreateTodoInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private TodoDetailsPresenter<ITodoDetailsView, ITodoDetailsInteractor> todoDetailsPresenterOfITodoDetailsViewAndITodoDetailsInteractor() {
    // This factory reads providerTodoDetailsInteractorProvider, whose prefix differs from the
    // other fields. Renaming that field means updating this call along with it.
    return new TodoDetailsPresenter<ITodoDetailsView, ITodoDetailsInteractor>(providerTodoDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private DeleteEntityPresenter<IDeleteEntityView, IDeleteEntityInteractor> deleteEntityPresenterOfIDeleteEntityViewAndIDeleteEntityInteractor() {
    return new DeleteEntityPresenter<IDeleteEntityView, IDeleteEntityInteractor>(provideDeleteEntityInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private NotificationSettingsPresenter<INotificationSettingsView, INotificationSettingsInteractor> notificationSettingsPresenterOfINotificationSettingsViewAndINotificationSettingsInteractor(
      ) {
    return new NotificationSettingsPresenter<INotificationSettingsView, INotificationSettingsInteractor>(provideNotificationSettingsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private NotesPresenter<INotesView, INotesInteractor> notesPresenterOfINotesViewAndINotesInteractor() {
    return new NotesPresenter<INotesView, INotesInteractor>(provideNotesInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * The view type is ISelectSearchView while the interactor type is ISearchSelectInteractor. Both
   * come from com.zalderen.ui.search_select under those exact names.
   */
  private SearchSelectPresenter<ISelectSearchView, ISearchSelectInteractor> searchSelectPresenterOfISelectSearchViewAndISearchSelectInteractor() {
    return new SearchSelectPresenter<ISelectSearchView, ISearchSelectInteractor>(provideSearchSelectInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private SignalsPresenter<ISignalsView, ISignalsInteractor> signalsPresenterOfISignalsViewAndISignalsInteractor() {
    return new SignalsPresenter<ISignalsView, ISignalsInteractor>(provideSignalsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * The company signals presenter takes ISignalsCompanyInteractor from its own provider, separate
   * from the one SignalsPresenter above uses. The two signal screens therefore never share a
   * provider field.
   */
  private SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor> signalsCompanyPresenterOfISignalsCompanyViewAndISignalsCompanyInteractor(
      ) {
    return new SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor>(provideSignalsCompanyInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * ReportCenterDashboardPresenter and ReportCentreNavTabPresenter below come from different
   * packages, spelled reportcenter and report_centre. Each takes its own interactor type, so the
   * two spellings must not be merged when editing these imports or fields.
   */
  private ReportCenterDashboardPresenter<IReportCenterDashboardView, IReportCenterDashboardInteractor> reportCenterDashboardPresenterOfIReportCenterDashboardViewAndIReportCenterDashboardInteractor(
      ) {
    return new ReportCenterDashboardPresenter<IReportCenterDashboardView, IReportCenterDashboardInteractor>(provideReportCenterDashboardInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private ReportCentreNavTabPresenter<IReportCentreNavTabView, IReportCentreNavTabInteractor> reportCentreNavTabPresenterOfIReportCentreNavTabViewAndIReportCentreNavTabInteractor(
      ) {
    return new ReportCentreNavTabPresenter<IReportCentreNavTabView, IReportCentreNavTabInteractor>(provideReportCentreNavTabInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }
}
