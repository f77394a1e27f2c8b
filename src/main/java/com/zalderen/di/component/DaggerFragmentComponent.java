package com.zalderen.di.component;

import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.accounts_contacts.AccountsInteractor;
import com.zalderen.ui.accounts_contacts.ContactsInteractor;
import com.zalderen.ui.accounts_contacts.IAccountsInteractor;
import com.zalderen.ui.accounts_contacts.IContactsInteractor;
import com.zalderen.ui.activities.ActivitiesInteractor;
import com.zalderen.ui.activities.IActivitiesInteractor;
import com.zalderen.ui.activities.details.ActivityDetailsInteractor;
import com.zalderen.ui.activities.details.IActivityDetailsInteractor;
import com.zalderen.ui.activities.holder.contract.ActivityDetailsHolderInteractor;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderInteractor;
import com.zalderen.ui.agreements.holder.AgreementHolderInteractor;
import com.zalderen.ui.agreements.holder.IAgreementHolderInteractor;
import com.zalderen.ui.agreements.list.AgreementListInteractor;
import com.zalderen.ui.agreements.list.IAgreementListInteractor;
import com.zalderen.ui.appointment.creation.AppointmentCreationInteractor;
import com.zalderen.ui.appointment.creation.IAppointmentCreationInteractor;
import com.zalderen.ui.appointment.details.AppointmentDetailsInteractor;
import com.zalderen.ui.appointment.details.IAppointmentDetailsInteractor;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderInteractor;
import com.zalderen.ui.appointment.holder.IAppointmentDetailsHolderInteractor;
import com.zalderen.ui.assign.AssignInteractor;
import com.zalderen.ui.assign.IAssignInteractor;
import com.zalderen.ui.assign.contact.AssignContactInteractor;
import com.zalderen.ui.assign.contact.IAssignContactInteractor;
import com.zalderen.ui.assign.user.AssignUserInteractor;
import com.zalderen.ui.assign.user.IAssignUserInteractor;
import com.zalderen.ui.calendar.CalendarInteractor;
import com.zalderen.ui.calendar.ICalendarInteractor;
import com.zalderen.ui.calendar.events.CalendarEventsInteractor;
import com.zalderen.ui.calendar.events.ICalendarEventsInteractor;
import com.zalderen.ui.company.activity.holder.ActivitiesAppointmentsHolderInteractor;
import com.zalderen.ui.company.activity.holder.IActivitiesAppointmentsHolderInteractor;
import com.zalderen.ui.company.activity.list.ActivitiesAppointmentsInteractor;
import com.zalderen.ui.company.activity.list.IActivitiesAppointmentsInteractor;
import com.zalderen.ui.company.contact.ContactCompanyInteractor;
import com.zalderen.ui.company.contact.IContactCompanyInteractor;
import com.zalderen.ui.company.details.CompanyDetailsInteractor;
import com.zalderen.ui.company.details.ICompanyDetailsInteractor;
import com.zalderen.ui.company.document.DocumentCompanyHolderInteractor;
import com.zalderen.ui.company.document.IDocumentCompanyHolderInteractor;
import com.zalderen.ui.company.document.documents.DocumentCompanyInteractor;
import com.zalderen.ui.company.document.documents.IDocumentCompanyInteractor;
import com.zalderen.ui.company.document.esigns.EsignCompanyInteractor;
import com.zalderen.ui.company.document.esigns.IEsignCompanyInteractor;
import com.zalderen.ui.company.events.CompanyEventsInteractor;
import com.zalderen.ui.company.events.ICompanyEventsInteractor;
import com.zalderen.ui.company.opportunity.holder.IOpportunityCompanyInteractor;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyInteractor;
import com.zalderen.ui.company.opportunity.list.OpportunityListInteractor;
import com.zalderen.ui.company.order.OrderCompanyInteractor;
import com.zalderen.ui.contact_card.ContactDetailsInteractor;
import com.zalderen.ui.contact_card.IContactDetailsInteractor;
import com.zalderen.ui.create.account.CreateAccountSearchInteractor;
import com.zalderen.ui.create.account.ICreateAccountSearchInteractor;
import com.zalderen.ui.create.activity.CreateActivityInteractor;
import com.zalderen.ui.create.activity.ICreateActivityInteractor;
import com.zalderen.ui.create.appointment.CreateAppointmentInteractor;
import com.zalderen.ui.create.appointment.ICreateAppointmentInteractor;
import com.zalderen.ui.create.company.CreateCompanyInteractor;
import com.zalderen.ui.create.company.ICreateCompanyInteractor;
import com.zalderen.ui.create.contact.CreateContactInteractor;
import com.zalderen.ui.create.contact.ICreateContactInteractor;
import com.zalderen.ui.create.opportunity.CreateOpportunityInteractor;
import com.zalderen.ui.create.opportunity.ICreateOpportunityInteractor;
import com.zalderen.ui.create.order.CreateOrderInteractor;
import com.zalderen.ui.create.order.ICreateOrderInteractor;
import com.zalderen.ui.create.order.OrderRowDetailsInteractor;
import com.zalderen.ui.create.todo.CreateTodoInteractor;
import com.zalderen.ui.create.todo.ICreateTodoInteractor;
import com.zalderen.ui.dashboard.DashboardInteractor;
import com.zalderen.ui.dashboard.IDashboardInteractor;
import com.zalderen.ui.delete_entity.DeleteEntityInteractor;
import com.zalderen.ui.delete_entity.IDeleteEntityInteractor;
import com.zalderen.ui.esign.EsignInteractor;
import com.zalderen.ui.esign.IEsignInteractor;
import com.zalderen.ui.esign.details.EsignDetailsInteractor;
import com.zalderen.ui.esign.details.IEsignDetailsInteractor;
import com.zalderen.ui.events.details.EventDetailsInteractor;
import com.zalderen.ui.events.details.IEventDetailsInteractor;
import com.zalderen.ui.events.details.holder.EventDetailsHolderInteractor;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderInteractor;
import com.zalderen.ui.events.guests.EventGuestListInteractor;
import com.zalderen.ui.events.guests.IEventGuestListInteractor;
import com.zalderen.ui.events.main.holder.EventListsHolderInteractor;
import com.zalderen.ui.events.main.holder.IEventListsHolderInteractor;
import com.zalderen.ui.events.main.list.EventsListInteractor;
import com.zalderen.ui.events.main.list.IEventsListInteractor;
import com.zalderen.ui.form.FormListInteractor;
import com.zalderen.ui.form.contract.IFormListInteractor;
import com.zalderen.ui.groupmail.group_mail_view.GroupMailViewInteractor;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailViewInteractor;
import com.zalderen.ui.groupmail.mail_view.IMailInteractor;
import com.zalderen.ui.groupmail.mail_view.MailInteractor;
import com.zalderen.ui.leads.ILeadsInteractor;
import com.zalderen.ui.leads.LeadsInteractor;
import com.zalderen.ui.leads.details.ILeadsDetailsInteractor;
import com.zalderen.ui.leads.details.LeadsDetailsInteractor;
import com.zalderen.ui.leads.lead_filter.ILeadFilterInteractor;
import com.zalderen.ui.leads.lead_filter.LeadFilterInteractor;
import com.zalderen.ui.leads.leads_pager.ILeadsPagerInteractor;
import com.zalderen.ui.leads.leads_pager.LeadsPagerInteractor;
import com.zalderen.ui.login.ILoginInteractor;
import com.zalderen.ui.login.LoginInteractor;
import com.zalderen.ui.looker.looker_list.ILookerListInteractor;
import com.zalderen.ui.looker.looker_list.LookerListInteractor;
import com.zalderen.ui.marketing_activity.IMarketingActivityInteractor;
import com.zalderen.ui.marketing_activity.MarketingActivityInteractor;
import com.zalderen.ui.notes.INotesInteractor;
import com.zalderen.ui.notes.NotesInteractor;
import com.zalderen.ui.notifications.INotificationsInteractor;
import com.zalderen.ui.notifications.NotificationsInteractor;
import com.zalderen.ui.notificationsettings.INotificationSettingsInteractor;
import com.zalderen.ui.notificationsettings.NotificationSettingsInteractor;
import com.zalderen.ui.opportunities.details.IOpportunityDetailsInteractor;
import com.zalderen.ui.opportunities.details.OpportunityDetailsInteractor;
import com.zalderen.ui.opportunities.holder.IOpportunitiesDetailsHolderInteractor;
import com.zalderen.ui.opportunities.holder.OpportunityDetailsHolderInteractor;
import com.zalderen.ui.order.details.OrderDetailsInteractor;
import com.zalderen.ui.order.holder.OrderDetailsHolderInteractor;
import com.zalderen.ui.pipeline.PipelineInteractor;
import com.zalderen.ui.webform.landing_page.ILandingPageInteractor;
import com.zalderen.ui.webform.landing_page.LandingPageInteractor;

