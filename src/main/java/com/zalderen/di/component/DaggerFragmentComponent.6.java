package com.zalderen.di.component;

import com.zalderen.data.remote.api.ApiService;
import com.zalderen.di.module.PresenterModule;
import com.zalderen.di.module.PresenterModule_ProvideAccountsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideActivitiesInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideActivityDetailsHolderInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideActivityDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideAppointmentDetailsHolderInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideAppointmentDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideAssignContactInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideAssignInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideAssignUserInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideCalendaInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideCalendarEventsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideCompanyDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideContactsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideCreateAccountSearchInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideEsignInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideFormListInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideGroupMailViewInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideLandingPageInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideLeadFilteInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideLeadsDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideLeadsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideLeadsPageInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideLookerListInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideMailInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideMarketingActivityInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideNotificationsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideOpportunitiesDetailsHolderInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideOpportunityDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideOrderDetailsHolderInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideOrderDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvidePipelineInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideRecipientInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSalesInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideScheduledListInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideScheduledMailInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSearchInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSentInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSubmitCardInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSubmitCardsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSubmitDetailsHolderInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSubmitDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSubmitInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideUserInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideWebFormsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideWebsiteDetailsHolderInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideWebsiteDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideWebsiteInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideWebsiteVisitInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideWebsiteVisitsInteractorFactory;
import com.zalderen.ui.accounts_contacts.AccountsInteractor;
import com.zalderen.ui.accounts_contacts.AccountsInteractor_Factory;
import com.zalderen.ui.accounts_contacts.ContactsInteractor;
import com.zalderen.ui.accounts_contacts.ContactsInteractor_Factory;
import com.zalderen.ui.accounts_contacts.IAccountsInteractor;
import com.zalderen.ui.accounts_contacts.IContactsInteractor;
import com.zalderen.ui.activities.ActivitiesInteractor;
import com.zalderen.ui.activities.ActivitiesInteractor_Factory;
import com.zalderen.ui.activities.IActivitiesInteractor;
import com.zalderen.ui.activities.details.ActivityDetailsInteractor;
import com.zalderen.ui.activities.details.ActivityDetailsInteractor_Factory;
import com.zalderen.ui.activities.details.IActivityDetailsInteractor;
import com.zalderen.ui.activities.holder.contract.ActivityDetailsHolderInteractor;
import com.zalderen.ui.activities.holder.contract.ActivityDetailsHolderInteractor_Factory;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderInteractor;
import com.zalderen.ui.appointment.details.AppointmentDetailsInteractor;
import com.zalderen.ui.appointment.details.AppointmentDetailsInteractor_Factory;
import com.zalderen.ui.appointment.details.IAppointmentDetailsInteractor;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderInteractor;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderInteractor_Factory;
import com.zalderen.ui.appointment.holder.IAppointmentDetailsHolderInteractor;
import com.zalderen.ui.assign.AssignInteractor;
import com.zalderen.ui.assign.AssignInteractor_Factory;
import com.zalderen.ui.assign.IAssignInteractor;
import com.zalderen.ui.assign.contact.AssignContactInteractor;
import com.zalderen.ui.assign.contact.AssignContactInteractor_Factory;
import com.zalderen.ui.assign.contact.IAssignContactInteractor;
import com.zalderen.ui.assign.user.AssignUserInteractor;
import com.zalderen.ui.assign.user.AssignUserInteractor_Factory;
import com.zalderen.ui.assign.user.IAssignUserInteractor;
import com.zalderen.ui.calendar.CalendarInteractor;
import com.zalderen.ui.calendar.CalendarInteractor_Factory;
import com.zalderen.ui.calendar.ICalendarInteractor;
import com.zalderen.ui.calendar.events.CalendarEventsInteractor;
import com.zalderen.ui.calendar.events.CalendarEventsInteractor_Factory;
import com.zalderen.ui.calendar.events.ICalendarEventsInteractor;
import com.zalderen.ui.company.activity.holder.ActivitiesAppointmentsHolderInteractor;
import com.zalderen.ui.company.activity.holder.ActivitiesAppointmentsHolderInteractor_Factory;
import com.zalderen.ui.company.details.CompanyDetailsInteractor;
import com.zalderen.ui.company.details.CompanyDetailsInteractor_Factory;
import com.zalderen.ui.company.details.ICompanyDetailsInteractor;
import com.zalderen.ui.create.account.CreateAccountSearchInteractor;
import com.zalderen.ui.create.account.CreateAccountSearchInteractor_Factory;
import com.zalderen.ui.create.account.ICreateAccountSearchInteractor;
import com.zalderen.ui.esign.EsignInteractor;
import com.zalderen.ui.esign.EsignInteractor_Factory;
import com.zalderen.ui.esign.IEsignInteractor;
import com.zalderen.ui.form.FormListInteractor;
import com.zalderen.ui.form.FormListInteractor_Factory;
import com.zalderen.ui.form.contract.IFormListInteractor;
import com.zalderen.ui.groupmail.group_mail_view.GroupMailViewInteractor;
import com.zalderen.ui.groupmail.group_mail_view.GroupMailViewInteractor_Factory;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailViewInteractor;
import com.zalderen.ui.groupmail.mail_view.IMailInteractor;
import com.zalderen.ui.groupmail.mail_view.MailInteractor;
import com.zalderen.ui.groupmail.mail_view.MailInteractor_Factory;
import com.zalderen.ui.groupmail.recipient.RecipientInteractor_Factory;
import com.zalderen.ui.groupmail.scheduled_list.ScheduledListInteractor_Factory;
import com.zalderen.ui.groupmail.scheduled_mail.ScheduledMailInteractor_Factory;
import com.zalderen.ui.groupmail.sent.SentInteractor_Factory;
import com.zalderen.ui.leads.ILeadsInteractor;
import com.zalderen.ui.leads.LeadsInteractor;
import com.zalderen.ui.leads.LeadsInteractor_Factory;
import com.zalderen.ui.leads.details.ILeadsDetailsInteractor;
import com.zalderen.ui.leads.details.LeadsDetailsInteractor;
import com.zalderen.ui.leads.details.LeadsDetailsInteractor_Factory;
import com.zalderen.ui.leads.lead_filter.ILeadFilterInteractor;
import com.zalderen.ui.leads.lead_filter.LeadFilterInteractor;
import com.zalderen.ui.leads.lead_filter.LeadFilterInteractor_Factory;
import com.zalderen.ui.leads.leads_pager.ILeadsPagerInteractor;
import com.zalderen.ui.leads.leads_pager.LeadsPagerInteractor;
import com.zalderen.ui.leads.leads_pager.LeadsPagerInteractor_Factory;
import com.zalderen.ui.looker.looker_list.ILookerListInteractor;
import com.zalderen.ui.looker.looker_list.LookerListInteractor;
import com.zalderen.ui.looker.looker_list.LookerListInteractor_Factory;
import com.zalderen.ui.marketing_activity.IMarketingActivityInteractor;
import com.zalderen.ui.marketing_activity.MarketingActivityInteractor;
import com.zalderen.ui.marketing_activity.MarketingActivityInteractor_Factory;
import com.zalderen.ui.notifications.INotificationsInteractor;
import com.zalderen.ui.notifications.NotificationsInteractor;
import com.zalderen.ui.notifications.NotificationsInteractor_Factory;
import com.zalderen.ui.opportunities.details.OpportunityDetailsInteractor;
import com.zalderen.ui.opportunities.details.OpportunityDetailsInteractor_Factory;
import com.zalderen.ui.opportunities.holder.OpportunityDetailsHolderInteractor;
import com.zalderen.ui.opportunities.holder.OpportunityDetailsHolderInteractor_Factory;
import com.zalderen.ui.order.details.IOrderDetailsInteractor;
import com.zalderen.ui.order.details.OrderDetailsInteractor;
import com.zalderen.ui.order.details.OrderDetailsInteractor_Factory;
import com.zalderen.ui.order.holder.OrderDetailsHolderInteractor;
import com.zalderen.ui.order.holder.OrderDetailsHolderInteractor_Factory;
import com.zalderen.ui.pipeline.PipelineInteractor;
import com.zalderen.ui.pipeline.PipelineInteractor_Factory;
import com.zalderen.ui.sales.SalesInteractor_Factory;
import com.zalderen.ui.search.SearchInteractor_Factory;
import com.zalderen.ui.user.UserInteractor_Factory;
import com.zalderen.ui.webform.SubmitInteractor_Factory;
import com.zalderen.ui.webform.landing_page.ILandingPageInteractor;
import com.zalderen.ui.webform.landing_page.LandingPageInteractor;
import com.zalderen.ui.webform.landing_page.LandingPageInteractor_Factory;
import com.zalderen.ui.webform.submit.details.SubmitDetailsInteractor_Factory;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderInteractor_Factory;
import com.zalderen.ui.webform.submit_card.SubmitCardInteractor_Factory;
import com.zalderen.ui.webform.submit_cards.SubmitCardsInteractor_Factory;
import com.zalderen.ui.webform.webforms.WebFormsInteractor_Factory;
import com.zalderen.ui.website.WebsiteInteractor_Factory;
import com.zalderen.ui.website.website_details.details.WebsiteDetailsInteractor_Factory;
import com.zalderen.ui.website.website_details.holder.WebsiteDetailsHolderInteractor_Factory;
import com.zalderen.ui.website.website_visit.WebsiteVisitInteractor_Factory;
import com.zalderen.ui.website.website_visits.WebsiteVisitsInteractor_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fragment-level component. Every interactor binding is derived from one PresenterModule instance
 * and the ApiService exposed by an AppComponent. Instances cached behind DoubleCheck live as long
 * as this component object. A new component starts with no cached interactors.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * The fields typed with concrete interactor classes hold plain factory providers. They are kept
   * only to feed the matching PresenterModule factory. Calling get() on one builds a fresh object
   * each time, separate from the instance cached behind the interface field. Code that needs the
   * shared instance must go through the provide* field.
   */
  private Provider<AccountsInteractor> accountsInteractorProvider;

  private Provider<ActivitiesAppointmentsHolderInteractor> activitiesAppointmentsHolderInteractorProvider;

  private Provider<ActivitiesInteractor> activitiesInteractorProvider;

  private Provider<ActivityDetailsHolderInteractor> activityDetailsHolderInteractorProvider;

  private Provider<ActivityDetailsInteractor> activityDetailsInteractorProvider;

  /**
   * This single provider is handed to every interactor factory in initialize. All interactors
   * built by this component reach ApiService through the same appComponentParam. Nothing else
   * assigns it, so it stays null until the first step of initialize has run.
   */
  private Provider<ApiService> apiServiceProvider;

  private Provider<AppointmentDetailsHolderInteractor> appointmentDetailsHolderInteractorProvider;

  private Provider<AppointmentDetailsInteractor> appointmentDetailsInteractorProvider;

  private Provider<AssignContactInteractor> assignContactInteractorProvider;

  private Provider<AssignInteractor> assignInteractorProvider;

  private Provider<AssignUserInteractor> assignUserInteractorProvider;

  private Provider<CalendarEventsInteractor> calendarEventsInteractorProvider;

  private Provider<CalendarInteractor> calendarInteractorProvider;

  private Provider<CompanyDetailsInteractor> companyDetailsInteractorProvider;

  private Provider<ContactsInteractor> contactsInteractorProvider;

  private Provider<CreateAccountSearchInteractor> createAccountSearchInteractorProvider;

  private Provider<EsignInteractor> esignInteractorProvider;

  private Provider<FormListInteractor> formListInteractorProvider;

  private Provider<GroupMailViewInteractor> groupMailViewInteractorProvider;

  private Provider<LandingPageInteractor> landingPageInteractorProvider;

  private Provider<LeadFilterInteractor> leadFilterInteractorProvider;

  private Provider<LeadsDetailsInteractor> leadsDetailsInteractorProvider;

  private Provider<LeadsInteractor> leadsInteractorProvider;

  private Provider<LeadsPagerInteractor> leadsPagerInteractorProvider;

  private Provider<LookerListInteractor> lookerListInteractorProvider;

  private Provider<MailInteractor> mailInteractorProvider;

  private Provider<MarketingActivityInteractor> marketingActivityInteractorProvider;

  private Provider<NotificationsInteractor> notificationsInteractorProvider;

  private Provider<OpportunityDetailsHolderInteractor> opportunityDetailsHolderInteractorProvider;

  private Provider<OpportunityDetailsInteractor> opportunityDetailsInteractorProvider;

  private Provider<OrderDetailsHolderInteractor> orderDetailsHolderInteractorProvider;

  private Provider<OrderDetailsInteractor> orderDetailsInteractorProvider;

  private Provider<PipelineInteractor> pipelineInteractorProvider;

  /**
   * The provide* fields hold the interface bindings, and each one is wrapped in DoubleCheck. The
   * first get() builds the interactor, and later calls return that same object for the life of
   * this component. DoubleCheck locks on that first call, so concurrent callers still end up with
   * one instance.
   */
  private Provider<IAccountsInteractor> provideAccountsInteractorProvider;

  private Provider<IActivitiesInteractor> provideActivitiesInteractorProvider;

  private Provider<IActivityDetailsHolderInteractor> provideActivityDetailsHolderInteractorProvider;

  private Provider<IActivityDetailsInteractor> provideActivityDetailsInteractorProvider;

  private Provider<IAppointmentDetailsHolderInteractor> provideAppointmentDetailsHolderInteractorProvider;

  private Provider<IAppointmentDetailsInteractor> provideAppointmentDetailsInteractorProvider;

  private Provider<IAssignContactInteractor> provideAssignContactInteractorProvider;

  private Provider<IAssignInteractor> provideAssignInteractorProvider;

  private Provider<IAssignUserInteractor> provideAssignUserInteractorProvider;

  private Provider<ICalendarInteractor> provideCalendaInteractorProvider;

  private Provider<ICalendarEventsInteractor> provideCalendarEventsInteractorProvider;

  private Provider<ICompanyDetailsInteractor> provideCompanyDetailsInteractorProvider;

  private Provider<IContactsInteractor> provideContactsInteractorProvider;

  private Provider<ICreateAccountSearchInteractor> provideCreateAccountSearchInteractorProvider;

  private Provider<IEsignInteractor> provideEsignInteractorProvider;

  private Provider<IFormListInteractor> provideFormListInteractorProvider;

  private Provider<IGroupMailViewInteractor> provideGroupMailViewInteractorProvider;

  private Provider<ILandingPageInteractor> provideLandingPageInteractorProvider;

  private Provider<ILeadFilterInteractor> provideLeadFilteInteractorProvider;

  private Provider<ILeadsDetailsInteractor> provideLeadsDetailsInteractorProvider;

  private Provider<ILeadsInteractor> provideLeadsInteractorProvider;

  private Provider<ILeadsPagerInteractor> provideLeadsPageInteractorProvider;

  private Provider<ILookerListInteractor> provideLookerListInteractorProvider;

  private Provider<IMailInteractor> provideMailInteractorProvider;

  private Provider<IMarketingActivityInteractor> provideMarketingActivityInteractorProvider;

  private Provider<INotificationsInteractor> provideNotificationsInteractorProvider;

  private Provider<IOrderDetailsInteractor> provideOrderDetailsInteractorProvider;

  /**
   * Wires every provider for this component, pairing each concrete factory with a PresenterModule
   * factory over the same presenterModuleParam. Only provider objects are created here; no
   * interactor is built until a get() call. Apart from the first step, the order of the steps does
   * not matter, because each one depends only on apiServiceProvider and presenterModuleParam.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PresenterModule presenterModuleParam, final AppComponent appComponentParam) {

    // This first step must stay first. The nested assignment sets apiServiceProvider, wrapping
    // appComponentParam, before NotificationsInteractor_Factory.create receives it, because Java
    // evaluates an assignment used as an argument before the call. Every later step reads
    // apiServiceProvider. If any of them ran before this one, its factory would be handed null.
    this.provideNotificationsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideNotificationsInteractorFactory.create(
                presenterModuleParam,
                notificationsInteractorProvider =
                    NotificationsInteractor_Factory.create(
                        apiServiceProvider = new com_zalderen_di_component_AppComponent_apiService(appComponentParam))));

    // Like every step after the first, this one depends on apiServiceProvider being already
    // assigned. The module factory receives the concrete factory and yields the interface-typed
    // binding that gets cached.
    this.provideSalesInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSalesInteractorFactory.create(
                presenterModuleParam, salesInteractorProvider = SalesInteractor_Factory.create(apiServiceProvider)));

    this.providePipelineInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidePipelineInteractorFactory.create(
                presenterModuleParam, pipelineInteractorProvider = PipelineInteractor_Factory.create(apiServiceProvider)));

    this.provideMarketingActivityInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideMarketingActivityInteractorFactory.create(
                presenterModuleParam,
                marketingActivityInteractorProvider = MarketingActivityInteractor_Factory.create(apiServiceProvider)));

    this.provideUserInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideUserInteractorFactory.create(
                presenterModuleParam, userInteractorProvider = UserInteractor_Factory.create(apiServiceProvider)));

    // The field and module method are named provideCalendaInteractor, while the concrete class is
    // CalendarInteractor. Search by the class name to find this binding.
    this.provideCalendaInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideCalendaInteractorFactory.create(
                presenterModuleParam, calendarInteractorProvider = CalendarInteractor_Factory.create(apiServiceProvider)));

    this.provideActivitiesInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideActivitiesInteractorFactory.create(
                presenterModuleParam, activitiesInteractorProvider = ActivitiesInteractor_Factory.create(apiServiceProvider)));

    // The field is provideLeadFilteInteractorProvider, but it wraps LeadFilterInteractor. The
    // exposed type is ILeadFilterInteractor.
    this.provideLeadFilteInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideLeadFilteInteractorFactory.create(
                presenterModuleParam, leadFilterInteractorProvider = LeadFilterInteractor_Factory.create(apiServiceProvider)));

    this.provideFormListInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideFormListInteractorFactory.create(
                presenterModuleParam, formListInteractorProvider = FormListInteractor_Factory.create(apiServiceProvider)));

    // WebsiteVisit and WebsiteVisits are separate bindings. They differ by one letter, so check
    // the factory name when editing either one.
    this.provideWebsiteVisitInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideWebsiteVisitInteractorFactory.create(
                presenterModuleParam, websiteVisitInteractorProvider = WebsiteVisitInteractor_Factory.create(apiServiceProvider)));

    this.provideLandingPageInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideLandingPageInteractorFactory.create(
                presenterModuleParam, landingPageInteractorProvider = LandingPageInteractor_Factory.create(apiServiceProvider)));

    this.provideWebsiteVisitsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideWebsiteVisitsInteractorFactory.create(
                presenterModuleParam, websiteVisitsInteractorProvider = WebsiteVisitsInteractor_Factory.create(apiServiceProvider)));

    this.provideWebsiteInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideWebsiteInteractorFactory.create(
                presenterModuleParam, websiteInteractorProvider = WebsiteInteractor_Factory.create(apiServiceProvider)));

    this.provideWebFormsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideWebFormsInteractorFactory.create(
                presenterModuleParam, webFormsInteractorProvider = WebFormsInteractor_Factory.create(apiServiceProvider)));

    this.provideSubmitInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSubmitInteractorFactory.create(
                presenterModuleParam, submitInteractorProvider = SubmitInteractor_Factory.create(apiServiceProvider)));

    this.provideLookerListInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideLookerListInteractorFactory.create(
                presenterModuleParam, lookerListInteractorProvider = LookerListInteractor_Factory.create(apiServiceProvider)));

    this.provideLeadsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideLeadsInteractorFactory.create(
                presenterModuleParam, leadsInteractorProvider = LeadsInteractor_Factory.create(apiServiceProvider)));

    this.provideScheduledMailInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideScheduledMailInteractorFactory.create(
                presenterModuleParam, scheduledMailInteractorProvider = ScheduledMailInteractor_Factory.create(apiServiceProvider)));

    this.provideGroupMailViewInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideGroupMailViewInteractorFactory.create(
                presenterModuleParam, groupMailViewInteractorProvider = GroupMailViewInteractor_Factory.create(apiServiceProvider)));

    this.provideEsignInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideEsignInteractorFactory.create(
                presenterModuleParam, esignInteractorProvider = EsignInteractor_Factory.create(apiServiceProvider)));

    // Accounts and contacts have separate bindings even though both interactors live in the
    // accounts_contacts package. Each keeps its own cached instance.
    this.provideAccountsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideAccountsInteractorFactory.create(
                presenterModuleParam, accountsInteractorProvider = AccountsInteractor_Factory.create(apiServiceProvider)));

    this.provideCalendarEventsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideCalendarEventsInteractorFactory.create(
                presenterModuleParam, calendarEventsInteractorProvider = CalendarEventsInteractor_Factory.create(apiServiceProvider)));

    this.provideActivityDetailsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideActivityDetailsInteractorFactory.create(
                presenterModuleParam, activityDetailsInteractorProvider = ActivityDetailsInteractor_Factory.create(apiServiceProvider)));

    this.provideSearchInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSearchInteractorFactory.create(
                presenterModuleParam, searchInteractorProvider = SearchInteractor_Factory.create(apiServiceProvider)));

    this.provideScheduledListInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideScheduledListInteractorFactory.create(
                presenterModuleParam, scheduledListInteractorProvider = ScheduledListInteractor_Factory.create(apiServiceProvider)));

    this.provideContactsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideContactsInteractorFactory.create(
                presenterModuleParam, contactsInteractorProvider = ContactsInteractor_Factory.create(apiServiceProvider)));

    // Holder and details interactors are separate bindings, each with its own cached instance.
    // Injecting IActivityDetailsHolderInteractor never returns the IActivityDetailsInteractor
    // object, and the same holds for the appointment, opportunity, order, submit and website pairs
    // below.
    this.provideActivityDetailsHolderInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideActivityDetailsHolderInteractorFactory.create(
                presenterModuleParam,
                activityDetailsHolderInteractorProvider = ActivityDetailsHolderInteractor_Factory.create(apiServiceProvider)));

    this.provideAppointmentDetailsHolderInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideAppointmentDetailsHolderInteractorFactory.create(
                presenterModuleParam,
                appointmentDetailsHolderInteractorProvider = AppointmentDetailsHolderInteractor_Factory.create(apiServiceProvider)));

    this.provideAppointmentDetailsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideAppointmentDetailsInteractorFactory.create(
                presenterModuleParam,
                appointmentDetailsInteractorProvider = AppointmentDetailsInteractor_Factory.create(apiServiceProvider)));

    this.provideCompanyDetailsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideCompanyDetailsInteractorFactory.create(
                presenterModuleParam, companyDetailsInteractorProvider = CompanyDetailsInteractor_Factory.create(apiServiceProvider)));

    this.provideCreateAccountSearchInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideCreateAccountSearchInteractorFactory.create(
                presenterModuleParam,
                createAccountSearchInteractorProvider = CreateAccountSearchInteractor_Factory.create(apiServiceProvider)));

    this.provideLeadsDetailsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideLeadsDetailsInteractorFactory.create(
                presenterModuleParam, leadsDetailsInteractorProvider = LeadsDetailsInteractor_Factory.create(apiServiceProvider)));

    // provideLeadsPageInteractorProvider is backed by LeadsPagerInteractor and typed as
    // ILeadsPagerInteractor. The "Page" and "Pager" spellings refer to the same binding.
    this.provideLeadsPageInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideLeadsPageInteractorFactory.create(
                presenterModuleParam, leadsPagerInteractorProvider = LeadsPagerInteractor_Factory.create(apiServiceProvider)));

    // The mail, recipient, sent, scheduled mail and scheduled list interactors are five
    // independent bindings. Each one caches its own instance.
    this.provideMailInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideMailInteractorFactory.create(
                presenterModuleParam, mailInteractorProvider = MailInteractor_Factory.create(apiServiceProvider)));

    this.provideRecipientInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideRecipientInteractorFactory.create(
                presenterModuleParam, recipientInteractorProvider = RecipientInteractor_Factory.create(apiServiceProvider)));

    this.provideSentInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSentInteractorFactory.create(
                presenterModuleParam, sentInteractorProvider = SentInteractor_Factory.create(apiServiceProvider)));

    // The module method says Opportunities, but the concrete class and its provider field say
    // Opportunity. Both name this one holder binding.
    this.provideOpportunitiesDetailsHolderInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideOpportunitiesDetailsHolderInteractorFactory.create(
                presenterModuleParam,
                opportunityDetailsHolderInteractorProvider = OpportunityDetailsHolderInteractor_Factory.create(apiServiceProvider)));

    this.provideOpportunityDetailsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideOpportunityDetailsInteractorFactory.create(
                presenterModuleParam,
                opportunityDetailsInteractorProvider = OpportunityDetailsInteractor_Factory.create(apiServiceProvider)));

    this.provideOrderDetailsHolderInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideOrderDetailsHolderInteractorFactory.create(
                presenterModuleParam,
                orderDetailsHolderInteractorProvider = OrderDetailsHolderInteractor_Factory.create(apiServiceProvider)));

    // Order details and the order details holder each get their own DoubleCheck. They share
    // nothing but apiServiceProvider.
    this.provideOrderDetailsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideOrderDetailsInteractorFactory.create(
                presenterModuleParam, orderDetailsInteractorProvider = OrderDetailsInteractor_Factory.create(apiServiceProvider)));

    this.provideSubmitDetailsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSubmitDetailsInteractorFactory.create(
                presenterModuleParam, submitDetailsInteractorProvider = SubmitDetailsInteractor_Factory.create(apiServiceProvider)));

    this.provideSubmitDetailsHolderInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSubmitDetailsHolderInteractorFactory.create(
                presenterModuleParam,
                submitDetailsHolderInteractorProvider = SubmitDetailsHolderInteractor_Factory.create(apiServiceProvider)));

    this.provideWebsiteDetailsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideWebsiteDetailsInteractorFactory.create(
                presenterModuleParam, websiteDetailsInteractorProvider = WebsiteDetailsInteractor_Factory.create(apiServiceProvider)));

    this.provideWebsiteDetailsHolderInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideWebsiteDetailsHolderInteractorFactory.create(
                presenterModuleParam,
                websiteDetailsHolderInteractorProvider = WebsiteDetailsHolderInteractor_Factory.create(apiServiceProvider)));

    // SubmitCard and SubmitCards are distinct bindings with distinct factories. Swapping one name
    // for the other changes which interactor a presenter receives.
    this.provideSubmitCardInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSubmitCardInteractorFactory.create(
                presenterModuleParam, submitCardInteractorProvider = SubmitCardInteractor_Factory.create(apiServiceProvider)));

    this.provideSubmitCardsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSubmitCardsInteractorFactory.create(
                presenterModuleParam, submitCardsInteractorProvider = SubmitCardsInteractor_Factory.create(apiServiceProvider)));

    this.provideAssignContactInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideAssignContactInteractorFactory.create(
                presenterModuleParam, assignContactInteractorProvider = AssignContactInteractor_Factory.create(apiServiceProvider)));

    this.provideAssignUserInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideAssignUserInteractorFactory.create(
                presenterModuleParam, assignUserInteractorProvider = AssignUserInteractor_Factory.create(apiServiceProvider)));

    // Assign, assign contact and assign user each have their own binding. A presenter asking for
    // IAssignInteractor never receives the contact or user variant.
    this.provideAssignInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideAssignInteractorFactory.create(
                presenterModuleParam, assignInteractorProvider = AssignInteractor_Factory.create(apiServiceProvider)));

    // This is the only binding here without a DoubleCheck wrapper and without a PresenterModule
    // method. Each get() on it builds a new ActivitiesAppointmentsHolderInteractor, so two
    // injection points never share one. Wrap it in DoubleCheck.provider if a single shared
    // instance is wanted.
    this.activitiesAppointmentsHolderInteractorProvider =
        ActivitiesAppointmentsHolderInteractor_Factory.create(apiServiceProvider);
  }
}
