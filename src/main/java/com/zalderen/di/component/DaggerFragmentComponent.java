/*
 * Connects each fragment screen to its presenter. A presenter is built from two inputs: an
 * interactor reached through a pair of providers, and the composite disposable read from a parent
 * AppComponent. Some screens also receive a mixpanel manager from that parent. The constructor
 * fills every provider field once, in two passes. The ApiService provider is created at the very
 * start of the first pass, and it is the one dependency handed to every concrete interactor
 * factory. Most public inject overloads forward to a private method, which asks a presenter method
 * for a new presenter and gives it to that fragment's members injector. A Builder collects the
 * module and the parent component, and each build() returns an independent component with its own
 * cached interactors.
 */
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
import com.zalderen.di.module.PresenterModule;
import com.zalderen.filters.select_filter_value.ISelectFilterValueInteractor;
import com.zalderen.filters.select_filter_value.SelectFilterValueInteractor;
import com.zalderen.ui.activities.ActivitiesPresenter;
import com.zalderen.ui.activities.ActivitiesPresenter_Factory;
import com.zalderen.ui.activities.IActivitiesView;
import com.zalderen.ui.calendar.CalendarPresenter;
import com.zalderen.ui.calendar.CalendarPresenter_Factory;
import com.zalderen.ui.calendar.ICalendarView;
import com.zalderen.ui.company.opportunity.list.IOpportunityListInteractor;
import com.zalderen.ui.company.order.IOrderCompanyInteractor;
import com.zalderen.ui.company.signal.ISignalsCompanyInteractor;
import com.zalderen.ui.company.signal.SignalsCompanyInteractor;
import com.zalderen.ui.create.order.IOrderRowDetailsInteractor;
import com.zalderen.ui.form.FormListPresenter;
import com.zalderen.ui.form.FormListPresenter_Factory;
import com.zalderen.ui.form.IFormsListView;
import com.zalderen.ui.groupmail.recipient.IRecipientInteractor;
import com.zalderen.ui.groupmail.recipient.RecipientInteractor;
import com.zalderen.ui.groupmail.scheduled_list.ScheduledListInteractor;
import com.zalderen.ui.groupmail.scheduled_list.contract.IScheduledListInteractor;
import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailInteractor;
import com.zalderen.ui.groupmail.scheduled_mail.ScheduledMailInteractor;
import com.zalderen.ui.groupmail.sent.ISentInteractor;
import com.zalderen.ui.groupmail.sent.SentInteractor;
import com.zalderen.ui.leads.lead_filter.ILeadFilterView;
import com.zalderen.ui.leads.lead_filter.LeadFilterPresenter;
import com.zalderen.ui.login.webview_login.IWebviewLoginInteractor;
import com.zalderen.ui.login.webview_login.WebviewLoginInteractor;
import com.zalderen.ui.main.report_centre.IReportCentreNavTabInteractor;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabInteractor;
import com.zalderen.ui.marketing_activity.IMarketingActivityView;
import com.zalderen.ui.marketing_activity.MarketingActivityPresenter;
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
import com.zalderen.ui.accounts_contacts.AccountsPresenter;
import com.zalderen.ui.accounts_contacts.AccountsPresenter_Factory;
import com.zalderen.ui.accounts_contacts.ContactsPresenter;
import com.zalderen.ui.accounts_contacts.ContactsPresenter_Factory;
import com.zalderen.ui.accounts_contacts.IAccountsContactsView;
import com.zalderen.ui.activities.details.ActivityDetailsPresenter;
import com.zalderen.ui.activities.details.ActivityDetailsPresenter_Factory;
import com.zalderen.ui.activities.details.IActivityDetailsView;
import com.zalderen.ui.activities.holder.ActivityDetailsHolderPresenter;
import com.zalderen.ui.activities.holder.ActivityDetailsHolderPresenter_Factory;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderView;
import com.zalderen.ui.appointment.details.AppointmentDetailsPresenter;
import com.zalderen.ui.appointment.details.AppointmentDetailsPresenter_Factory;
import com.zalderen.ui.appointment.details.IAppointmentDetailsView;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderPresenter;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderPresenter_Factory;
import com.zalderen.ui.appointment.holder.IAppointmentDetailsHolderView;
import com.zalderen.ui.calendar.events.CalendarEventsPresenter;
import com.zalderen.ui.calendar.events.CalendarEventsPresenter_Factory;
import com.zalderen.ui.calendar.events.ICalendarEventsView;
import com.zalderen.ui.company.details.CompanyDetailsPresenter;
import com.zalderen.ui.company.details.CompanyDetailsPresenter_Factory;
import com.zalderen.ui.company.details.ICompanyDetailsView;
import com.zalderen.ui.create.account.CreateAccountSearchPresenter;
import com.zalderen.ui.create.account.CreateAccountSearchPresenter_Factory;
import com.zalderen.ui.create.account.ICreateAccountSearchView;
import com.zalderen.ui.esign.ESignPresenter;
import com.zalderen.ui.esign.ESignPresenter_Factory;
import com.zalderen.ui.esign.IEsignView;
import com.zalderen.ui.groupmail.group_mail_view.GroupMailViewPresenter;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailView;
import com.zalderen.ui.groupmail.mail_view.IMailView;
import com.zalderen.ui.groupmail.mail_view.MailViewPresenter;
import com.zalderen.ui.groupmail.recipient.IRecipientView;
import com.zalderen.ui.groupmail.recipient.RecipientPresenter;
import com.zalderen.ui.groupmail.scheduled_list.IScheduledListView;
import com.zalderen.ui.groupmail.scheduled_list.ScheduledListPresenter;
import com.zalderen.ui.groupmail.scheduled_list.ScheduledListPresenter_Factory;
import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailView;
import com.zalderen.ui.groupmail.scheduled_mail.ScheduledMailPresenter;
import com.zalderen.ui.groupmail.sent.ISentView;
import com.zalderen.ui.groupmail.sent.SentPresenter;
import com.zalderen.ui.leads.ILeadsView;
import com.zalderen.ui.leads.LeadsPresenter;
import com.zalderen.ui.leads.LeadsPresenter_Factory;
import com.zalderen.ui.leads.details.ILeadsDetailsView;
import com.zalderen.ui.leads.details.LeadsDetailsPresenter;
import com.zalderen.ui.leads.details.LeadsDetailsPresenter_Factory;
import com.zalderen.ui.leads.leads_pager.ILeadsPagerView;
import com.zalderen.ui.leads.leads_pager.LeadsPagerPresenter;
import com.zalderen.ui.looker.looker_list.ILookerListView;
import com.zalderen.ui.looker.looker_list.LookerListPresenter;
import com.zalderen.ui.opportunities.details.IOpportunityDetailsView;
import com.zalderen.ui.opportunities.details.OpportunityDetailsPresenter;
import com.zalderen.ui.opportunities.holder.IOpportunityDetailsHolderView;
import com.zalderen.ui.opportunities.holder.OpportunityDetailsHolderPresenter;
import com.zalderen.ui.order.details.IOrderDetailsView;
import com.zalderen.ui.order.details.OrderDetailsPresenter;
import com.zalderen.ui.order.holder.IOrderDetailsHolderView;
import com.zalderen.ui.order.holder.OrderDetailsHolderPresenter;
import com.zalderen.ui.search.ISearchView;
import com.zalderen.ui.search.SearchPresenter;
import com.zalderen.ui.webform.ISubmitView;
import com.zalderen.ui.webform.SubmitPresenter;
import com.zalderen.ui.webform.submit.details.ISubmitDetailsView;
import com.zalderen.ui.webform.submit.details.SubmitDetailsPresenter;
import com.zalderen.ui.assign.AssignPresenter;
import com.zalderen.ui.assign.IAssignView;
import com.zalderen.ui.assign.contact.AssignContactPresenter;
import com.zalderen.ui.assign.contact.IAssignContactView;
import com.zalderen.ui.assign.user.AssignUserPresenter;
import com.zalderen.ui.assign.user.IAssignUserView;
import com.zalderen.ui.company.activity.holder.ActivitiesAppointmentsHolderPresenter;
import com.zalderen.ui.company.activity.holder.IActivitiesAppointmentsHolderView;
import com.zalderen.ui.company.activity.list.ActivitiesAppointmentsPresenter;
import com.zalderen.ui.company.activity.list.IActivitiesAppointmentsView;
import com.zalderen.ui.company.contact.ContactCompanyPresenter;
import com.zalderen.ui.company.contact.IContactCompanyView;
import com.zalderen.ui.company.document.DocumentCompanyHolderPresenter;
import com.zalderen.ui.company.document.IDocumentCompanyHolderView;
import com.zalderen.ui.company.document.documents.DocumentCompanyPresenter;
import com.zalderen.ui.company.document.documents.IDocumentCompanyView;
import com.zalderen.ui.company.document.esigns.EsignCompanyPresenter;
import com.zalderen.ui.company.document.esigns.IEsignCompanyView;
import com.zalderen.ui.company.events.CompanyEventsPresenter;
import com.zalderen.ui.company.events.ICompanyEventsView;
import com.zalderen.ui.company.opportunity.holder.IOpportunityCompanyView;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyPresenter;
import com.zalderen.ui.company.opportunity.list.IOpportunityListView;
import com.zalderen.ui.company.opportunity.list.OpportunityListPresenter;
import com.zalderen.ui.company.order.IOrderCompanyView;
import com.zalderen.ui.company.order.OrderCompanyPresenter;
import com.zalderen.ui.contact_card.ContactDetailsPresenter;
import com.zalderen.ui.contact_card.IContactDetailsView;
import com.zalderen.ui.create.activity.CreateActivityPresenter;
import com.zalderen.ui.create.activity.ICreateActivityView;
import com.zalderen.ui.create.appointment.CreateAppointmentPresenter;
import com.zalderen.ui.create.appointment.ICreateAppointmentView;
import com.zalderen.ui.create.company.CreateCompanyPresenter;
import com.zalderen.ui.create.company.ICreateCompanyView;
import com.zalderen.ui.create.contact.CreateContactPresenter;
import com.zalderen.ui.create.contact.ICreateContactView;
import com.zalderen.ui.create.opportunity.CreateOpportunityPresenter;
import com.zalderen.ui.create.opportunity.ICreateOpportunityView;
import com.zalderen.ui.create.order.CreateOrderPresenter;
import com.zalderen.ui.create.order.ICreateOrderView;
import com.zalderen.ui.create.order.IOrderRowDetailsView;
import com.zalderen.ui.create.order.OrderRowDetailsPresenter;
import com.zalderen.ui.login.ILoginView;
import com.zalderen.ui.login.LoginPresenter;
import com.zalderen.ui.login.LoginPresenter_Factory;
import com.zalderen.ui.webform.submit.holder.ISubmitDetailsHolderView;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderPresenter;
import com.zalderen.ui.webform.submit_card.ISubmitCardView;
import com.zalderen.ui.webform.submit_card.SubmitCardPresenter;
import com.zalderen.ui.webform.submit_cards.ISubmitCardsView;
import com.zalderen.ui.webform.submit_cards.SubmitCardsPresenter;
import com.zalderen.ui.website.website_details.details.IWebsiteDetailsView;
import com.zalderen.ui.website.website_details.details.WebsiteDetailsPresenter;
import com.zalderen.ui.website.website_details.holder.IWebsiteDetailsHolderView;
import com.zalderen.ui.website.website_details.holder.WebsiteDetailsHolderPresenter;
import com.zalderen.filters.select_filter_value.ISelectFilterValueView;
import com.zalderen.filters.select_filter_value.SelectFilterValuesPresenter;
import com.zalderen.ui.agreements.holder.AgreementsHolderPresenter;
import com.zalderen.ui.agreements.holder.IAgreementsHolderView;
import com.zalderen.ui.agreements.list.AgreementsListPresenter;
import com.zalderen.ui.agreements.list.IAgreementsListView;
import com.zalderen.ui.appointment.creation.AppointmentCreationPresenter;
import com.zalderen.ui.appointment.creation.IAppointmentCreationView;
import com.zalderen.ui.company.signal.ISignalsCompanyView;
import com.zalderen.ui.company.signal.SignalsCompanyPresenter;
import com.zalderen.ui.create.todo.CreateTodoPresenter;
import com.zalderen.ui.create.todo.ICreateTodoView;
import com.zalderen.ui.dashboard.DashboardPresenter;
import com.zalderen.ui.dashboard.IDashboardView;
import com.zalderen.ui.delete_entity.DeleteEntityPresenter;
import com.zalderen.ui.delete_entity.IDeleteEntityView;
import com.zalderen.ui.esign.details.EsignDetailsPresenter;
import com.zalderen.ui.esign.details.IESignDetailsView;
import com.zalderen.ui.events.details.EventDetailsPresenter;
import com.zalderen.ui.events.details.IEventDetailsView;
import com.zalderen.ui.events.details.holder.EventDetailsHolderPresenter;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderView;
import com.zalderen.ui.events.guests.EventGuestListPresenter;
import com.zalderen.ui.events.guests.IEventGuestListView;
import com.zalderen.ui.events.main.holder.EventListsHolderPresenter;
import com.zalderen.ui.events.main.holder.IEventListsHolderView;
import com.zalderen.ui.events.main.list.EventsListPresenter;
import com.zalderen.ui.events.main.list.IEventsListView;
import com.zalderen.ui.login.webview_login.IWebviewLoginView;
import com.zalderen.ui.login.webview_login.WebviewLoginPresenter;
import com.zalderen.ui.main.report_centre.IReportCentreNavTabView;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabPresenter;
import com.zalderen.ui.notes.INotesView;
import com.zalderen.ui.notes.NotesPresenter;
import com.zalderen.ui.notificationsettings.INotificationSettingsView;
import com.zalderen.ui.notificationsettings.NotificationSettingsPresenter;
import com.zalderen.ui.relations.IRelationsView;
import com.zalderen.ui.relations.RelationsPresenter;
import com.zalderen.ui.reportcenter.dashboard.IReportCenterDashboardView;
import com.zalderen.ui.reportcenter.dashboard.ReportCenterDashboardPresenter;
import com.zalderen.ui.search_select.ISelectSearchView;
import com.zalderen.ui.search_select.SearchSelectPresenter;
import com.zalderen.ui.signals.ISignalsView;
import com.zalderen.ui.signals.SignalsPresenter;
import com.zalderen.ui.subscription.details.ISubscriptionDetailsView;
import com.zalderen.ui.subscription.details.SubscriptionDetailsPresenter;
import com.zalderen.ui.subscription.holder.ISubscriptionDetailsHolderView;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderPresenter;
import com.zalderen.ui.tasks.select.ISelectTaskView;
import com.zalderen.ui.tasks.select.SelectTaskPresenter;
import com.zalderen.ui.todo.ITodoView;
import com.zalderen.ui.todo.ToDoPresenter;
import com.zalderen.ui.todo.details.ITodoDetailsView;
import com.zalderen.ui.todo.details.TodoDetailsPresenter;
import com.zalderen.ui.upload_document.IUploadDocumentView;
import com.zalderen.ui.upload_document.UploadDocumentPresenter;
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
import com.zalderen.ui.accounts_contacts.AccountsInteractor_Factory;
import com.zalderen.ui.accounts_contacts.ContactsInteractor_Factory;
import com.zalderen.ui.activities.ActivitiesInteractor_Factory;
import com.zalderen.ui.activities.details.ActivityDetailsInteractor_Factory;
import com.zalderen.ui.activities.holder.contract.ActivityDetailsHolderInteractor_Factory;
import com.zalderen.ui.appointment.details.AppointmentDetailsInteractor_Factory;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderInteractor_Factory;
import com.zalderen.ui.assign.AssignInteractor_Factory;
import com.zalderen.ui.assign.contact.AssignContactInteractor_Factory;
import com.zalderen.ui.assign.user.AssignUserInteractor_Factory;
import com.zalderen.ui.calendar.CalendarInteractor_Factory;
import com.zalderen.ui.calendar.events.CalendarEventsInteractor_Factory;
import com.zalderen.ui.company.activity.holder.ActivitiesAppointmentsHolderInteractor_Factory;
import com.zalderen.ui.company.details.CompanyDetailsInteractor_Factory;
import com.zalderen.ui.create.account.CreateAccountSearchInteractor_Factory;
import com.zalderen.ui.esign.EsignInteractor_Factory;
import com.zalderen.ui.form.FormListInteractor_Factory;
import com.zalderen.ui.groupmail.group_mail_view.GroupMailViewInteractor_Factory;
import com.zalderen.ui.groupmail.mail_view.MailInteractor_Factory;
import com.zalderen.ui.groupmail.recipient.RecipientInteractor_Factory;
import com.zalderen.ui.groupmail.scheduled_list.ScheduledListInteractor_Factory;
import com.zalderen.ui.groupmail.scheduled_mail.ScheduledMailInteractor_Factory;
import com.zalderen.ui.groupmail.sent.SentInteractor_Factory;
import com.zalderen.ui.leads.LeadsInteractor_Factory;
import com.zalderen.ui.leads.details.LeadsDetailsInteractor_Factory;
import com.zalderen.ui.leads.lead_filter.LeadFilterInteractor_Factory;
import com.zalderen.ui.leads.leads_pager.LeadsPagerInteractor_Factory;
import com.zalderen.ui.looker.looker_list.LookerListInteractor_Factory;
import com.zalderen.ui.marketing_activity.MarketingActivityInteractor_Factory;
import com.zalderen.ui.notifications.NotificationsInteractor_Factory;
import com.zalderen.ui.opportunities.details.OpportunityDetailsInteractor_Factory;
import com.zalderen.ui.opportunities.holder.OpportunityDetailsHolderInteractor_Factory;
import com.zalderen.ui.order.details.OrderDetailsInteractor_Factory;
import com.zalderen.ui.order.holder.OrderDetailsHolderInteractor_Factory;
import com.zalderen.ui.pipeline.PipelineInteractor_Factory;
import com.zalderen.ui.sales.SalesInteractor_Factory;
import com.zalderen.ui.search.SearchInteractor_Factory;
import com.zalderen.ui.user.UserInteractor_Factory;
import com.zalderen.ui.webform.SubmitInteractor_Factory;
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
import com.zalderen.di.module.PresenterModule_ProvideActivitiesAppointmentsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideActivityCompanyInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideAgreementInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideAgreementListInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideAppointmentCreationInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideCompanyEventsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideContactCompanyInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideContactDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideCreateActivityInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideCreateAppointmentInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideCreateCompanyInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideCreateContacInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideCreateOpportunityInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideCreateOrderInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideCreateTodoInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideDashboardInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideDeleteEntityInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideDocumentCompanInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideDocumentCompanyHolderInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideEsignCompanyInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideEsignDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideEventDetailsHoldeInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideEventDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideEventGuestListInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideEventListsHolderInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideEventsListInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideLoginInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideNotesInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideNotificationSettingsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideOpportunityCompanyInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideOpportunityListInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideOrderCompanyInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideOrderRowDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideRelationsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideReportCenterDashboardInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideReportCentreNavTabInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSearchSelectInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSelectFilterValueInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSelectTaskInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSignalsCompanyInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSignalsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSubscriptionDetailsHolderInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideSubscriptionDetailsInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideToDoInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideUploadDocumentInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProvideWebviewLoginInteractorFactory;
import com.zalderen.di.module.PresenterModule_ProviderTodoDetailsInteractorFactory;
import com.zalderen.filters.select_filter_value.SelectFilterValueInteractor_Factory;
import com.zalderen.ui.agreements.holder.AgreementHolderInteractor_Factory;
import com.zalderen.ui.agreements.list.AgreementListInteractor_Factory;
import com.zalderen.ui.appointment.creation.AppointmentCreationInteractor_Factory;
import com.zalderen.ui.company.activity.list.ActivitiesAppointmentsInteractor_Factory;
import com.zalderen.ui.company.contact.ContactCompanyInteractor_Factory;
import com.zalderen.ui.company.document.DocumentCompanyHolderInteractor_Factory;
import com.zalderen.ui.company.document.documents.DocumentCompanyInteractor_Factory;
import com.zalderen.ui.company.document.esigns.EsignCompanyInteractor_Factory;
import com.zalderen.ui.company.events.CompanyEventsInteractor_Factory;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyInteractor_Factory;
import com.zalderen.ui.company.opportunity.list.OpportunityListInteractor_Factory;
import com.zalderen.ui.company.order.OrderCompanyInteractor_Factory;
import com.zalderen.ui.company.signal.SignalsCompanyInteractor_Factory;
import com.zalderen.ui.contact_card.ContactDetailsInteractor_Factory;
import com.zalderen.ui.create.activity.CreateActivityInteractor_Factory;
import com.zalderen.ui.create.appointment.CreateAppointmentInteractor_Factory;
import com.zalderen.ui.create.company.CreateCompanyInteractor_Factory;
import com.zalderen.ui.create.contact.CreateContactInteractor_Factory;
import com.zalderen.ui.create.opportunity.CreateOpportunityInteractor_Factory;
import com.zalderen.ui.create.order.CreateOrderInteractor_Factory;
import com.zalderen.ui.create.order.OrderRowDetailsInteractor_Factory;
import com.zalderen.ui.create.todo.CreateTodoInteractor_Factory;
import com.zalderen.ui.dashboard.DashboardInteractor_Factory;
import com.zalderen.ui.delete_entity.DeleteEntityInteractor_Factory;
import com.zalderen.ui.esign.details.EsignDetailsInteractor_Factory;
import com.zalderen.ui.events.details.EventDetailsInteractor_Factory;
import com.zalderen.ui.events.details.holder.EventDetailsHolderInteractor_Factory;
import com.zalderen.ui.events.guests.EventGuestListInteractor_Factory;
import com.zalderen.ui.events.main.holder.EventListsHolderInteractor_Factory;
import com.zalderen.ui.events.main.list.EventsListInteractor_Factory;
import com.zalderen.ui.login.LoginInteractor_Factory;
import com.zalderen.ui.login.webview_login.WebviewLoginInteractor_Factory;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabInteractor_Factory;
import com.zalderen.ui.notes.NotesInteractor_Factory;
import com.zalderen.ui.notificationsettings.NotificationSettingsInteractor_Factory;
import com.zalderen.ui.relations.RelationsInteractor_Factory;
import com.zalderen.ui.reportcenter.dashboard.ReportCenterDashboardInteractor_Factory;
import com.zalderen.ui.search_select.SearchSelectInteractor_Factory;
import com.zalderen.ui.signals.SignalsInteractor_Factory;
import com.zalderen.ui.subscription.details.SubscriptionDetailsInteractor_Factory;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderInteractor_Factory;
import com.zalderen.ui.tasks.select.SelectTaskInteractor_Factory;
import com.zalderen.ui.todo.ToDoInteractor_Factory;
import com.zalderen.ui.todo.details.TodoDetailsInteractor_Factory;
import com.zalderen.ui.upload_document.UploadDocumentInteractor_Factory;
import com.zalderen.di.module.FragmentModule;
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
import com.zalderen.ui.accounts_contacts.ContactsFragmentI;
import com.zalderen.ui.accounts_contacts.ContactsFragmentI_MembersInjector;
import com.zalderen.ui.accounts_contacts.IAccountsFragment;
import com.zalderen.ui.accounts_contacts.IAccountsFragment_MembersInjector;
import com.zalderen.ui.activities.ActivitiesFragment;
import com.zalderen.ui.activities.ActivitiesFragment_MembersInjector;
import com.zalderen.ui.activities.ActivityDetailsFragment;
import com.zalderen.ui.activities.ActivityDetailsFragment_MembersInjector;
import com.zalderen.ui.activities.ActivityDetailsHolderFragment;
import com.zalderen.ui.activities.ActivityDetailsHolderFragment_MembersInjector;
import com.zalderen.ui.appointment.details.AppointmentDetailsFragment;
import com.zalderen.ui.appointment.details.AppointmentDetailsFragment_MembersInjector;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment_MembersInjector;
import com.zalderen.ui.assign.AssignHolderFragment;
import com.zalderen.ui.assign.AssignHolderFragment_MembersInjector;
import com.zalderen.ui.assign.contact.AssignContactFragment;
import com.zalderen.ui.assign.contact.AssignContactFragment_MembersInjector;
import com.zalderen.ui.assign.user.AssignUserFragment;
import com.zalderen.ui.assign.user.AssignUserFragment_MembersInjector;
import com.zalderen.ui.calendar.CalendarFragment;
import com.zalderen.ui.calendar.CalendarFragment_MembersInjector;
import com.zalderen.ui.calendar.events.CalendarEventsViewFragment;
import com.zalderen.ui.calendar.events.CalendarEventsViewFragment_MembersInjector;
import com.zalderen.ui.calendar.events.EventsViewFragment;
import com.zalderen.ui.calendar.events.EventsViewFragment_MembersInjector;
import com.zalderen.ui.company.activity.holder.TasksHolderFragment;
import com.zalderen.ui.company.activity.holder.TasksHolderFragment_MembersInjector;
import com.zalderen.ui.company.activity.list.ActivitiesAndAppointmentsFragment;
import com.zalderen.ui.company.activity.list.ActivitiesAndAppointmentsFragment_MembersInjector;
import com.zalderen.ui.company.contact.ContactCompanyFragment;
import com.zalderen.ui.company.contact.ContactCompanyFragment_MembersInjector;
import com.zalderen.ui.company.contact.ContactCompanyHolderFragment;
import com.zalderen.ui.company.contact.ContactCompanyHolderFragment_MembersInjector;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.company.details.CompanyDetailsFragment_MembersInjector;
import com.zalderen.ui.company.document.DocumentCompanyHolderFragment;
import com.zalderen.ui.company.document.DocumentCompanyHolderFragment_MembersInjector;
import com.zalderen.ui.company.document.documents.DocumentCompanyFragment;
import com.zalderen.ui.company.document.documents.DocumentCompanyFragment_MembersInjector;
import com.zalderen.ui.company.document.esigns.EsignCompanyFragment;
import com.zalderen.ui.company.document.esigns.EsignCompanyFragment_MembersInjector;
import com.zalderen.ui.company.events.CompanyEventsTimelineFragment;
import com.zalderen.ui.company.events.CompanyEventsTimelineFragment_MembersInjector;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyFragment;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyFragment_MembersInjector;
import com.zalderen.ui.company.opportunity.list.OpportunityListFragment;
import com.zalderen.ui.company.opportunity.list.OpportunityListFragment_MembersInjector;
import com.zalderen.ui.company.order.OrderCompanyFragment;
import com.zalderen.ui.company.order.OrderCompanyFragment_MembersInjector;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment_MembersInjector;
import com.zalderen.ui.create.account.CreateAccountSearchFragment;
import com.zalderen.ui.create.account.CreateAccountSearchFragment_MembersInjector;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.activity.CreateActivityFragment_MembersInjector;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment_MembersInjector;
import com.zalderen.ui.create.company.CreateCompanyFragment;
import com.zalderen.ui.create.company.CreateCompanyFragment_MembersInjector;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.ui.create.contact.CreateContactFragment_MembersInjector;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment_MembersInjector;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.create.order.CreateOrderFragment_MembersInjector;
import com.zalderen.ui.create.order.OrderRowDetailsFragment;
import com.zalderen.ui.create.order.OrderRowDetailsFragment_MembersInjector;
import com.zalderen.ui.esign.ESignListFragment;
import com.zalderen.ui.esign.ESignListFragment_MembersInjector;
import com.zalderen.ui.form.FormsListFragment;
import com.zalderen.ui.form.FormsListFragment_MembersInjector;
import com.zalderen.ui.groupmail.GroupMailViewFragment;
import com.zalderen.ui.groupmail.GroupMailViewFragment_MembersInjector;
import com.zalderen.ui.groupmail.MailViewFragment;
import com.zalderen.ui.groupmail.MailViewFragment_MembersInjector;
import com.zalderen.ui.groupmail.RecipientTabBaseFragment;
import com.zalderen.ui.groupmail.RecipientTabBaseFragment_MembersInjector;
import com.zalderen.ui.groupmail.ScheduledListFragment;
import com.zalderen.ui.groupmail.ScheduledListFragment_MembersInjector;
import com.zalderen.ui.groupmail.ScheduledMailFragment;
import com.zalderen.ui.groupmail.ScheduledMailFragment_MembersInjector;
import com.zalderen.ui.groupmail.SentListFragment;
import com.zalderen.ui.groupmail.SentListFragment_MembersInjector;
import com.zalderen.ui.groupmail.TabAllFragment;
import com.zalderen.ui.groupmail.TabAllFragment_MembersInjector;
import com.zalderen.ui.groupmail.TabClickedFragment;
import com.zalderen.ui.groupmail.TabClickedFragment_MembersInjector;
import com.zalderen.ui.groupmail.TabOpenedFragment;
import com.zalderen.ui.groupmail.TabOpenedFragment_MembersInjector;
import com.zalderen.ui.groupmail.TabUnsubFragment;
import com.zalderen.ui.groupmail.TabUnsubFragment_MembersInjector;
import com.zalderen.ui.leads.LeadDetailsFragment;
import com.zalderen.ui.leads.LeadDetailsFragment_MembersInjector;
import com.zalderen.ui.leads.LeadDetailsHolderFragment;
import com.zalderen.ui.leads.LeadDetailsHolderFragment_MembersInjector;
import com.zalderen.ui.leads.LeadListFragment;
import com.zalderen.ui.leads.LeadListFragment_MembersInjector;
import com.zalderen.ui.leads.LeadsTabBaseFragment;
import com.zalderen.ui.leads.LeadsTabBaseFragment_MembersInjector;
import com.zalderen.ui.login.LoginFragment;
import com.zalderen.ui.login.LoginPresenter_MembersInjector;
import com.zalderen.ui.login.SignInFragment;
import com.zalderen.ui.login.SignInFragment_MembersInjector;
import com.zalderen.ui.looker.LookerListHolderFragment;
import com.zalderen.ui.looker.LookerListHolderFragment_MembersInjector;
import com.zalderen.ui.marketing_activity.MarketingActivityFragment;
import com.zalderen.ui.marketing_activity.MarketingActivityFragment_MembersInjector;
import com.zalderen.ui.notifications.NotificationsFragment;
import com.zalderen.ui.notifications.NotificationsFragment_MembersInjector;
import com.zalderen.ui.opportunities.OpportunityDetailsFragment;
import com.zalderen.ui.opportunities.OpportunityDetailsFragment_MembersInjector;
import com.zalderen.ui.opportunities.OpportunityDetailsHolderFragment;
import com.zalderen.ui.opportunities.OpportunityDetailsHolderFragment_MembersInjector;
import com.zalderen.ui.order.OrderDetailsFragment;
import com.zalderen.ui.order.OrderDetailsFragment_MembersInjector;
import com.zalderen.ui.order.OrderDetailsHolderFragment;
import com.zalderen.ui.order.OrderDetailsHolderFragment_MembersInjector;
import com.zalderen.ui.pipeline.PipelineFragment;
import com.zalderen.ui.pipeline.PipelineFragment_MembersInjector;
import com.zalderen.ui.sales.SalesFragment;
import com.zalderen.ui.sales.SalesFragment_MembersInjector;
import com.zalderen.ui.search.SearchFragment;
import com.zalderen.ui.search.SearchFragment_MembersInjector;
import com.zalderen.ui.user.UserFragment;
import com.zalderen.ui.user.UserFragment_MembersInjector;
import com.zalderen.ui.webform.SubmitCardFragment;
import com.zalderen.ui.webform.SubmitCardFragment_MembersInjector;
import com.zalderen.ui.webform.SubmitCardsFragment;
import com.zalderen.ui.webform.SubmitCardsFragment_MembersInjector;
import com.zalderen.ui.webform.SubmitListFragment;
import com.zalderen.ui.webform.SubmitListFragment_MembersInjector;
import com.zalderen.ui.webform.SubmitsInFormFragment;
import com.zalderen.ui.webform.SubmitsInFormFragment_MembersInjector;
import com.zalderen.ui.webform.WebFormsFragment;
import com.zalderen.ui.webform.WebFormsFragment_MembersInjector;
import com.zalderen.ui.webform.landing_page.LandingPageFragment;
import com.zalderen.ui.webform.landing_page.LandingPageFragment_MembersInjector;
import com.zalderen.ui.webform.submit.details.SubmitDetailsFragment;
import com.zalderen.ui.webform.submit.details.SubmitDetailsFragment_MembersInjector;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderFragment;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderFragment_MembersInjector;
import com.zalderen.ui.website.WebsiteListFragment;
import com.zalderen.ui.website.WebsiteListFragment_MembersInjector;
import com.zalderen.ui.website.website_details.details.WebsiteDetailsFragment;
import com.zalderen.ui.website.website_details.details.WebsiteDetailsFragment_MembersInjector;
import com.zalderen.ui.website.website_details.holder.WebsiteDetailsHolderFragment;
import com.zalderen.ui.website.website_details.holder.WebsiteDetailsHolderFragment_MembersInjector;
import com.zalderen.ui.website.website_visit.WebsiteVisitFragment;
import com.zalderen.ui.website.website_visit.WebsiteVisitFragment_MembersInjector;
import com.zalderen.ui.website.website_visits.WebsiteVisitsFragment;
import com.zalderen.ui.website.website_visits.WebsiteVisitsFragment_MembersInjector;

