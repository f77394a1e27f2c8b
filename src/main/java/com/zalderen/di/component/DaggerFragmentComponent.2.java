package com.zalderen.di.component;
import com.zalderen.di.module.PresenterModule;
import com.zalderen.filters.select_filter_value.ISelectFilterValueInteractor;
import com.zalderen.filters.select_filter_value.SelectFilterValueInteractor;
import com.zalderen.ui.activities.ActivitiesPresenter;
import com.zalderen.ui.activities.ActivitiesPresenter_Factory;
import com.zalderen.ui.activities.IActivitiesInteractor;
import com.zalderen.ui.activities.IActivitiesView;
import com.zalderen.ui.calendar.CalendarPresenter;
import com.zalderen.ui.calendar.CalendarPresenter_Factory;
import com.zalderen.ui.calendar.ICalendarInteractor;
import com.zalderen.ui.calendar.ICalendarView;
import com.zalderen.ui.company.opportunity.list.IOpportunityListInteractor;
import com.zalderen.ui.company.order.IOrderCompanyInteractor;
import com.zalderen.ui.company.signal.ISignalsCompanyInteractor;
import com.zalderen.ui.company.signal.SignalsCompanyInteractor;
import com.zalderen.ui.create.order.IOrderRowDetailsInteractor;
import com.zalderen.ui.form.FormListPresenter;
import com.zalderen.ui.form.FormListPresenter_Factory;
import com.zalderen.ui.form.IFormsListView;
import com.zalderen.ui.form.contract.IFormListInteractor;
import com.zalderen.ui.groupmail.recipient.IRecipientInteractor;
import com.zalderen.ui.groupmail.recipient.RecipientInteractor;
import com.zalderen.ui.groupmail.scheduled_list.ScheduledListInteractor;
import com.zalderen.ui.groupmail.scheduled_list.contract.IScheduledListInteractor;
import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailInteractor;
import com.zalderen.ui.groupmail.scheduled_mail.ScheduledMailInteractor;
import com.zalderen.ui.groupmail.sent.ISentInteractor;
import com.zalderen.ui.groupmail.sent.SentInteractor;
import com.zalderen.ui.leads.lead_filter.ILeadFilterInteractor;
import com.zalderen.ui.leads.lead_filter.ILeadFilterView;
import com.zalderen.ui.leads.lead_filter.LeadFilterPresenter;
import com.zalderen.ui.login.webview_login.IWebviewLoginInteractor;
import com.zalderen.ui.login.webview_login.WebviewLoginInteractor;
import com.zalderen.ui.main.report_centre.IReportCentreNavTabInteractor;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabInteractor;
import com.zalderen.ui.marketing_activity.IMarketingActivityInteractor;
import com.zalderen.ui.marketing_activity.IMarketingActivityView;
import com.zalderen.ui.marketing_activity.MarketingActivityPresenter;
import com.zalderen.ui.notifications.INotificationsInteractor;
import com.zalderen.ui.notifications.INotificationsView;
import com.zalderen.ui.notifications.NotificationsPresenter;
import com.zalderen.ui.order.details.IOrderDetailsInteractor;
import com.zalderen.ui.order.holder.IOrderDetailsHolderInteractor;
import com.zalderen.ui.pipeline.IPipelineInteractor;
import com.zalderen.ui.pipeline.IPipelineView;
import com.zalderen.ui.pipeline.PipelinePresenter;
import com.zalderen.ui.relations.IRelationsInteractor;
import com.zalderen.ui.relations.RelationsInteractor;
import com.zalderen.ui.reportcenter.dashboard.IReportCenterDashboardInteractor;
import com.zalderen.ui.reportcenter.dashboard.ReportCenterDashboardInteractor;
import com.zalderen.ui.sales.ISalesInteractor;
import com.zalderen.ui.sales.ISalesView;
import com.zalderen.ui.sales.SalesInteractor;
import com.zalderen.ui.sales.SalesPresenter;
import com.zalderen.ui.search.ISearchInteractor;
import com.zalderen.ui.search.SearchInteractor;
import com.zalderen.ui.search_select.ISearchSelectInteractor;
import com.zalderen.ui.search_select.SearchSelectInteractor;
import com.zalderen.ui.signals.ISignalsInteractor;
import com.zalderen.ui.signals.SignalsInteractor;
import com.zalderen.ui.subscription.details.ISubscriptionDetailsInteractor;
import com.zalderen.ui.subscription.details.SubscriptionDetailsInteractor;
import com.zalderen.ui.subscription.holder.ISubscriptionDetailsHolderInteractor;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderInteractor;
import com.zalderen.ui.tasks.select.ISelectTaskInteractor;
import com.zalderen.ui.tasks.select.SelectTaskInteractor;
import com.zalderen.ui.todo.IToDoInteractor;
import com.zalderen.ui.todo.ToDoInteractor;
import com.zalderen.ui.todo.details.ITodoDetailsInteractor;
import com.zalderen.ui.todo.details.TodoDetailsInteractor;
import com.zalderen.ui.upload_document.IUploadDocumentInteractor;
import com.zalderen.ui.upload_document.UploadDocumentInteractor;
import com.zalderen.ui.user.IUserInteractor;
import com.zalderen.ui.user.IUserView;
import com.zalderen.ui.user.UserInteractor;
import com.zalderen.ui.user.UserPresenter;
import com.zalderen.ui.webform.ISubmitInteractor;
import com.zalderen.ui.webform.SubmitInteractor;
import com.zalderen.ui.webform.landing_page.ILandingPageInteractor;
import com.zalderen.ui.webform.landing_page.ILandingPageView;
import com.zalderen.ui.webform.landing_page.LandingPagePresenter;
import com.zalderen.ui.webform.submit.details.ISubmitDetailsInteractor;
import com.zalderen.ui.webform.submit.details.SubmitDetailsInteractor;
import com.zalderen.ui.webform.submit.holder.ISubmitDetailsHolderInteractor;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderInteractor;
import com.zalderen.ui.webform.submit_card.ISubmitCardInteractor;
import com.zalderen.ui.webform.submit_card.SubmitCardInteractor;
import com.zalderen.ui.webform.submit_cards.ISubmitCardsInteractor;
import com.zalderen.ui.webform.submit_cards.SubmitCardsInteractor;
import com.zalderen.ui.webform.webforms.IWebFormsInteractor;
import com.zalderen.ui.webform.webforms.IWebFormsView;
import com.zalderen.ui.webform.webforms.WebFormsInteractor;
import com.zalderen.ui.webform.webforms.WebFormsPresenter;
import com.zalderen.ui.website.IWebsiteInteractor;
import com.zalderen.ui.website.IWebsiteView;
import com.zalderen.ui.website.WebsiteInteractor;
import com.zalderen.ui.website.WebsitePresenter;
import com.zalderen.ui.website.website_details.details.IWebsiteDetailsInteractor;
import com.zalderen.ui.website.website_details.details.WebsiteDetailsInteractor;
import com.zalderen.ui.website.website_details.holder.IWebsiteDetailsHolderInteractor;
import com.zalderen.ui.website.website_details.holder.WebsiteDetailsHolderInteractor;
import com.zalderen.ui.website.website_visit.IWebsiteVisitInteractor;
import com.zalderen.ui.website.website_visit.IWebsiteVisitView;
import com.zalderen.ui.website.website_visit.WebsiteVisitInteractor;
import com.zalderen.ui.website.website_visit.WebsiteVisitPresenter;
import com.zalderen.ui.website.website_visits.IWebsiteVisitsInteractor;
import com.zalderen.ui.website.website_visits.IWebsiteVisitsView;
import com.zalderen.ui.website.website_visits.WebsiteVisitsInteractor;
import com.zalderen.ui.website.website_visits.WebsiteVisitsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/*
 * Builds presenters from their interactors and the app component's composite disposable.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * These interface-typed provider fields feed the presenter methods below. None is final or given
   * a value in its declaration, so each is null unless assigned after construction begins. A
   * presenter method that reads a still-null field throws NullPointerException at get().
   */
  private Provider<IReportCenterDashboardInteractor> provideReportCenterDashboardInteractorProvider;

  private Provider<IReportCentreNavTabInteractor> provideReportCentreNavTabInteractorProvider;

  private Provider<ISelectTaskInteractor> provideSelectTaskInteractorProvider;

  private Provider<IUploadDocumentInteractor> provideUploadDocumentInteractorProvider;

  private Provider<ISelectFilterValueInteractor> provideSelectFilterValueInteractorProvider;

  private Provider<ISearchInteractor> provideSearchInteractorProvider;

  private Provider<ISearchSelectInteractor> provideSearchSelectInteractorProvider;

  private Provider<IOrderRowDetailsInteractor> provideOrderRowDetailsInteractorProvider;

  private Provider<IToDoInteractor> provideToDoInteractorProvider;

  private Provider<ISignalsCompanyInteractor> provideSignalsCompanyInteractorProvider;

  private Provider<IOrderDetailsInteractor> provideOrderDetailsInteractorProvider;

  private Provider<IOrderDetailsHolderInteractor> provideOrderDetailsHolderInteractorProvider;

  private Provider<IWebviewLoginInteractor> provideWebviewLoginInteractorProvider;

  private Provider<IOrderCompanyInteractor> provideOrderCompanyInteractorProvider;

  private Provider<IUserInteractor> provideUserInteractorProvider;

  private Provider<INotificationsInteractor> provideNotificationsInteractorProvider;

  private Provider<ILeadFilterInteractor> provideLeadFilteInteractorProvider;

  private Provider<IWebFormsInteractor> provideWebFormsInteractorProvider;

  private Provider<IWebsiteInteractor> provideWebsiteInteractorProvider;

  private Provider<ISalesInteractor> provideSalesInteractorProvider;

  private Provider<IPipelineInteractor> providePipelineInteractorProvider;

  private Provider<IMarketingActivityInteractor> provideMarketingActivityInteractorProvider;

  private Provider<ISignalsInteractor> provideSignalsInteractorProvider;

  private Provider<ICalendarInteractor> provideCalendaInteractorProvider;

  private Provider<IActivitiesInteractor> provideActivitiesInteractorProvider;

  private Provider<IFormListInteractor> provideFormListInteractorProvider;

  private Provider<IWebsiteVisitInteractor> provideWebsiteVisitInteractorProvider;

  private Provider<ILandingPageInteractor> provideLandingPageInteractorProvider;

  private Provider<IWebsiteVisitsInteractor> provideWebsiteVisitsInteractorProvider;

  private Provider<IOpportunityListInteractor> provideOpportunityListInteractorProvider;

  private Provider<IRecipientInteractor> provideRecipientInteractorProvider;

  private Provider<IRelationsInteractor> provideRelationsInteractorProvider;

  private Provider<IScheduledListInteractor> provideScheduledListInteractorProvider;

  private Provider<IScheduledMailInteractor> provideScheduledMailInteractorProvider;

  private Provider<ISentInteractor> provideSentInteractorProvider;

  private Provider<ISubmitCardInteractor> provideSubmitCardInteractorProvider;

  private Provider<ISubmitCardsInteractor> provideSubmitCardsInteractorProvider;

  private Provider<ISubmitDetailsHolderInteractor> provideSubmitDetailsHolderInteractorProvider;

  private Provider<ISubmitDetailsInteractor> provideSubmitDetailsInteractorProvider;

  private Provider<ISubmitInteractor> provideSubmitInteractorProvider;

  private Provider<ISubscriptionDetailsHolderInteractor> provideSubscriptionDetailsHolderInteractorProvider;

  private Provider<ISubscriptionDetailsInteractor> provideSubscriptionDetailsInteractorProvider;

  private Provider<IWebsiteDetailsHolderInteractor> provideWebsiteDetailsHolderInteractorProvider;

  private Provider<IWebsiteDetailsInteractor> provideWebsiteDetailsInteractorProvider;

  private Provider<ITodoDetailsInteractor> providerTodoDetailsInteractorProvider;

  /**
   * The concrete-typed providers sit beside the interface-typed ones. The presenter methods in
   * this class read only the interface-typed set. Not every interface-typed field has a concrete
   * partner here; notifications, pipeline and calendar are among those without one.
   */
  private Provider<RecipientInteractor> recipientInteractorProvider;

  private Provider<RelationsInteractor> relationsInteractorProvider;

  private Provider<ReportCenterDashboardInteractor> reportCenterDashboardInteractorProvider;

  private Provider<ReportCentreNavTabInteractor> reportCentreNavTabInteractorProvider;

  private Provider<SalesInteractor> salesInteractorProvider;

  private Provider<ScheduledListInteractor> scheduledListInteractorProvider;

  private Provider<ScheduledMailInteractor> scheduledMailInteractorProvider;

  private Provider<SearchInteractor> searchInteractorProvider;

  private Provider<SearchSelectInteractor> searchSelectInteractorProvider;

  private Provider<SelectFilterValueInteractor> selectFilterValueInteractorProvider;

  private Provider<SelectTaskInteractor> selectTaskInteractorProvider;

  private Provider<SentInteractor> sentInteractorProvider;

  private Provider<SignalsCompanyInteractor> signalsCompanyInteractorProvider;

  private Provider<SignalsInteractor> signalsInteractorProvider;

  private Provider<SubmitCardInteractor> submitCardInteractorProvider;

  private Provider<SubmitCardsInteractor> submitCardsInteractorProvider;

  private Provider<SubmitDetailsHolderInteractor> submitDetailsHolderInteractorProvider;

  private Provider<SubmitDetailsInteractor> submitDetailsInteractorProvider;

  private Provider<SubmitInteractor> submitInteractorProvider;

  private Provider<SubscriptionDetailsHolderInteractor> subscriptionDetailsHolderInteractorProvider;

  private Provider<SubscriptionDetailsInteractor> subscriptionDetailsInteractorProvider;

  private Provider<ToDoInteractor> toDoInteractorProvider;

  private Provider<TodoDetailsInteractor> todoDetailsInteractorProvider;

  private Provider<UploadDocumentInteractor> uploadDocumentInteractorProvider;

  private Provider<UserInteractor> userInteractorProvider;

  private Provider<WebFormsInteractor> webFormsInteractorProvider;

  private Provider<WebsiteDetailsHolderInteractor> websiteDetailsHolderInteractorProvider;

  private Provider<WebsiteDetailsInteractor> websiteDetailsInteractorProvider;

  private Provider<WebsiteInteractor> websiteInteractorProvider;

  private Provider<WebsiteVisitInteractor> websiteVisitInteractorProvider;

  private Provider<WebsiteVisitsInteractor> websiteVisitsInteractorProvider;

  private Provider<WebviewLoginInteractor> webviewLoginInteractorProvider;

  /**
   * Set once in the constructor and never reassigned. The presenter methods ask it for the
   * composite disposable on every call instead of keeping their own reference, so they get
   * whatever it returns at that moment.
   */
  private final AppComponent appComponent;

  private final DaggerFragmentComponent fragmentComponent = this;

  /**
   * Both parameters go to both initialize steps unchanged, and only the app component is kept in a
   * field. The presenter module is not stored, so nothing outside the two steps can reach it
   * afterwards.
   */
  private DaggerFragmentComponent(PresenterModule presenterModuleParam,
      AppComponent appComponentParam) {
    // The app component is stored before either initialize step runs, so anything those steps read
    // through this field already sees it. initialize always runs before initialize2, on every
    // construction.
    this.appComponent = appComponentParam;
    initialize(presenterModuleParam, appComponentParam);
    initialize2(presenterModuleParam, appComponentParam);
  }

  /**
   * The constructor is private, so this is the only way to obtain an instance from outside. Each
   * call returns a fresh Builder, so builders are not shared between callers.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every presenter method here builds a new presenter on each call, and nothing in this class
   * caches it. The interactor is fetched from its provider at call time. The composite disposable
   * is fetched from the app component at call time too. checkNotNullFromComponent throws
   * NullPointerException if the app component returns null, so a missing disposable fails when the
   * presenter is created rather than later inside it.
   */
  private NotificationsPresenter<INotificationsView, INotificationsInteractor> notificationsPresenterOfINotificationsViewAndINotificationsInteractor() {
    return new NotificationsPresenter<INotificationsView, INotificationsInteractor>(provideNotificationsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * The same pattern as the notifications presenter: a new presenter per call, with a non-null
   * check on the disposable.
   */
  private SalesPresenter<ISalesView, ISalesInteractor> salesPresenterOfISalesViewAndISalesInteractor() {
    return new SalesPresenter<ISalesView, ISalesInteractor>(provideSalesInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private PipelinePresenter<IPipelineView, IPipelineInteractor> pipelinePresenterOfIPipelineViewAndIPipelineInteractor() {
    return new PipelinePresenter<IPipelineView, IPipelineInteractor>(providePipelineInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private MarketingActivityPresenter<IMarketingActivityView, IMarketingActivityInteractor> marketingActivityPresenterOfIMarketingActivityViewAndIMarketingActivityInteractor() {
    return new MarketingActivityPresenter<IMarketingActivityView, IMarketingActivityInteractor>(provideMarketingActivityInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * The user presenter receives whatever provideUserInteractorProvider yields at call time. Two
   * calls may or may not share an interactor, depending on how that provider was set up.
   */
  private UserPresenter<IUserView, IUserInteractor> userPresenterOfIUserViewAndIUserInteractor() {
    return new UserPresenter<IUserView, IUserInteractor>(provideUserInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Built through CalendarPresenter_Factory.newInstance rather than a constructor call. It takes
   * the same two arguments, in the same order, as the presenters built with new. The provider
   * field is spelled provideCalendaInteractorProvider, and any rename has to cover both its
   * declaration and this read.
   */
  private CalendarPresenter<ICalendarView, ICalendarInteractor> calendarPresenterOfICalendarViewAndICalendarInteractor() {
    return CalendarPresenter_Factory.newInstance(provideCalendaInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Built through ActivitiesPresenter_Factory.newInstance with the interactor first and the
   * composite disposable second, the same argument order as every other presenter here.
   */
  private ActivitiesPresenter<IActivitiesView, IActivitiesInteractor> activitiesPresenterOfIActivitiesViewAndIActivitiesInteractor() {
    return ActivitiesPresenter_Factory.newInstance(provideActivitiesInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * The provider field is spelled provideLeadFilteInteractorProvider. A rename has to change both
   * the declaration and this read together, or the class will not compile.
   */
  private LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor> leadFilterPresenterOfILeadFilterViewAndILeadFilterInteractor() {
    return new LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor>(provideLeadFilteInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Built through FormListPresenter_Factory.newInstance. Its view type is IFormsListView while its
   * interactor type is IFormListInteractor, so the two generic names differ by one letter.
   */
  private FormListPresenter<IFormsListView, IFormListInteractor> formListPresenterOfIFormsListViewAndIFormListInteractor() {
    return FormListPresenter_Factory.newInstance(provideFormListInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * WebsiteVisitPresenter and WebsiteVisitsPresenter below are separate types with separate
   * providers. Mixing up the two fields would still compile only if their types matched, and they
   * do not.
   */
  private WebsiteVisitPresenter<IWebsiteVisitView, IWebsiteVisitInteractor> websiteVisitPresenterOfIWebsiteVisitViewAndIWebsiteVisitInteractor() {
    return new WebsiteVisitPresenter<IWebsiteVisitView, IWebsiteVisitInteractor>(provideWebsiteVisitInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private LandingPagePresenter<ILandingPageView, ILandingPageInteractor> landingPagePresenterOfILandingPageViewAndILandingPageInteractor() {
    return new LandingPagePresenter<ILandingPageView, ILandingPageInteractor>(provideLandingPageInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private WebsiteVisitsPresenter<IWebsiteVisitsView, IWebsiteVisitsInteractor> websiteVisitsPresenterOfIWebsiteVisitsViewAndIWebsiteVisitsInteractor() {
    return new WebsiteVisitsPresenter<IWebsiteVisitsView, IWebsiteVisitsInteractor>(provideWebsiteVisitsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private WebsitePresenter<IWebsiteView, IWebsiteInteractor> websitePresenterOfIWebsiteViewAndIWebsiteInteractor() {
    return new WebsitePresenter<IWebsiteView, IWebsiteInteractor>(provideWebsiteInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * The generic arguments on the return type match those passed to new. Changing one side without
   * the other breaks compilation rather than behaviour.
   */
  private WebFormsPresenter<IWebFormsView, IWebFormsInteractor> webFormsPresenterOfIWebFormsViewAndIWebFormsInteractor() {
    return new WebFormsPresenter<IWebFormsView, IWebFormsInteractor>(provideWebFormsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }
}