import javax.inject.Provider;

/**
 * Generated fragment component. Holds the provider fields that supply the
 * interactors and the API service to the fragments.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Every field here is a javax.inject.Provider and none is final or initialised, so each stays
   * null until it is assigned; calling get() on one that was never set throws
   * NullPointerException. This first one has only a concrete-typed field and no interface-typed
   * partner.
   */
  private Provider<PipelineInteractor> pipelineInteractorProvider;

  /**
   * Provider<T> is invariant in T, so a Provider<FormListInteractor> cannot be stored in or passed
   * as a Provider<IFormListInteractor>. That is why most interactors have two fields, one per
   * type, instead of one shared field.
   */
  private Provider<IFormListInteractor> provideFormListInteractorProvider;

  private Provider<FormListInteractor> formListInteractorProvider;

  /**
   * OrderRowDetailsInteractor has only this concrete-typed field and no interface-typed partner
   * here.
   */
  private Provider<OrderRowDetailsInteractor> orderRowDetailsInteractorProvider;

  private Provider<ICreateOrderInteractor> provideCreateOrderInteractorProvider;

  private Provider<CreateOrderInteractor> createOrderInteractorProvider;

  private Provider<CreateActivityInteractor> createActivityInteractorProvider;

  private Provider<ICreateActivityInteractor> provideCreateActivityInteractorProvider;

  /**
   * Several provider names differ from their type names by a letter, e.g.
   * provideCreateContacInteractorProvider for ICreateContactInteractor. Search for these fields by
   * their type rather than by name.
   */
  private Provider<ICreateContactInteractor> provideCreateContacInteractorProvider;

  private Provider<CreateContactInteractor> createContactInteractorProvider;

  private Provider<ICreateTodoInteractor> provideCreateTodoInteractorProvider;

  private Provider<CreateTodoInteractor> createTodoInteractorProvider;

  private Provider<ICreateOpportunityInteractor> provideCreateOpportunityInteractorProvider;

  private Provider<CreateOpportunityInteractor> createOpportunityInteractorProvider;

  private Provider<ICreateCompanyInteractor> provideCreateCompanyInteractorProvider;

  private Provider<CreateCompanyInteractor> createCompanyInteractorProvider;

  private Provider<ICreateAccountSearchInteractor> provideCreateAccountSearchInteractorProvider;

  private Provider<CreateAccountSearchInteractor> createAccountSearchInteractorProvider;

  private Provider<ICreateAppointmentInteractor> provideCreateAppointmentInteractorProvider;

  private Provider<CreateAppointmentInteractor> createAppointmentInteractorProvider;

  private Provider<IOpportunityDetailsInteractor> provideOpportunityDetailsInteractorProvider;

  private Provider<OpportunityDetailsInteractor> opportunityDetailsInteractorProvider;

  private Provider<IOpportunitiesDetailsHolderInteractor> provideOpportunitiesDetailsHolderInteractorProvider;

  private Provider<OpportunityDetailsHolderInteractor> opportunityDetailsHolderInteractorProvider;

  private Provider<ICompanyEventsInteractor> provideCompanyEventsInteractorProvider;

  private Provider<CompanyEventsInteractor> companyEventsInteractorProvider;

  private Provider<ICompanyDetailsInteractor> provideCompanyDetailsInteractorProvider;

  private Provider<CompanyDetailsInteractor> companyDetailsInteractorProvider;

  private Provider<IContactDetailsInteractor> provideContactDetailsInteractorProvider;

  private Provider<ContactDetailsInteractor> contactDetailsInteractorProvider;

  private Provider<LandingPageInteractor> landingPageInteractorProvider;

  private Provider<ILandingPageInteractor> provideLandingPageInteractorProvider;

  private Provider<IMailInteractor> provideMailInteractorProvider;

  private Provider<MailInteractor> mailInteractorProvider;

  private Provider<IGroupMailViewInteractor> provideGroupMailViewInteractorProvider;

  private Provider<GroupMailViewInteractor> groupMailViewInteractorProvider;

  private Provider<LookerListInteractor> lookerListInteractorProvider;

  private Provider<ILookerListInteractor> provideLookerListInteractorProvider;

  private Provider<LoginInteractor> loginInteractorProvider;

  private Provider<ILoginInteractor> provideLoginInteractorProvider;

  private Provider<IDeleteEntityInteractor> provideDeleteEntityInteractorProvider;

  private Provider<DeleteEntityInteractor> deleteEntityInteractorProvider;

  private Provider<ActivitiesInteractor> activitiesInteractorProvider;

  private Provider<IActivitiesInteractor> provideActivitiesInteractorProvider;

  /**
   * OpportunityListInteractor has no interface-typed partner among these fields. Anything taking
   * it from here gets the concrete type.
   */
  private Provider<OpportunityListInteractor> opportunityListInteractorProvider;

  /**
   * This field is typed to IOpportunityCompanyInteractor from the opportunity holder package,
   * while the concrete field below is OpportunityCompanyInteractor. Match pairs by type, not by
   * position.
   */
  private Provider<IOpportunityCompanyInteractor> provideOpportunityCompanyInteractorProvider;

  private Provider<OpportunityCompanyInteractor> opportunityCompanyInteractorProvider;

  /**
   * The name keeps the spelling provideDocumentCompanInteractorProvider, and its type is
   * IDocumentCompanyInteractor.
   */
  private Provider<IDocumentCompanyInteractor> provideDocumentCompanInteractorProvider;

  private Provider<DocumentCompanyInteractor> documentCompanyInteractorProvider;

  private Provider<IEsignCompanyInteractor> provideEsignCompanyInteractorProvider;

  private Provider<EsignCompanyInteractor> esignCompanyInteractorProvider;

  /**
   * OrderCompanyInteractor has only a concrete-typed field here.
   */
  private Provider<OrderCompanyInteractor> orderCompanyInteractorProvider;

  private Provider<IActivityDetailsInteractor> provideActivityDetailsInteractorProvider;

  private Provider<ActivityDetailsInteractor> activityDetailsInteractorProvider;

  private Provider<IAccountsInteractor> provideAccountsInteractorProvider;

  private Provider<AccountsInteractor> accountsInteractorProvider;

  private Provider<IContactsInteractor> provideContactsInteractorProvider;

  private Provider<ContactsInteractor> contactsInteractorProvider;

  private Provider<IEventListsHolderInteractor> provideEventListsHolderInteractorProvider;

  private Provider<EventListsHolderInteractor> eventListsHolderInteractorProvider;

  /**
   * The name keeps the spelling provideEventDetailsHoldeInteractorProvider, and its type is
   * IEventDetailsHolderInteractor.
   */
  private Provider<IEventDetailsHolderInteractor> provideEventDetailsHoldeInteractorProvider;

  private Provider<EventDetailsHolderInteractor> eventDetailsHolderInteractorProvider;

  private Provider<IEventsListInteractor> provideEventsListInteractorProvider;

  private Provider<EventsListInteractor> eventsListInteractorProvider;

  private Provider<IEventGuestListInteractor> provideEventGuestListInteractorProvider;

  private Provider<EventGuestListInteractor> eventGuestListInteractorProvider;

  private Provider<INotesInteractor> provideNotesInteractorProvider;

  private Provider<NotesInteractor> notesInteractorProvider;

  private Provider<IAssignInteractor> provideAssignInteractorProvider;

  private Provider<AssignInteractor> assignInteractorProvider;

  private Provider<LeadsInteractor> leadsInteractorProvider;

  private Provider<ILeadsInteractor> provideLeadsInteractorProvider;

  private Provider<AssignContactInteractor> assignContactInteractorProvider;

  private Provider<IAssignContactInteractor> provideAssignContactInteractorProvider;

  private Provider<AssignUserInteractor> assignUserInteractorProvider;

  private Provider<IAssignUserInteractor> provideAssignUserInteractorProvider;

  private Provider<IEsignInteractor> provideEsignInteractorProvider;

  private Provider<EsignInteractor> esignInteractorProvider;

  /**
   * This is the only field whose type is not an interactor. ApiService has a single field and no
   * interface-typed partner.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * From here to the next block, only concrete-typed fields are listed, in alphabetical order.
   * Their interface-typed partners follow from the field below ActivitiesAppointments onward,
   * instead of sitting beside each one as above. These fields have no initialisers, so their
   * declaration order has no effect on behaviour, and reordering them changes nothing.
   */
  private Provider<ActivitiesAppointmentsHolderInteractor> activitiesAppointmentsHolderInteractorProvider;

  private Provider<ActivitiesAppointmentsInteractor> activitiesAppointmentsInteractorProvider;

  private Provider<ActivityDetailsHolderInteractor> activityDetailsHolderInteractorProvider;

  private Provider<AgreementHolderInteractor> agreementHolderInteractorProvider;

  private Provider<AgreementListInteractor> agreementListInteractorProvider;

  private Provider<AppointmentCreationInteractor> appointmentCreationInteractorProvider;

  private Provider<AppointmentDetailsHolderInteractor> appointmentDetailsHolderInteractorProvider;

  private Provider<AppointmentDetailsInteractor> appointmentDetailsInteractorProvider;

  private Provider<CalendarEventsInteractor> calendarEventsInteractorProvider;

  private Provider<CalendarInteractor> calendarInteractorProvider;

  private Provider<ContactCompanyInteractor> contactCompanyInteractorProvider;

  private Provider<DashboardInteractor> dashboardInteractorProvider;

  private Provider<DocumentCompanyHolderInteractor> documentCompanyHolderInteractorProvider;

  private Provider<EsignDetailsInteractor> esignDetailsInteractorProvider;

  private Provider<EventDetailsInteractor> eventDetailsInteractorProvider;

  private Provider<LeadFilterInteractor> leadFilterInteractorProvider;

  private Provider<LeadsDetailsInteractor> leadsDetailsInteractorProvider;

  private Provider<LeadsPagerInteractor> leadsPagerInteractorProvider;

  private Provider<MarketingActivityInteractor> marketingActivityInteractorProvider;

  private Provider<NotificationSettingsInteractor> notificationSettingsInteractorProvider;

  private Provider<NotificationsInteractor> notificationsInteractorProvider;

  /**
   * OrderDetailsHolderInteractor and OrderDetailsInteractor have no interface-typed partners among
   * these fields.
   */
  private Provider<OrderDetailsHolderInteractor> orderDetailsHolderInteractorProvider;

  private Provider<OrderDetailsInteractor> orderDetailsInteractorProvider;

  /**
   * This is the interface-typed block matching the concrete block above, again in alphabetical
   * order by type.
   */
  private Provider<IActivitiesAppointmentsInteractor> provideActivitiesAppointmentsInteractorProvider;

  /**
   * The name says ActivityCompany but the type is IActivitiesAppointmentsHolderInteractor, the
   * partner of activitiesAppointmentsHolderInteractorProvider. Look it up by type.
   */
  private Provider<IActivitiesAppointmentsHolderInteractor> provideActivityCompanyInteractorProvider;

  private Provider<IActivityDetailsHolderInteractor> provideActivityDetailsHolderInteractorProvider;

  /**
   * The name says Agreement but the type is IAgreementHolderInteractor, the partner of
   * agreementHolderInteractorProvider, not of the list interactor.
   */
  private Provider<IAgreementHolderInteractor> provideAgreementInteractorProvider;

  private Provider<IAgreementListInteractor> provideAgreementListInteractorProvider;

  private Provider<IAppointmentCreationInteractor> provideAppointmentCreationInteractorProvider;

  private Provider<IAppointmentDetailsHolderInteractor> provideAppointmentDetailsHolderInteractorProvider;

  private Provider<IAppointmentDetailsInteractor> provideAppointmentDetailsInteractorProvider;

  /**
   * The name keeps the spelling provideCalendaInteractorProvider, and its type is
   * ICalendarInteractor.
   */
  private Provider<ICalendarInteractor> provideCalendaInteractorProvider;

  private Provider<ICalendarEventsInteractor> provideCalendarEventsInteractorProvider;

  private Provider<IContactCompanyInteractor> provideContactCompanyInteractorProvider;

  private Provider<IDashboardInteractor> provideDashboardInteractorProvider;

  private Provider<IDocumentCompanyHolderInteractor> provideDocumentCompanyHolderInteractorProvider;

  private Provider<IEsignDetailsInteractor> provideEsignDetailsInteractorProvider;

  private Provider<IEventDetailsInteractor> provideEventDetailsInteractorProvider;

  /**
   * The name keeps the spelling provideLeadFilteInteractorProvider, and its type is
   * ILeadFilterInteractor.
   */
  private Provider<ILeadFilterInteractor> provideLeadFilteInteractorProvider;

  private Provider<ILeadsDetailsInteractor> provideLeadsDetailsInteractorProvider;

  /**
   * The name says LeadsPage but the type is ILeadsPagerInteractor, the partner of
   * leadsPagerInteractorProvider.
   */
  private Provider<ILeadsPagerInteractor> provideLeadsPageInteractorProvider;

  private Provider<IMarketingActivityInteractor> provideMarketingActivityInteractorProvider;

  private Provider<INotificationSettingsInteractor> provideNotificationSettingsInteractorProvider;

  private Provider<INotificationsInteractor> provideNotificationsInteractorProvider;
}