/**
 * Generated fragment component. Holds the provider fields that supply the
 * interactors and the API service to the fragments.
 *
 * Builds presenters from their interactors and the app component's composite disposable.
 *
 * Builds every fragment presenter from two inputs. One is an interactor taken from the matching
 * provider field. The other is the composite disposable that appComponent exposes. Each presenter
 * method constructs a new presenter on every call, and no presenter instance is kept in this
 * class.
 *
 * Builds the MVP presenters for the fragment screens. Each presenter method pairs one interactor
 * provider held here with the disposable container obtained from appComponent, and every call
 * constructs a fresh presenter instance.
 *
 * Implements FragmentComponent by building presenters from one interactor provider each plus the
 * composite disposable that appComponent exposes. Every factory below follows the same rule: the
 * interactor is the first constructor argument and the composite disposable is the second, so a
 * new screen added here should keep that order.
 *
 * Fragment-level component. Every interactor binding is derived from one PresenterModule instance
 * and the ApiService exposed by an AppComponent. Instances cached behind DoubleCheck live as long
 * as this component object. A new component starts with no cached interactors.
 *
 * Holds the presenter-layer interactors for fragments. Each binding is kept as two providers: a
 * concrete one that builds a fresh object on every get(), and an interface-typed one wrapped in
 * DoubleCheck. The wrapper calls the concrete provider at most once and then returns that same
 * object for as long as this component instance lives, so the cached interactors stay reachable as
 * long as the component is.
 *
 * Implements FragmentComponent by filling each fragment type's injected members. Each private
 * inject method calls the members injectors for one fragment type. Presenters come from this
 * class's per-type factory methods, and the app-wide objects come from appComponent.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Concrete PipelineInteractor source. Only initialize reads it, passing it to
   * PresenterModule_ProvidePipelineInteractorFactory. The cached wrapper built from it,
   * providePipelineInteractorProvider, is what the pipeline presenter method asks for, so a change
   * here changes what that wrapper builds on its first get().
   */
  private Provider<PipelineInteractor> pipelineInteractorProvider;

  /**
   * Cached IFormListInteractor for FormsListFragment. Its presenter is built through
   * FormListPresenter_Factory.newInstance rather than a direct constructor call, but both paths
   * pass the interactor first and the disposable second.
   */
  private Provider<IFormListInteractor> provideFormListInteractorProvider;

  /**
   * Concrete partner of provideFormListInteractorProvider. It is assigned inside the argument list
   * of FormListInteractor_Factory's caller in initialize, so the assignment and the wrapping
   * happen in one statement.
   */
  private Provider<FormListInteractor> formListInteractorProvider;

  /**
   * Concrete OrderRowDetailsInteractor source. It is assigned in initialize2 on the line directly
   * before its wrapper reads it, so swapping those two lines would hand the module factory a null
   * provider.
   */
  private Provider<OrderRowDetailsInteractor> orderRowDetailsInteractorProvider;

  /**
   * Cached ICreateOrderInteractor read by the CreateOrder presenter method. Opening
   * CreateOrderFragment twice in one component gives two presenters that share this one
   * interactor.
   */
  private Provider<ICreateOrderInteractor> provideCreateOrderInteractorProvider;

  /**
   * Concrete CreateOrderInteractor source, built only from apiServiceProvider, so ApiService is
   * the only dependency this component supplies to it.
   */
  private Provider<CreateOrderInteractor> createOrderInteractorProvider;

  /**
   * Concrete CreateActivityInteractor source. Here the concrete field is declared before its
   * interface partner, the reverse of the pair above. Declaration order has no effect, because
   * initialize2 sets both.
   */
  private Provider<CreateActivityInteractor> createActivityInteractorProvider;

  /**
   * Cached ICreateActivityInteractor for CreateActivityFragment. That fragment also receives the
   * mixpanel manager in the same inject step, after the presenter.
   */
  private Provider<ICreateActivityInteractor> provideCreateActivityInteractorProvider;

  /**
   * Several provider names differ from their type names by a letter, e.g.
   * provideCreateContacInteractorProvider for ICreateContactInteractor. Search for these fields by
   * their type rather than by name.
   *
   * The field name is used exactly as spelled by
   * createContactPresenterOfICreateContactViewAndICreateContactInteractor. Keep both in step when
   * renaming.
   */
  private Provider<ICreateContactInteractor> provideCreateContacInteractorProvider;

  /**
   * Concrete CreateContactInteractor source. initialize2 passes it to
   * PresenterModule_ProvideCreateContacInteractorFactory, whose cached result is stored in
   * provideCreateContacInteractorProvider.
   */
  private Provider<CreateContactInteractor> createContactInteractorProvider;

  /**
   * Cached ICreateTodoInteractor for CreateTodoFragment's presenter. It is created in initialize2,
   * so it depends on apiServiceProvider having been set by initialize first.
   */
  private Provider<ICreateTodoInteractor> provideCreateTodoInteractorProvider;

  /**
   * Concrete CreateTodoInteractor source. No presenter reads it directly; it is reached only
   * through the cached wrapper above.
   */
  private Provider<CreateTodoInteractor> createTodoInteractorProvider;

  /**
   * Cached ICreateOpportunityInteractor for CreateOpportunityFragment. That fragment gets only a
   * presenter from this component, with no mixpanel manager.
   */
  private Provider<ICreateOpportunityInteractor> provideCreateOpportunityInteractorProvider;

  /**
   * Concrete CreateOpportunityInteractor source, wrapped by
   * PresenterModule_ProvideCreateOpportunityInteractorFactory in initialize2.
   */
  private Provider<CreateOpportunityInteractor> createOpportunityInteractorProvider;

  /**
   * Cached ICreateCompanyInteractor read by the CreateCompany presenter method, whose only
   * consumer here is CreateCompanyFragment.
   */
  private Provider<ICreateCompanyInteractor> provideCreateCompanyInteractorProvider;

  /**
   * Concrete CreateCompanyInteractor source. It is assigned in initialize2 just before the wrapper
   * that captures it.
   */
  private Provider<CreateCompanyInteractor> createCompanyInteractorProvider;

  /**
   * Cached ICreateAccountSearchInteractor. Unlike the other create pairs, it is set in the first
   * pass (initialize), and its presenter is built through
   * CreateAccountSearchPresenter_Factory.newInstance.
   */
  private Provider<ICreateAccountSearchInteractor> provideCreateAccountSearchInteractorProvider;

  /**
   * Concrete CreateAccountSearchInteractor source, assigned inline inside the argument list of its
   * module factory call in initialize.
   */
  private Provider<CreateAccountSearchInteractor> createAccountSearchInteractorProvider;

  private Provider<ICreateAppointmentInteractor> provideCreateAppointmentInteractorProvider;

  private Provider<CreateAppointmentInteractor> createAppointmentInteractorProvider;

  /**
   * Cached IOpportunityDetailsInteractor for OpportunityDetailsFragment. That fragment also
   * receives the mixpanel manager after its presenter.
   */
  private Provider<IOpportunityDetailsInteractor> provideOpportunityDetailsInteractorProvider;

  /**
   * Concrete OpportunityDetailsInteractor source, wrapped by
   * PresenterModule_ProvideOpportunityDetailsInteractorFactory.
   */
  private Provider<OpportunityDetailsInteractor> opportunityDetailsInteractorProvider;

  /**
   * Cached interactor typed IOpportunitiesDetailsHolderInteractor, the exact type
   * OpportunityDetailsHolderPresenter takes as its second type argument. Its concrete partner is
   * OpportunityDetailsHolderInteractor in the field below.
   */
  private Provider<IOpportunitiesDetailsHolderInteractor> provideOpportunitiesDetailsHolderInteractorProvider;

  /**
   * Concrete OpportunityDetailsHolderInteractor source. Only the provideOpportunitiesDetailsHolder
   * wrapper reads it.
   */
  private Provider<OpportunityDetailsHolderInteractor> opportunityDetailsHolderInteractorProvider;

  /**
   * Cached ICompanyEventsInteractor. Its one consumer is CompanyEventsTimelineFragment, through
   * the CompanyEvents presenter method.
   */
  private Provider<ICompanyEventsInteractor> provideCompanyEventsInteractorProvider;

  /**
   * Concrete CompanyEventsInteractor source, set in initialize2 immediately before its wrapper.
   */
  private Provider<CompanyEventsInteractor> companyEventsInteractorProvider;

  /**
   * Cached ICompanyDetailsInteractor for CompanyDetailsFragment. That fragment's inject step adds
   * the mixpanel manager after the presenter.
   */
  private Provider<ICompanyDetailsInteractor> provideCompanyDetailsInteractorProvider;

  /**
   * Concrete CompanyDetailsInteractor source, assigned inline in initialize.
   */
  private Provider<CompanyDetailsInteractor> companyDetailsInteractorProvider;

  /**
   * Cached IContactDetailsInteractor for ContactDetailsFragment. As with CompanyDetailsFragment, a
   * presenter and then a mixpanel manager are injected.
   */
  private Provider<IContactDetailsInteractor> provideContactDetailsInteractorProvider;

  /**
   * Concrete ContactDetailsInteractor source, wrapped in initialize2.
   */
  private Provider<ContactDetailsInteractor> contactDetailsInteractorProvider;

  /**
   * Concrete LandingPageInteractor source. It is declared before its interface partner, but both
   * are set by the same statement in initialize.
   */
  private Provider<LandingPageInteractor> landingPageInteractorProvider;

  /**
   * Cached ILandingPageInteractor read by the LandingPage presenter method for
   * LandingPageFragment.
   */
  private Provider<ILandingPageInteractor> provideLandingPageInteractorProvider;

  /**
   * Cached IMailInteractor for MailViewFragment's presenter, MailViewPresenter.
   */
  private Provider<IMailInteractor> provideMailInteractorProvider;

  /**
   * Concrete MailInteractor source, assigned inline in initialize.
   */
  private Provider<MailInteractor> mailInteractorProvider;

  /**
   * Cached IGroupMailViewInteractor for GroupMailViewFragment. It has no link to
   * GroupMailListFragment, whose inject overload is empty.
   */
  private Provider<IGroupMailViewInteractor> provideGroupMailViewInteractorProvider;

  /**
   * Concrete GroupMailViewInteractor source.
   */
  private Provider<GroupMailViewInteractor> groupMailViewInteractorProvider;

  /**
   * Concrete LookerListInteractor source, wrapped by
   * PresenterModule_ProvideLookerListInteractorFactory.
   */
  private Provider<LookerListInteractor> lookerListInteractorProvider;

  /**
   * Cached ILookerListInteractor for LookerListHolderFragment's presenter.
   */
  private Provider<ILookerListInteractor> provideLookerListInteractorProvider;

  /**
   * Concrete LoginInteractor source, set in initialize2.
   */
  private Provider<LoginInteractor> loginInteractorProvider;

  /**
   * Cached ILoginInteractor behind every LoginPresenter built here. ForgotPasswordFragment,
   * SavedUserFragment and SignInFragment each get two presenters per inject, and all of them wrap
   * this one interactor instance.
   */
  private Provider<ILoginInteractor> provideLoginInteractorProvider;

  /**
   * Cached IDeleteEntityInteractor for DeleteEntityFragment.
   */
  private Provider<IDeleteEntityInteractor> provideDeleteEntityInteractorProvider;

  /**
   * Concrete DeleteEntityInteractor source, wrapped in initialize2.
   */
  private Provider<DeleteEntityInteractor> deleteEntityInteractorProvider;

  /**
   * Concrete ActivitiesInteractor source, assigned inline in initialize.
   */
  private Provider<ActivitiesInteractor> activitiesInteractorProvider;

  /**
   * Cached IActivitiesInteractor. The Activities presenter method passes it to
   * ActivitiesPresenter_Factory.newInstance.
   */
  private Provider<IActivitiesInteractor> provideActivitiesInteractorProvider;

  /**
   * Concrete OpportunityListInteractor source. Its interface partner is declared far below as
   * provideOpportunityListInteractorProvider, not beside it.
   */
  private Provider<OpportunityListInteractor> opportunityListInteractorProvider;

  /**
   * Cached IOpportunityCompanyInteractor for OpportunityCompanyFragment.
   */
  private Provider<IOpportunityCompanyInteractor> provideOpportunityCompanyInteractorProvider;

  /**
   * Concrete OpportunityCompanyInteractor source, set in initialize2.
   */
  private Provider<OpportunityCompanyInteractor> opportunityCompanyInteractorProvider;

  /**
   * The name keeps the spelling provideDocumentCompanInteractorProvider, and its type is
   * IDocumentCompanyInteractor.
   *
   * The field name is used exactly as spelled by
   * documentCompanyPresenterOfIDocumentCompanyViewAndIDocumentCompanyInteractor. Any rename must
   * change both places together.
   */
  private Provider<IDocumentCompanyInteractor> provideDocumentCompanInteractorProvider;

  /**
   * Concrete DocumentCompanyInteractor source. Its wrapper comes from
   * PresenterModule_ProvideDocumentCompanInteractorFactory.
   */
  private Provider<DocumentCompanyInteractor> documentCompanyInteractorProvider;

  /**
   * Cached IEsignCompanyInteractor for EsignCompanyFragment. It is a separate binding from the
   * IEsignInteractor used by ESignListFragment.
   */
  private Provider<IEsignCompanyInteractor> provideEsignCompanyInteractorProvider;

  /**
   * Concrete EsignCompanyInteractor source.
   */
  private Provider<EsignCompanyInteractor> esignCompanyInteractorProvider;

  /**
   * Concrete OrderCompanyInteractor source. Its interface partner
   * provideOrderCompanyInteractorProvider is declared in the later interface block.
   */
  private Provider<OrderCompanyInteractor> orderCompanyInteractorProvider;

  /**
   * Cached IActivityDetailsInteractor for ActivityDetailsFragment, passed to
   * ActivityDetailsPresenter_Factory.newInstance.
   */
  private Provider<IActivityDetailsInteractor> provideActivityDetailsInteractorProvider;

  /**
   * Concrete ActivityDetailsInteractor source, assigned inline in initialize.
   */
  private Provider<ActivityDetailsInteractor> activityDetailsInteractorProvider;

    /**
     * Each presenter type has its own interactor provider. get() is called once per presenter
     * built. Whether that returns a fresh interactor or a shared one is decided by the provider's
     * binding, not by this class.
     *
   * The provide* fields hold the interface bindings, and each one is wrapped in DoubleCheck. The
   * first get() builds the interactor, and later calls return that same object for the life of
   * this component. DoubleCheck locks on that first call, so concurrent callers still end up with
   * one instance.
     */
  private Provider<IAccountsInteractor> provideAccountsInteractorProvider;
  /**
   * Concrete AccountsInteractor source. Only the provideAccountsInteractorProvider wrapper reads
   * it.
   */
  private Provider<AccountsInteractor> accountsInteractorProvider;

  /**
   * Cached IContactsInteractor for ContactsFragmentI. ContactsPresenter uses the same view type,
   * IAccountsContactsView, as AccountsPresenter, but its interactor binding is separate.
   */
  private Provider<IContactsInteractor> provideContactsInteractorProvider;

  /**
   * Concrete ContactsInteractor source.
   */
  private Provider<ContactsInteractor> contactsInteractorProvider;

  /**
   * Cached IEventListsHolderInteractor for EventListsHolderFragment.
   */
  private Provider<IEventListsHolderInteractor> provideEventListsHolderInteractorProvider;

  /**
   * Concrete EventListsHolderInteractor source, set in initialize2.
   */
  private Provider<EventListsHolderInteractor> eventListsHolderInteractorProvider;

  /**
   * Cached IEventDetailsHolderInteractor. It is filled from
   * PresenterModule_ProvideEventDetailsHoldeInteractorFactory and read only by the
   * EventDetailsHolder presenter method.
   */
  private Provider<IEventDetailsHolderInteractor> provideEventDetailsHoldeInteractorProvider;

  /**
   * Concrete EventDetailsHolderInteractor source.
   */
  private Provider<EventDetailsHolderInteractor> eventDetailsHolderInteractorProvider;

  /**
   * Cached IEventsListInteractor for EventsListFragment.
   */
  private Provider<IEventsListInteractor> provideEventsListInteractorProvider;

  /**
   * Concrete EventsListInteractor source.
   */
  private Provider<EventsListInteractor> eventsListInteractorProvider;

  /**
   * Cached IEventGuestListInteractor for EventGuestListFragment.
   */
  private Provider<IEventGuestListInteractor> provideEventGuestListInteractorProvider;

  /**
   * Concrete EventGuestListInteractor source.
   */
  private Provider<EventGuestListInteractor> eventGuestListInteractorProvider;

  /**
   * Cached INotesInteractor. Its presenter goes to NotesDetailsFragment through that injector's
   * injectPresenter method.
   */
  private Provider<INotesInteractor> provideNotesInteractorProvider;

  /**
   * Concrete NotesInteractor source, set in initialize2.
   */
  private Provider<NotesInteractor> notesInteractorProvider;

  /**
   * Cached IAssignInteractor for AssignHolderFragment's AssignPresenter.
   */
  private Provider<IAssignInteractor> provideAssignInteractorProvider;

  /**
   * Concrete AssignInteractor source. It is set in initialize after the assign-contact and
   * assign-user pairs.
   */
  private Provider<AssignInteractor> assignInteractorProvider;

  /**
   * Concrete LeadsInteractor source.
   */
  private Provider<LeadsInteractor> leadsInteractorProvider;

  /**
   * Cached ILeadsInteractor for LeadsTabBaseFragment, passed through
   * LeadsPresenter_Factory.newInstance.
   */
  private Provider<ILeadsInteractor> provideLeadsInteractorProvider;

  /**
   * Concrete AssignContactInteractor source.
   */
  private Provider<AssignContactInteractor> assignContactInteractorProvider;

  /**
   * Cached IAssignContactInteractor for AssignContactFragment.
   */
  private Provider<IAssignContactInteractor> provideAssignContactInteractorProvider;

  /**
   * Concrete AssignUserInteractor source.
   */
  private Provider<AssignUserInteractor> assignUserInteractorProvider;

  /**
   * Cached IAssignUserInteractor for AssignUserFragment.
   */
  private Provider<IAssignUserInteractor> provideAssignUserInteractorProvider;

  /**
   * Cached IEsignInteractor behind ESignPresenter, which goes to ESignListFragment.
   */
  private Provider<IEsignInteractor> provideEsignInteractorProvider;

  /**
   * Concrete EsignInteractor source, assigned inline in initialize.
   */
  private Provider<EsignInteractor> esignInteractorProvider;

  /**
   * This is the only field whose type is not an interactor. ApiService has a single field and no
   * interface-typed partner.
   *
   * This single provider is handed to every interactor factory in initialize. All interactors
   * built by this component reach ApiService through the same appComponentParam. Nothing else
   * assigns it, so it stays null until the first step of initialize has run.
   *
     * Every concrete interactor factory reads this provider while the providers are being built.
     * It must be assigned before initialize2 runs, or each factory captures a null provider.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * From here to the next block, only concrete-typed fields are listed, in alphabetical order.
   * Their interface-typed partners follow from the field below ActivitiesAppointments onward,
   * instead of sitting beside each one as above. These fields have no initialisers, so their
   * declaration order has no effect on behaviour, and reordering them changes nothing.
   *
     * These are the concrete, uncached providers, and each get() on them builds a new interactor.
     * Anything that needs one shared instance per component must go through the matching
     * interface-typed field instead.
   */
  private Provider<ActivitiesAppointmentsHolderInteractor> activitiesAppointmentsHolderInteractorProvider;

  /**
   * Concrete ActivitiesAppointmentsInteractor source. It is set on the second line of initialize2,
   * one line before its wrapper reads it.
   */
  private Provider<ActivitiesAppointmentsInteractor> activitiesAppointmentsInteractorProvider;

  /**
   * Concrete ActivityDetailsHolderInteractor source, assigned in initialize.
   */
  private Provider<ActivityDetailsHolderInteractor> activityDetailsHolderInteractorProvider;

  /**
   * Concrete AgreementHolderInteractor source. initialize2 wraps it with
   * PresenterModule_ProvideAgreementInteractorFactory into provideAgreementInteractorProvider.
   */
  private Provider<AgreementHolderInteractor> agreementHolderInteractorProvider;

  /**
   * Concrete AgreementListInteractor source.
   */
  private Provider<AgreementListInteractor> agreementListInteractorProvider;

  /**
   * Concrete AppointmentCreationInteractor source, wrapped in initialize2.
   */
  private Provider<AppointmentCreationInteractor> appointmentCreationInteractorProvider;

  /**
   * Concrete AppointmentDetailsHolderInteractor source, wrapped in initialize.
   */
  private Provider<AppointmentDetailsHolderInteractor> appointmentDetailsHolderInteractorProvider;

  /**
   * Concrete AppointmentDetailsInteractor source.
   */
  private Provider<AppointmentDetailsInteractor> appointmentDetailsInteractorProvider;

  /**
   * Concrete CalendarEventsInteractor source.
   */
  private Provider<CalendarEventsInteractor> calendarEventsInteractorProvider;

  /**
   * Concrete CalendarInteractor source. Its wrapper is stored in provideCalendaInteractorProvider.
   */
  private Provider<CalendarInteractor> calendarInteractorProvider;

  /**
   * Concrete ContactCompanyInteractor source.
   */
  private Provider<ContactCompanyInteractor> contactCompanyInteractorProvider;

  /**
   * Concrete DashboardInteractor source.
   */
  private Provider<DashboardInteractor> dashboardInteractorProvider;

  /**
   * Concrete DocumentCompanyHolderInteractor source.
   */
  private Provider<DocumentCompanyHolderInteractor> documentCompanyHolderInteractorProvider;

  /**
   * Concrete EsignDetailsInteractor source.
   */
  private Provider<EsignDetailsInteractor> esignDetailsInteractorProvider;

  /**
   * Concrete EventDetailsInteractor source.
   */
  private Provider<EventDetailsInteractor> eventDetailsInteractorProvider;

  /**
   * Concrete LeadFilterInteractor source. Its wrapper is stored in
   * provideLeadFilteInteractorProvider and ends up in LeadListFragment's presenter.
   */
  private Provider<LeadFilterInteractor> leadFilterInteractorProvider;

  /**
   * Concrete LeadsDetailsInteractor source.
   */
  private Provider<LeadsDetailsInteractor> leadsDetailsInteractorProvider;

  /**
   * Concrete LeadsPagerInteractor source, wrapped by
   * PresenterModule_ProvideLeadsPageInteractorFactory.
   */
  private Provider<LeadsPagerInteractor> leadsPagerInteractorProvider;

  /**
   * Concrete MarketingActivityInteractor source.
   */
  private Provider<MarketingActivityInteractor> marketingActivityInteractorProvider;

  /**
   * Concrete NotificationSettingsInteractor source.
   */
  private Provider<NotificationSettingsInteractor> notificationSettingsInteractorProvider;

  /**
   * Concrete NotificationsInteractor source. It is the first provider assigned in initialize, in
   * the same statement that creates apiServiceProvider.
   */
  private Provider<NotificationsInteractor> notificationsInteractorProvider;

  /**
   * Concrete OrderDetailsHolderInteractor source.
   */
  private Provider<OrderDetailsHolderInteractor> orderDetailsHolderInteractorProvider;

  /**
   * Concrete OrderDetailsInteractor source.
   */
  private Provider<OrderDetailsInteractor> orderDetailsInteractorProvider;

  /**
   * Cached IActivitiesAppointmentsInteractor for ActivitiesAndAppointmentsFragment. It is declared
   * among the concrete fields, ahead of the interface block.
   */
  private Provider<IActivitiesAppointmentsInteractor> provideActivitiesAppointmentsInteractorProvider;

  /**
   * The name says ActivityCompany but the type is IActivitiesAppointmentsHolderInteractor, the
   * partner of activitiesAppointmentsHolderInteractorProvider. Look it up by type.
   *
   * Despite its name, this provider is the interactor source for
   * ActivitiesAppointmentsHolderPresenter, not for a company-specific presenter. Renaming it means
   * updating that presenter method.
   *
     * These are the interface-typed, cached bindings. A field name does not always match the
     * interface it carries. This one holds IActivitiesAppointmentsHolderInteractor, and
     * provideAgreementInteractorProvider holds IAgreementHolderInteractor.
   */
  private Provider<IActivitiesAppointmentsHolderInteractor> provideActivityCompanyInteractorProvider;

  /**
   * Cached IActivityDetailsHolderInteractor for ActivityDetailsHolderFragment. That fragment also
   * gets the mixpanel manager.
   */
  private Provider<IActivityDetailsHolderInteractor> provideActivityDetailsHolderInteractorProvider;

  /**
   * Cached IAgreementHolderInteractor for AgreementsHolderFragment's AgreementsHolderPresenter.
   */
  private Provider<IAgreementHolderInteractor> provideAgreementInteractorProvider;

  /**
   * Cached IAgreementListInteractor for AgreementsListFragment.
   */
  private Provider<IAgreementListInteractor> provideAgreementListInteractorProvider;

  /**
   * Cached IAppointmentCreationInteractor for AppointmentCreationFragment.
   */
  private Provider<IAppointmentCreationInteractor> provideAppointmentCreationInteractorProvider;

  /**
   * Cached IAppointmentDetailsHolderInteractor for AppointmentDetailsHolderFragment, passed
   * through AppointmentDetailsHolderPresenter_Factory.newInstance.
   */
  private Provider<IAppointmentDetailsHolderInteractor> provideAppointmentDetailsHolderInteractorProvider;

  /**
   * Cached IAppointmentDetailsInteractor for AppointmentDetailsFragment.
   */
  private Provider<IAppointmentDetailsInteractor> provideAppointmentDetailsInteractorProvider;

  /**
   * Cached ICalendarInteractor. It is shared by the presenters that CalendarFragment and
   * EventsViewFragment each receive.
   */
  private Provider<ICalendarInteractor> provideCalendaInteractorProvider;

  /**
   * Cached ICalendarEventsInteractor for CalendarEventsViewFragment.
   */
  private Provider<ICalendarEventsInteractor> provideCalendarEventsInteractorProvider;

  /**
   * Cached IContactCompanyInteractor. Both ContactCompanyFragment and ContactCompanyHolderFragment
   * get presenters built on this one instance.
   */
  private Provider<IContactCompanyInteractor> provideContactCompanyInteractorProvider;

  /**
   * Cached IDashboardInteractor for DashboardFragment.
   */
  private Provider<IDashboardInteractor> provideDashboardInteractorProvider;

  /**
   * Cached IDocumentCompanyHolderInteractor for DocumentCompanyHolderFragment.
   */
  private Provider<IDocumentCompanyHolderInteractor> provideDocumentCompanyHolderInteractorProvider;

  /**
   * Cached IEsignDetailsInteractor for ESignDetailFragment.
   */
  private Provider<IEsignDetailsInteractor> provideEsignDetailsInteractorProvider;

  /**
   * Cached IEventDetailsInteractor for EventDetailsFragment.
   */
  private Provider<IEventDetailsInteractor> provideEventDetailsInteractorProvider;

  /**
   * Cached ILeadFilterInteractor read by the LeadFilter presenter method for LeadListFragment.
   */
  private Provider<ILeadFilterInteractor> provideLeadFilteInteractorProvider;

  /**
   * Cached ILeadsDetailsInteractor for LeadDetailsFragment.
   */
  private Provider<ILeadsDetailsInteractor> provideLeadsDetailsInteractorProvider;

  /**
   * The name says LeadsPage but the type is ILeadsPagerInteractor, the partner of
   * leadsPagerInteractorProvider.
   *
     * The field name says Page while its type is ILeadsPagerInteractor. Only the LeadsPager
     * presenter method reads it, so search by type or by that method when renaming.
   */
  private Provider<ILeadsPagerInteractor> provideLeadsPageInteractorProvider;

  /**
   * Cached IMarketingActivityInteractor for MarketingActivityFragment.
   */
  private Provider<IMarketingActivityInteractor> provideMarketingActivityInteractorProvider;

  /**
   * Cached INotificationSettingsInteractor for NotificationSettingsFragment.
   */
  private Provider<INotificationSettingsInteractor> provideNotificationSettingsInteractorProvider;

  /**
   * Cached INotificationsInteractor. It is the first interface binding set in initialize.
   */
  private Provider<INotificationsInteractor> provideNotificationsInteractorProvider;
  /**
   * Cached IReportCenterDashboardInteractor for ReportCenterDashboardFragment. It is the
   * last-but-one binding set in initialize2.
   */
  private Provider<IReportCenterDashboardInteractor> provideReportCenterDashboardInteractorProvider;

  /**
   * Cached IReportCentreNavTabInteractor. It is the final binding assigned in initialize2, and its
   * presenter goes to ReportCentreNavTabFragment together with a mixpanel manager.
   */
  private Provider<IReportCentreNavTabInteractor> provideReportCentreNavTabInteractorProvider;

  /**
   * Cached ISelectTaskInteractor for SelectTaskFragment.
   */
  private Provider<ISelectTaskInteractor> provideSelectTaskInteractorProvider;

  /**
   * Cached IUploadDocumentInteractor for UploadDocumentFragment.
   */
  private Provider<IUploadDocumentInteractor> provideUploadDocumentInteractorProvider;

  /**
   * Cached ISelectFilterValueInteractor for SelectFilterValueFragment. SelectFilterDateFragment
   * gets nothing from this component.
   */
  private Provider<ISelectFilterValueInteractor> provideSelectFilterValueInteractorProvider;

  /**
   * Cached ISearchInteractor for SearchFragment. It is separate from the ISearchSelectInteractor
   * used by SearchSelectFragment.
   */
  private Provider<ISearchInteractor> provideSearchInteractorProvider;

  /**
   * Cached ISearchSelectInteractor read by the SearchSelect presenter method.
   */
  private Provider<ISearchSelectInteractor> provideSearchSelectInteractorProvider;

  /**
   * Cached IOrderRowDetailsInteractor for OrderRowDetailsFragment.
   */
  private Provider<IOrderRowDetailsInteractor> provideOrderRowDetailsInteractorProvider;

  private Provider<IToDoInteractor> provideToDoInteractorProvider;

  /**
   * Cached ISignalsCompanyInteractor for SignalsCompanyFragment. It is separate from the
   * ISignalsInteractor used by SignalsFragment.
   */
  private Provider<ISignalsCompanyInteractor> provideSignalsCompanyInteractorProvider;

  /**
   * Cached IOrderDetailsInteractor for OrderDetailsFragment. That fragment also receives the
   * mixpanel manager.
   */
  private Provider<IOrderDetailsInteractor> provideOrderDetailsInteractorProvider;

  /**
   * Cached IOrderDetailsHolderInteractor for OrderDetailsHolderFragment.
   */
  private Provider<IOrderDetailsHolderInteractor> provideOrderDetailsHolderInteractorProvider;

  /**
   * Cached IWebviewLoginInteractor for WebviewLoginFragment. It is separate from ILoginInteractor,
   * so the two login flows never share an interactor.
   */
  private Provider<IWebviewLoginInteractor> provideWebviewLoginInteractorProvider;

  /**
   * Cached IOrderCompanyInteractor for OrderCompanyFragment, wrapping
   * orderCompanyInteractorProvider.
   */
  private Provider<IOrderCompanyInteractor> provideOrderCompanyInteractorProvider;

  /**
   * Cached IUserInteractor for UserFragment.
   */
  private Provider<IUserInteractor> provideUserInteractorProvider;

  /**
   * Cached IWebFormsInteractor for WebFormsFragment.
   */
  private Provider<IWebFormsInteractor> provideWebFormsInteractorProvider;

  /**
   * Cached IWebsiteInteractor for WebsiteListFragment.
   */
  private Provider<IWebsiteInteractor> provideWebsiteInteractorProvider;

  /**
   * Cached ISalesInteractor for SalesFragment.
   */
  private Provider<ISalesInteractor> provideSalesInteractorProvider;

  /**
   * Cached IPipelineInteractor for PipelineFragment.
   */
  private Provider<IPipelineInteractor> providePipelineInteractorProvider;

  /**
   * Cached ISignalsInteractor for SignalsFragment.
   */
  private Provider<ISignalsInteractor> provideSignalsInteractorProvider;

  /**
   * Cached IWebsiteVisitInteractor for WebsiteVisitFragment, the single-visit screen.
   */
  private Provider<IWebsiteVisitInteractor> provideWebsiteVisitInteractorProvider;

  /**
   * Cached IWebsiteVisitsInteractor for WebsiteVisitsFragment. This is a different binding from
   * the singular visit interactor above.
   */
  private Provider<IWebsiteVisitsInteractor> provideWebsiteVisitsInteractorProvider;

  /**
   * Cached IOpportunityListInteractor, wrapping opportunityListInteractorProvider, for
   * OpportunityListFragment.
   */
  private Provider<IOpportunityListInteractor> provideOpportunityListInteractorProvider;

  /**
   * Cached IRecipientInteractor. One inject of a Tab fragment builds two RecipientPresenter
   * objects, and both hold this same instance.
   */
  private Provider<IRecipientInteractor> provideRecipientInteractorProvider;

  /**
   * Cached IRelationsInteractor for RelationsFragment.
   */
  private Provider<IRelationsInteractor> provideRelationsInteractorProvider;

  /**
   * Cached IScheduledListInteractor for ScheduledListFragment, passed through
   * ScheduledListPresenter_Factory.newInstance.
   */
  private Provider<IScheduledListInteractor> provideScheduledListInteractorProvider;

  /**
   * Cached IScheduledMailInteractor for ScheduledMailFragment.
   */
  private Provider<IScheduledMailInteractor> provideScheduledMailInteractorProvider;

  /**
   * Cached ISentInteractor for SentListFragment.
   */
  private Provider<ISentInteractor> provideSentInteractorProvider;

  /**
   * Cached ISubmitCardInteractor for SubmitCardFragment.
   */
  private Provider<ISubmitCardInteractor> provideSubmitCardInteractorProvider;

  /**
   * Cached ISubmitCardsInteractor for SubmitCardsFragment.
   */
  private Provider<ISubmitCardsInteractor> provideSubmitCardsInteractorProvider;
  /**
   * Cached ISubmitDetailsHolderInteractor for SubmitDetailsHolderFragment.
   */
  private Provider<ISubmitDetailsHolderInteractor> provideSubmitDetailsHolderInteractorProvider;

  /**
   * Cached ISubmitDetailsInteractor for SubmitDetailsFragment.
   */
  private Provider<ISubmitDetailsInteractor> provideSubmitDetailsInteractorProvider;

  /**
   * Cached ISubmitInteractor. SubmitListFragment and SubmitsInFormFragment each get their own
   * SubmitPresenter around this one instance.
   */
  private Provider<ISubmitInteractor> provideSubmitInteractorProvider;

  /**
   * Cached ISubscriptionDetailsHolderInteractor for SubscriptionDetailsHolderFragment.
   */
  private Provider<ISubscriptionDetailsHolderInteractor> provideSubscriptionDetailsHolderInteractorProvider;

  /**
   * Cached ISubscriptionDetailsInteractor for SubscriptionDetailsFragment.
   */
  private Provider<ISubscriptionDetailsInteractor> provideSubscriptionDetailsInteractorProvider;

  /**
   * Cached IWebsiteDetailsHolderInteractor for WebsiteDetailsHolderFragment.
   */
  private Provider<IWebsiteDetailsHolderInteractor> provideWebsiteDetailsHolderInteractorProvider;

  /**
   * Cached IWebsiteDetailsInteractor for WebsiteDetailsFragment.
   */
  private Provider<IWebsiteDetailsInteractor> provideWebsiteDetailsInteractorProvider;

  /**
   * Cached ITodoDetailsInteractor. The field name starts with provider, not provide, matching
   * PresenterModule_ProviderTodoDetailsInteractorFactory, so a search for "provideTodo" will not
   * find it.
   */
  private Provider<ITodoDetailsInteractor> providerTodoDetailsInteractorProvider;

  /**
   * Concrete RecipientInteractor source.
   */
  private Provider<RecipientInteractor> recipientInteractorProvider;

  /**
   * Concrete RelationsInteractor source.
   */
  private Provider<RelationsInteractor> relationsInteractorProvider;

  /**
   * Concrete ReportCenterDashboardInteractor source.
   */
  private Provider<ReportCenterDashboardInteractor> reportCenterDashboardInteractorProvider;

  /**
   * Concrete ReportCentreNavTabInteractor source.
   */
  private Provider<ReportCentreNavTabInteractor> reportCentreNavTabInteractorProvider;

  /**
   * Concrete SalesInteractor source. It is the second provider set in initialize, and it reads
   * apiServiceProvider only after the first statement has assigned it.
   */
  private Provider<SalesInteractor> salesInteractorProvider;

  /**
   * Concrete ScheduledListInteractor source.
   */
  private Provider<ScheduledListInteractor> scheduledListInteractorProvider;

  /**
   * Concrete ScheduledMailInteractor source.
   */
  private Provider<ScheduledMailInteractor> scheduledMailInteractorProvider;

  /**
   * Concrete SearchInteractor source.
   */
  private Provider<SearchInteractor> searchInteractorProvider;

  /**
   * Concrete SearchSelectInteractor source.
   */
  private Provider<SearchSelectInteractor> searchSelectInteractorProvider;

  /**
   * Concrete SelectFilterValueInteractor source.
   */
  private Provider<SelectFilterValueInteractor> selectFilterValueInteractorProvider;

  /**
   * Concrete SelectTaskInteractor source.
   */
  private Provider<SelectTaskInteractor> selectTaskInteractorProvider;

  /**
   * Concrete SentInteractor source.
   */
  private Provider<SentInteractor> sentInteractorProvider;

  /**
   * Concrete SignalsCompanyInteractor source.
   */
  private Provider<SignalsCompanyInteractor> signalsCompanyInteractorProvider;

  /**
   * Concrete SignalsInteractor source.
   */
  private Provider<SignalsInteractor> signalsInteractorProvider;

  /**
   * Concrete SubmitCardInteractor source.
   */
  private Provider<SubmitCardInteractor> submitCardInteractorProvider;

  /**
   * Concrete SubmitCardsInteractor source.
   */
  private Provider<SubmitCardsInteractor> submitCardsInteractorProvider;

  /**
   * Concrete SubmitDetailsHolderInteractor source.
   */
  private Provider<SubmitDetailsHolderInteractor> submitDetailsHolderInteractorProvider;

  /**
   * Concrete SubmitDetailsInteractor source.
   */
  private Provider<SubmitDetailsInteractor> submitDetailsInteractorProvider;

  /**
   * Concrete SubmitInteractor source.
   */
  private Provider<SubmitInteractor> submitInteractorProvider;

  /**
   * Concrete SubscriptionDetailsHolderInteractor source.
   */
  private Provider<SubscriptionDetailsHolderInteractor> subscriptionDetailsHolderInteractorProvider;

  /**
   * Concrete SubscriptionDetailsInteractor source.
   */
  private Provider<SubscriptionDetailsInteractor> subscriptionDetailsInteractorProvider;

  private Provider<ToDoInteractor> toDoInteractorProvider;

  private Provider<TodoDetailsInteractor> todoDetailsInteractorProvider;

  /**
   * Concrete UploadDocumentInteractor source.
   */
  private Provider<UploadDocumentInteractor> uploadDocumentInteractorProvider;

  /**
   * Concrete UserInteractor source.
   */
  private Provider<UserInteractor> userInteractorProvider;

  /**
   * Concrete WebFormsInteractor source.
   */
  private Provider<WebFormsInteractor> webFormsInteractorProvider;

  /**
   * Concrete WebsiteDetailsHolderInteractor source.
   */
  private Provider<WebsiteDetailsHolderInteractor> websiteDetailsHolderInteractorProvider;

  /**
   * Concrete WebsiteDetailsInteractor source.
   */
  private Provider<WebsiteDetailsInteractor> websiteDetailsInteractorProvider;

  /**
   * Concrete WebsiteInteractor source.
   */
  private Provider<WebsiteInteractor> websiteInteractorProvider;

  /**
   * Concrete WebsiteVisitInteractor source.
   */
  private Provider<WebsiteVisitInteractor> websiteVisitInteractorProvider;

  /**
   * Concrete WebsiteVisitsInteractor source.
   */
  private Provider<WebsiteVisitsInteractor> websiteVisitsInteractorProvider;

  /**
   * Concrete WebviewLoginInteractor source, set in initialize2 before its wrapper.
   */
  private Provider<WebviewLoginInteractor> webviewLoginInteractorProvider;

  /**
   * Set once in the constructor and never reassigned. The presenter methods ask it for the
   * composite disposable on every call instead of keeping their own reference, so they get
   * whatever it returns at that moment.
   *
     * Source of the composite disposable handed to every presenter. It is asked again on each
     * presenter creation, so each presenter gets whatever appComponent returns at that moment.
   *
   * This is the single source of the disposable container handed to every presenter built here. It
   * is final, so every presenter method reads from the same component.
   *
   * This is the parent component and the only source of compositeDisposable() in this class. The
   * field is final, so every presenter built by one instance of this component draws its
   * disposable from the same parent for the component's whole life.
   *
   * The parent component that app-wide bindings such as apiService and mixpanelManager are read
   * from. Builder.build() refuses to create this class without it.
   */
  private final AppComponent appComponent;

  private final DaggerFragmentComponent fragmentComponent = this;

  /**
   * Private, so the only way to get an instance is Builder.build(). That method has already
   * rejected a missing AppComponent and replaced a missing PresenterModule with a default one, so
   * neither parameter is null here.
   */
  private DaggerFragmentComponent(PresenterModule presenterModuleParam,
      AppComponent appComponentParam) {
    // The field is set first, but initialize reads its own parameter rather than this field. Only
    // the presenter methods and inject helpers read the field, later, when fragments are injected.
    this.appComponent = appComponentParam;
    // Must run before initialize2. Its first statement creates apiServiceProvider, and its last
    // sets activitiesAppointmentsHolderInteractorProvider, and initialize2 reads both.
    initialize(presenterModuleParam, appComponentParam);
    // Completes the wiring. Once it returns, every provider field read by a presenter method is
    // non-null.
    initialize2(presenterModuleParam, appComponentParam);
  }

  /**
   * Returns a new Builder on each call, so two callers never share builder state or the module it
   * holds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the presenter for NotificationsFragment. Because the interactor provider is cached, a
   * second NotificationsFragment injected by this component gets a new presenter around the same
   * INotificationsInteractor.
   */
  private NotificationsPresenter<INotificationsView, INotificationsInteractor> notificationsPresenterOfINotificationsViewAndINotificationsInteractor() {
    // Java evaluates the arguments left to right. On the first call the interactor is built and
    // cached before the disposable is checked, so a null disposable throws NullPointerException
    // but leaves the cached interactor in place.
    return new NotificationsPresenter<INotificationsView, INotificationsInteractor>(provideNotificationsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for SalesFragment from the cached ISalesInteractor and whatever
   * disposable appComponent returns at this moment.
   */
  private SalesPresenter<ISalesView, ISalesInteractor> salesPresenterOfISalesViewAndISalesInteractor() {
    return new SalesPresenter<ISalesView, ISalesInteractor>(provideSalesInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for PipelineFragment. The first call triggers creation of the cached
   * IPipelineInteractor, and later calls reuse it.
   */
  private PipelinePresenter<IPipelineView, IPipelineInteractor> pipelinePresenterOfIPipelineViewAndIPipelineInteractor() {
    return new PipelinePresenter<IPipelineView, IPipelineInteractor>(providePipelineInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for MarketingActivityFragment. Its only input from this class is the
   * cached IMarketingActivityInteractor.
   */
  private MarketingActivityPresenter<IMarketingActivityView, IMarketingActivityInteractor> marketingActivityPresenterOfIMarketingActivityViewAndIMarketingActivityInteractor() {
    return new MarketingActivityPresenter<IMarketingActivityView, IMarketingActivityInteractor>(provideMarketingActivityInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for UserFragment. That fragment's inject step then adds a mixpanel
   * manager, so a null mixpanelManager() fails only after this presenter has been injected.
   */
  private UserPresenter<IUserView, IUserInteractor> userPresenterOfIUserViewAndIUserInteractor() {
    return new UserPresenter<IUserView, IUserInteractor>(provideUserInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Used by both CalendarFragment and EventsViewFragment. Each gets its own presenter, but both
   * wrap the one cached ICalendarInteractor. CalendarPresenter_Factory.newInstance receives the
   * same two arguments a constructor call would.
   */
  private CalendarPresenter<ICalendarView, ICalendarInteractor> calendarPresenterOfICalendarViewAndICalendarInteractor() {
    return CalendarPresenter_Factory.newInstance(provideCalendaInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for ActivitiesFragment through ActivitiesPresenter_Factory.newInstance,
   * in the same interactor-then-disposable order.
   */
  private ActivitiesPresenter<IActivitiesView, IActivitiesInteractor> activitiesPresenterOfIActivitiesViewAndIActivitiesInteractor() {
    return ActivitiesPresenter_Factory.newInstance(provideActivitiesInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds a LeadFilterPresenter, injected into LeadListFragment rather than a fragment named
   * after the filter. Its interactor comes from provideLeadFilteInteractorProvider.
   */
  private LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor> leadFilterPresenterOfILeadFilterViewAndILeadFilterInteractor() {
    return new LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor>(provideLeadFilteInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for FormsListFragment through FormListPresenter_Factory.newInstance.
   */
  private FormListPresenter<IFormsListView, IFormListInteractor> formListPresenterOfIFormsListViewAndIFormListInteractor() {
    return FormListPresenter_Factory.newInstance(provideFormListInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for the single-visit WebsiteVisitFragment. It draws on
   * IWebsiteVisitInteractor, not the plural visits binding.
   */
  private WebsiteVisitPresenter<IWebsiteVisitView, IWebsiteVisitInteractor> websiteVisitPresenterOfIWebsiteVisitViewAndIWebsiteVisitInteractor() {
    return new WebsiteVisitPresenter<IWebsiteVisitView, IWebsiteVisitInteractor>(provideWebsiteVisitInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for LandingPageFragment from the cached ILandingPageInteractor.
   */
  private LandingPagePresenter<ILandingPageView, ILandingPageInteractor> landingPagePresenterOfILandingPageViewAndILandingPageInteractor() {
    return new LandingPagePresenter<ILandingPageView, ILandingPageInteractor>(provideLandingPageInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for WebsiteVisitsFragment from the plural IWebsiteVisitsInteractor
   * binding.
   */
  private WebsiteVisitsPresenter<IWebsiteVisitsView, IWebsiteVisitsInteractor> websiteVisitsPresenterOfIWebsiteVisitsViewAndIWebsiteVisitsInteractor() {
    return new WebsiteVisitsPresenter<IWebsiteVisitsView, IWebsiteVisitsInteractor>(provideWebsiteVisitsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for WebsiteListFragment. WebsitePresenter is the only presenter that
   * reads provideWebsiteInteractorProvider.
   */
  private WebsitePresenter<IWebsiteView, IWebsiteInteractor> websitePresenterOfIWebsiteViewAndIWebsiteInteractor() {
    return new WebsitePresenter<IWebsiteView, IWebsiteInteractor>(provideWebsiteInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for WebFormsFragment.
   */
  private WebFormsPresenter<IWebFormsView, IWebFormsInteractor> webFormsPresenterOfIWebFormsViewAndIWebFormsInteractor() {
    return new WebFormsPresenter<IWebFormsView, IWebFormsInteractor>(provideWebFormsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

    /**
     * Shared by SubmitListFragment and SubmitsInFormFragment. Each inject builds its own
     * SubmitPresenter, and both hold the one cached ISubmitInteractor.
     */
    private SubmitPresenter<ISubmitView, ISubmitInteractor> submitPresenterOfISubmitViewAndISubmitInteractor(
            ) {
        return new SubmitPresenter<ISubmitView, ISubmitInteractor>(provideSubmitInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for LookerListHolderFragment.
     */
    private LookerListPresenter<ILookerListView, ILookerListInteractor> lookerListPresenterOfILookerListViewAndILookerListInteractor(
            ) {
        return new LookerListPresenter<ILookerListView, ILookerListInteractor>(provideLookerListInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for LeadsTabBaseFragment through LeadsPresenter_Factory.newInstance.
     */
    private LeadsPresenter<ILeadsView, ILeadsInteractor> leadsPresenterOfILeadsViewAndILeadsInteractor(
            ) {
        return LeadsPresenter_Factory.newInstance(provideLeadsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for ScheduledMailFragment.
     */
    private ScheduledMailPresenter<IScheduledMailView, IScheduledMailInteractor> scheduledMailPresenterOfIScheduledMailViewAndIScheduledMailInteractor(
            ) {
        return new ScheduledMailPresenter<IScheduledMailView, IScheduledMailInteractor>(provideScheduledMailInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for GroupMailViewFragment.
     */
    private GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor> groupMailViewPresenterOfIGroupMailViewAndIGroupMailViewInteractor(
            ) {
        return new GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor>(provideGroupMailViewInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for ESignListFragment through ESignPresenter_Factory.newInstance, using
     * the IEsignInteractor binding rather than the company or details e-sign bindings.
     */
    private ESignPresenter<IEsignView, IEsignInteractor> eSignPresenterOfIEsignViewAndIEsignInteractor(
            ) {
        return ESignPresenter_Factory.newInstance(provideEsignInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for IAccountsFragment. It shares the view type IAccountsContactsView
     * with the Contacts presenter below, but the two have separate interactor bindings.
     */
    private AccountsPresenter<IAccountsContactsView, IAccountsInteractor> accountsPresenterOfIAccountsContactsViewAndIAccountsInteractor(
            ) {
        return AccountsPresenter_Factory.newInstance(provideAccountsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for CalendarEventsViewFragment. This is not the presenter
     * EventsViewFragment receives; that fragment gets a CalendarPresenter.
     */
    private CalendarEventsPresenter<ICalendarEventsView, ICalendarEventsInteractor> calendarEventsPresenterOfICalendarEventsViewAndICalendarEventsInteractor(
            ) {
        return CalendarEventsPresenter_Factory.newInstance(provideCalendarEventsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for ActivityDetailsFragment. That fragment's inject step adds a
     * mixpanel manager after the presenter.
     */
    private ActivityDetailsPresenter<IActivityDetailsView, IActivityDetailsInteractor> activityDetailsPresenterOfIActivityDetailsViewAndIActivityDetailsInteractor(
            ) {
        return ActivityDetailsPresenter_Factory.newInstance(provideActivityDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for SearchFragment. SearchSelectFragment uses a different presenter and
     * interactor.
     */
    private SearchPresenter<ISearchView, ISearchInteractor> searchPresenterOfISearchViewAndISearchInteractor(
            ) {
        return new SearchPresenter<ISearchView, ISearchInteractor>(provideSearchInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for ScheduledListFragment through
     * ScheduledListPresenter_Factory.newInstance.
     */
    private ScheduledListPresenter<IScheduledListView, IScheduledListInteractor> scheduledListPresenterOfIScheduledListViewAndIScheduledListInteractor(
            ) {
        return ScheduledListPresenter_Factory.newInstance(provideScheduledListInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for ContactsFragmentI from the cached IContactsInteractor.
     */
    private ContactsPresenter<IAccountsContactsView, IContactsInteractor> contactsPresenterOfIAccountsContactsViewAndIContactsInteractor(
            ) {
        return ContactsPresenter_Factory.newInstance(provideContactsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for ActivityDetailsHolderFragment through its _Factory.newInstance.
     */
    private ActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor> activityDetailsHolderPresenterOfIActivityDetailsHolderViewAndIActivityDetailsHolderInteractor(
            ) {
        return ActivityDetailsHolderPresenter_Factory.newInstance(provideActivityDetailsHolderInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for AppointmentDetailsHolderFragment, which also receives a mixpanel
     * manager afterwards.
     */
    private AppointmentDetailsHolderPresenter<IAppointmentDetailsHolderView, IAppointmentDetailsHolderInteractor> appointmentDetailsHolderPresenterOfIAppointmentDetailsHolderViewAndIAppointmentDetailsHolderInteractor(
            ) {
        return AppointmentDetailsHolderPresenter_Factory.newInstance(provideAppointmentDetailsHolderInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for AppointmentDetailsFragment through
     * AppointmentDetailsPresenter_Factory.newInstance.
     */
    private AppointmentDetailsPresenter<IAppointmentDetailsView, IAppointmentDetailsInteractor> appointmentDetailsPresenterOfIAppointmentDetailsViewAndIAppointmentDetailsInteractor(
            ) {
        return AppointmentDetailsPresenter_Factory.newInstance(provideAppointmentDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for CompanyDetailsFragment from the cached ICompanyDetailsInteractor.
     */
    private CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenterOfICompanyDetailsViewAndICompanyDetailsInteractor(
            ) {
        return CompanyDetailsPresenter_Factory.newInstance(provideCompanyDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for CreateAccountSearchFragment. Its interactor binding is set in the
     * first pass of wiring, unlike the other create screens.
     */
    private CreateAccountSearchPresenter<ICreateAccountSearchView, ICreateAccountSearchInteractor> createAccountSearchPresenterOfICreateAccountSearchViewAndICreateAccountSearchInteractor(
            ) {
        return CreateAccountSearchPresenter_Factory.newInstance(provideCreateAccountSearchInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for LeadDetailsFragment through
     * LeadsDetailsPresenter_Factory.newInstance.
     */
    private LeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor> leadsDetailsPresenterOfILeadsDetailsViewAndILeadsDetailsInteractor(
            ) {
        return LeadsDetailsPresenter_Factory.newInstance(provideLeadsDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds a LeadsPagerPresenter for LeadDetailsHolderFragment, reading the interactor from
     * provideLeadsPageInteractorProvider.
     */
    private LeadsPagerPresenter<ILeadsPagerView, ILeadsPagerInteractor> leadsPagerPresenterOfILeadsPagerViewAndILeadsPagerInteractor(
            ) {
        return new LeadsPagerPresenter<ILeadsPagerView, ILeadsPagerInteractor>(provideLeadsPageInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for MailViewFragment.
     */
    private MailViewPresenter<IMailView, IMailInteractor> mailViewPresenterOfIMailViewAndIMailInteractor(
            ) {
        return new MailViewPresenter<IMailView, IMailInteractor>(provideMailInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Called twice for each of TabAllFragment, TabClickedFragment, TabOpenedFragment and
     * TabUnsubFragment, and once for RecipientTabBaseFragment. Injecting all five yields nine
     * presenters that share one IRecipientInteractor.
     */
    private RecipientPresenter<IRecipientView, IRecipientInteractor> recipientPresenterOfIRecipientViewAndIRecipientInteractor(
            ) {
        return new RecipientPresenter<IRecipientView, IRecipientInteractor>(provideRecipientInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for SentListFragment.
     */
    private SentPresenter<ISentView, ISentInteractor> sentPresenterOfISentViewAndISentInteractor(
            ) {
        return new SentPresenter<ISentView, ISentInteractor>(provideSentInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for OpportunityDetailsHolderFragment. Its interactor type argument is
     * IOpportunitiesDetailsHolderInteractor, matching the field it reads.
     */
    private OpportunityDetailsHolderPresenter<IOpportunityDetailsHolderView, IOpportunitiesDetailsHolderInteractor> opportunityDetailsHolderPresenterOfIOpportunityDetailsHolderViewAndIOpportunitiesDetailsHolderInteractor(
            ) {
        return new OpportunityDetailsHolderPresenter<IOpportunityDetailsHolderView, IOpportunitiesDetailsHolderInteractor>(provideOpportunitiesDetailsHolderInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for OpportunityDetailsFragment, which then also receives a mixpanel
     * manager.
     */
    private OpportunityDetailsPresenter<IOpportunityDetailsView, IOpportunityDetailsInteractor> opportunityDetailsPresenterOfIOpportunityDetailsViewAndIOpportunityDetailsInteractor(
            ) {
        return new OpportunityDetailsPresenter<IOpportunityDetailsView, IOpportunityDetailsInteractor>(provideOpportunityDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for OrderDetailsHolderFragment.
     */
    private OrderDetailsHolderPresenter<IOrderDetailsHolderView, IOrderDetailsHolderInteractor> orderDetailsHolderPresenterOfIOrderDetailsHolderViewAndIOrderDetailsHolderInteractor(
            ) {
        return new OrderDetailsHolderPresenter<IOrderDetailsHolderView, IOrderDetailsHolderInteractor>(provideOrderDetailsHolderInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for OrderDetailsFragment, which then also receives a mixpanel manager.
     */
    private OrderDetailsPresenter<IOrderDetailsView, IOrderDetailsInteractor> orderDetailsPresenterOfIOrderDetailsViewAndIOrderDetailsInteractor(
            ) {
        return new OrderDetailsPresenter<IOrderDetailsView, IOrderDetailsInteractor>(provideOrderDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Builds the presenter for SubmitDetailsFragment.
     */
    private SubmitDetailsPresenter<ISubmitDetailsView, ISubmitDetailsInteractor> submitDetailsPresenterOfISubmitDetailsViewAndISubmitDetailsInteractor(
            ) {
        return new SubmitDetailsPresenter<ISubmitDetailsView, ISubmitDetailsInteractor>(provideSubmitDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

  /**
   * Builds the presenter for SubmitDetailsHolderFragment.
   */
  private SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor> submitDetailsHolderPresenterOfISubmitDetailsHolderViewAndISubmitDetailsHolderInteractor() {
    // Uses Preconditions.checkNotNull with an explicit message instead of
    // checkNotNullFromComponent. Both throw NullPointerException when compositeDisposable()
    // returns null; the exception text is the only difference.
    return new SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor>(provideSubmitDetailsHolderInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for WebsiteDetailsFragment, with the same null check by message as the
   * method above.
   */
  private WebsiteDetailsPresenter<IWebsiteDetailsView, IWebsiteDetailsInteractor> websiteDetailsPresenterOfIWebsiteDetailsViewAndIWebsiteDetailsInteractor() {
    return new WebsiteDetailsPresenter<IWebsiteDetailsView, IWebsiteDetailsInteractor>(provideWebsiteDetailsInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for WebsiteDetailsHolderFragment.
   */
  private WebsiteDetailsHolderPresenter<IWebsiteDetailsHolderView, IWebsiteDetailsHolderInteractor> websiteDetailsHolderPresenterOfIWebsiteDetailsHolderViewAndIWebsiteDetailsHolderInteractor() {
    return new WebsiteDetailsHolderPresenter<IWebsiteDetailsHolderView, IWebsiteDetailsHolderInteractor>(provideWebsiteDetailsHolderInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for SubmitCardFragment, the single-card screen.
   */
  private SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor> submitCardPresenterOfISubmitCardViewAndISubmitCardInteractor() {
    return new SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor>(provideSubmitCardInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for SubmitCardsFragment, which reads the plural ISubmitCardsInteractor
   * binding.
   */
  private SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor> submitCardsPresenterOfISubmitCardsViewAndISubmitCardsInteractor() {
    return new SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor>(provideSubmitCardsInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for AssignContactFragment.
   */
  private AssignContactPresenter<IAssignContactView, IAssignContactInteractor> assignContactPresenterOfIAssignContactViewAndIAssignContactInteractor() {
    return new AssignContactPresenter<IAssignContactView, IAssignContactInteractor>(provideAssignContactInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for AssignUserFragment.
   */
  private AssignUserPresenter<IAssignUserView, IAssignUserInteractor> assignUserPresenterOfIAssignUserViewAndIAssignUserInteractor() {
    return new AssignUserPresenter<IAssignUserView, IAssignUserInteractor>(provideAssignUserInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for AssignHolderFragment, from the IAssignInteractor binding rather than
   * the contact or user ones.
   */
  private AssignPresenter<IAssignView, IAssignInteractor> assignPresenterOfIAssignViewAndIAssignInteractor() {
    return new AssignPresenter<IAssignView, IAssignInteractor>(provideAssignInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter that TasksHolderFragment receives through injectActivityCompanyPresenter.
   * Its interactor comes from provideActivityCompanyInteractorProvider, whose concrete source is
   * set at the end of initialize.
   */
  private ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor> activitiesAppointmentsHolderPresenterOfIActivitiesAppointmentsHolderViewAndIActivitiesAppointmentsHolderInteractor() {
    return new ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor>(provideActivityCompanyInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for ActivitiesAndAppointmentsFragment.
   */
  private ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor> activitiesAppointmentsPresenterOfIActivitiesAppointmentsViewAndIActivitiesAppointmentsInteractor() {
    return new ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor>(provideActivitiesAppointmentsInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by ContactCompanyFragment and ContactCompanyHolderFragment. Each inject builds a
   * separate presenter, and both sit on the one cached IContactCompanyInteractor.
   */
  private ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor> contactCompanyPresenterOfIContactCompanyViewAndIContactCompanyInteractor() {
    return new ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor>(provideContactCompanyInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for DocumentCompanyHolderFragment.
   */
  private DocumentCompanyHolderPresenter<IDocumentCompanyHolderView, IDocumentCompanyHolderInteractor> documentCompanyHolderPresenterOfIDocumentCompanyHolderViewAndIDocumentCompanyHolderInteractor() {
    return new DocumentCompanyHolderPresenter<IDocumentCompanyHolderView, IDocumentCompanyHolderInteractor>(provideDocumentCompanyHolderInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for OpportunityCompanyFragment.
   */
  private OpportunityCompanyPresenter<IOpportunityCompanyView, IOpportunityCompanyInteractor> opportunityCompanyPresenterOfIOpportunityCompanyViewAndIOpportunityCompanyInteractor() {
    return new OpportunityCompanyPresenter<IOpportunityCompanyView, IOpportunityCompanyInteractor>(provideOpportunityCompanyInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for OpportunityListFragment.
   */
  private OpportunityListPresenter<IOpportunityListView, IOpportunityListInteractor> opportunityListPresenterOfIOpportunityListViewAndIOpportunityListInteractor() {
    return new OpportunityListPresenter<IOpportunityListView, IOpportunityListInteractor>(provideOpportunityListInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for OrderCompanyFragment.
   */
  private OrderCompanyPresenter<IOrderCompanyView, IOrderCompanyInteractor> orderCompanyPresenterOfIOrderCompanyViewAndIOrderCompanyInteractor() {
    return new OrderCompanyPresenter<IOrderCompanyView, IOrderCompanyInteractor>(provideOrderCompanyInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for CompanyEventsTimelineFragment.
   */
  private CompanyEventsPresenter<ICompanyEventsView, ICompanyEventsInteractor> companyEventsPresenterOfICompanyEventsViewAndICompanyEventsInteractor() {
    return new CompanyEventsPresenter<ICompanyEventsView, ICompanyEventsInteractor>(provideCompanyEventsInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for DocumentCompanyFragment from provideDocumentCompanInteractorProvider.
   */
  private DocumentCompanyPresenter<IDocumentCompanyView, IDocumentCompanyInteractor> documentCompanyPresenterOfIDocumentCompanyViewAndIDocumentCompanyInteractor() {
    return new DocumentCompanyPresenter<IDocumentCompanyView, IDocumentCompanyInteractor>(provideDocumentCompanInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for EsignCompanyFragment.
   */
  private EsignCompanyPresenter<IEsignCompanyView, IEsignCompanyInteractor> esignCompanyPresenterOfIEsignCompanyViewAndIEsignCompanyInteractor() {
    return new EsignCompanyPresenter<IEsignCompanyView, IEsignCompanyInteractor>(provideEsignCompanyInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for ContactDetailsFragment, which then also receives a mixpanel manager.
   */
  private ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenterOfIContactDetailsViewAndIContactDetailsInteractor() {
    return new ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor>(provideContactDetailsInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for CreateActivityFragment.
   */
  private CreateActivityPresenter<ICreateActivityView, ICreateActivityInteractor> createActivityPresenterOfICreateActivityViewAndICreateActivityInteractor() {
    return new CreateActivityPresenter<ICreateActivityView, ICreateActivityInteractor>(provideCreateActivityInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for CreateAppointmentFragment. It is separate from the
   * AppointmentCreation presenter further down, which has its own interactor binding.
   */
  private CreateAppointmentPresenter<ICreateAppointmentView, ICreateAppointmentInteractor> createAppointmentPresenterOfICreateAppointmentViewAndICreateAppointmentInteractor() {
    return new CreateAppointmentPresenter<ICreateAppointmentView, ICreateAppointmentInteractor>(provideCreateAppointmentInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for CreateCompanyFragment.
   */
  private CreateCompanyPresenter<ICreateCompanyView, ICreateCompanyInteractor> createCompanyPresenterOfICreateCompanyViewAndICreateCompanyInteractor() {
    return new CreateCompanyPresenter<ICreateCompanyView, ICreateCompanyInteractor>(provideCreateCompanyInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for CreateOpportunityFragment.
   */
  private CreateOpportunityPresenter<ICreateOpportunityView, ICreateOpportunityInteractor> createOpportunityPresenterOfICreateOpportunityViewAndICreateOpportunityInteractor() {
    return new CreateOpportunityPresenter<ICreateOpportunityView, ICreateOpportunityInteractor>(provideCreateOpportunityInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for CreateOrderFragment.
   */
  private CreateOrderPresenter<ICreateOrderView, ICreateOrderInteractor> createOrderPresenterOfICreateOrderViewAndICreateOrderInteractor() {
    return new CreateOrderPresenter<ICreateOrderView, ICreateOrderInteractor>(provideCreateOrderInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for CreateContactFragment from provideCreateContacInteractorProvider.
   */
  private CreateContactPresenter<ICreateContactView, ICreateContactInteractor> createContactPresenterOfICreateContactViewAndICreateContactInteractor() {
    return new CreateContactPresenter<ICreateContactView, ICreateContactInteractor>(provideCreateContacInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for OrderRowDetailsFragment.
   */
  private OrderRowDetailsPresenter<IOrderRowDetailsView, IOrderRowDetailsInteractor> orderRowDetailsPresenterOfIOrderRowDetailsViewAndIOrderRowDetailsInteractor() {
    return new OrderRowDetailsPresenter<IOrderRowDetailsView, IOrderRowDetailsInteractor>(provideOrderRowDetailsInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike the other presenter methods, the new LoginPresenter is passed through
   * injectLoginPresenter before it is returned. Every login fragment therefore receives a
   * presenter whose mixpanel manager is already set.
   */
  private LoginPresenter<ILoginView, ILoginInteractor> loginPresenterOfILoginViewAndILoginInteractor() {
    // Order of work per call: the cached ILoginInteractor is fetched, the disposable is checked,
    // the presenter is built by LoginPresenter_Factory.newInstance, and then the mixpanel manager
    // is injected. A null mixpanelManager() throws here, and no fragment gets the presenter.
    return injectLoginPresenter(LoginPresenter_Factory.newInstance(provideLoginInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Builds the presenter for SelectFilterValueFragment. SelectFilterDateFragment gets none,
   * because its inject overload is empty.
   */
  private SelectFilterValuesPresenter<ISelectFilterValueView, ISelectFilterValueInteractor> selectFilterValuesPresenterOfISelectFilterValueViewAndISelectFilterValueInteractor() {
    return new SelectFilterValuesPresenter<ISelectFilterValueView, ISelectFilterValueInteractor>(provideSelectFilterValueInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for DashboardFragment.
   */
  private DashboardPresenter<IDashboardView, IDashboardInteractor> dashboardPresenterOfIDashboardViewAndIDashboardInteractor() {
    return new DashboardPresenter<IDashboardView, IDashboardInteractor>(provideDashboardInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for ESignDetailFragment. Its view type is IESignDetailsView and its
   * interactor type is IEsignDetailsInteractor, with different capitalisation.
   */
  private EsignDetailsPresenter<IESignDetailsView, IEsignDetailsInteractor> esignDetailsPresenterOfIESignDetailsViewAndIEsignDetailsInteractor() {
    return new EsignDetailsPresenter<IESignDetailsView, IEsignDetailsInteractor>(provideEsignDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for AgreementsHolderFragment from provideAgreementInteractorProvider.
   */
  private AgreementsHolderPresenter<IAgreementsHolderView, IAgreementHolderInteractor> agreementsHolderPresenterOfIAgreementsHolderViewAndIAgreementHolderInteractor() {
    return new AgreementsHolderPresenter<IAgreementsHolderView, IAgreementHolderInteractor>(provideAgreementInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for AgreementsListFragment.
   */
  private AgreementsListPresenter<IAgreementsListView, IAgreementListInteractor> agreementsListPresenterOfIAgreementsListViewAndIAgreementListInteractor() {
    return new AgreementsListPresenter<IAgreementsListView, IAgreementListInteractor>(provideAgreementListInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for AppointmentCreationFragment.
   */
  private AppointmentCreationPresenter<IAppointmentCreationView, IAppointmentCreationInteractor> appointmentCreationPresenterOfIAppointmentCreationViewAndIAppointmentCreationInteractor() {
    return new AppointmentCreationPresenter<IAppointmentCreationView, IAppointmentCreationInteractor>(provideAppointmentCreationInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for EventDetailsHolderFragment from
   * provideEventDetailsHoldeInteractorProvider.
   */
  private EventDetailsHolderPresenter<IEventDetailsHolderView, IEventDetailsHolderInteractor> eventDetailsHolderPresenterOfIEventDetailsHolderViewAndIEventDetailsHolderInteractor() {
    return new EventDetailsHolderPresenter<IEventDetailsHolderView, IEventDetailsHolderInteractor>(provideEventDetailsHoldeInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for EventDetailsFragment.
   */
  private EventDetailsPresenter<IEventDetailsView, IEventDetailsInteractor> eventDetailsPresenterOfIEventDetailsViewAndIEventDetailsInteractor() {
    return new EventDetailsPresenter<IEventDetailsView, IEventDetailsInteractor>(provideEventDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for EventGuestListFragment.
   */
  private EventGuestListPresenter<IEventGuestListView, IEventGuestListInteractor> eventGuestListPresenterOfIEventGuestListViewAndIEventGuestListInteractor() {
    return new EventGuestListPresenter<IEventGuestListView, IEventGuestListInteractor>(provideEventGuestListInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for EventListsHolderFragment.
   */
  private EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor> eventListsHolderPresenterOfIEventListsHolderViewAndIEventListsHolderInteractor() {
    return new EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor>(provideEventListsHolderInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for EventsListFragment.
   */
  private EventsListPresenter<IEventsListView, IEventsListInteractor> eventsListPresenterOfIEventsListViewAndIEventsListInteractor() {
    return new EventsListPresenter<IEventsListView, IEventsListInteractor>(provideEventsListInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for RelationsFragment.
   */
  private RelationsPresenter<IRelationsView, IRelationsInteractor> relationsPresenterOfIRelationsViewAndIRelationsInteractor() {
    return new RelationsPresenter<IRelationsView, IRelationsInteractor>(provideRelationsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for SubscriptionDetailsHolderFragment.
   */
  private SubscriptionDetailsHolderPresenter<ISubscriptionDetailsHolderView, ISubscriptionDetailsHolderInteractor> subscriptionDetailsHolderPresenterOfISubscriptionDetailsHolderViewAndISubscriptionDetailsHolderInteractor(
      ) {
    return new SubscriptionDetailsHolderPresenter<ISubscriptionDetailsHolderView, ISubscriptionDetailsHolderInteractor>(provideSubscriptionDetailsHolderInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for SubscriptionDetailsFragment.
   */
  private SubscriptionDetailsPresenter<ISubscriptionDetailsView, ISubscriptionDetailsInteractor> subscriptionDetailsPresenterOfISubscriptionDetailsViewAndISubscriptionDetailsInteractor() {
    return new SubscriptionDetailsPresenter<ISubscriptionDetailsView, ISubscriptionDetailsInteractor>(provideSubscriptionDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for UploadDocumentFragment.
   */
  private UploadDocumentPresenter<IUploadDocumentView, IUploadDocumentInteractor> uploadDocumentPresenterOfIUploadDocumentViewAndIUploadDocumentInteractor() {
    return new UploadDocumentPresenter<IUploadDocumentView, IUploadDocumentInteractor>(provideUploadDocumentInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for SelectTaskFragment.
   */
  private SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> selectTaskPresenterOfISelectTaskViewAndISelectTaskInteractor() {
    return new SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor>(provideSelectTaskInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for WebviewLoginFragment. Unlike LoginPresenter, it is returned directly
   * and gets no mixpanel manager.
   */
  private WebviewLoginPresenter<IWebviewLoginView, IWebviewLoginInteractor> webviewLoginPresenterOfIWebviewLoginViewAndIWebviewLoginInteractor() {
    return new WebviewLoginPresenter<IWebviewLoginView, IWebviewLoginInteractor>(provideWebviewLoginInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private ToDoPresenter<ITodoView, IToDoInteractor> toDoPresenterOfITodoViewAndIToDoInteractor() {
    return new ToDoPresenter<ITodoView, IToDoInteractor>(provideToDoInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for CreateTodoFragment, which then also receives a mixpanel manager.
   */
  private CreateTodoPresenter<ICreateTodoView, ICreateTodoInteractor> createTodoPresenterOfICreateTodoViewAndICreateTodoInteractor() {
    return new CreateTodoPresenter<ICreateTodoView, ICreateTodoInteractor>(provideCreateTodoInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  private TodoDetailsPresenter<ITodoDetailsView, ITodoDetailsInteractor> todoDetailsPresenterOfITodoDetailsViewAndITodoDetailsInteractor() {
    return new TodoDetailsPresenter<ITodoDetailsView, ITodoDetailsInteractor>(providerTodoDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for DeleteEntityFragment.
   */
  private DeleteEntityPresenter<IDeleteEntityView, IDeleteEntityInteractor> deleteEntityPresenterOfIDeleteEntityViewAndIDeleteEntityInteractor() {
    return new DeleteEntityPresenter<IDeleteEntityView, IDeleteEntityInteractor>(provideDeleteEntityInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for NotificationSettingsFragment. It is independent of the
   * NotificationsPresenter binding.
   */
  private NotificationSettingsPresenter<INotificationSettingsView, INotificationSettingsInteractor> notificationSettingsPresenterOfINotificationSettingsViewAndINotificationSettingsInteractor(
      ) {
    return new NotificationSettingsPresenter<INotificationSettingsView, INotificationSettingsInteractor>(provideNotificationSettingsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for NotesDetailsFragment.
   */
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

  /**
   * Builds the presenter for SignalsFragment.
   */
  private SignalsPresenter<ISignalsView, ISignalsInteractor> signalsPresenterOfISignalsViewAndISignalsInteractor() {
    return new SignalsPresenter<ISignalsView, ISignalsInteractor>(provideSignalsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for SignalsCompanyFragment.
   */
  private SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor> signalsCompanyPresenterOfISignalsCompanyViewAndISignalsCompanyInteractor(
      ) {
    return new SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor>(provideSignalsCompanyInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for ReportCenterDashboardFragment.
   */
  private ReportCenterDashboardPresenter<IReportCenterDashboardView, IReportCenterDashboardInteractor> reportCenterDashboardPresenterOfIReportCenterDashboardViewAndIReportCenterDashboardInteractor(
      ) {
    return new ReportCenterDashboardPresenter<IReportCenterDashboardView, IReportCenterDashboardInteractor>(provideReportCenterDashboardInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * Builds the presenter for ReportCentreNavTabFragment, which then also receives a mixpanel
   * manager.
   */
  private ReportCentreNavTabPresenter<IReportCentreNavTabView, IReportCentreNavTabInteractor> reportCentreNavTabPresenterOfIReportCentreNavTabViewAndIReportCentreNavTabInteractor(
      ) {
    return new ReportCentreNavTabPresenter<IReportCentreNavTabView, IReportCentreNavTabInteractor>(provideReportCentreNavTabInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  /**
   * First wiring pass. For each binding it creates a concrete factory fed by apiServiceProvider
   * and wraps it, through the PresenterModule factory, in DoubleCheck. Each statement assigns the
   * concrete field inside the argument list of the wrapper's construction, so both fields of a
   * pair are set by one statement. No get() is called here; all interactors are built lazily.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PresenterModule presenterModuleParam, final AppComponent appComponentParam) {

    // apiServiceProvider is assigned inside the innermost argument of this first statement. The
    // assignment happens before NotificationsInteractor_Factory.create receives it, and before any
    // later statement reads the field. Moving another block above this one would make that block
    // read null.
    this.provideNotificationsInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideNotificationsInteractorFactory.create(
                presenterModuleParam,
                notificationsInteractorProvider =
                    NotificationsInteractor_Factory.create(
                        apiServiceProvider = new com_zalderen_di_component_AppComponent_apiService(appComponentParam))));

    // Reads apiServiceProvider, which is already set by the statement above. This pattern of
    // create, assign and wrap repeats for every binding in this method.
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

    // The cached result lands in provideCalendaInteractorProvider, the field the Calendar
    // presenter method reads. The concrete field keeps the full name calendarInteractorProvider.
    this.provideCalendaInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideCalendaInteractorFactory.create(
                presenterModuleParam, calendarInteractorProvider = CalendarInteractor_Factory.create(apiServiceProvider)));

    this.provideActivitiesInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideActivitiesInteractorFactory.create(
                presenterModuleParam, activitiesInteractorProvider = ActivitiesInteractor_Factory.create(apiServiceProvider)));

    // Wraps the LeadFilter concrete provider with
    // PresenterModule_ProvideLeadFilteInteractorFactory. The field and factory names match each
    // other, not the interactor type.
    this.provideLeadFilteInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideLeadFilteInteractorFactory.create(
                presenterModuleParam, leadFilterInteractorProvider = LeadFilterInteractor_Factory.create(apiServiceProvider)));

    this.provideFormListInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideFormListInteractorFactory.create(
                presenterModuleParam, formListInteractorProvider = FormListInteractor_Factory.create(apiServiceProvider)));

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

    // Sets the Accounts pair. Later bindings do not depend on it, so its place in this sequence
    // matters only relative to the first statement.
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

    // The line breaks only change layout. Evaluation is still concrete assignment first, then
    // module factory, then DoubleCheck.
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

    // The LeadsPage module factory wraps leadsPagerInteractorProvider. The cached
    // ILeadsPagerInteractor is therefore stored in provideLeadsPageInteractorProvider.
    this.provideLeadsPageInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideLeadsPageInteractorFactory.create(
                presenterModuleParam, leadsPagerInteractorProvider = LeadsPagerInteractor_Factory.create(apiServiceProvider)));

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

    // The Assign wrapper is built last among the assign bindings. Since the three are independent,
    // this order has no effect on their values.
    this.provideAssignInteractorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideAssignInteractorFactory.create(
                presenterModuleParam, assignInteractorProvider = AssignInteractor_Factory.create(apiServiceProvider)));

    // Only the concrete half of this pair is set here. Its wrapper,
    // provideActivityCompanyInteractorProvider, is built on the first line of initialize2, so
    // initialize must finish before initialize2 starts.
    this.activitiesAppointmentsHolderInteractorProvider =
        ActivitiesAppointmentsHolderInteractor_Factory.create(apiServiceProvider);
  }

    /**
     * Second wiring pass. Each pair is written as two statements: the concrete field first, then
     * the DoubleCheck wrapper, which reads that field through this. Swapping the two lines of any
     * pair would pass a null provider to the module factory.
     */
    private void initialize2(final PresenterModule presenterModule, final AppComponent appComponent) {
            // Reads activitiesAppointmentsHolderInteractorProvider, set at the end of initialize.
            // This is the one binding whose halves span both passes.
            this.provideActivityCompanyInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideActivityCompanyInteractorFactory.create(presenterModule, this.activitiesAppointmentsHolderInteractorProvider));
            // Reads this.apiServiceProvider. It was assigned by the first statement of initialize,
            // so it is non-null for every line of this method.
            this.activitiesAppointmentsInteractorProvider = ActivitiesAppointmentsInteractor_Factory.create(this.apiServiceProvider);
            this.provideActivitiesAppointmentsInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideActivitiesAppointmentsInteractorFactory.create(presenterModule, this.activitiesAppointmentsInteractorProvider));
            this.contactCompanyInteractorProvider = ContactCompanyInteractor_Factory.create(this.apiServiceProvider);
            this.provideContactCompanyInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideContactCompanyInteractorFactory.create(presenterModule, this.contactCompanyInteractorProvider));
            this.documentCompanyHolderInteractorProvider = DocumentCompanyHolderInteractor_Factory.create(this.apiServiceProvider);
            this.provideDocumentCompanyHolderInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideDocumentCompanyHolderInteractorFactory.create(presenterModule, this.documentCompanyHolderInteractorProvider));
            this.opportunityCompanyInteractorProvider = OpportunityCompanyInteractor_Factory.create(this.apiServiceProvider);
            this.provideOpportunityCompanyInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideOpportunityCompanyInteractorFactory.create(presenterModule, this.opportunityCompanyInteractorProvider));
            this.opportunityListInteractorProvider = OpportunityListInteractor_Factory.create(this.apiServiceProvider);
            this.provideOpportunityListInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideOpportunityListInteractorFactory.create(presenterModule, this.opportunityListInteractorProvider));
            this.orderCompanyInteractorProvider = OrderCompanyInteractor_Factory.create(this.apiServiceProvider);
            this.provideOrderCompanyInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideOrderCompanyInteractorFactory.create(presenterModule, this.orderCompanyInteractorProvider));
            this.companyEventsInteractorProvider = CompanyEventsInteractor_Factory.create(this.apiServiceProvider);
            this.provideCompanyEventsInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideCompanyEventsInteractorFactory.create(presenterModule, this.companyEventsInteractorProvider));
            this.documentCompanyInteractorProvider = DocumentCompanyInteractor_Factory.create(this.apiServiceProvider);
            // The wrapper for DocumentCompanyInteractor is stored in
            // provideDocumentCompanInteractorProvider, the field DocumentCompanyPresenter reads.
            this.provideDocumentCompanInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideDocumentCompanInteractorFactory.create(presenterModule, this.documentCompanyInteractorProvider));
            this.esignCompanyInteractorProvider = EsignCompanyInteractor_Factory.create(this.apiServiceProvider);
            this.provideEsignCompanyInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideEsignCompanyInteractorFactory.create(presenterModule, this.esignCompanyInteractorProvider));
            this.contactDetailsInteractorProvider = ContactDetailsInteractor_Factory.create(this.apiServiceProvider);
            this.provideContactDetailsInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideContactDetailsInteractorFactory.create(presenterModule, this.contactDetailsInteractorProvider));
            this.createActivityInteractorProvider = CreateActivityInteractor_Factory.create(this.apiServiceProvider);
            this.provideCreateActivityInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideCreateActivityInteractorFactory.create(presenterModule, this.createActivityInteractorProvider));
            this.createAppointmentInteractorProvider = CreateAppointmentInteractor_Factory.create(this.apiServiceProvider);
            this.provideCreateAppointmentInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideCreateAppointmentInteractorFactory.create(presenterModule, this.createAppointmentInteractorProvider));
            this.createCompanyInteractorProvider = CreateCompanyInteractor_Factory.create(this.apiServiceProvider);
            this.provideCreateCompanyInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideCreateCompanyInteractorFactory.create(presenterModule, this.createCompanyInteractorProvider));
            this.createOpportunityInteractorProvider = CreateOpportunityInteractor_Factory.create(this.apiServiceProvider);
            this.provideCreateOpportunityInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideCreateOpportunityInteractorFactory.create(presenterModule, this.createOpportunityInteractorProvider));
            this.createOrderInteractorProvider = CreateOrderInteractor_Factory.create(this.apiServiceProvider);
            this.provideCreateOrderInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideCreateOrderInteractorFactory.create(presenterModule, this.createOrderInteractorProvider));
            this.createContactInteractorProvider = CreateContactInteractor_Factory.create(this.apiServiceProvider);
            // The CreateContact wrapper uses PresenterModule_ProvideCreateContacInteractorFactory
            // and is stored in provideCreateContacInteractorProvider.
            this.provideCreateContacInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideCreateContacInteractorFactory.create(presenterModule, this.createContactInteractorProvider));
            this.orderRowDetailsInteractorProvider = OrderRowDetailsInteractor_Factory.create(this.apiServiceProvider);
            this.provideOrderRowDetailsInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideOrderRowDetailsInteractorFactory.create(presenterModule, this.orderRowDetailsInteractorProvider));
            this.loginInteractorProvider = LoginInteractor_Factory.create(this.apiServiceProvider);
            // This cached ILoginInteractor is what every LoginPresenter built through
            // loginPresenterOfILoginViewAndILoginInteractor receives.
            this.provideLoginInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideLoginInteractorFactory.create(presenterModule, this.loginInteractorProvider));
            this.selectFilterValueInteractorProvider = SelectFilterValueInteractor_Factory.create(this.apiServiceProvider);
            this.provideSelectFilterValueInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideSelectFilterValueInteractorFactory.create(presenterModule, this.selectFilterValueInteractorProvider));
            this.dashboardInteractorProvider = DashboardInteractor_Factory.create(this.apiServiceProvider);
            this.provideDashboardInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideDashboardInteractorFactory.create(presenterModule, this.dashboardInteractorProvider));
            this.esignDetailsInteractorProvider = EsignDetailsInteractor_Factory.create(this.apiServiceProvider);
            this.provideEsignDetailsInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideEsignDetailsInteractorFactory.create(presenterModule, this.esignDetailsInteractorProvider));
            this.agreementHolderInteractorProvider = AgreementHolderInteractor_Factory.create(this.apiServiceProvider);
            // The AgreementHolder concrete provider is wrapped by
            // PresenterModule_ProvideAgreementInteractorFactory into
            // provideAgreementInteractorProvider.
            this.provideAgreementInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideAgreementInteractorFactory.create(presenterModule, this.agreementHolderInteractorProvider));
            this.agreementListInteractorProvider = AgreementListInteractor_Factory.create(this.apiServiceProvider);
            this.provideAgreementListInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideAgreementListInteractorFactory.create(presenterModule, this.agreementListInteractorProvider));
            this.appointmentCreationInteractorProvider = AppointmentCreationInteractor_Factory.create(this.apiServiceProvider);
            this.provideAppointmentCreationInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideAppointmentCreationInteractorFactory.create(presenterModule, this.appointmentCreationInteractorProvider));
            this.eventDetailsHolderInteractorProvider = EventDetailsHolderInteractor_Factory.create(this.apiServiceProvider);
            // The EventDetailsHolder concrete provider is wrapped by the EventDetailsHolde module
            // factory into provideEventDetailsHoldeInteractorProvider.
            this.provideEventDetailsHoldeInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideEventDetailsHoldeInteractorFactory.create(presenterModule, this.eventDetailsHolderInteractorProvider));
            this.eventDetailsInteractorProvider = EventDetailsInteractor_Factory.create(this.apiServiceProvider);
            this.provideEventDetailsInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideEventDetailsInteractorFactory.create(presenterModule, this.eventDetailsInteractorProvider));
            this.eventGuestListInteractorProvider = EventGuestListInteractor_Factory.create(this.apiServiceProvider);
            this.provideEventGuestListInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideEventGuestListInteractorFactory.create(presenterModule, this.eventGuestListInteractorProvider));
            this.eventListsHolderInteractorProvider = EventListsHolderInteractor_Factory.create(this.apiServiceProvider);
            this.provideEventListsHolderInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideEventListsHolderInteractorFactory.create(presenterModule, this.eventListsHolderInteractorProvider));
            this.eventsListInteractorProvider = EventsListInteractor_Factory.create(this.apiServiceProvider);
            this.provideEventsListInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideEventsListInteractorFactory.create(presenterModule, this.eventsListInteractorProvider));
            this.relationsInteractorProvider = RelationsInteractor_Factory.create(this.apiServiceProvider);
            this.provideRelationsInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideRelationsInteractorFactory.create(presenterModule, this.relationsInteractorProvider));
            this.subscriptionDetailsHolderInteractorProvider = SubscriptionDetailsHolderInteractor_Factory.create(this.apiServiceProvider);
            this.provideSubscriptionDetailsHolderInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideSubscriptionDetailsHolderInteractorFactory.create(presenterModule, this.subscriptionDetailsHolderInteractorProvider));
            this.subscriptionDetailsInteractorProvider = SubscriptionDetailsInteractor_Factory.create(this.apiServiceProvider);
            this.provideSubscriptionDetailsInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideSubscriptionDetailsInteractorFactory.create(presenterModule, this.subscriptionDetailsInteractorProvider));
            this.uploadDocumentInteractorProvider = UploadDocumentInteractor_Factory.create(this.apiServiceProvider);
            this.provideUploadDocumentInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideUploadDocumentInteractorFactory.create(presenterModule, this.uploadDocumentInteractorProvider));
            this.selectTaskInteractorProvider = SelectTaskInteractor_Factory.create(this.apiServiceProvider);
            this.provideSelectTaskInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideSelectTaskInteractorFactory.create(presenterModule, this.selectTaskInteractorProvider));
            this.webviewLoginInteractorProvider = WebviewLoginInteractor_Factory.create(this.apiServiceProvider);
            this.provideWebviewLoginInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideWebviewLoginInteractorFactory.create(presenterModule, this.webviewLoginInteractorProvider));
            this.toDoInteractorProvider = ToDoInteractor_Factory.create(this.apiServiceProvider);
            this.provideToDoInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideToDoInteractorFactory.create(presenterModule, this.toDoInteractorProvider));
            this.createTodoInteractorProvider = CreateTodoInteractor_Factory.create(this.apiServiceProvider);
            this.provideCreateTodoInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideCreateTodoInteractorFactory.create(presenterModule, this.createTodoInteractorProvider));
            this.todoDetailsInteractorProvider = TodoDetailsInteractor_Factory.create(this.apiServiceProvider);
            this.providerTodoDetailsInteractorProvider = DoubleCheck.provider(PresenterModule_ProviderTodoDetailsInteractorFactory.create(presenterModule, this.todoDetailsInteractorProvider));
            this.deleteEntityInteractorProvider = DeleteEntityInteractor_Factory.create(this.apiServiceProvider);
            this.provideDeleteEntityInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideDeleteEntityInteractorFactory.create(presenterModule, this.deleteEntityInteractorProvider));
            this.notificationSettingsInteractorProvider = NotificationSettingsInteractor_Factory.create(this.apiServiceProvider);
            this.provideNotificationSettingsInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideNotificationSettingsInteractorFactory.create(presenterModule, this.notificationSettingsInteractorProvider));
            this.notesInteractorProvider = NotesInteractor_Factory.create(this.apiServiceProvider);
            this.provideNotesInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideNotesInteractorFactory.create(presenterModule, this.notesInteractorProvider));
            this.searchSelectInteractorProvider = SearchSelectInteractor_Factory.create(this.apiServiceProvider);
            this.provideSearchSelectInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideSearchSelectInteractorFactory.create(presenterModule, this.searchSelectInteractorProvider));
            this.signalsInteractorProvider = SignalsInteractor_Factory.create(this.apiServiceProvider);
            this.provideSignalsInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideSignalsInteractorFactory.create(presenterModule, this.signalsInteractorProvider));
            this.signalsCompanyInteractorProvider = SignalsCompanyInteractor_Factory.create(this.apiServiceProvider);
            this.provideSignalsCompanyInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideSignalsCompanyInteractorFactory.create(presenterModule, this.signalsCompanyInteractorProvider));
            this.reportCenterDashboardInteractorProvider = ReportCenterDashboardInteractor_Factory.create(this.apiServiceProvider);
            this.provideReportCenterDashboardInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideReportCenterDashboardInteractorFactory.create(presenterModule, this.reportCenterDashboardInteractorProvider));
            this.reportCentreNavTabInteractorProvider = ReportCentreNavTabInteractor_Factory.create(this.apiServiceProvider);
            // Last assignment of the wiring. After it, the constructor returns and the component
            // is ready for inject calls.
            this.provideReportCentreNavTabInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideReportCentreNavTabInteractorFactory.create(presenterModule, this.reportCentreNavTabInteractorProvider));
        }

  /**
   * Calls two members injectors, LoginFragment's and ForgotPasswordFragment's. Each gets its own
   * LoginPresenter, so two presenters are built here, each with its own mixpanel injection and
   * disposable lookup, around one cached ILoginInteractor.
   */
  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    LoginFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    ForgotPasswordFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    return instance;
  }

  /**
   * Same two-step pattern as ForgotPasswordFragment. Two distinct LoginPresenter objects are
   * passed to LoginFragment_MembersInjector and to SavedUserFragment_MembersInjector.
   */
  private SavedUserFragment injectSavedUserFragment(SavedUserFragment instance) {
    LoginFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    SavedUserFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    return instance;
  }

  /**
   * Only TwoFactorAuthFragment's own injector is called, so exactly one LoginPresenter is built
   * for this fragment type.
   */
  private TwoFactorAuthFragment injectTwoFactorAuthFragment(TwoFactorAuthFragment instance) {
    TwoFactorAuthFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    return instance;
  }

  /**
   * Injects one SelectFilterValuesPresenter. No other member is set on this fragment by this
   * component.
   */
  private SelectFilterValueFragment injectSelectFilterValueFragment(SelectFilterValueFragment instance) {
    SelectFilterValueFragment_MembersInjector.injectSelectFilterValuesPresenter(instance, selectFilterValuesPresenterOfISelectFilterValueViewAndISelectFilterValueInteractor());
    return instance;
  }

  /**
   * Injects only the dashboard presenter; no mixpanel manager is set on DashboardFragment here.
   */
  private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
    DashboardFragment_MembersInjector.injectDashboardPresenter(instance, dashboardPresenterOfIDashboardViewAndIDashboardInteractor());
    return instance;
  }

  /**
   * Injects the e-sign details presenter into ESignDetailFragment through
   * injectEsignDetailsPresenter.
   */
  private ESignDetailFragment injectESignDetailFragment(ESignDetailFragment instance) {
    ESignDetailFragment_MembersInjector.injectEsignDetailsPresenter(instance, esignDetailsPresenterOfIESignDetailsViewAndIEsignDetailsInteractor());
    return instance;
  }

  /**
   * The injector method is named injectAgreementsPresenter, but the value is the AgreementsHolder
   * presenter.
   */
  private AgreementsHolderFragment injectAgreementsHolderFragment(AgreementsHolderFragment instance) {
    AgreementsHolderFragment_MembersInjector.injectAgreementsPresenter(instance, agreementsHolderPresenterOfIAgreementsHolderViewAndIAgreementHolderInteractor());
    return instance;
  }

  private AgreementsListFragment injectAgreementsListFragment(AgreementsListFragment instance) {
    AgreementsListFragment_MembersInjector.injectAgreementsListPresenter(instance, agreementsListPresenterOfIAgreementsListViewAndIAgreementListInteractor());
    return instance;
  }

  /**
   * Injects the AppointmentCreation presenter. This screen is separate from
   * CreateAppointmentFragment.
   */
  private AppointmentCreationFragment injectAppointmentCreationFragment(AppointmentCreationFragment instance) {
    AppointmentCreationFragment_MembersInjector.injectAppointmentCreationPresenter(instance, appointmentCreationPresenterOfIAppointmentCreationViewAndIAppointmentCreationInteractor());
    return instance;
  }

  private EventDetailsHolderFragment injectEventDetailsHolderFragment(EventDetailsHolderFragment instance) {
    EventDetailsHolderFragment_MembersInjector.injectEventDetailsHolderPresenter(instance, eventDetailsHolderPresenterOfIEventDetailsHolderViewAndIEventDetailsHolderInteractor());
    return instance;
  }

  /**
   * Injects one EventDetailsPresenter into EventDetailsFragment.
   */
  private EventDetailsFragment injectEventDetailsFragment(EventDetailsFragment instance) {
    EventDetailsFragment_MembersInjector.injectEventDetailsPresenter(instance, eventDetailsPresenterOfIEventDetailsViewAndIEventDetailsInteractor());
    return instance;
  }

  private EventGuestListFragment injectEventGuestListFragment(EventGuestListFragment instance) {
    EventGuestListFragment_MembersInjector.injectEventGuestListPresenter(instance, eventGuestListPresenterOfIEventGuestListViewAndIEventGuestListInteractor());
    return instance;
  }

  /**
   * Injects one EventListsHolderPresenter.
   */
  private EventListsHolderFragment injectEventListsHolderFragment(EventListsHolderFragment instance) {
    EventListsHolderFragment_MembersInjector.injectEventListsHolderPresenter(instance, eventListsHolderPresenterOfIEventListsHolderViewAndIEventListsHolderInteractor());
    return instance;
  }

  private EventsListFragment injectEventsListFragment(EventsListFragment instance) {
    EventsListFragment_MembersInjector.injectEventsListPresenter(instance, eventsListPresenterOfIEventsListViewAndIEventsListInteractor());
    return instance;
  }

  /**
   * Injects one RelationsPresenter.
   */
  private RelationsFragment injectRelationsFragment(RelationsFragment instance) {
    RelationsFragment_MembersInjector.injectRelationsPresenter(instance, relationsPresenterOfIRelationsViewAndIRelationsInteractor());
    return instance;
  }

  /**
   * Injects the SubscriptionDetailsHolder presenter.
   */
  private SubscriptionDetailsHolderFragment injectSubscriptionDetailsHolderFragment(SubscriptionDetailsHolderFragment instance) {
    SubscriptionDetailsHolderFragment_MembersInjector.injectSubscriptionDetailsHolderPresenter(instance, subscriptionDetailsHolderPresenterOfISubscriptionDetailsHolderViewAndISubscriptionDetailsHolderInteractor());
    return instance;
  }

  private SubscriptionDetailsFragment injectSubscriptionDetailsFragment(SubscriptionDetailsFragment instance) {
    SubscriptionDetailsFragment_MembersInjector.injectSubscriptionDetailsPresenter(instance, subscriptionDetailsPresenterOfISubscriptionDetailsViewAndISubscriptionDetailsInteractor());
    return instance;
  }

  /**
   * Injects one UploadDocumentPresenter.
   */
  private UploadDocumentFragment injectUploadDocumentFragment(UploadDocumentFragment instance) {
    UploadDocumentFragment_MembersInjector.injectUploadDocumentPresenter(instance, uploadDocumentPresenterOfIUploadDocumentViewAndIUploadDocumentInteractor());
    return instance;
  }

  private SelectTaskFragment injectSelectTaskFragment(SelectTaskFragment instance) {
    SelectTaskFragment_MembersInjector.injectSelectTaskPresenter(instance, selectTaskPresenterOfISelectTaskViewAndISelectTaskInteractor());
    return instance;
  }

  /**
   * Injects the webview login presenter. Unlike the other login fragments, it receives no
   * LoginPresenter.
   */
  private WebviewLoginFragment injectWebviewLoginFragment(WebviewLoginFragment instance) {
    WebviewLoginFragment_MembersInjector.injectWebviewLoginPresenter(instance, webviewLoginPresenterOfIWebviewLoginViewAndIWebviewLoginInteractor());
    return instance;
  }

  private ToDoFragment injectToDoFragment(ToDoFragment instance) {
    ToDoFragment_MembersInjector.injectTodoPresenter(instance, toDoPresenterOfITodoViewAndIToDoInteractor());
    return instance;
  }

  /**
   * The presenter is injected before the mixpanel manager. If appComponent.mixpanelManager()
   * returns null, the NullPointerException is thrown after the fragment already holds its
   * presenter.
   */
  private CreateTodoFragment injectCreateTodoFragment(CreateTodoFragment instance) {
    CreateTodoFragment_MembersInjector.injectCreateTodoPresenter(instance, createTodoPresenterOfICreateTodoViewAndICreateTodoInteractor());
    // mixpanelManager() is read from the parent on every inject. Whether two fragments share one
    // manager is decided by AppComponent, not by this class.
    CreateTodoFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * Same presenter-then-mixpanel order as CreateTodoFragment.
   */
  private TodoDetailsFragment injectTodoDetailsFragment(TodoDetailsFragment instance) {
    TodoDetailsFragment_MembersInjector.injectTodoDetailsPresenter(instance, todoDetailsPresenterOfITodoDetailsViewAndITodoDetailsInteractor());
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

  /**
   * NotesDetailsFragment's injector method is the generic injectPresenter; the value is a
   * NotesPresenter.
   */
  private NotesDetailsFragment injectNotesDetailsFragment(NotesDetailsFragment instance) {
    NotesDetailsFragment_MembersInjector.injectPresenter(instance, notesPresenterOfINotesViewAndINotesInteractor());
    return instance;
  }

  /**
   * Injects the SearchSelect presenter built for view type ISelectSearchView.
   */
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

  /**
   * Injects one ReportCenterDashboardPresenter; no mixpanel manager is set here.
   */
  private ReportCenterDashboardFragment injectReportCenterDashboardFragment(ReportCenterDashboardFragment instance) {
    ReportCenterDashboardFragment_MembersInjector.injectReportCenterDashboardPresenter(instance, reportCenterDashboardPresenterOfIReportCenterDashboardViewAndIReportCenterDashboardInteractor());
    return instance;
  }

  /**
   * Both members are set: the nav-tab presenter through injectPresenter, then the mixpanel
   * manager.
   */
  private ReportCentreNavTabFragment injectReportCentreNavTabFragment(ReportCentreNavTabFragment instance) {
    ReportCentreNavTabFragment_MembersInjector.injectPresenter(instance, reportCentreNavTabPresenterOfIReportCentreNavTabViewAndIReportCentreNavTabInteractor());
    ReportCentreNavTabFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * Injects the Contacts presenter into ContactsFragmentI.
   */
  private ContactsFragmentI injectContactsFragmentI(ContactsFragmentI instance) {
    ContactsFragmentI_MembersInjector.injectContactsPresenter(instance, contactsPresenterOfIAccountsContactsViewAndIContactsInteractor());
    return instance;
  }

  /**
   * Injects the Accounts presenter into IAccountsFragment.
   */
  private IAccountsFragment injectIAccountsFragment(IAccountsFragment instance) {
    IAccountsFragment_MembersInjector.injectAccountsPresenter(instance, accountsPresenterOfIAccountsContactsViewAndIAccountsInteractor());
    return instance;
  }

  private ActivitiesFragment injectActivitiesFragment(ActivitiesFragment instance) {
    ActivitiesFragment_MembersInjector.injectActivitiesPresenter(instance, activitiesPresenterOfIActivitiesViewAndIActivitiesInteractor());
    return instance;
  }

  /**
   * Presenter first, then mixpanel manager, the same order as the other detail screens.
   */
  private ActivityDetailsFragment injectActivityDetailsFragment(ActivityDetailsFragment instance) {
    ActivityDetailsFragment_MembersInjector.injectActivityDetailsPresenter(instance, activityDetailsPresenterOfIActivityDetailsViewAndIActivityDetailsInteractor());
    ActivityDetailsFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private ActivityDetailsHolderFragment injectActivityDetailsHolderFragment(ActivityDetailsHolderFragment instance) {
    ActivityDetailsHolderFragment_MembersInjector.injectActivityDetailsHolderPresenter(instance, activityDetailsHolderPresenterOfIActivityDetailsHolderViewAndIActivityDetailsHolderInteractor());
    ActivityDetailsHolderFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private AppointmentDetailsFragment injectAppointmentDetailsFragment(AppointmentDetailsFragment instance) {
    AppointmentDetailsFragment_MembersInjector.injectAppointmentDetailsPresenter(instance, appointmentDetailsPresenterOfIAppointmentDetailsViewAndIAppointmentDetailsInteractor());
    AppointmentDetailsFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private AppointmentDetailsHolderFragment injectAppointmentDetailsHolderFragment(AppointmentDetailsHolderFragment instance) {
    AppointmentDetailsHolderFragment_MembersInjector.injectAppointmentDetailsHolderPresenter(instance, appointmentDetailsHolderPresenterOfIAppointmentDetailsHolderViewAndIAppointmentDetailsHolderInteractor());
    AppointmentDetailsHolderFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private AssignHolderFragment injectAssignHolderFragment(AssignHolderFragment instance) {
    AssignHolderFragment_MembersInjector.injectAssignPresenter(instance, assignPresenterOfIAssignViewAndIAssignInteractor());
    return instance;
  }

  private AssignContactFragment injectAssignContactFragment(AssignContactFragment instance) {
    AssignContactFragment_MembersInjector.injectAssignContactPresenter(instance, assignContactPresenterOfIAssignContactViewAndIAssignContactInteractor());
    return instance;
  }

  private AssignUserFragment injectAssignUserFragment(AssignUserFragment instance) {
    AssignUserFragment_MembersInjector.injectAssignUserPresenter(instance, assignUserPresenterOfIAssignUserViewAndIAssignUserInteractor());
    return instance;
  }

  /**
   * CalendarFragment and EventsViewFragment both call the same presenter method, so each of them
   * gets a separate CalendarPresenter.
   */
  private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
    CalendarFragment_MembersInjector.injectCalendarPresenter(instance, calendarPresenterOfICalendarViewAndICalendarInteractor());
    return instance;
  }

  /**
   * CalendarEventsViewFragment's injector method is injectPresenter, and its value is a
   * CalendarEventsPresenter.
   */
  private CalendarEventsViewFragment injectCalendarEventsViewFragment(CalendarEventsViewFragment instance) {
    CalendarEventsViewFragment_MembersInjector.injectPresenter(instance, calendarEventsPresenterOfICalendarEventsViewAndICalendarEventsInteractor());
    return instance;
  }

  /**
   * EventsViewFragment receives a CalendarPresenter, the same kind CalendarFragment gets, not a
   * CalendarEventsPresenter.
   */
  private EventsViewFragment injectEventsViewFragment(EventsViewFragment instance) {
    EventsViewFragment_MembersInjector.injectCalendarPresenter(instance, calendarPresenterOfICalendarViewAndICalendarInteractor());
    return instance;
  }

  /**
   * TasksHolderFragment's injector method is injectActivityCompanyPresenter. It receives the
   * ActivitiesAppointmentsHolder presenter.
   */
  private TasksHolderFragment injectTasksHolderFragment(TasksHolderFragment instance) {
    TasksHolderFragment_MembersInjector.injectActivityCompanyPresenter(instance, activitiesAppointmentsHolderPresenterOfIActivitiesAppointmentsHolderViewAndIActivitiesAppointmentsHolderInteractor());
    return instance;
  }

  private ActivitiesAndAppointmentsFragment injectActivitiesAndAppointmentsFragment(ActivitiesAndAppointmentsFragment instance) {
    ActivitiesAndAppointmentsFragment_MembersInjector.injectActivitiesAppointmentsPresenter(instance, activitiesAppointmentsPresenterOfIActivitiesAppointmentsViewAndIActivitiesAppointmentsInteractor());
    return instance;
  }

  /**
   * Injects the ContactCompany presenter. ContactCompanyHolderFragment below receives a separate
   * instance of the same presenter type.
   */
  private ContactCompanyFragment injectContactCompanyFragment(ContactCompanyFragment instance) {
    ContactCompanyFragment_MembersInjector.injectContactCompanyPresenter(instance, contactCompanyPresenterOfIContactCompanyViewAndIContactCompanyInteractor());
    return instance;
  }

  /**
   * The holder fragment gets a ContactCompanyPresenter, not a holder-specific one, built on the
   * same cached interactor as ContactCompanyFragment's.
   */
  private ContactCompanyHolderFragment injectContactCompanyHolderFragment(ContactCompanyHolderFragment instance) {
    ContactCompanyHolderFragment_MembersInjector.injectContactCompanyPresenter(instance, contactCompanyPresenterOfIContactCompanyViewAndIContactCompanyInteractor());
    return instance;
  }

  /**
   * CompanyDetailsFragment gets its presenter and then the mixpanel manager.
   */
  private CompanyDetailsFragment injectCompanyDetailsFragment(CompanyDetailsFragment instance) {
    CompanyDetailsFragment_MembersInjector.injectCompanyDetailsPresenter(instance, companyDetailsPresenterOfICompanyDetailsViewAndICompanyDetailsInteractor());
    CompanyDetailsFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * The injector method is injectDocumentCompanyPresenter, but the value is the
   * DocumentCompanyHolder presenter.
   */
  private DocumentCompanyHolderFragment injectDocumentCompanyHolderFragment(DocumentCompanyHolderFragment instance) {
    DocumentCompanyHolderFragment_MembersInjector.injectDocumentCompanyPresenter(instance, documentCompanyHolderPresenterOfIDocumentCompanyHolderViewAndIDocumentCompanyHolderInteractor());
    return instance;
  }

  /**
   * DocumentCompanyFragment's presenter is built on provideDocumentCompanInteractorProvider.
   */
  private DocumentCompanyFragment injectDocumentCompanyFragment(DocumentCompanyFragment instance) {
    DocumentCompanyFragment_MembersInjector.injectDocumentCompanyPresenter(instance, documentCompanyPresenterOfIDocumentCompanyViewAndIDocumentCompanyInteractor());
    return instance;
  }

  private EsignCompanyFragment injectEsignCompanyFragment(EsignCompanyFragment instance) {
    EsignCompanyFragment_MembersInjector.injectEsignCompanyPresenter(instance, esignCompanyPresenterOfIEsignCompanyViewAndIEsignCompanyInteractor());
    return instance;
  }

  private CompanyEventsTimelineFragment injectCompanyEventsTimelineFragment(CompanyEventsTimelineFragment instance) {
    CompanyEventsTimelineFragment_MembersInjector.injectCompanyEventsPresenter(instance, companyEventsPresenterOfICompanyEventsViewAndICompanyEventsInteractor());
    return instance;
  }

  private OpportunityCompanyFragment injectOpportunityCompanyFragment(OpportunityCompanyFragment instance) {
    OpportunityCompanyFragment_MembersInjector.injectOpportunityCompanyPresenter(instance, opportunityCompanyPresenterOfIOpportunityCompanyViewAndIOpportunityCompanyInteractor());
    return instance;
  }

  private OpportunityListFragment injectOpportunityListFragment(OpportunityListFragment instance) {
    OpportunityListFragment_MembersInjector.injectOpportunityListPresenter(instance, opportunityListPresenterOfIOpportunityListViewAndIOpportunityListInteractor());
    return instance;
  }

  private OrderCompanyFragment injectOrderCompanyFragment(OrderCompanyFragment instance) {
    OrderCompanyFragment_MembersInjector.injectOrderCompanyPresenter(instance, orderCompanyPresenterOfIOrderCompanyViewAndIOrderCompanyInteractor());
    return instance;
  }

  /**
   * ContactDetailsFragment gets its presenter and then the mixpanel manager.
   */
  private ContactDetailsFragment injectContactDetailsFragment(ContactDetailsFragment instance) {
    ContactDetailsFragment_MembersInjector.injectContactDetailsPresenter(instance, contactDetailsPresenterOfIContactDetailsViewAndIContactDetailsInteractor());
    ContactDetailsFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private CreateAccountSearchFragment injectCreateAccountSearchFragment(CreateAccountSearchFragment instance) {
    CreateAccountSearchFragment_MembersInjector.injectCreateAccountSearchPresenter(instance, createAccountSearchPresenterOfICreateAccountSearchViewAndICreateAccountSearchInteractor());
    return instance;
  }

  /**
   * CreateActivityFragment gets its presenter and then the mixpanel manager.
   */
  private CreateActivityFragment injectCreateActivityFragment(CreateActivityFragment instance) {
    CreateActivityFragment_MembersInjector.injectCreateActivityPresenter(instance, createActivityPresenterOfICreateActivityViewAndICreateActivityInteractor());
    CreateActivityFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * CreateAppointmentFragment gets its presenter and then the mixpanel manager.
   */
  private CreateAppointmentFragment injectCreateAppointmentFragment(CreateAppointmentFragment instance) {
    CreateAppointmentFragment_MembersInjector.injectCreateAppointmentPresenter(instance, createAppointmentPresenterOfICreateAppointmentViewAndICreateAppointmentInteractor());
    CreateAppointmentFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * CreateCompanyFragment gets only its presenter.
   */
  private CreateCompanyFragment injectCreateCompanyFragment(CreateCompanyFragment instance) {
    CreateCompanyFragment_MembersInjector.injectCreateCompanyPresenter(instance, createCompanyPresenterOfICreateCompanyViewAndICreateCompanyInteractor());
    return instance;
  }

  private CreateContactFragment injectCreateContactFragment(CreateContactFragment instance) {
    CreateContactFragment_MembersInjector.injectCreateContactPresenter(instance, createContactPresenterOfICreateContactViewAndICreateContactInteractor());
    return instance;
  }

  private CreateOpportunityFragment injectCreateOpportunityFragment(CreateOpportunityFragment instance) {
    CreateOpportunityFragment_MembersInjector.injectCreateOpportunityPresenter(instance, createOpportunityPresenterOfICreateOpportunityViewAndICreateOpportunityInteractor());
    return instance;
  }

  private CreateOrderFragment injectCreateOrderFragment(CreateOrderFragment instance) {
    CreateOrderFragment_MembersInjector.injectCreateOrderPresenter(instance, createOrderPresenterOfICreateOrderViewAndICreateOrderInteractor());
    return instance;
  }

  private OrderRowDetailsFragment injectOrderRowDetailsFragment(OrderRowDetailsFragment instance) {
    OrderRowDetailsFragment_MembersInjector.injectOrderRowDetailsPresenter(instance, orderRowDetailsPresenterOfIOrderRowDetailsViewAndIOrderRowDetailsInteractor());
    return instance;
  }

  /**
   * Injects the ESign list presenter through injectESignPresenter.
   */
  private ESignListFragment injectESignListFragment(ESignListFragment instance) {
    ESignListFragment_MembersInjector.injectESignPresenter(instance, eSignPresenterOfIEsignViewAndIEsignInteractor());
    return instance;
  }

  private FormsListFragment injectFormsListFragment(FormsListFragment instance) {
    FormsListFragment_MembersInjector.injectFormListPresenter(instance, formListPresenterOfIFormsListViewAndIFormListInteractor());
    return instance;
  }

  private GroupMailViewFragment injectGroupMailViewFragment(GroupMailViewFragment instance) {
    GroupMailViewFragment_MembersInjector.injectGroupMailViewPresenter(instance, groupMailViewPresenterOfIGroupMailViewAndIGroupMailViewInteractor());
    return instance;
  }

  private MailViewFragment injectMailViewFragment(MailViewFragment instance) {
    MailViewFragment_MembersInjector.injectMailViewPresenter(instance, mailViewPresenterOfIMailViewAndIMailInteractor());
    return instance;
  }

  /**
   * Injects a single RecipientPresenter. The Tab fragments below inject through this same base
   * injector as well as their own.
   */
  private RecipientTabBaseFragment injectRecipientTabBaseFragment(RecipientTabBaseFragment instance) {
    RecipientTabBaseFragment_MembersInjector.injectRecipientPresenter(instance, recipientPresenterOfIRecipientViewAndIRecipientInteractor());
    return instance;
  }

  private ScheduledListFragment injectScheduledListFragment(ScheduledListFragment instance) {
    ScheduledListFragment_MembersInjector.injectScheduledListPresenter(instance, scheduledListPresenterOfIScheduledListViewAndIScheduledListInteractor());
    return instance;
  }

  private ScheduledMailFragment injectScheduledMailFragment(ScheduledMailFragment instance) {
    ScheduledMailFragment_MembersInjector.injectScheduledMailPresenter(instance, scheduledMailPresenterOfIScheduledMailViewAndIScheduledMailInteractor());
    return instance;
  }

  private SentListFragment injectSentListFragment(SentListFragment instance) {
    SentListFragment_MembersInjector.injectSentPresenter(instance, sentPresenterOfISentViewAndISentInteractor());
    return instance;
  }

  /**
   * Builds two RecipientPresenter objects: one through the RecipientTabBaseFragment injector and
   * one through TabAllFragment's own. Both wrap the same cached IRecipientInteractor.
   */
  private TabAllFragment injectTabAllFragment(TabAllFragment instance) {
    RecipientTabBaseFragment_MembersInjector.injectRecipientPresenter(instance, recipientPresenterOfIRecipientViewAndIRecipientInteractor());
    TabAllFragment_MembersInjector.injectRecipientPresenter(instance, recipientPresenterOfIRecipientViewAndIRecipientInteractor());
    return instance;
  }

  /**
   * Same two-injector pattern as TabAllFragment, giving two presenter objects for one
   * TabClickedFragment.
   */
  private TabClickedFragment injectTabClickedFragment(TabClickedFragment instance) {
    RecipientTabBaseFragment_MembersInjector.injectRecipientPresenter(instance, recipientPresenterOfIRecipientViewAndIRecipientInteractor());
    TabClickedFragment_MembersInjector.injectRecipientPresenter(instance, recipientPresenterOfIRecipientViewAndIRecipientInteractor());
    return instance;
  }

  /**
   * Same two-injector pattern, giving two presenter objects for one TabOpenedFragment.
   */
  private TabOpenedFragment injectTabOpenedFragment(TabOpenedFragment instance) {
    RecipientTabBaseFragment_MembersInjector.injectRecipientPresenter(instance, recipientPresenterOfIRecipientViewAndIRecipientInteractor());
    TabOpenedFragment_MembersInjector.injectRecipientPresenter(instance, recipientPresenterOfIRecipientViewAndIRecipientInteractor());
    return instance;
  }

  /**
   * Same two-injector pattern, giving two presenter objects for one TabUnsubFragment.
   */
  private TabUnsubFragment injectTabUnsubFragment(TabUnsubFragment instance) {
    RecipientTabBaseFragment_MembersInjector.injectRecipientPresenter(instance, recipientPresenterOfIRecipientViewAndIRecipientInteractor());
    TabUnsubFragment_MembersInjector.injectRecipientPresenter(instance, recipientPresenterOfIRecipientViewAndIRecipientInteractor());
    return instance;
  }

  private LeadDetailsFragment injectLeadDetailsFragment(LeadDetailsFragment instance) {
    LeadDetailsFragment_MembersInjector.injectLeadsDetailsPresenter(instance, leadsDetailsPresenterOfILeadsDetailsViewAndILeadsDetailsInteractor());
    return instance;
  }

  /**
   * LeadDetailsHolderFragment receives a LeadsPagerPresenter through injectLeadsPagerPresenter.
   */
  private LeadDetailsHolderFragment injectLeadDetailsHolderFragment(LeadDetailsHolderFragment instance) {
    LeadDetailsHolderFragment_MembersInjector.injectLeadsPagerPresenter(instance, leadsPagerPresenterOfILeadsPagerViewAndILeadsPagerInteractor());
    return instance;
  }

  /**
   * LeadListFragment receives a LeadFilterPresenter. Its injector method is
   * injectLeadFilterPresenter, not a list-specific one.
   */
  private LeadListFragment injectLeadListFragment(LeadListFragment instance) {
    LeadListFragment_MembersInjector.injectLeadFilterPresenter(instance, leadFilterPresenterOfILeadFilterViewAndILeadFilterInteractor());
    return instance;
  }

  private LeadsTabBaseFragment injectLeadsTabBaseFragment(LeadsTabBaseFragment instance) {
    LeadsTabBaseFragment_MembersInjector.injectLeadsPresenter(instance, leadsPresenterOfILeadsViewAndILeadsInteractor());
    return instance;
  }

  /**
   * Plain LoginFragment uses only its own injector, so one LoginPresenter is built.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    return instance;
  }

  /**
   * Two LoginPresenter objects are built, one for LoginFragment's injector and one for
   * SignInFragment's, sharing one ILoginInteractor.
   */
  private SignInFragment injectSignInFragment(SignInFragment instance) {
    LoginFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    SignInFragment_MembersInjector.injectLoginPresenter(instance, loginPresenterOfILoginViewAndILoginInteractor());
    return instance;
  }

  private LookerListHolderFragment injectLookerListHolderFragment(LookerListHolderFragment instance) {
    LookerListHolderFragment_MembersInjector.injectLookerListPresenter(instance, lookerListPresenterOfILookerListViewAndILookerListInteractor());
    return instance;
  }

  private MarketingActivityFragment injectMarketingActivityFragment(MarketingActivityFragment instance) {
    MarketingActivityFragment_MembersInjector.injectMarketingActivityPresenter(instance, marketingActivityPresenterOfIMarketingActivityViewAndIMarketingActivityInteractor());
    return instance;
  }

  /**
   * Injects one NotificationsPresenter.
   */
  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    NotificationsFragment_MembersInjector.injectNotificationsPresenter(instance, notificationsPresenterOfINotificationsViewAndINotificationsInteractor());
    return instance;
  }

  /**
   * OpportunityDetailsFragment gets its presenter and then the mixpanel manager.
   */
  private OpportunityDetailsFragment injectOpportunityDetailsFragment(OpportunityDetailsFragment instance) {
    OpportunityDetailsFragment_MembersInjector.injectOpportunityDetailsPresenter(instance, opportunityDetailsPresenterOfIOpportunityDetailsViewAndIOpportunityDetailsInteractor());
    OpportunityDetailsFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private OpportunityDetailsHolderFragment injectOpportunityDetailsHolderFragment(OpportunityDetailsHolderFragment instance) {
    OpportunityDetailsHolderFragment_MembersInjector.injectOpportunityDetailsHolderPresenter(instance, opportunityDetailsHolderPresenterOfIOpportunityDetailsHolderViewAndIOpportunitiesDetailsHolderInteractor());
    return instance;
  }

  /**
   * OrderDetailsFragment gets its presenter and then the mixpanel manager.
   */
  private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
    OrderDetailsFragment_MembersInjector.injectOrderDetailsPresenter(instance, orderDetailsPresenterOfIOrderDetailsViewAndIOrderDetailsInteractor());
    OrderDetailsFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private OrderDetailsHolderFragment injectOrderDetailsHolderFragment(OrderDetailsHolderFragment instance) {
    OrderDetailsHolderFragment_MembersInjector.injectOrderDetailsHolderPresenter(instance, orderDetailsHolderPresenterOfIOrderDetailsHolderViewAndIOrderDetailsHolderInteractor());
    return instance;
  }

  private PipelineFragment injectPipelineFragment(PipelineFragment instance) {
    PipelineFragment_MembersInjector.injectPipelinePresenter(instance, pipelinePresenterOfIPipelineViewAndIPipelineInteractor());
    return instance;
  }

  private SalesFragment injectSalesFragment(SalesFragment instance) {
    SalesFragment_MembersInjector.injectSalesPresenter(instance, salesPresenterOfISalesViewAndISalesInteractor());
    return instance;
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectSearchPresenter(instance, searchPresenterOfISearchViewAndISearchInteractor());
    return instance;
  }

  /**
   * UserFragment gets its presenter and then the mixpanel manager.
   */
  private UserFragment injectUserFragment(UserFragment instance) {
    UserFragment_MembersInjector.injectUserPresenter(instance, userPresenterOfIUserViewAndIUserInteractor());
    UserFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  private SubmitCardFragment injectSubmitCardFragment(SubmitCardFragment instance) {
    SubmitCardFragment_MembersInjector.injectSubmitCardPresenter(instance, submitCardPresenterOfISubmitCardViewAndISubmitCardInteractor());
    return instance;
  }

  private SubmitCardsFragment injectSubmitCardsFragment(SubmitCardsFragment instance) {
    SubmitCardsFragment_MembersInjector.injectSubmitCardsPresenter(instance, submitCardsPresenterOfISubmitCardsViewAndISubmitCardsInteractor());
    return instance;
  }

  /**
   * SubmitListFragment and SubmitsInFormFragment use the same presenter method, so each gets its
   * own SubmitPresenter.
   */
  private SubmitListFragment injectSubmitListFragment(SubmitListFragment instance) {
    SubmitListFragment_MembersInjector.injectSubmitPresenter(instance, submitPresenterOfISubmitViewAndISubmitInteractor());
    return instance;
  }

  /**
   * Gets a SubmitPresenter through injectSubmitPresenter, built the same way as
   * SubmitListFragment's.
   */
  private SubmitsInFormFragment injectSubmitsInFormFragment(SubmitsInFormFragment instance) {
    SubmitsInFormFragment_MembersInjector.injectSubmitPresenter(instance, submitPresenterOfISubmitViewAndISubmitInteractor());
    return instance;
  }

  private WebFormsFragment injectWebFormsFragment(WebFormsFragment instance) {
    WebFormsFragment_MembersInjector.injectWebFormsPresenter(instance, webFormsPresenterOfIWebFormsViewAndIWebFormsInteractor());
    return instance;
  }

  private LandingPageFragment injectLandingPageFragment(LandingPageFragment instance) {
    LandingPageFragment_MembersInjector.injectLandingPagePresenter(instance, landingPagePresenterOfILandingPageViewAndILandingPageInteractor());
    return instance;
  }

  private SubmitDetailsFragment injectSubmitDetailsFragment(SubmitDetailsFragment instance) {
    SubmitDetailsFragment_MembersInjector.injectSubmitDetailsPresenter(instance, submitDetailsPresenterOfISubmitDetailsViewAndISubmitDetailsInteractor());
    return instance;
  }

  private SubmitDetailsHolderFragment injectSubmitDetailsHolderFragment(SubmitDetailsHolderFragment instance) {
    SubmitDetailsHolderFragment_MembersInjector.injectSubmitDetailsHolderPresenter(instance, submitDetailsHolderPresenterOfISubmitDetailsHolderViewAndISubmitDetailsHolderInteractor());
    return instance;
  }

  /**
   * WebsiteListFragment gets a WebsitePresenter.
   */
  private WebsiteListFragment injectWebsiteListFragment(WebsiteListFragment instance) {
    WebsiteListFragment_MembersInjector.injectWebsitePresenter(instance, websitePresenterOfIWebsiteViewAndIWebsiteInteractor());
    return instance;
  }

  private WebsiteDetailsFragment injectWebsiteDetailsFragment(WebsiteDetailsFragment instance) {
    WebsiteDetailsFragment_MembersInjector.injectWebsiteDetailsPresenter(instance, websiteDetailsPresenterOfIWebsiteDetailsViewAndIWebsiteDetailsInteractor());
    return instance;
  }

  private WebsiteDetailsHolderFragment injectWebsiteDetailsHolderFragment(WebsiteDetailsHolderFragment instance) {
    WebsiteDetailsHolderFragment_MembersInjector.injectWebsiteDetailsHolderPresenter(instance, websiteDetailsHolderPresenterOfIWebsiteDetailsHolderViewAndIWebsiteDetailsHolderInteractor());
    return instance;
  }

  /**
   * WebsiteVisitFragment uses the singular visit binding.
   */
  private WebsiteVisitFragment injectWebsiteVisitFragment(WebsiteVisitFragment instance) {
    WebsiteVisitFragment_MembersInjector.injectWebsiteVisitPresenter(instance, websiteVisitPresenterOfIWebsiteVisitViewAndIWebsiteVisitInteractor());
    return instance;
  }

  /**
   * WebsiteVisitsFragment uses the plural visits binding.
   */
  private WebsiteVisitsFragment injectWebsiteVisitsFragment(WebsiteVisitsFragment instance) {
    WebsiteVisitsFragment_MembersInjector.injectWebsiteVisitsPresenter(instance, websiteVisitsPresenterOfIWebsiteVisitsViewAndIWebsiteVisitsInteractor());
    return instance;
  }

  /**
   * Method injection for the presenter itself, used only by the login presenter method. The
   * mixpanel manager is set on the new presenter before it leaves this class, and a null manager
   * throws NullPointerException.
   */
  private LoginPresenter<ILoginView, ILoginInteractor> injectLoginPresenter(
      LoginPresenter<ILoginView, ILoginInteractor> instance) {
    LoginPresenter_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * Empty body. Passing a SelectFilterDateFragment is allowed but sets nothing on it, so none of
   * its members come from this component.
   */
  @Override
  public void inject(SelectFilterDateFragment fragment) {
  }

  /**
   * Empty body. A RefreshFragment passed here receives no members from this component.
   */
  @Override
  public void inject(RefreshFragment fragment) {
  }

  /**
   * Empty body. An AddressPagerFragment passed here receives no members from this component.
   */
  @Override
  public void inject(AddressPagerFragment fragment) {
  }

  /**
   * Empty body. GroupMailListFragment gets nothing here, unlike GroupMailViewFragment, which
   * receives a presenter.
   */
  @Override
  public void inject(GroupMailListFragment groupMailListFragment) {
  }

  /**
   * Forwards to the private helper. The helper returns the instance, but the value is dropped
   * because this overload returns void.
   */
  @Override
  public void inject(SelectFilterValueFragment selectFilterValueFragment) {
    injectSelectFilterValueFragment(selectFilterValueFragment);
  }

  /**
   * Forwards to injectContactsFragmentI, which sets a ContactsPresenter.
   */
  @Override
  public void inject(ContactsFragmentI contactsFragment) {
    injectContactsFragmentI(contactsFragment);
  }

  @Override
  public void inject(IAccountsFragment iAccountsFragment) {
    injectIAccountsFragment(iAccountsFragment);
  }

  @Override
  public void inject(ActivitiesFragment activityFragment) {
    injectActivitiesFragment(activityFragment);
  }

  @Override
  public void inject(ActivityDetailsFragment activityDetailsFragment) {
    injectActivityDetailsFragment(activityDetailsFragment);
  }

  @Override
  public void inject(ActivityDetailsHolderFragment activityDetailsHolderFragment) {
    injectActivityDetailsHolderFragment(activityDetailsHolderFragment);
  }

  @Override
  public void inject(AgreementsHolderFragment agreementsFragment) {
    injectAgreementsHolderFragment(agreementsFragment);
  }

  @Override
  public void inject(AgreementsListFragment agreementsListFragment) {
    injectAgreementsListFragment(agreementsListFragment);
  }

  @Override
  public void inject(AppointmentCreationFragment appointmentCreationFragment) {
    injectAppointmentCreationFragment(appointmentCreationFragment);
  }

  /**
   * Forwards to the AppointmentDetails helper, which sets a presenter and a mixpanel manager.
   */
  @Override
  public void inject(AppointmentDetailsFragment aDetailsFragment) {
    injectAppointmentDetailsFragment(aDetailsFragment);
  }

  @Override
  public void inject(AppointmentDetailsHolderFragment appointmentDetailsHolderFragment) {
    injectAppointmentDetailsHolderFragment(appointmentDetailsHolderFragment);
  }

  @Override
  public void inject(AssignHolderFragment assignFragment) {
    injectAssignHolderFragment(assignFragment);
  }

  @Override
  public void inject(AssignContactFragment assignContactFragment) {
    injectAssignContactFragment(assignContactFragment);
  }

  @Override
  public void inject(AssignUserFragment assignUserFragment) {
    injectAssignUserFragment(assignUserFragment);
  }

  @Override
  public void inject(CalendarFragment calendarFragment) {
    injectCalendarFragment(calendarFragment);
  }

  @Override
  public void inject(CalendarEventsViewFragment calendarEventsViewFragment) {
    injectCalendarEventsViewFragment(calendarEventsViewFragment);
  }

  /**
   * EventsViewFragment is routed to a helper that injects a CalendarPresenter.
   */
  @Override
  public void inject(EventsViewFragment eventFragment) {
    injectEventsViewFragment(eventFragment);
  }

  /**
   * TasksHolderFragment is routed to the helper that injects the ActivitiesAppointmentsHolder
   * presenter.
   */
  @Override
  public void inject(TasksHolderFragment tasksHolderFragment) {
    injectTasksHolderFragment(tasksHolderFragment);
  }

  @Override
  public void inject(ActivitiesAndAppointmentsFragment activityFragment) {
    injectActivitiesAndAppointmentsFragment(activityFragment);
  }

  @Override
  public void inject(ContactCompanyFragment contactFragment) {
    injectContactCompanyFragment(contactFragment);
  }

  /**
   * The holder fragment is routed to a helper that injects a ContactCompanyPresenter.
   */
  @Override
  public void inject(ContactCompanyHolderFragment fragment) {
    injectContactCompanyHolderFragment(fragment);
  }

  @Override
  public void inject(CompanyDetailsFragment compDetailsFragment) {
    injectCompanyDetailsFragment(compDetailsFragment);
  }

  @Override
  public void inject(DocumentCompanyHolderFragment fragment) {
    injectDocumentCompanyHolderFragment(fragment);
  }

  @Override
  public void inject(DocumentCompanyFragment documentFragment) {
    injectDocumentCompanyFragment(documentFragment);
  }

  @Override
  public void inject(EsignCompanyFragment esignFragment) {
    injectEsignCompanyFragment(esignFragment);
  }

  @Override
  public void inject(CompanyEventsTimelineFragment companyEventFragment) {
    injectCompanyEventsTimelineFragment(companyEventFragment);
  }

  @Override
  public void inject(OpportunityCompanyFragment opportunityCompanyFragment) {
    injectOpportunityCompanyFragment(opportunityCompanyFragment);
  }

  @Override
  public void inject(OpportunityListFragment opportunityListFragment) {
    injectOpportunityListFragment(opportunityListFragment);
  }

  @Override
  public void inject(OrderCompanyFragment orderCompanyFragment) {
    injectOrderCompanyFragment(orderCompanyFragment);
  }

  @Override
  public void inject(SignalsCompanyFragment signalsCompanyFragment) {
    injectSignalsCompanyFragment(signalsCompanyFragment);
  }

  @Override
  public void inject(ContactDetailsFragment contactDetailsFragment) {
    injectContactDetailsFragment(contactDetailsFragment);
  }

  @Override
  public void inject(CreateAccountSearchFragment createAccountSearchFragment) {
    injectCreateAccountSearchFragment(createAccountSearchFragment);
  }

  @Override
  public void inject(CreateActivityFragment createActivityFragment) {
    injectCreateActivityFragment(createActivityFragment);
  }

  @Override
  public void inject(CreateAppointmentFragment createAppointmentFragment) {
    injectCreateAppointmentFragment(createAppointmentFragment);
  }

  @Override
  public void inject(CreateCompanyFragment createCompanyFragment) {
    injectCreateCompanyFragment(createCompanyFragment);
  }

  @Override
  public void inject(CreateContactFragment createContactFragment) {
    injectCreateContactFragment(createContactFragment);
  }

  @Override
  public void inject(CreateOpportunityFragment createOpportunityFragment) {
    injectCreateOpportunityFragment(createOpportunityFragment);
  }

  @Override
  public void inject(CreateOrderFragment createOrderFragment) {
    injectCreateOrderFragment(createOrderFragment);
  }

  @Override
  public void inject(OrderRowDetailsFragment orderRowDetailsFragment) {
    injectOrderRowDetailsFragment(orderRowDetailsFragment);
  }

  @Override
  public void inject(CreateTodoFragment createTodoFragment) {
    injectCreateTodoFragment(createTodoFragment);
  }

  @Override
  public void inject(DashboardFragment dashboardFragment) {
    injectDashboardFragment(dashboardFragment);
  }

  @Override
  public void inject(DeleteEntityFragment deleteEntityFragment) {
    injectDeleteEntityFragment(deleteEntityFragment);
  }

  @Override
  public void inject(ESignListFragment eSignListFragment) {
    injectESignListFragment(eSignListFragment);
  }

  @Override
  public void inject(ESignDetailFragment eSignDetailFragment) {
    injectESignDetailFragment(eSignDetailFragment);
  }

  @Override
  public void inject(EventDetailsFragment eventDetailsFragment) {
    injectEventDetailsFragment(eventDetailsFragment);
  }

  @Override
  public void inject(EventDetailsHolderFragment fragment) {
    injectEventDetailsHolderFragment(fragment);
  }

  @Override
  public void inject(EventGuestListFragment eventGuestListFragment) {
    injectEventGuestListFragment(eventGuestListFragment);
  }

  @Override
  public void inject(EventListsHolderFragment eventListsHolderFragment) {
    injectEventListsHolderFragment(eventListsHolderFragment);
  }

  @Override
  public void inject(EventsListFragment listFragment) {
    injectEventsListFragment(listFragment);
  }

  @Override
  public void inject(FormsListFragment formListFragment) {
    injectFormsListFragment(formListFragment);
  }

  @Override
  public void inject(GroupMailViewFragment groupMailViewFragment) {
    injectGroupMailViewFragment(groupMailViewFragment);
  }

  @Override
  public void inject(MailViewFragment mailViewFragment) {
    injectMailViewFragment(mailViewFragment);
  }

  /**
   * Injects only the base recipient presenter. The Tab overloads below inject two presenters each.
   */
  @Override
  public void inject(RecipientTabBaseFragment recipientTabBaseFragment) {
    injectRecipientTabBaseFragment(recipientTabBaseFragment);
  }

  @Override
  public void inject(ScheduledListFragment scheduledListFragment) {
    injectScheduledListFragment(scheduledListFragment);
  }

  @Override
  public void inject(ScheduledMailFragment scheduledMailFragment) {
    injectScheduledMailFragment(scheduledMailFragment);
  }

  @Override
  public void inject(SentListFragment sentListFragment) {
    injectSentListFragment(sentListFragment);
  }

  /**
   * Builds and injects two recipient presenters for one TabAllFragment.
   */
  @Override
  public void inject(TabAllFragment tabAllFragmnet) {
    injectTabAllFragment(tabAllFragmnet);
  }

  @Override
  public void inject(TabClickedFragment tabClickedFragment) {
    injectTabClickedFragment(tabClickedFragment);
  }

  @Override
  public void inject(TabOpenedFragment tabOpenedFragment) {
    injectTabOpenedFragment(tabOpenedFragment);
  }

  @Override
  public void inject(TabUnsubFragment tabUnsubFragment) {
    injectTabUnsubFragment(tabUnsubFragment);
  }

  @Override
  public void inject(LeadDetailsFragment leadDetailFragment) {
    injectLeadDetailsFragment(leadDetailFragment);
  }

  @Override
  public void inject(LeadDetailsHolderFragment leadHolderFragment) {
    injectLeadDetailsHolderFragment(leadHolderFragment);
  }

  /**
   * LeadListFragment is routed to the helper that injects a LeadFilterPresenter.
   */
  @Override
  public void inject(LeadListFragment leadListFragment) {
    injectLeadListFragment(leadListFragment);
  }

  @Override
  public void inject(LeadsTabBaseFragment tabBaseFragment) {
    injectLeadsTabBaseFragment(tabBaseFragment);
  }

  /**
   * Builds two LoginPresenter objects for one ForgotPasswordFragment.
   */
  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  /**
   * Builds one LoginPresenter for a plain LoginFragment.
   */
  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(SavedUserFragment savedUserFragment) {
    injectSavedUserFragment(savedUserFragment);
  }

  /**
   * Builds two LoginPresenter objects for one SignInFragment.
   */
  @Override
  public void inject(SignInFragment signInFragment) {
    injectSignInFragment(signInFragment);
  }

  /**
   * Builds one LoginPresenter for TwoFactorAuthFragment.
   */
  @Override
  public void inject(TwoFactorAuthFragment twoFactorAuthFragment) {
    injectTwoFactorAuthFragment(twoFactorAuthFragment);
  }

  @Override
  public void inject(WebviewLoginFragment webviewLoginFragment) {
    injectWebviewLoginFragment(webviewLoginFragment);
  }

  @Override
  public void inject(LookerListHolderFragment lookerFragment) {
    injectLookerListHolderFragment(lookerFragment);
  }

  /**
   * Sets a presenter and a mixpanel manager on the nav-tab fragment.
   */
  @Override
  public void inject(ReportCentreNavTabFragment navFragment) {
    injectReportCentreNavTabFragment(navFragment);
  }

  @Override
  public void inject(MarketingActivityFragment marketingActivityFragment) {
    injectMarketingActivityFragment(marketingActivityFragment);
  }

  @Override
  public void inject(NotesDetailsFragment notesDetailsFragment) {
    injectNotesDetailsFragment(notesDetailsFragment);
  }

  @Override
  public void inject(NotificationsFragment notificationFragment) {
    injectNotificationsFragment(notificationFragment);
  }

  @Override
  public void inject(NotificationSettingsFragment notificationSettingsFragment) {
    injectNotificationSettingsFragment(notificationSettingsFragment);
  }

  @Override
  public void inject(OpportunityDetailsFragment detailsFragment) {
    injectOpportunityDetailsFragment(detailsFragment);
  }

  @Override
  public void inject(OpportunityDetailsHolderFragment fragment) {
    injectOpportunityDetailsHolderFragment(fragment);
  }

  @Override
  public void inject(OrderDetailsFragment orderDetailsFragment) {
    injectOrderDetailsFragment(orderDetailsFragment);
  }

  @Override
  public void inject(OrderDetailsHolderFragment fragment) {
    injectOrderDetailsHolderFragment(fragment);
  }

  @Override
  public void inject(PipelineFragment pipelineFragment) {
    injectPipelineFragment(pipelineFragment);
  }

  @Override
  public void inject(RelationsFragment relationsFragment) {
    injectRelationsFragment(relationsFragment);
  }

  @Override
  public void inject(ReportCenterDashboardFragment reportCenterDashboardFragment) {
    injectReportCenterDashboardFragment(reportCenterDashboardFragment);
  }

  @Override
  public void inject(SalesFragment salesFragment) {
    injectSalesFragment(salesFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(SearchSelectFragment searchFragment) {
    injectSearchSelectFragment(searchFragment);
  }

  @Override
  public void inject(SignalsFragment signalsFragment) {
    injectSignalsFragment(signalsFragment);
  }

  @Override
  public void inject(SubscriptionDetailsFragment fragment) {
    injectSubscriptionDetailsFragment(fragment);
  }

  @Override
  public void inject(SubscriptionDetailsHolderFragment fragment) {
    injectSubscriptionDetailsHolderFragment(fragment);
  }

  @Override
  public void inject(SelectTaskFragment selectTaskFragment) {
    injectSelectTaskFragment(selectTaskFragment);
  }

  @Override
  public void inject(ToDoFragment toDoFragment) {
    injectToDoFragment(toDoFragment);
  }

  @Override
  public void inject(TodoDetailsFragment todoDetailsFragment) {
    injectTodoDetailsFragment(todoDetailsFragment);
  }

  @Override
  public void inject(UploadDocumentFragment uploadDocumentFragment) {
    injectUploadDocumentFragment(uploadDocumentFragment);
  }

  @Override
  public void inject(UserFragment userFragment) {
    injectUserFragment(userFragment);
  }

  @Override
  public void inject(SubmitCardFragment submitCardFragment) {
    injectSubmitCardFragment(submitCardFragment);
  }

  @Override
  public void inject(SubmitCardsFragment submitCardsFragment) {
    injectSubmitCardsFragment(submitCardsFragment);
  }

  @Override
  public void inject(SubmitListFragment submitListFragment) {
    injectSubmitListFragment(submitListFragment);
  }

  /**
   * SubmitsInFormFragment receives a SubmitPresenter built on the same cached interactor as
   * SubmitListFragment's.
   */
  @Override
  public void inject(SubmitsInFormFragment submitsInFormFragment) {
    injectSubmitsInFormFragment(submitsInFormFragment);
  }

  @Override
  public void inject(WebFormsFragment webFormsFragment) {
    injectWebFormsFragment(webFormsFragment);
  }

  @Override
  public void inject(LandingPageFragment landingPageFragment) {
    injectLandingPageFragment(landingPageFragment);
  }

  @Override
  public void inject(SubmitDetailsFragment submitDetailsFragment) {
    injectSubmitDetailsFragment(submitDetailsFragment);
  }

  @Override
  public void inject(SubmitDetailsHolderFragment submitDetailsHolderFragment) {
    injectSubmitDetailsHolderFragment(submitDetailsHolderFragment);
  }

  @Override
  public void inject(WebsiteListFragment websiteListFragment) {
    injectWebsiteListFragment(websiteListFragment);
  }

  @Override
  public void inject(WebsiteDetailsFragment websiteDetailsFragment) {
    injectWebsiteDetailsFragment(websiteDetailsFragment);
  }

  @Override
  public void inject(WebsiteDetailsHolderFragment websiteDetailsHolderFragment) {
    injectWebsiteDetailsHolderFragment(websiteDetailsHolderFragment);
  }

  @Override
  public void inject(WebsiteVisitFragment websiteVisitFragment) {
    injectWebsiteVisitFragment(websiteVisitFragment);
  }

  @Override
  public void inject(WebsiteVisitsFragment websiteVisitsFragment) {
    // Last overload. It sets the WebsiteVisitsPresenter built from the plural visits binding.
    injectWebsiteVisitsFragment(websiteVisitsFragment);
  }

  /**
   * Adapts the parent's apiService() to a Provider<ApiService>. Every concrete interactor factory
   * in this class holds one instance of it. It keeps no value of its own, so each get() goes back
   * to AppComponent.
   */
  private static final class com_zalderen_di_component_AppComponent_apiService implements Provider<ApiService> {
    /**
     * Captured once at construction. It is the same AppComponent the outer component stores, since
     * initialize passes its own parameter here.
     */
    private final AppComponent appComponent;

    /**
     * Package-private constructor. initialize creates exactly one instance, which
     * apiServiceProvider then holds.
     */
    com_zalderen_di_component_AppComponent_apiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Called by a concrete interactor factory whenever it builds an interactor. With the cached
     * wrappers, that happens once per binding per component.
     */
    @Override
    public ApiService get() {
      // checkNotNullFromComponent throws NullPointerException if the parent returns null. That
      // failure surfaces when a presenter first needs an interactor, not in the component's
      // constructor, which only wires providers together.
      return Preconditions.checkNotNullFromComponent(appComponent.apiService());
    }
  }

  /**
   * Collects a PresenterModule and an AppComponent. A module left unset is replaced in build(),
   * while a missing AppComponent makes build() throw.
   */
  public static final class Builder {
    /**
     * Null until presenterModule() is called or build() fills it with a default.
     */
    private PresenterModule presenterModule;

    /**
     * Required. It stays null until appComponent() is called, and build() rejects that state.
     */
    private AppComponent appComponent;

    /**
     * Private, so builders come only from the static builder() method.
     */
    private Builder() {
    }

    /**
     * The argument is checked for null and then dropped, so nothing build() produces depends on
     * it. Passing null throws NullPointerException.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Replaces any module set earlier. A null argument throws NullPointerException at once rather
     * than at build().
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Replaces any AppComponent set earlier. Null throws NullPointerException immediately.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Can be called more than once. Each call returns a new component with empty DoubleCheck
     * caches. The builder keeps its module, so later builds reuse the same PresenterModule object,
     * including a default created on the first call.
     */
    public FragmentComponent build() {
      if (presenterModule == null) {
        // The default module is stored back into the builder field, not just passed along. That is
        // why a second build() shares it.
        this.presenterModule = new PresenterModule();
      }
      // Throws IllegalStateException if appComponent() was never called, before any component
      // construction begins.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Hands both values to the private constructor, which runs both wiring passes before
      // returning.
      return new DaggerFragmentComponent(presenterModule, appComponent);
    }
  }
}
