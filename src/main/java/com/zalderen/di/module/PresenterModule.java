/*
 * Tells Dagger which concrete interactor and presenter classes to use for each screen's
 * interfaces. For every feature there is one method taking the concrete interactor and returning
 * it as its interface, and one taking the concrete presenter, typed by a view interface and that
 * feature's interactor interface, and returning it as the presenter interface. Every method
 * returns its argument unchanged, so all construction happens in whatever bindings Dagger has for
 * the concrete classes. Every method carries @PerFragment, so a component with that scope keeps
 * one instance of each interface for its lifetime. Method names and order do not matter to Dagger;
 * only the return types are used as keys.
 */
package com.zalderen.di.module;

import com.zalderen.di.scope.PerFragment;
import com.zalderen.filters.select_filter_value.ISelectFilterValueInteractor;
import com.zalderen.filters.select_filter_value.ISelectFilterValuePresenter;
import com.zalderen.filters.select_filter_value.ISelectFilterValueView;
import com.zalderen.filters.select_filter_value.SelectFilterValueInteractor;
import com.zalderen.filters.select_filter_value.SelectFilterValuesPresenter;
import com.zalderen.ui.accounts_contacts.AccountsInteractor;
import com.zalderen.ui.accounts_contacts.AccountsPresenter;
import com.zalderen.ui.accounts_contacts.ContactsInteractor;
import com.zalderen.ui.accounts_contacts.ContactsPresenter;
import com.zalderen.ui.accounts_contacts.IAccountsContactsView;
import com.zalderen.ui.accounts_contacts.IAccountsInteractor;
import com.zalderen.ui.accounts_contacts.IAccountsPresenter;
import com.zalderen.ui.accounts_contacts.IContactsInteractor;
import com.zalderen.ui.accounts_contacts.IContactsPresenter;
import com.zalderen.ui.activities.ActivitiesInteractor;
import com.zalderen.ui.activities.ActivitiesPresenter;
import com.zalderen.ui.activities.IActivitiesInteractor;
import com.zalderen.ui.activities.IActivitiesPresenter;
import com.zalderen.ui.activities.IActivitiesView;
import com.zalderen.ui.activities.details.ActivityDetailsInteractor;
import com.zalderen.ui.activities.details.ActivityDetailsPresenter;
import com.zalderen.ui.activities.details.IActivityDetailsInteractor;
import com.zalderen.ui.activities.details.IActivityDetailsPresenter;
import com.zalderen.ui.activities.details.IActivityDetailsView;
import com.zalderen.ui.activities.holder.ActivityDetailsHolderPresenter;
import com.zalderen.ui.activities.holder.contract.ActivityDetailsHolderInteractor;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderInteractor;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderPresenter;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderView;
import com.zalderen.ui.agreements.holder.AgreementHolderInteractor;
import com.zalderen.ui.agreements.holder.AgreementsHolderPresenter;
import com.zalderen.ui.agreements.holder.IAgreementHolderInteractor;
import com.zalderen.ui.agreements.holder.IAgreementsHolderPresenter;
import com.zalderen.ui.agreements.holder.IAgreementsHolderView;
import com.zalderen.ui.agreements.list.AgreementListInteractor;
import com.zalderen.ui.agreements.list.AgreementsListPresenter;
import com.zalderen.ui.agreements.list.IAgreementListInteractor;
import com.zalderen.ui.agreements.list.IAgreementsListPresenter;
import com.zalderen.ui.agreements.list.IAgreementsListView;
import com.zalderen.ui.appointment.creation.AppointmentCreationInteractor;
import com.zalderen.ui.appointment.creation.AppointmentCreationPresenter;
import com.zalderen.ui.appointment.creation.IAppointmentCreationInteractor;
import com.zalderen.ui.appointment.creation.IAppointmentCreationPresenter;
import com.zalderen.ui.appointment.creation.IAppointmentCreationView;
import com.zalderen.ui.appointment.details.AppointmentDetailsInteractor;
import com.zalderen.ui.appointment.details.AppointmentDetailsPresenter;
import com.zalderen.ui.appointment.details.IAppointmentDetailsInteractor;
import com.zalderen.ui.appointment.details.IAppointmentDetailsPresenter;
import com.zalderen.ui.appointment.details.IAppointmentDetailsView;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderInteractor;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderPresenter;
import com.zalderen.ui.appointment.holder.IAppointmentDetailsHolderInteractor;
import com.zalderen.ui.appointment.holder.IAppointmentDetailsHolderPresenter;
import com.zalderen.ui.appointment.holder.IAppointmentDetailsHolderView;
import com.zalderen.ui.assign.AssignInteractor;
import com.zalderen.ui.assign.AssignPresenter;
import com.zalderen.ui.assign.IAssignInteractor;
import com.zalderen.ui.assign.IAssignPresenter;
import com.zalderen.ui.assign.IAssignView;
import com.zalderen.ui.assign.contact.AssignContactInteractor;
import com.zalderen.ui.assign.contact.AssignContactPresenter;
import com.zalderen.ui.assign.contact.IAssignContactInteractor;
import com.zalderen.ui.assign.contact.IAssignContactPresenter;
import com.zalderen.ui.assign.contact.IAssignContactView;
import com.zalderen.ui.assign.user.AssignUserInteractor;
import com.zalderen.ui.assign.user.AssignUserPresenter;
import com.zalderen.ui.assign.user.IAssignUserInteractor;
import com.zalderen.ui.assign.user.IAssignUserPresenter;
import com.zalderen.ui.assign.user.IAssignUserView;
import com.zalderen.ui.calendar.CalendarInteractor;
import com.zalderen.ui.calendar.CalendarPresenter;
import com.zalderen.ui.calendar.ICalendarInteractor;
import com.zalderen.ui.calendar.ICalendarPresenter;
import com.zalderen.ui.calendar.ICalendarView;
import com.zalderen.ui.calendar.events.CalendarEventsInteractor;
import com.zalderen.ui.calendar.events.CalendarEventsPresenter;
import com.zalderen.ui.calendar.events.ICalendarEventsInteractor;
import com.zalderen.ui.calendar.events.ICalendarEventsPresenter;
import com.zalderen.ui.calendar.events.ICalendarEventsView;
import com.zalderen.ui.company.activity.holder.ActivitiesAppointmentsHolderInteractor;
import com.zalderen.ui.company.activity.holder.ActivitiesAppointmentsHolderPresenter;
import com.zalderen.ui.company.activity.holder.IActivitiesAppointmentsHolderInteractor;
import com.zalderen.ui.company.activity.holder.IActivitiesAppointmentsHolderPresenter;
import com.zalderen.ui.company.activity.holder.IActivitiesAppointmentsHolderView;
import com.zalderen.ui.company.activity.list.ActivitiesAppointmentsInteractor;
import com.zalderen.ui.company.activity.list.ActivitiesAppointmentsPresenter;
import com.zalderen.ui.company.activity.list.IActivitiesAppointmentsInteractor;
import com.zalderen.ui.company.activity.list.IActivitiesAppointmentsPresenter;
import com.zalderen.ui.company.activity.list.IActivitiesAppointmentsView;
import com.zalderen.ui.company.contact.ContactCompanyInteractor;
import com.zalderen.ui.company.contact.ContactCompanyPresenter;
import com.zalderen.ui.company.contact.IContactCompanyInteractor;
import com.zalderen.ui.company.contact.IContactCompanyPresenter;
import com.zalderen.ui.company.contact.IContactCompanyView;
import com.zalderen.ui.company.details.CompanyDetailsInteractor;
import com.zalderen.ui.company.details.CompanyDetailsPresenter;
import com.zalderen.ui.company.details.ICompanyDetailsInteractor;
import com.zalderen.ui.company.details.ICompanyDetailsPresenter;
import com.zalderen.ui.company.details.ICompanyDetailsView;
import com.zalderen.ui.company.document.DocumentCompanyHolderInteractor;
import com.zalderen.ui.company.document.DocumentCompanyHolderPresenter;
import com.zalderen.ui.company.document.IDocumentCompanyHolderInteractor;
import com.zalderen.ui.company.document.IDocumentCompanyHolderPresenter;
import com.zalderen.ui.company.document.IDocumentCompanyHolderView;
import com.zalderen.ui.company.document.documents.DocumentCompanyInteractor;
import com.zalderen.ui.company.document.documents.DocumentCompanyPresenter;
import com.zalderen.ui.company.document.documents.IDocumentCompanyInteractor;
import com.zalderen.ui.company.document.documents.IDocumentCompanyPresenter;
import com.zalderen.ui.company.document.documents.IDocumentCompanyView;
import com.zalderen.ui.company.document.esigns.EsignCompanyInteractor;
import com.zalderen.ui.company.document.esigns.EsignCompanyPresenter;
import com.zalderen.ui.company.document.esigns.IEsignCompanyInteractor;
import com.zalderen.ui.company.document.esigns.IEsignCompanyPresenter;
import com.zalderen.ui.company.document.esigns.IEsignCompanyView;
import com.zalderen.ui.company.events.CompanyEventsInteractor;
import com.zalderen.ui.company.events.CompanyEventsPresenter;
import com.zalderen.ui.company.events.ICompanyEventsInteractor;
import com.zalderen.ui.company.events.ICompanyEventsPresenter;
import com.zalderen.ui.company.events.ICompanyEventsView;
import com.zalderen.ui.company.opportunity.holder.IOpportunityCompanyInteractor;
import com.zalderen.ui.company.opportunity.holder.IOpportunityCompanyPresenter;
import com.zalderen.ui.company.opportunity.holder.IOpportunityCompanyView;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyInteractor;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyPresenter;
import com.zalderen.ui.company.opportunity.list.IOpportunityListInteractor;
import com.zalderen.ui.company.opportunity.list.IOpportunityListPresenter;
import com.zalderen.ui.company.opportunity.list.IOpportunityListView;
import com.zalderen.ui.company.opportunity.list.OpportunityListInteractor;
import com.zalderen.ui.company.opportunity.list.OpportunityListPresenter;
import com.zalderen.ui.company.order.IOrderCompanyInteractor;
import com.zalderen.ui.company.order.IOrderCompanyPresenter;
import com.zalderen.ui.company.order.IOrderCompanyView;
import com.zalderen.ui.company.order.OrderCompanyInteractor;
import com.zalderen.ui.company.order.OrderCompanyPresenter;
import com.zalderen.ui.company.signal.ISignalsCompanyInteractor;
import com.zalderen.ui.company.signal.ISignalsCompanyPresenter;
import com.zalderen.ui.company.signal.ISignalsCompanyView;
import com.zalderen.ui.company.signal.SignalsCompanyInteractor;
import com.zalderen.ui.company.signal.SignalsCompanyPresenter;
import com.zalderen.ui.contact_card.ContactDetailsInteractor;
import com.zalderen.ui.contact_card.ContactDetailsPresenter;
import com.zalderen.ui.contact_card.IContactDetailsInteractor;
import com.zalderen.ui.contact_card.IContactDetailsPresenter;
import com.zalderen.ui.contact_card.IContactDetailsView;
import com.zalderen.ui.create.account.CreateAccountSearchInteractor;
import com.zalderen.ui.create.account.CreateAccountSearchPresenter;
import com.zalderen.ui.create.account.ICreateAccountSearchInteractor;
import com.zalderen.ui.create.account.ICreateAccountSearchPresenter;
import com.zalderen.ui.create.account.ICreateAccountSearchView;
import com.zalderen.ui.create.activity.CreateActivityInteractor;
import com.zalderen.ui.create.activity.CreateActivityPresenter;
import com.zalderen.ui.create.activity.ICreateActivityInteractor;
import com.zalderen.ui.create.activity.ICreateActivityPresenter;
import com.zalderen.ui.create.activity.ICreateActivityView;
import com.zalderen.ui.create.appointment.CreateAppointmentInteractor;
import com.zalderen.ui.create.appointment.CreateAppointmentPresenter;
import com.zalderen.ui.create.appointment.ICreateAppointmentInteractor;
import com.zalderen.ui.create.appointment.ICreateAppointmentPresenter;
import com.zalderen.ui.create.appointment.ICreateAppointmentView;
import com.zalderen.ui.create.company.CreateCompanyInteractor;
import com.zalderen.ui.create.company.CreateCompanyPresenter;
import com.zalderen.ui.create.company.ICreateCompanyInteractor;
import com.zalderen.ui.create.company.ICreateCompanyPresenter;
import com.zalderen.ui.create.company.ICreateCompanyView;
import com.zalderen.ui.create.contact.CreateContactInteractor;
import com.zalderen.ui.create.contact.CreateContactPresenter;
import com.zalderen.ui.create.contact.ICreateContactInteractor;
import com.zalderen.ui.create.contact.ICreateContactPresenter;
import com.zalderen.ui.create.contact.ICreateContactView;
import com.zalderen.ui.create.opportunity.CreateOpportunityInteractor;
import com.zalderen.ui.create.opportunity.CreateOpportunityPresenter;
import com.zalderen.ui.create.opportunity.ICreateOpportunityInteractor;
import com.zalderen.ui.create.opportunity.ICreateOpportunityPresenter;
import com.zalderen.ui.create.opportunity.ICreateOpportunityView;
import com.zalderen.ui.create.order.CreateOrderInteractor;
import com.zalderen.ui.create.order.CreateOrderPresenter;
import com.zalderen.ui.create.order.ICreateOrderInteractor;
import com.zalderen.ui.create.order.ICreateOrderPresenter;
import com.zalderen.ui.create.order.ICreateOrderView;
import com.zalderen.ui.create.order.IOrderRowDetailsInteractor;
import com.zalderen.ui.create.order.IOrderRowDetailsPresenter;
import com.zalderen.ui.create.order.IOrderRowDetailsView;
import com.zalderen.ui.create.order.OrderRowDetailsInteractor;
import com.zalderen.ui.create.order.OrderRowDetailsPresenter;
import com.zalderen.ui.create.todo.CreateTodoInteractor;
import com.zalderen.ui.create.todo.CreateTodoPresenter;
import com.zalderen.ui.create.todo.ICreateTodoInteractor;
import com.zalderen.ui.create.todo.ICreateTodoPresenter;
import com.zalderen.ui.create.todo.ICreateTodoView;
import com.zalderen.ui.dashboard.DashboardInteractor;
import com.zalderen.ui.dashboard.DashboardPresenter;
import com.zalderen.ui.dashboard.IDashboardInteractor;
import com.zalderen.ui.dashboard.IDashboardPresenter;
import com.zalderen.ui.dashboard.IDashboardView;
import com.zalderen.ui.delete_entity.DeleteEntityInteractor;
import com.zalderen.ui.delete_entity.DeleteEntityPresenter;
import com.zalderen.ui.delete_entity.IDeleteEntityInteractor;
import com.zalderen.ui.delete_entity.IDeleteEntityPresenter;
import com.zalderen.ui.delete_entity.IDeleteEntityView;
import com.zalderen.ui.esign.ESignPresenter;
import com.zalderen.ui.esign.EsignInteractor;
import com.zalderen.ui.esign.IEsignInteractor;
import com.zalderen.ui.esign.IEsignPresenter;
import com.zalderen.ui.esign.IEsignView;
import com.zalderen.ui.esign.details.EsignDetailsInteractor;
import com.zalderen.ui.esign.details.EsignDetailsPresenter;
import com.zalderen.ui.esign.details.IESignDetailsPresenter;
import com.zalderen.ui.esign.details.IESignDetailsView;
import com.zalderen.ui.esign.details.IEsignDetailsInteractor;
import com.zalderen.ui.events.details.EventDetailsInteractor;
import com.zalderen.ui.events.details.EventDetailsPresenter;
import com.zalderen.ui.events.details.IEventDetailsInteractor;
import com.zalderen.ui.events.details.IEventDetailsPresenter;
import com.zalderen.ui.events.details.IEventDetailsView;
import com.zalderen.ui.events.details.holder.EventDetailsHolderInteractor;
import com.zalderen.ui.events.details.holder.EventDetailsHolderPresenter;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderInteractor;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderPresenter;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderView;
import com.zalderen.ui.events.guests.EventGuestListInteractor;
import com.zalderen.ui.events.guests.EventGuestListPresenter;
import com.zalderen.ui.events.guests.IEventGuestListInteractor;
import com.zalderen.ui.events.guests.IEventGuestListPresenter;
import com.zalderen.ui.events.guests.IEventGuestListView;
import com.zalderen.ui.events.main.holder.EventListsHolderInteractor;
import com.zalderen.ui.events.main.holder.EventListsHolderPresenter;
import com.zalderen.ui.events.main.holder.IEventListsHolderInteractor;
import com.zalderen.ui.events.main.holder.IEventListsHolderPresenter;
import com.zalderen.ui.events.main.holder.IEventListsHolderView;
import com.zalderen.ui.events.main.list.EventsListInteractor;
import com.zalderen.ui.events.main.list.EventsListPresenter;
import com.zalderen.ui.events.main.list.IEventsListInteractor;
import com.zalderen.ui.events.main.list.IEventsListPresenter;
import com.zalderen.ui.events.main.list.IEventsListView;
import com.zalderen.ui.form.FormListInteractor;
import com.zalderen.ui.form.FormListPresenter;
import com.zalderen.ui.form.IFormsListView;
import com.zalderen.ui.form.contract.IFormListInteractor;
import com.zalderen.ui.form.contract.IFormListPresenter;
import com.zalderen.ui.groupmail.group_mail_view.GroupMailViewInteractor;
import com.zalderen.ui.groupmail.group_mail_view.GroupMailViewPresenter;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailView;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailViewInteractor;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailViewPresenter;
import com.zalderen.ui.groupmail.mail_view.IMailInteractor;
import com.zalderen.ui.groupmail.mail_view.IMailPresenter;
import com.zalderen.ui.groupmail.mail_view.IMailView;
import com.zalderen.ui.groupmail.mail_view.MailInteractor;
import com.zalderen.ui.groupmail.mail_view.MailViewPresenter;
import com.zalderen.ui.groupmail.recipient.IRecipientInteractor;
import com.zalderen.ui.groupmail.recipient.IRecipientPresenter;
import com.zalderen.ui.groupmail.recipient.IRecipientView;
import com.zalderen.ui.groupmail.recipient.RecipientInteractor;
import com.zalderen.ui.groupmail.recipient.RecipientPresenter;
import com.zalderen.ui.groupmail.scheduled_list.IScheduledListView;
import com.zalderen.ui.groupmail.scheduled_list.ScheduledListInteractor;
import com.zalderen.ui.groupmail.scheduled_list.ScheduledListPresenter;
import com.zalderen.ui.groupmail.scheduled_list.contract.IScheduledListInteractor;
import com.zalderen.ui.groupmail.scheduled_list.contract.IScheduledListPresenter;
import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailInteractor;
import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailPresenter;
import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailView;
import com.zalderen.ui.groupmail.scheduled_mail.ScheduledMailInteractor;
import com.zalderen.ui.groupmail.scheduled_mail.ScheduledMailPresenter;
import com.zalderen.ui.groupmail.sent.ISentInteractor;
import com.zalderen.ui.groupmail.sent.ISentPresenter;
import com.zalderen.ui.groupmail.sent.ISentView;
import com.zalderen.ui.groupmail.sent.SentInteractor;
import com.zalderen.ui.groupmail.sent.SentPresenter;
import com.zalderen.ui.leads.ILeadsInteractor;
import com.zalderen.ui.leads.ILeadsPresenter;
import com.zalderen.ui.leads.ILeadsView;
import com.zalderen.ui.leads.LeadsInteractor;
import com.zalderen.ui.leads.LeadsPresenter;
import com.zalderen.ui.leads.details.ILeadsDetailsInteractor;
import com.zalderen.ui.leads.details.ILeadsDetailsPresenter;
import com.zalderen.ui.leads.details.ILeadsDetailsView;
import com.zalderen.ui.leads.details.LeadsDetailsInteractor;
import com.zalderen.ui.leads.details.LeadsDetailsPresenter;
import com.zalderen.ui.leads.lead_filter.ILeadFilterInteractor;
import com.zalderen.ui.leads.lead_filter.ILeadFilterPresenter;
import com.zalderen.ui.leads.lead_filter.ILeadFilterView;
import com.zalderen.ui.leads.lead_filter.LeadFilterInteractor;
import com.zalderen.ui.leads.lead_filter.LeadFilterPresenter;
import com.zalderen.ui.leads.leads_pager.ILeadsPagerInteractor;
import com.zalderen.ui.leads.leads_pager.ILeadsPagerPresenter;
import com.zalderen.ui.leads.leads_pager.ILeadsPagerView;
import com.zalderen.ui.leads.leads_pager.LeadsPagerInteractor;
import com.zalderen.ui.leads.leads_pager.LeadsPagerPresenter;
import com.zalderen.ui.login.ILoginInteractor;
import com.zalderen.ui.login.ILoginPresenter;
import com.zalderen.ui.login.ILoginView;
import com.zalderen.ui.login.LoginInteractor;
import com.zalderen.ui.login.LoginPresenter;
import com.zalderen.ui.login.webview_login.IWebviewLoginInteractor;
import com.zalderen.ui.login.webview_login.IWebviewLoginPresenter;
import com.zalderen.ui.login.webview_login.IWebviewLoginView;
import com.zalderen.ui.login.webview_login.WebviewLoginInteractor;
import com.zalderen.ui.login.webview_login.WebviewLoginPresenter;
import com.zalderen.ui.looker.looker_details.ILookerDetailsInteractor;
import com.zalderen.ui.looker.looker_details.ILookerDetailsPresenter;
import com.zalderen.ui.looker.looker_details.ILookerDetailsView;
import com.zalderen.ui.looker.looker_details.LookerDetailsInteractor;
import com.zalderen.ui.looker.looker_details.LookerDetailsPresenter;
import com.zalderen.ui.looker.looker_list.ILookerListInteractor;
import com.zalderen.ui.looker.looker_list.ILookerListPresenter;
import com.zalderen.ui.looker.looker_list.ILookerListView;
import com.zalderen.ui.looker.looker_list.LookerListInteractor;
import com.zalderen.ui.looker.looker_list.LookerListPresenter;
import com.zalderen.ui.main.report_centre.IReportCentreNavTabInteractor;
import com.zalderen.ui.main.report_centre.IReportCentreNavTabPresenter;
import com.zalderen.ui.main.report_centre.IReportCentreNavTabView;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabInteractor;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabPresenter;
import com.zalderen.ui.marketing_activity.IMarketingActivityInteractor;
import com.zalderen.ui.marketing_activity.IMarketingActivityPresenter;
import com.zalderen.ui.marketing_activity.IMarketingActivityView;
import com.zalderen.ui.marketing_activity.MarketingActivityInteractor;
import com.zalderen.ui.marketing_activity.MarketingActivityPresenter;
import com.zalderen.ui.notes.INotesInteractor;
import com.zalderen.ui.notes.INotesPresenter;
import com.zalderen.ui.notes.INotesView;
import com.zalderen.ui.notes.NotesInteractor;
import com.zalderen.ui.notes.NotesPresenter;
import com.zalderen.ui.notifications.INotificationsInteractor;
import com.zalderen.ui.notifications.INotificationsPresenter;
import com.zalderen.ui.notifications.INotificationsView;
import com.zalderen.ui.notifications.NotificationsInteractor;
import com.zalderen.ui.notifications.NotificationsPresenter;
import com.zalderen.ui.notificationsettings.INotificationSettingsInteractor;
import com.zalderen.ui.notificationsettings.INotificationSettingsPresenter;
import com.zalderen.ui.notificationsettings.INotificationSettingsView;
import com.zalderen.ui.notificationsettings.NotificationSettingsInteractor;
import com.zalderen.ui.notificationsettings.NotificationSettingsPresenter;
import com.zalderen.ui.opportunities.details.IOpportunityDetailsInteractor;
import com.zalderen.ui.opportunities.details.IOpportunityDetailsPresenter;
import com.zalderen.ui.opportunities.details.IOpportunityDetailsView;
import com.zalderen.ui.opportunities.details.OpportunityDetailsInteractor;
import com.zalderen.ui.opportunities.details.OpportunityDetailsPresenter;
import com.zalderen.ui.opportunities.holder.IOpportunitiesDetailsHolderInteractor;
import com.zalderen.ui.opportunities.holder.IOpportunityDetailsHolderPresenter;
import com.zalderen.ui.opportunities.holder.IOpportunityDetailsHolderView;
import com.zalderen.ui.opportunities.holder.OpportunityDetailsHolderInteractor;
import com.zalderen.ui.opportunities.holder.OpportunityDetailsHolderPresenter;
import com.zalderen.ui.order.details.IOrderDetailsInteractor;
import com.zalderen.ui.order.details.IOrderDetailsPresenter;
import com.zalderen.ui.order.details.IOrderDetailsView;
import com.zalderen.ui.order.details.OrderDetailsInteractor;
import com.zalderen.ui.order.details.OrderDetailsPresenter;
import com.zalderen.ui.order.holder.IOrderDetailsHolderInteractor;
import com.zalderen.ui.order.holder.IOrderDetailsHolderPresenter;
import com.zalderen.ui.order.holder.IOrderDetailsHolderView;
import com.zalderen.ui.order.holder.OrderDetailsHolderInteractor;
import com.zalderen.ui.order.holder.OrderDetailsHolderPresenter;
import com.zalderen.ui.pipeline.IPipelineInteractor;
import com.zalderen.ui.pipeline.IPipelinePresenter;
import com.zalderen.ui.pipeline.IPipelineView;
import com.zalderen.ui.pipeline.PipelineInteractor;
import com.zalderen.ui.pipeline.PipelinePresenter;
import com.zalderen.ui.relations.IRelationsInteractor;
import com.zalderen.ui.relations.IRelationsPresenter;
import com.zalderen.ui.relations.IRelationsView;
import com.zalderen.ui.relations.RelationsInteractor;
import com.zalderen.ui.relations.RelationsPresenter;
import com.zalderen.ui.reportcenter.dashboard.IReportCenterDashboardInteractor;
import com.zalderen.ui.reportcenter.dashboard.IReportCenterDashboardPresenter;
import com.zalderen.ui.reportcenter.dashboard.IReportCenterDashboardView;
import com.zalderen.ui.reportcenter.dashboard.ReportCenterDashboardInteractor;
import com.zalderen.ui.reportcenter.dashboard.ReportCenterDashboardPresenter;
import com.zalderen.ui.sales.ISalesInteractor;
import com.zalderen.ui.sales.ISalesPresenter;
import com.zalderen.ui.sales.ISalesView;
import com.zalderen.ui.sales.SalesInteractor;
import com.zalderen.ui.sales.SalesPresenter;
import com.zalderen.ui.search.ISearchInteractor;
import com.zalderen.ui.search.ISearchPresenter;
import com.zalderen.ui.search.ISearchView;
import com.zalderen.ui.search.SearchInteractor;
import com.zalderen.ui.search.SearchPresenter;
import com.zalderen.ui.search_select.ISearchSelectInteractor;
import com.zalderen.ui.search_select.ISearchSelectPresenter;
import com.zalderen.ui.search_select.ISelectSearchView;
import com.zalderen.ui.search_select.SearchSelectInteractor;
import com.zalderen.ui.search_select.SearchSelectPresenter;
import com.zalderen.ui.signals.ISignalsInteractor;
import com.zalderen.ui.signals.ISignalsPresenter;
import com.zalderen.ui.signals.ISignalsView;
import com.zalderen.ui.signals.SignalsInteractor;
import com.zalderen.ui.signals.SignalsPresenter;
import com.zalderen.ui.subscription.details.ISubscriptionDetailsInteractor;
import com.zalderen.ui.subscription.details.ISubscriptionDetailsPresenter;
import com.zalderen.ui.subscription.details.ISubscriptionDetailsView;
import com.zalderen.ui.subscription.details.SubscriptionDetailsInteractor;
import com.zalderen.ui.subscription.details.SubscriptionDetailsPresenter;
import com.zalderen.ui.subscription.holder.ISubscriptionDetailsHolderInteractor;
import com.zalderen.ui.subscription.holder.ISubscriptionDetailsHolderPresenter;
import com.zalderen.ui.subscription.holder.ISubscriptionDetailsHolderView;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderInteractor;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderPresenter;
import com.zalderen.ui.tasks.select.ISelectTaskInteractor;
import com.zalderen.ui.tasks.select.ISelectTaskPresenter;
import com.zalderen.ui.tasks.select.ISelectTaskView;
import com.zalderen.ui.tasks.select.SelectTaskInteractor;
import com.zalderen.ui.tasks.select.SelectTaskPresenter;
import com.zalderen.ui.todo.IToDoInteractor;
import com.zalderen.ui.todo.IToDoPresenter;
import com.zalderen.ui.todo.ITodoView;
import com.zalderen.ui.todo.ToDoInteractor;
import com.zalderen.ui.todo.ToDoPresenter;
import com.zalderen.ui.todo.details.ITodoDetailsInteractor;
import com.zalderen.ui.todo.details.ITodoDetailsPresenter;
import com.zalderen.ui.todo.details.ITodoDetailsView;
import com.zalderen.ui.todo.details.TodoDetailsInteractor;
import com.zalderen.ui.todo.details.TodoDetailsPresenter;
import com.zalderen.ui.upload_document.IUploadDocumentInteractor;
import com.zalderen.ui.upload_document.IUploadDocumentPresenter;
import com.zalderen.ui.upload_document.IUploadDocumentView;
import com.zalderen.ui.upload_document.UploadDocumentInteractor;
import com.zalderen.ui.upload_document.UploadDocumentPresenter;
import com.zalderen.ui.user.IUserInteractor;
import com.zalderen.ui.user.IUserPresenter;
import com.zalderen.ui.user.IUserView;
import com.zalderen.ui.user.UserInteractor;
import com.zalderen.ui.user.UserPresenter;
import com.zalderen.ui.webform.ISubmitInteractor;
import com.zalderen.ui.webform.ISubmitPresenter;
import com.zalderen.ui.webform.ISubmitView;
import com.zalderen.ui.webform.SubmitInteractor;
import com.zalderen.ui.webform.SubmitPresenter;
import com.zalderen.ui.webform.landing_page.ILandingPageInteractor;
import com.zalderen.ui.webform.landing_page.ILandingPagePresenter;
import com.zalderen.ui.webform.landing_page.ILandingPageView;
import com.zalderen.ui.webform.landing_page.LandingPageInteractor;
import com.zalderen.ui.webform.landing_page.LandingPagePresenter;
import com.zalderen.ui.webform.submit.details.ISubmitDetailsInteractor;
import com.zalderen.ui.webform.submit.details.ISubmitDetailsPresenter;
import com.zalderen.ui.webform.submit.details.ISubmitDetailsView;
import com.zalderen.ui.webform.submit.details.SubmitDetailsInteractor;
import com.zalderen.ui.webform.submit.details.SubmitDetailsPresenter;
import com.zalderen.ui.webform.submit.holder.ISubmitDetailsHolderInteractor;
import com.zalderen.ui.webform.submit.holder.ISubmitDetailsHolderPresenter;
import com.zalderen.ui.webform.submit.holder.ISubmitDetailsHolderView;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderInteractor;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderPresenter;
import com.zalderen.ui.webform.submit_card.ISubmitCardInteractor;
import com.zalderen.ui.webform.submit_card.ISubmitCardPresenter;
import com.zalderen.ui.webform.submit_card.ISubmitCardView;
import com.zalderen.ui.webform.submit_card.SubmitCardInteractor;
import com.zalderen.ui.webform.submit_card.SubmitCardPresenter;
import com.zalderen.ui.webform.submit_cards.ISubmitCardsInteractor;
import com.zalderen.ui.webform.submit_cards.ISubmitCardsPresenter;
import com.zalderen.ui.webform.submit_cards.ISubmitCardsView;
import com.zalderen.ui.webform.submit_cards.SubmitCardsInteractor;
import com.zalderen.ui.webform.submit_cards.SubmitCardsPresenter;
import com.zalderen.ui.webform.webforms.IWebFormsInteractor;
import com.zalderen.ui.webform.webforms.IWebFormsPresenter;
import com.zalderen.ui.webform.webforms.IWebFormsView;
import com.zalderen.ui.webform.webforms.WebFormsInteractor;
import com.zalderen.ui.webform.webforms.WebFormsPresenter;
import com.zalderen.ui.website.IWebsiteInteractor;
import com.zalderen.ui.website.IWebsitePresenter;
import com.zalderen.ui.website.IWebsiteView;
import com.zalderen.ui.website.WebsiteInteractor;
import com.zalderen.ui.website.WebsitePresenter;
import com.zalderen.ui.website.website_details.details.IWebsiteDetailsInteractor;
import com.zalderen.ui.website.website_details.details.IWebsiteDetailsPresenter;
import com.zalderen.ui.website.website_details.details.IWebsiteDetailsView;
import com.zalderen.ui.website.website_details.details.WebsiteDetailsInteractor;
import com.zalderen.ui.website.website_details.details.WebsiteDetailsPresenter;
import com.zalderen.ui.website.website_details.holder.IWebsiteDetailsHolderInteractor;
import com.zalderen.ui.website.website_details.holder.IWebsiteDetailsHolderPresenter;
import com.zalderen.ui.website.website_details.holder.IWebsiteDetailsHolderView;
import com.zalderen.ui.website.website_details.holder.WebsiteDetailsHolderInteractor;
import com.zalderen.ui.website.website_details.holder.WebsiteDetailsHolderPresenter;
import com.zalderen.ui.website.website_visit.IWebsiteVisitInteractor;
import com.zalderen.ui.website.website_visit.IWebsiteVisitPresenter;
import com.zalderen.ui.website.website_visit.IWebsiteVisitView;
import com.zalderen.ui.website.website_visit.WebsiteVisitInteractor;
import com.zalderen.ui.website.website_visit.WebsiteVisitPresenter;
import com.zalderen.ui.website.website_visits.IWebsiteVisitsInteractor;
import com.zalderen.ui.website.website_visits.IWebsiteVisitsPresenter;
import com.zalderen.ui.website.website_visits.IWebsiteVisitsView;
import com.zalderen.ui.website.website_visits.WebsiteVisitsInteractor;
import com.zalderen.ui.website.website_visits.WebsiteVisitsPresenter;

import dagger.Provides;

/**
 * Binds interactor and presenter implementations to their interfaces, scoped per fragment
 */
@dagger.Module
public class PresenterModule {

    // Login
    @PerFragment
    @Provides
    ILoginInteractor provideLoginInteractor(LoginInteractor interactor) {
        // The method returns its argument unchanged, so the object behind ILoginInteractor is the
        // LoginInteractor that Dagger built from that class's own binding. Under the scope
        // annotation this method runs at most once per component instance, and later requests
        // reuse the cached result.
        return interactor;
    }

    /**
     * Dagger keys this binding by the whole parameterized return type. A request for
     * ILoginPresenter must name ILoginView and ILoginInteractor as its type arguments; a raw type
     * or other arguments finds no binding and the component fails to compile.
     */
    @PerFragment
    @Provides
    ILoginPresenter<ILoginView, ILoginInteractor> provideLoginPresenter(LoginPresenter<ILoginView, ILoginInteractor> presenter) {
        // Only requests for the interface key pass through this scoped method. A request that
        // names LoginPresenter directly is served by that class's own binding, so it may not yield
        // this cached instance.
        return presenter;
    }

    //Dashboard
    @PerFragment
    @Provides
    IDashboardInteractor provideDashboardInteractor(DashboardInteractor interactor) {
        // The interactor is handed back untouched; any setup belongs to DashboardInteractor or to
        // its own binding, not to this method.
        return interactor;
    }

    /**
     * DashboardPresenter is a generic class, so Dagger must be able to build it with exactly these
     * type arguments. If the class or its dependencies have no binding, code generation fails
     * rather than failing at run time.
     */
    @PerFragment
    @Provides
    IDashboardPresenter<IDashboardView, IDashboardInteractor> provideDashboardPresenter(DashboardPresenter<IDashboardView, IDashboardInteractor> presenter) {
        // This is an upcast only: callers holding IDashboardPresenter see just the interface
        // methods of the same DashboardPresenter object.
        return presenter;
    }

    // User

    @PerFragment
    @Provides
    IUserInteractor provideUserInteractor(UserInteractor interactor) {
        // The same UserInteractor instance is returned for every IUserInteractor request made
        // within one @PerFragment component.
        return interactor;
    }

    /**
     * The key is IUserPresenter<IUserView, IUserInteractor>. Changing either type argument here
     * means changing every injection site that asks for this presenter, or Dagger reports a
     * missing binding.
     */
    @PerFragment
    @Provides
    IUserPresenter<IUserView, IUserInteractor> provideUserPresenter(UserPresenter<IUserView, IUserInteractor> presenter) {
        // The presenter is passed through as given, so its lifetime follows the @PerFragment
        // component that caches this result.
        return presenter;
    }


    // Accounts / Presenters

    @PerFragment
    @Provides
    IAccountsInteractor provideAccountsInteractor(AccountsInteractor interactor) {
        // AccountsInteractor is bound here only under IAccountsInteractor. ContactsInteractor,
        // further down, has its own key, so the two never collide.
        return interactor;
    }

    /**
     * The accounts presenter shares the view type IAccountsContactsView with the contacts
     * presenter below. Their keys still differ, in both the outer interface and the interactor
     * argument, so Dagger treats them as two separate bindings.
     */
    @PerFragment
    @Provides
    IAccountsPresenter<IAccountsContactsView, IAccountsInteractor> provideAccountsPresenter(AccountsPresenter<IAccountsContactsView, IAccountsInteractor> presenter) {
        // Requests must spell out IAccountsContactsView as the view argument; asking with any
        // other view type finds no binding.
        return presenter;
    }

    //Contacts
    @PerFragment
    @Provides
    IContactsInteractor provideContactsInteractor(ContactsInteractor interactor) {
        // Returns the ContactsInteractor unchanged under the IContactsInteractor key, one per
        // scoped component.
        return interactor;
    }

    /**
     * This uses the same view type as the accounts presenter but pairs it with
     * IContactsInteractor. A screen that injects both presenters therefore gets two distinct
     * objects.
     */
    @PerFragment
    @Provides
    IContactsPresenter<IAccountsContactsView, IContactsInteractor> provideContactsPresenter(ContactsPresenter<IAccountsContactsView, IContactsInteractor> presenter) {
        // No wrapping or copying happens here; the injected ContactsPresenter itself is what
        // callers receive.
        return presenter;
    }


    //CreateCompany / Presenters
    @PerFragment
    @Provides
    ICreateCompanyInteractor provideCreateCompanyInteractor(CreateCompanyInteractor interactor) {
        // The CreateCompanyInteractor argument is resolved by Dagger before this method runs; if
        // it cannot be built, graph generation fails.
        return interactor;
    }

    /**
     * The key is ICreateCompanyPresenter<ICreateCompanyView, ICreateCompanyInteractor>. The
     * concrete class is requested with the same two type arguments, so both sides must change
     * together.
     */
    @PerFragment
    @Provides
    ICreateCompanyPresenter<ICreateCompanyView, ICreateCompanyInteractor> provideCreateCompanyPresenter(CreateCompanyPresenter<ICreateCompanyView, ICreateCompanyInteractor> presenter) {
        // The returned presenter is cached by scope, so repeated injections in one fragment-scoped
        // component share its state.
        return presenter;
    }

    // CreateContact / Prsenters

    @PerFragment
    @Provides
    ICreateContactInteractor provideCreateContacInteractor(CreateContactInteractor interactor) {
        // The method name differs in spelling from the type, but Dagger ignores names; only the
        // ICreateContactInteractor return type matters.
        return interactor;
    }

    /**
     * As with the interactor above, the method name plays no part in matching. Injection sites
     * find this binding through ICreateContactPresenter with ICreateContactView and
     * ICreateContactInteractor.
     */
    @PerFragment
    @Provides
    ICreateContactPresenter<ICreateContactView, ICreateContactInteractor> provideCreateContacPresenter(CreateContactPresenter<ICreateContactView, ICreateContactInteractor> presenter) {
        // This returns the CreateContactPresenter instance that Dagger supplied, now visible only
        // through its interface.
        return presenter;
    }


    // ContactDetails / Prsenters

    @PerFragment
    @Provides
    IContactDetailsInteractor provideContactDetailsInteractor(ContactDetailsInteractor interactor) {
        // ContactDetailsInteractor is exposed as IContactDetailsInteractor with no changes.
        return interactor;
    }

    /**
     * This binds the contact card's details presenter. Its key must appear exactly once across the
     * component's modules, since a second method returning the same parameterized type would be a
     * duplicate-binding error.
     */
    @PerFragment
    @Provides
    IContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> provideContactDetailsPresenter(ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> presenter) {
        // The object is passed through, so whatever constructor dependencies
        // ContactDetailsPresenter has are the ones it keeps.
        return presenter;
    }

    // Relations / Presenters

    @PerFragment
    @Provides
    IRelationsInteractor provideRelationsInteractor(RelationsInteractor interactor) {
        // RelationsInteractor is cached per scoped component and served for each
        // IRelationsInteractor request.
        return interactor;
    }

    /**
     * This exposes the relations presenter through IRelationsPresenter with IRelationsView and
     * IRelationsInteractor as arguments.
     */
    @PerFragment
    @Provides
    IRelationsPresenter<IRelationsView, IRelationsInteractor> provideRelationsPresenter(RelationsPresenter<IRelationsView, IRelationsInteractor> presenter) {
        // The upcast hides any public methods of RelationsPresenter that are not declared on the
        // interface.
        return presenter;
    }

    // Activity / Presenters

    @PerFragment
    @Provides
    IActivitiesInteractor provideActivitiesInteractor(ActivitiesInteractor interactor) {
        // The activities list interactor is passed straight through to its interface key.
        return interactor;
    }

    /**
     * The parameter writes its type arguments with a space after the angle bracket; Java ignores
     * that space, so the key is the same as in the return type.
     */
    @PerFragment
    @Provides
    IActivitiesPresenter<IActivitiesView, IActivitiesInteractor> provideActivitiesPresenter(ActivitiesPresenter< IActivitiesView, IActivitiesInteractor> presenter) {
        // The same ActivitiesPresenter instance is reused for every request made within the scoped
        // component.
        return presenter;
    }

    // Create Activity / Presenters

    @PerFragment
    @Provides
    ICreateActivityInteractor provideCreateActivityInteractor(CreateActivityInteractor interactor) {
        // CreateActivityInteractor is bound only under ICreateActivityInteractor; there is no
        // separate binding for the concrete type here.
        return interactor;
    }

    /**
     * The parameter again has a space inside the angle bracket, which has no effect on the type.
     * The key is ICreateActivityPresenter<ICreateActivityView, ICreateActivityInteractor>.
     */
    @PerFragment
    @Provides
    ICreateActivityPresenter<ICreateActivityView, ICreateActivityInteractor> provideCreateActivityPresenter(CreateActivityPresenter< ICreateActivityView, ICreateActivityInteractor> presenter) {
        // Returns the injected CreateActivityPresenter as is.
        return presenter;
    }

    // ActivityDetails / Presenters
    @PerFragment
    @Provides
    IActivityDetailsInteractor provideActivityDetailsInteractor(ActivityDetailsInteractor interactor) {
        // This interactor belongs to the details screen and is independent of the holder
        // interactor bound just below.
        return interactor;
    }

    /**
     * The details presenter and the holder presenter below have different interfaces, so a
     * fragment-scoped component can hold one of each at the same time.
     */
    @PerFragment
    @Provides
    IActivityDetailsPresenter<IActivityDetailsView, IActivityDetailsInteractor> provideActivityDetailsPresenter(ActivityDetailsPresenter<IActivityDetailsView, IActivityDetailsInteractor> presenter) {
        // No state is added; the details presenter comes back exactly as Dagger built it.
        return presenter;
    }

    // ActivityDetails Holder / Presenters
    @PerFragment
    @Provides
    IActivityDetailsHolderInteractor provideActivityDetailsHolderInteractor(ActivityDetailsHolderInteractor interactor) {
        // ActivityDetailsHolderInteractor and its interface both come from the holder.contract
        // package, while the presenter class sits one package up; Dagger does not care where they
        // live.
        return interactor;
    }

    /**
     * This binds the holder presenter for activity details. Its key pairs
     * IActivityDetailsHolderView with IActivityDetailsHolderInteractor.
     */
    @PerFragment
    @Provides
    IActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor> provideActivityDetailsHolderPresenter(ActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor> presenter) {
        // The holder presenter is passed through and cached for the component's lifetime.
        return presenter;
    }

    // todo Details / Presenters
    @PerFragment
    @Provides
    ITodoDetailsInteractor providerTodoDetailsInteractor(TodoDetailsInteractor interactor) {
        // The method is named "provider", not "provide"; Dagger ignores the name and uses only the
        // ITodoDetailsInteractor return type.
        return interactor;
    }

    /**
     * This binds the to-do details presenter under ITodoDetailsPresenter with ITodoDetailsView and
     * ITodoDetailsInteractor.
     */
    @PerFragment
    @Provides
    ITodoDetailsPresenter<ITodoDetailsView, ITodoDetailsInteractor> providerTodoDetailsPresenter(TodoDetailsPresenter<ITodoDetailsView, ITodoDetailsInteractor> presenter) {
        return presenter;
    }

    // Appointmen Details / Presenters
    @PerFragment
    @Provides
    IAppointmentDetailsInteractor provideAppointmentDetailsInteractor(AppointmentDetailsInteractor interactor) {
        // The appointment details interactor is exposed through its interface, one instance per
        // scoped component.
        return interactor;
    }

    /**
     * The appointment details presenter is keyed by its view and interactor interfaces. The holder
     * variant near the end of the module has a different key.
     */
    @PerFragment
    @Provides
    IAppointmentDetailsPresenter<IAppointmentDetailsView, IAppointmentDetailsInteractor> provideAppointmentDetailsPresenter(AppointmentDetailsPresenter<IAppointmentDetailsView, IAppointmentDetailsInteractor> presenter) {
        // Returns the injected AppointmentDetailsPresenter unchanged.
        return presenter;
    }

    // Appointment Creation / Presenters
    @PerFragment
    @Provides
    ICreateAppointmentInteractor provideCreateAppointmentInteractor(CreateAppointmentInteractor interactor) {
        // CreateAppointmentInteractor, from the create.appointment package, is distinct from
        // AppointmentCreationInteractor, which is bound further down.
        return interactor;
    }

    /**
     * Two appointment-creation flows are bound in this module: this one uses the
     * ICreateAppointment types, and the later "Appointment Creation" section uses
     * IAppointmentCreation types. Since their keys differ, both can be injected without conflict.
     */
    @PerFragment
    @Provides
    ICreateAppointmentPresenter<ICreateAppointmentView, ICreateAppointmentInteractor> provideCreateAppointmentPresenter(CreateAppointmentPresenter<ICreateAppointmentView, ICreateAppointmentInteractor> presenter) {
        // The CreateAppointmentPresenter is returned as received.
        return presenter;
    }

    // Assign Account / Presenter

    @PerFragment
    @Provides
    IAssignInteractor provideAssignInteractor(AssignInteractor interactor) {
        // This is the interactor for the assign screen, separate from the contact and user assign
        // interactors that follow.
        return interactor;
    }

    /**
     * IAssignPresenter is parameterized by IAssignView and IAssignInteractor. The contact and user
     * variants below use their own view and interactor types.
     */
    @PerFragment
    @Provides
    IAssignPresenter<IAssignView, IAssignInteractor> provideAssignPresenter(AssignPresenter<IAssignView, IAssignInteractor> presenter) {
        // Passes the AssignPresenter through unchanged.
        return presenter;
    }

    // Assign Contact / Presenter

    @PerFragment
    @Provides
    IAssignContactInteractor provideAssignContactInteractor(AssignContactInteractor interactor) {
        // AssignContactInteractor is bound only under IAssignContactInteractor.
        return interactor;
    }

    /**
     * This binds the presenter for assigning a contact. Its key carries IAssignContactView and
     * IAssignContactInteractor.
     */
    @PerFragment
    @Provides
    IAssignContactPresenter<IAssignContactView, IAssignContactInteractor> provideAssignContactPresenter(AssignContactPresenter<IAssignContactView, IAssignContactInteractor> presenter) {
        // The instance is cached per scoped component like every other binding here.
        return presenter;
    }


    // Assign User / Presenter

    @PerFragment
    @Provides
    IAssignUserInteractor provideAssignUserInteractor(AssignUserInteractor interactor) {
        // AssignUserInteractor comes back unchanged under its interface.
        return interactor;
    }

    /**
     * This binds the user-assignment presenter. Injection sites must request
     * IAssignUserPresenter<IAssignUserView, IAssignUserInteractor>.
     */
    @PerFragment
    @Provides
    IAssignUserPresenter<IAssignUserView, IAssignUserInteractor> provideAssignUserPresenter(AssignUserPresenter<IAssignUserView, IAssignUserInteractor> presenter) {
        // Returns the AssignUserPresenter as is.
        return presenter;
    }


    // Notfications /

    @PerFragment
    @Provides
    INotificationsInteractor provideNotificationsInteractor(NotificationsInteractor interactor) {
        // This binds the notifications list interactor; the notification settings interactor has
        // its own binding further down.
        return interactor;
    }

    /**
     * INotificationsPresenter and INotificationSettingsPresenter are unrelated keys, so the two
     * screens each get their own presenter.
     */
    @PerFragment
    @Provides
    INotificationsPresenter<INotificationsView, INotificationsInteractor> provideNotificationsPresenter(NotificationsPresenter<INotificationsView, INotificationsInteractor> presenter) {
        // The NotificationsPresenter instance is returned without changes.
        return presenter;
    }

    // Notes / Presenters
    @PerFragment
    @Provides
    INotesInteractor provideNotesInteractor(NotesInteractor interactor) {
        // NotesInteractor is served for every INotesInteractor request in one scoped component.
        return interactor;
    }

    /**
     * This binds the notes presenter with INotesView and INotesInteractor as type arguments.
     */
    @PerFragment
    @Provides
    INotesPresenter<INotesView, INotesInteractor> provideNotesPresenter(NotesPresenter<INotesView, INotesInteractor> presenter) {
        // Returns the injected NotesPresenter.
        return presenter;
    }

    // Searches / Presenter
    @PerFragment
    @Provides
    ISearchInteractor provideSearchInteractor(SearchInteractor interactor) {
        // The search interactor is separate from the search-select interactor bound a few methods
        // below.
        return interactor;
    }

    /**
     * This binds the free search presenter; the select-search and filter-value presenters that
     * follow have their own keys.
     */
    @PerFragment
    @Provides
    ISearchPresenter<ISearchView, ISearchInteractor> provideSearchPresenter(SearchPresenter<ISearchView, ISearchInteractor> presenter) {
        // Returns the SearchPresenter unchanged.
        return presenter;
    }

    /**
     * In this section the presenter provider comes before its interactor provider. Dagger resolves
     * dependencies from the whole graph, so declaration order has no effect. Note that the view
     * type here is ISelectSearchView, not ISearchSelectView.
     */
    @PerFragment
    @Provides
    ISearchSelectPresenter<ISelectSearchView, ISearchSelectInteractor> providerSearchSelectPresenter(SearchSelectPresenter<ISelectSearchView, ISearchSelectInteractor> presenter) {
        // The SearchSelectPresenter is returned as is under its interface key.
        return presenter;
    }

    /**
     * SearchSelectInteractor is exposed as ISearchSelectInteractor, one instance per scoped
     * component.
     */
    @PerFragment
    @Provides
    ISearchSelectInteractor provideSearchSelectInteractor(SearchSelectInteractor interactor) {
        // Returned unchanged; because it is scoped, every consumer in the same component sees the
        // same interactor.
        return interactor;
    }

    /**
     * The concrete class is SelectFilterValuesPresenter, with a plural "Values", while the
     * interface is ISelectFilterValuePresenter. These names must be typed exactly as they are for
     * the binding to compile.
     */
    @PerFragment
    @Provides
    ISelectFilterValuePresenter<ISelectFilterValueView, ISelectFilterValueInteractor> provideSelectFilterValuePresenter(SelectFilterValuesPresenter<ISelectFilterValueView, ISelectFilterValueInteractor> presenter) {
        // The filter value presenter comes from the filters package, but Dagger binds it the same
        // way as the UI presenters.
        return presenter;
    }

    /**
     * SelectFilterValueInteractor is bound under its interface.
     */
    @PerFragment
    @Provides
    ISelectFilterValueInteractor provideSelectFilterValueInteractor(SelectFilterValueInteractor interactor) {
        // Returns the filter value interactor unchanged.
        return interactor;
    }

    // Notification Settings / Presenters

    @PerFragment
    @Provides
    INotificationSettingsInteractor provideNotificationSettingsInteractor(NotificationSettingsInteractor interactor) {
        // The notification settings interactor is passed straight through to its interface key.
        return interactor;
    }

    /**
     * The method uses the "provider" prefix; only the INotificationSettingsPresenter return type,
     * with its two arguments, takes part in matching.
     */
    @PerFragment
    @Provides
    INotificationSettingsPresenter<INotificationSettingsView, INotificationSettingsInteractor> providerNotificationSettingsPresenter(NotificationSettingsPresenter<INotificationSettingsView, INotificationSettingsInteractor> presenter) {
        // Returns the NotificationSettingsPresenter unchanged.
        return presenter;
    }

    // Marketing Activity / Presenters

    @PerFragment
    @Provides
    IMarketingActivityInteractor provideMarketingActivityInteractor(MarketingActivityInteractor interactor) {
        // MarketingActivityInteractor is exposed only as IMarketingActivityInteractor.
        return interactor;
    }

    /**
     * This binds the marketing activity presenter under its view and interactor interfaces.
     */
    @PerFragment
    @Provides
    IMarketingActivityPresenter<IMarketingActivityView, IMarketingActivityInteractor> provideMarketingActivityPresenter(MarketingActivityPresenter<IMarketingActivityView, IMarketingActivityInteractor> presenter) {
        // The presenter instance is returned without changes and cached for the component.
        return presenter;
    }

    // Report centre nav tab

    @PerFragment
    @Provides
    IReportCentreNavTabInteractor provideReportCentreNavTabInteractor(ReportCentreNavTabInteractor interactor) {
        // The report centre navigation tab interactor is served under its interface.
        return interactor;
    }

    /**
     * Its types use the spelling "Centre", while the dashboard pair below uses "Center"; the two
     * are different types with different keys.
     */
    @PerFragment
    @Provides
    IReportCentreNavTabPresenter<IReportCentreNavTabView, IReportCentreNavTabInteractor> provideReportCentreNavTabPresenter(ReportCentreNavTabPresenter<IReportCentreNavTabView, IReportCentreNavTabInteractor> presenter) {
        // Returns the ReportCentreNavTabPresenter unchanged.
        return presenter;
    }

    // Report center dashboard

    @PerFragment
    @Provides
    IReportCenterDashboardInteractor provideReportCenterDashboardInteractor(ReportCenterDashboardInteractor interactor) {
        // ReportCenterDashboardInteractor is unrelated to the DashboardInteractor bound near the
        // top.
        return interactor;
    }

    /**
     * This binds the report center dashboard presenter under IReportCenterDashboardPresenter with
     * its own view and interactor.
     */
    @PerFragment
    @Provides
    IReportCenterDashboardPresenter<IReportCenterDashboardView, IReportCenterDashboardInteractor> provideReportCenterDashboardPresenter(ReportCenterDashboardPresenter<IReportCenterDashboardView, IReportCenterDashboardInteractor> presenter) {
        // The presenter passes through unchanged.
        return presenter;
    }

    // todo's / Presenterss
    @PerFragment
    @Provides
    IToDoInteractor provideToDoInteractor(ToDoInteractor interactor) {
        return interactor;
    }

    /**
     * The key mixes spellings, IToDoPresenter with ITodoView, so requests must copy this
     * capitalization exactly.
     */
    @PerFragment
    @Provides
    IToDoPresenter<ITodoView, IToDoInteractor> provideToDoPresenter(ToDoPresenter<ITodoView, IToDoInteractor> presenter) {
        // Returns the to-do list presenter unchanged.
        return presenter;
    }

    // Delte Entity / Presenterss
    @PerFragment
    @Provides
    IDeleteEntityInteractor provideDeleteEntityInteractor(DeleteEntityInteractor interactor) {
        // DeleteEntityInteractor is bound under IDeleteEntityInteractor.
        return interactor;
    }

    /**
     * This binds the delete-entity presenter with IDeleteEntityView and IDeleteEntityInteractor as
     * arguments.
     */
    @PerFragment
    @Provides
    IDeleteEntityPresenter<IDeleteEntityView, IDeleteEntityInteractor> provideDeleteEntityPresenter(DeleteEntityPresenter<IDeleteEntityView, IDeleteEntityInteractor> presenter) {
        // Returns the DeleteEntityPresenter as received.
        return presenter;
    }

    //  CreateOpportunity / Presenter

    @PerFragment
    @Provides
    ICreateOpportunityInteractor provideCreateOpportunityInteractor(CreateOpportunityInteractor interactor) {
        // CreateOpportunityInteractor is exposed unchanged under its interface.
        return interactor;
    }

    /**
     * This binds the create-opportunity presenter, keyed by ICreateOpportunityView and
     * ICreateOpportunityInteractor.
     */
    @PerFragment
    @Provides
    ICreateOpportunityPresenter<ICreateOpportunityView, ICreateOpportunityInteractor> provideCreateOpportunityPresenter(CreateOpportunityPresenter<ICreateOpportunityView, ICreateOpportunityInteractor> presenter) {
        // Returns the injected CreateOpportunityPresenter.
        return presenter;
    }

    //  CreateOder / Presenter

    @PerFragment
    @Provides
    ICreateOrderInteractor provideCreateOrderInteractor(CreateOrderInteractor interactor) {
        // CreateOrderInteractor, like OrderRowDetailsInteractor further down, lives in the
        // create.order package, but each has its own interface key.
        return interactor;
    }

    /**
     * This binds the order creation presenter; the order row details presenter below is a separate
     * binding.
     */
    @PerFragment
    @Provides
    ICreateOrderPresenter<ICreateOrderView, ICreateOrderInteractor> provideCreateOrderPresenter(CreateOrderPresenter<ICreateOrderView, ICreateOrderInteractor> presenter) {
        // Returns the CreateOrderPresenter unchanged.
        return presenter;
    }

    //  Order Details / Presenter
    @PerFragment
    @Provides
    IOrderDetailsInteractor provideOrderDetailsInteractor(OrderDetailsInteractor interactor) {
        // The order details interactor is passed through to IOrderDetailsInteractor.
        return interactor;
    }

    /**
     * This is the order details presenter; the holder presenter right after it has a distinct key.
     */
    @PerFragment
    @Provides
    IOrderDetailsPresenter<IOrderDetailsView, IOrderDetailsInteractor> provideOrderDetailsPresenter(OrderDetailsPresenter<IOrderDetailsView, IOrderDetailsInteractor> presenter) {
        // Returns the OrderDetailsPresenter as is.
        return presenter;
    }

    //  Order Details Holder / Presenter
    @PerFragment
    @Provides
    IOrderDetailsHolderInteractor provideOrderDetailsHolderInteractor(OrderDetailsHolderInteractor interactor) {
        // OrderDetailsHolderInteractor is bound under its own interface.
        return interactor;
    }

    /**
     * This binds the holder presenter for order details, typed by IOrderDetailsHolderView and
     * IOrderDetailsHolderInteractor.
     */
    @PerFragment
    @Provides
    IOrderDetailsHolderPresenter<IOrderDetailsHolderView, IOrderDetailsHolderInteractor> provideOrderDetailsHolderPresenter(OrderDetailsHolderPresenter<IOrderDetailsHolderView, IOrderDetailsHolderInteractor> presenter) {
        // Returns the holder presenter unchanged.
        return presenter;
    }

    //  Order Row Details / Presenter

    @PerFragment
    @Provides
    IOrderRowDetailsInteractor provideOrderRowDetailsInteractor(OrderRowDetailsInteractor interactor) {
        // OrderRowDetailsInteractor is exposed through IOrderRowDetailsInteractor.
        return interactor;
    }

    /**
     * This binds the order row details presenter under IOrderRowDetailsPresenter with its own view
     * and interactor interfaces.
     */
    @PerFragment
    @Provides
    IOrderRowDetailsPresenter<IOrderRowDetailsView, IOrderRowDetailsInteractor> provideOrderRowDetailsPresenter(OrderRowDetailsPresenter<IOrderRowDetailsView, IOrderRowDetailsInteractor> presenter) {
        // The presenter is returned without changes.
        return presenter;
    }

    //  Ops Details / Presenter

    @PerFragment
    @Provides
    IOpportunityDetailsInteractor provideOpportunityDetailsInteractor(OpportunityDetailsInteractor interactor) {
        // OpportunityDetailsInteractor is bound under its interface, one per scoped component.
        return interactor;
    }

    /**
     * This binds the opportunity details presenter, keyed by IOpportunityDetailsView and
     * IOpportunityDetailsInteractor.
     */
    @PerFragment
    @Provides
    IOpportunityDetailsPresenter<IOpportunityDetailsView, IOpportunityDetailsInteractor> provideOpportunityDetailsPresenter(OpportunityDetailsPresenter<IOpportunityDetailsView, IOpportunityDetailsInteractor> presenter) {
        // Returns the OpportunityDetailsPresenter unchanged.
        return presenter;
    }

    //  Ops Details Holder / Presenter

    @PerFragment
    @Provides
    IOpportunitiesDetailsHolderInteractor provideOpportunitiesDetailsHolderInteractor(OpportunityDetailsHolderInteractor interactor) {
        // The interface name is plural, IOpportunitiesDetailsHolderInteractor, while the class is
        // OpportunityDetailsHolderInteractor. Requests must use the plural interface name.
        return interactor;
    }

    /**
     * The presenter's interface is singular, IOpportunityDetailsHolderPresenter, but its
     * interactor argument is the plural interface. Both spellings are part of the key.
     */
    @PerFragment
    @Provides
    IOpportunityDetailsHolderPresenter<IOpportunityDetailsHolderView, IOpportunitiesDetailsHolderInteractor> provideOpportunitiesDetailsHolderPresenter(OpportunityDetailsHolderPresenter<IOpportunityDetailsHolderView, IOpportunitiesDetailsHolderInteractor> presenter) {
        // Returns the holder presenter as received.
        return presenter;
    }

    // Sales / Presenter

    @PerFragment
    @Provides
    ISalesInteractor provideSalesInteractor(SalesInteractor interactor) {
        // SalesInteractor is served for ISalesInteractor requests.
        return interactor;
    }

    /**
     * This binds the sales presenter with ISalesView and ISalesInteractor.
     */
    @PerFragment
    @Provides
    ISalesPresenter<ISalesView, ISalesInteractor> provideSalesPresenter(SalesPresenter<ISalesView, ISalesInteractor> presenter) {
        // Returns the SalesPresenter unchanged.
        return presenter;
    }

    //  Agreements

    @PerFragment
    @Provides
    IAgreementHolderInteractor provideAgreementInteractor(AgreementHolderInteractor interactor) {
        // Despite the method name, the key is IAgreementHolderInteractor, the holder interactor,
        // not the list interactor bound below.
        return interactor;
    }

    /**
     * The interface here is IAgreementsHolderPresenter, with "Agreements" in the plural, while its
     * interactor argument uses the singular IAgreementHolderInteractor. Requests must match both
     * spellings.
     */
    @PerFragment
    @Provides
    IAgreementsHolderPresenter<IAgreementsHolderView, IAgreementHolderInteractor> provideAgreementPresenter(AgreementsHolderPresenter<IAgreementsHolderView, IAgreementHolderInteractor> presenter) {
        // Returns the AgreementsHolderPresenter unchanged.
        return presenter;
    }

    //  Agreements List

    @PerFragment
    @Provides
    IAgreementListInteractor provideAgreementListInteractor(AgreementListInteractor interactor) {
        // AgreementListInteractor is bound under IAgreementListInteractor, separate from the
        // holder interactor above.
        return interactor;
    }

    /**
     * The list presenter pairs IAgreementsListView with the singular IAgreementListInteractor in
     * its key.
     */
    @PerFragment
    @Provides
    IAgreementsListPresenter<IAgreementsListView, IAgreementListInteractor> provideAgreementsListPresenter(AgreementsListPresenter<IAgreementsListView, IAgreementListInteractor> presenter) {
        // Returns the agreements list presenter as received.
        return presenter;
    }

    //    Calendar
    @PerFragment
    @Provides
    ICalendarInteractor provideCalendaInteractor(CalendarInteractor interactor) {
        // The method name drops a letter from "Calendar"; Dagger matches on ICalendarInteractor
        // regardless.
        return interactor;
    }

    /**
     * This binds the main calendar presenter. The calendar events presenter near the end of the
     * module has a different key.
     */
    @PerFragment
    @Provides
    ICalendarPresenter<ICalendarView, ICalendarInteractor> provideCalendaPresenter(CalendarPresenter<ICalendarView, ICalendarInteractor> presenter) {
        // Returns the CalendarPresenter unchanged.
        return presenter;
    }


    // Pipelines / Presenterss
    @PerFragment
    @Provides
    IPipelineInteractor providePipelineInteractor(PipelineInteractor interactor) {
        // PipelineInteractor is exposed through IPipelineInteractor.
        return interactor;
    }

    /**
     * This binds the pipeline presenter under IPipelinePresenter with IPipelineView and
     * IPipelineInteractor.
     */
    @PerFragment
    @Provides
    IPipelinePresenter<IPipelineView, IPipelineInteractor> providePipelinePresenter(PipelinePresenter<IPipelineView, IPipelineInteractor> presenter) {
        // Returns the pipeline presenter unchanged.
        return presenter;
    }

    // Event List / Presenterss
    @PerFragment
    @Provides
    IEventsListInteractor provideEventsListInteractor(EventsListInteractor interactor) {
        // This binds the main events list interactor from the events.main.list package.
        return interactor;
    }

    /**
     * The events list presenter is distinct from CompanyEventsPresenter and
     * EventListsHolderPresenter, which are bound elsewhere in this module.
     */
    @PerFragment
    @Provides
    IEventsListPresenter<IEventsListView, IEventsListInteractor> provideEventsListPresenter(EventsListPresenter<IEventsListView, IEventsListInteractor> presenter) {
        // Returns the EventsListPresenter unchanged.
        return presenter;
    }

    // Event Details / Presenterss
    @PerFragment
    @Provides
    IEventDetailsInteractor provideEventDetailsInteractor(EventDetailsInteractor interactor) {
        // EventDetailsInteractor is bound under its interface; the holder variant is bound near
        // the end.
        return interactor;
    }

    /**
     * This binds the event details presenter, keyed by IEventDetailsView and
     * IEventDetailsInteractor.
     */
    @PerFragment
    @Provides
    IEventDetailsPresenter<IEventDetailsView, IEventDetailsInteractor> provideEventDetailsPresenter(EventDetailsPresenter<IEventDetailsView, IEventDetailsInteractor> presenter) {
        // Returns the EventDetailsPresenter as is.
        return presenter;
    }

    // Looker Details / Presenterss
    @PerFragment
    @Provides
    ILookerDetailsInteractor provideLookerDetailsInteractor(LookerDetailsInteractor interactor) {
        // LookerDetailsInteractor is exposed as ILookerDetailsInteractor.
        return interactor;
    }

    /**
     * This binds the details presenter from the looker_details package under its own view and
     * interactor types.
     */
    @PerFragment
    @Provides
    ILookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor> provideLookerDetailsPresenter(LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor> presenter) {
        // Returns the LookerDetailsPresenter unchanged.
        return presenter;
    }

    // Webview Login / Presenterss
    @PerFragment
    @Provides
    IWebviewLoginInteractor provideWebviewLoginInteractor(WebviewLoginInteractor interactor) {
        // WebviewLoginInteractor is separate from the LoginInteractor bound at the top of the
        // module.
        return interactor;
    }

    /**
     * The webview login presenter has its own key, so a component can supply both login presenters
     * without conflict.
     */
    @PerFragment
    @Provides
    IWebviewLoginPresenter<IWebviewLoginView, IWebviewLoginInteractor> provideWebviewLoginPresenter(WebviewLoginPresenter<IWebviewLoginView, IWebviewLoginInteractor> presenter) {
        // Returns the WebviewLoginPresenter unchanged.
        return presenter;
    }

    // Looker List / Presenterss
    @PerFragment
    @Provides
    ILookerListInteractor provideLookerListInteractor(LookerListInteractor interactor) {
        // LookerListInteractor is bound under ILookerListInteractor.
        return interactor;
    }

    /**
     * This binds the list presenter from the looker_list package, keyed by ILookerListView and
     * ILookerListInteractor.
     */
    @PerFragment
    @Provides
    ILookerListPresenter<ILookerListView, ILookerListInteractor> provideLookerListPresenter(LookerListPresenter<ILookerListView, ILookerListInteractor> presenter) {
        // Returns the LookerListPresenter as received.
        return presenter;
    }


    // E-signs details / Presenterss
    @PerFragment
    @Provides
    IEsignDetailsInteractor provideEsignDetailsInteractor(EsignDetailsInteractor interactor) {
        // The interactor interface is spelled IEsignDetailsInteractor, with a lowercase s.
        return interactor;
    }

    /**
     * Here the presenter and view interfaces use an uppercase S (IESignDetailsPresenter,
     * IESignDetailsView) while the interactor argument uses a lowercase s. The key only matches if
     * every injection site copies this mix exactly.
     */
    @PerFragment
    @Provides
    IESignDetailsPresenter<IESignDetailsView, IEsignDetailsInteractor> provideEsignDetailsPresenter(EsignDetailsPresenter<IESignDetailsView, IEsignDetailsInteractor> presenter) {
        // Returns the EsignDetailsPresenter unchanged.
        return presenter;
    }
//  Subscription Detail / Presenterss

    @PerFragment
    @Provides
    ISubscriptionDetailsInteractor provideSubscriptionDetailsInteractor(SubscriptionDetailsInteractor interactor) {
        // SubscriptionDetailsInteractor is exposed through its interface.
        return interactor;
    }

    /**
     * This binds the subscription details presenter; the holder presenter near the end uses
     * separate holder types.
     */
    @PerFragment
    @Provides
    ISubscriptionDetailsPresenter<ISubscriptionDetailsView, ISubscriptionDetailsInteractor> provideSubscriptionDetailsPresenter(SubscriptionDetailsPresenter<ISubscriptionDetailsView, ISubscriptionDetailsInteractor> presenter) {
        // Returns the SubscriptionDetailsPresenter unchanged.
        return presenter;
    }

    // E-signs List / Presenterss
    @PerFragment
    @Provides
    IEsignInteractor provideEsignInteractor(EsignInteractor interactor) {
        // EsignInteractor is bound under IEsignInteractor.
        return interactor;
    }

    /**
     * The concrete class is ESignPresenter, with an uppercase S, while its interface is
     * IEsignPresenter. Java class names are case-sensitive, so the parameter type must use that
     * exact spelling.
     */
    @PerFragment
    @Provides
    IEsignPresenter<IEsignView, IEsignInteractor> provideEsignPresenter(ESignPresenter<IEsignView, IEsignInteractor> presenter) {
        // Returns the ESignPresenter instance through the interface.
        return presenter;
    }


    // Signals View / Presenterss
    @PerFragment
    @Provides
    ISignalsInteractor provideSignalsInteractor(SignalsInteractor interactor) {
        // SignalsInteractor is separate from SignalsCompanyInteractor, which is bound in the
        // company section.
        return interactor;
    }

    /**
     * This binds the signals presenter under ISignalsPresenter with ISignalsView and
     * ISignalsInteractor.
     */
    @PerFragment
    @Provides
    ISignalsPresenter<ISignalsView, ISignalsInteractor> provideSignalsPresenter(SignalsPresenter<ISignalsView, ISignalsInteractor> presenter) {
        // Returns the SignalsPresenter unchanged.
        return presenter;
    }

    // Webforms Cards / Presenterss
    @PerFragment
    @Provides
    IWebFormsInteractor provideWebFormsInteractor(WebFormsInteractor interactor) {
        // WebFormsInteractor is exposed as IWebFormsInteractor.
        return interactor;
    }

    /**
     * This binds the web forms presenter, keyed by IWebFormsView and IWebFormsInteractor.
     */
    @PerFragment
    @Provides
    IWebFormsPresenter<IWebFormsView, IWebFormsInteractor> provideWebFormsPresenter(WebFormsPresenter<IWebFormsView, IWebFormsInteractor> presenter) {
        // Returns the WebFormsPresenter as is.
        return presenter;
    }

    // Submit Cards / Presenterss

    @PerFragment
    @Provides
    ISubmitCardsInteractor provideSubmitCardsInteractor(SubmitCardsInteractor interactor) {
        // SubmitCardsInteractor, plural, is bound separately from the singular
        // SubmitCardInteractor below.
        return interactor;
    }

    /**
     * The plural ISubmitCardsPresenter and the singular ISubmitCardPresenter are distinct keys;
     * mixing them up at an injection site binds the wrong screen's presenter.
     */
    @PerFragment
    @Provides
    ISubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor> provideSubmitCardsPresenter(SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor> presenter) {
        // Returns the SubmitCardsPresenter unchanged.
        return presenter;
    }

    // Submit Card / Presenters

    @PerFragment
    @Provides
    ISubmitCardInteractor provideSubmitCardInteractor(SubmitCardInteractor interactor) {
        // SubmitCardInteractor is bound under the singular interface.
        return interactor;
    }

    /**
     * This binds the single-card presenter with ISubmitCardView and ISubmitCardInteractor.
     */
    @PerFragment
    @Provides
    ISubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor> provideSubmitCardPresenter(SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor> presenter) {
        // Returns the SubmitCardPresenter unchanged.
        return presenter;
    }

    // Submit Details Holder / Presenters

    @PerFragment
    @Provides
    ISubmitDetailsHolderInteractor provideSubmitDetailsHolderInteractor(SubmitDetailsHolderInteractor interactor) {
        // SubmitDetailsHolderInteractor is exposed through its interface.
        return interactor;
    }

    /**
     * This binds the submit details holder presenter; the plain details presenter right after it
     * has its own key.
     */
    @PerFragment
    @Provides
    ISubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor> provideSubmitDetailsHolderPresenter(SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor> presenter) {
        // Returns the holder presenter as received.
        return presenter;
    }

    // Submit Details / Presenters

    @PerFragment
    @Provides
    ISubmitDetailsInteractor provideSubmitDetailsInteractor(SubmitDetailsInteractor interactor) {
        // SubmitDetailsInteractor is bound under ISubmitDetailsInteractor.
        return interactor;
    }

    /**
     * This binds the submit details presenter, typed by ISubmitDetailsView and
     * ISubmitDetailsInteractor.
     */
    @PerFragment
    @Provides
    ISubmitDetailsPresenter<ISubmitDetailsView, ISubmitDetailsInteractor> provideSubmitDetailsPresenter(SubmitDetailsPresenter<ISubmitDetailsView, ISubmitDetailsInteractor> presenter) {
        // Returns the SubmitDetailsPresenter unchanged.
        return presenter;
    }

    // Leads / Presenterss
    @PerFragment
    @Provides
    ILeadsInteractor provideLeadsInteractor(LeadsInteractor interactor) {
        // LeadsInteractor is exposed through ILeadsInteractor.
        return interactor;
    }

    /**
     * Although it sits under the Leads heading, this method binds the pager interactor, whose
     * presenter is provided after the leads presenter. Grouping has no effect on Dagger.
     */
    @PerFragment
    @Provides
    ILeadsPagerInteractor provideLeadsPageInteractor(LeadsPagerInteractor interactor) {
        // Returns the LeadsPagerInteractor unchanged under ILeadsPagerInteractor.
        return interactor;
    }

    /**
     * This binds the leads list presenter, keyed by ILeadsView and ILeadsInteractor.
     */
    @PerFragment
    @Provides
    ILeadsPresenter<ILeadsView, ILeadsInteractor> provideLeadsPresenter(LeadsPresenter<ILeadsView, ILeadsInteractor> presenter) {
        // Returns the LeadsPresenter unchanged.
        return presenter;
    }

    // Leads Pager / Presenterss
    @PerFragment
    @Provides
    ILeadsPagerPresenter<ILeadsPagerView, ILeadsPagerInteractor> provideLeadsPagePresenter(LeadsPagerPresenter<ILeadsPagerView, ILeadsPagerInteractor> presenter) {
        // This binds the pager presenter, which takes the ILeadsPagerInteractor key provided
        // earlier in this section. The method name says "Page", but only the return type matters.
        return presenter;
    }

    // Lead Details / Presenterss
    @PerFragment
    @Provides
    ILeadsDetailsInteractor provideLeadsDetailsInteractor(LeadsDetailsInteractor interactor) {
        // LeadsDetailsInteractor is bound under its interface.
        return interactor;
    }

    /**
     * This binds the lead details presenter with ILeadsDetailsView and ILeadsDetailsInteractor.
     */
    @PerFragment
    @Provides
    ILeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor> provideLeadsDetailsPresenter(LeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor> presenter) {
        // Returns the LeadsDetailsPresenter as is.
        return presenter;
    }

    // Lead Filter / Presenterss
    @PerFragment
    @Provides
    ILeadFilterInteractor provideLeadFilteInteractor(LeadFilterInteractor interactor) {
        // The method name is missing an "r", but the return type ILeadFilterInteractor is what
        // Dagger binds.
        return interactor;
    }

    /**
     * This binds the lead filter presenter, keyed by ILeadFilterView and ILeadFilterInteractor.
     */
    @PerFragment
    @Provides
    ILeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor> provideLeadFiltePresenter(LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor> presenter) {
        // Returns the LeadFilterPresenter unchanged.
        return presenter;
    }


    // Create Account Search / Presenters
    @PerFragment
    @Provides
    ICreateAccountSearchInteractor provideCreateAccountSearchInteractor(CreateAccountSearchInteractor interactor) {
        // CreateAccountSearchInteractor is exposed through its interface.
        return interactor;
    }

    /**
     * This binds the account search presenter for the create flow, keyed by
     * ICreateAccountSearchView and ICreateAccountSearchInteractor.
     */
    @PerFragment
    @Provides
    ICreateAccountSearchPresenter<ICreateAccountSearchView, ICreateAccountSearchInteractor> provideCreateAccountSearchPresenter(CreateAccountSearchPresenter<ICreateAccountSearchView, ICreateAccountSearchInteractor> presenter) {
        // Returns the presenter unchanged.
        return presenter;
    }

    // Company Details / Presenters
    @PerFragment
    @Provides
    ICompanyDetailsInteractor provideCompanyDetailsInteractor(CompanyDetailsInteractor interactor) {
        // CompanyDetailsInteractor is bound under ICompanyDetailsInteractor.
        return interactor;
    }

    /**
     * This binds the company details presenter with its own view and interactor interfaces.
     */
    @PerFragment
    @Provides
    ICompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> provideCompanyDetailsPresenter(CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> presenter) {
        // Returns the CompanyDetailsPresenter as received.
        return presenter;
    }

    // Company Signals / Presenters
    @PerFragment
    @Provides
    ISignalsCompanyInteractor provideSignalsCompanyInteractor(SignalsCompanyInteractor interactor) {
        // SignalsCompanyInteractor is exposed under its interface, separately from
        // SignalsInteractor.
        return interactor;
    }

    /**
     * This binds the company signals presenter, keyed by ISignalsCompanyView and
     * ISignalsCompanyInteractor.
     */
    @PerFragment
    @Provides
    ISignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor> provideSignalsCompanyPresenter(SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor> presenter) {
        // Returns the SignalsCompanyPresenter unchanged.
        return presenter;
    }

    // Company Activity Holder / Presenters
    @PerFragment
    @Provides
    IActivitiesAppointmentsHolderInteractor provideActivityCompanyInteractor(ActivitiesAppointmentsHolderInteractor interactor) {
        // The method name mentions "ActivityCompany", but the key is
        // IActivitiesAppointmentsHolderInteractor from the company.activity.holder package.
        return interactor;
    }

    /**
     * This binds the holder presenter for company activities and appointments. The list presenter
     * below uses the non-holder types.
     */
    @PerFragment
    @Provides
    IActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor> provideActivityCompanyPresenter(ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor> presenter) {
        // Returns the holder presenter unchanged.
        return presenter;
    }

    // Company Activity List / Presenters
    @PerFragment
    @Provides
    IActivitiesAppointmentsInteractor provideActivitiesAppointmentsInteractor(ActivitiesAppointmentsInteractor interactor) {
        // ActivitiesAppointmentsInteractor, for the list, is bound under its interface.
        return interactor;
    }

    /**
     * This binds the list presenter, keyed by IActivitiesAppointmentsView and
     * IActivitiesAppointmentsInteractor.
     */
    @PerFragment
    @Provides
    IActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor> provideActivitiesAppointmentsPresenter(ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor> presenter) {
        // Returns the ActivitiesAppointmentsPresenter as is.
        return presenter;
    }

    // Company Opportunity Holder / Presenters opCompany
    @PerFragment
    @Provides
    IOpportunityCompanyInteractor provideOpportunityCompanyInteractor(OpportunityCompanyInteractor interactor) {
        // OpportunityCompanyInteractor, from the holder package, is exposed through
        // IOpportunityCompanyInteractor.
        return interactor;
    }

    /**
     * This binds the company opportunity holder presenter under IOpportunityCompanyPresenter with
     * its view and interactor.
     */
    @PerFragment
    @Provides
    IOpportunityCompanyPresenter<IOpportunityCompanyView, IOpportunityCompanyInteractor> provideOpportunityCompanyPresenter(OpportunityCompanyPresenter<IOpportunityCompanyView, IOpportunityCompanyInteractor> presenter) {
        // Returns the OpportunityCompanyPresenter unchanged.
        return presenter;
    }

    // Company Opportunity List / Presenters opCompany
    @PerFragment
    @Provides
    IOpportunityListInteractor provideOpportunityListInteractor(OpportunityListInteractor interactor) {
        // OpportunityListInteractor is bound under IOpportunityListInteractor.
        return interactor;
    }

    /**
     * This binds the company opportunity list presenter, keyed by IOpportunityListView and
     * IOpportunityListInteractor.
     */
    @PerFragment
    @Provides
    IOpportunityListPresenter<IOpportunityListView, IOpportunityListInteractor> provideOpportunityListPresenter(OpportunityListPresenter<IOpportunityListView, IOpportunityListInteractor> presenter) {
        // Returns the list presenter unchanged.
        return presenter;
    }

    // Company Order Holder / Presenters

    @PerFragment
    @Provides
    IOrderCompanyInteractor provideOrderCompanyInteractor(OrderCompanyInteractor interactor) {
        // OrderCompanyInteractor is exposed through its interface.
        return interactor;
    }

    /**
     * This binds the company order presenter with IOrderCompanyView and IOrderCompanyInteractor.
     */
    @PerFragment
    @Provides
    IOrderCompanyPresenter<IOrderCompanyView, IOrderCompanyInteractor> provideOrderCompanyPresenter(OrderCompanyPresenter<IOrderCompanyView, IOrderCompanyInteractor> presenter) {
        // Returns the OrderCompanyPresenter unchanged.
        return presenter;
    }

    // Company Contacts / Presenters
    @PerFragment
    @Provides
    IContactCompanyInteractor provideContactCompanyInteractor(ContactCompanyInteractor interactor) {
        // ContactCompanyInteractor is bound under IContactCompanyInteractor.
        return interactor;
    }

    /**
     * This binds the company contacts presenter, keyed by IContactCompanyView and
     * IContactCompanyInteractor.
     */
    @PerFragment
    @Provides
    IContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor> provideContactCompanyPresenter(ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor> presenter) {
        // Returns the ContactCompanyPresenter as received.
        return presenter;
    }

    // Doucuments Holder / Presenters

    @PerFragment
    @Provides
    IDocumentCompanyHolderInteractor provideDocumentCompanyHolderInteractor(DocumentCompanyHolderInteractor interactor) {
        // DocumentCompanyHolderInteractor is exposed through its interface.
        return interactor;
    }

    /**
     * This binds the document holder presenter; the documents list presenter below has a different
     * key.
     */
    @PerFragment
    @Provides
    IDocumentCompanyHolderPresenter<IDocumentCompanyHolderView, IDocumentCompanyHolderInteractor> provideDocumentCompanyHolderPresenter(DocumentCompanyHolderPresenter<IDocumentCompanyHolderView, IDocumentCompanyHolderInteractor> presenter) {
        // Returns the holder presenter unchanged.
        return presenter;
    }

    // Documents List / Presenters
    @PerFragment
    @Provides
    IDocumentCompanyInteractor provideDocumentCompanInteractor(DocumentCompanyInteractor interactor) {
        // The method name drops the "y" of "Company"; the binding is still keyed by
        // IDocumentCompanyInteractor.
        return interactor;
    }

    /**
     * This binds the company documents list presenter, keyed by IDocumentCompanyView and
     * IDocumentCompanyInteractor.
     */
    @PerFragment
    @Provides
    IDocumentCompanyPresenter<IDocumentCompanyView, IDocumentCompanyInteractor> provideDocumentCompanPresenter(DocumentCompanyPresenter<IDocumentCompanyView, IDocumentCompanyInteractor> presenter) {
        // Returns the DocumentCompanyPresenter unchanged.
        return presenter;
    }

    // Upload Document / Presenters
    @PerFragment
    @Provides
    IUploadDocumentInteractor provideUploadDocumentInteractor(UploadDocumentInteractor interactor) {
        // UploadDocumentInteractor is bound under IUploadDocumentInteractor.
        return interactor;
    }

    /**
     * This binds the upload document presenter with IUploadDocumentView and
     * IUploadDocumentInteractor.
     */
    @PerFragment
    @Provides
    IUploadDocumentPresenter<IUploadDocumentView, IUploadDocumentInteractor> provideUploadDocumentPresenter(UploadDocumentPresenter<IUploadDocumentView, IUploadDocumentInteractor> presenter) {
        // Returns the UploadDocumentPresenter as is.
        return presenter;
    }

    // Esigns Holder / Presenters
    @PerFragment
    @Provides
    IEsignCompanyInteractor provideEsignCompanyInteractor(EsignCompanyInteractor interactor) {
        // EsignCompanyInteractor is separate from EsignInteractor and EsignDetailsInteractor,
        // which are bound earlier.
        return interactor;
    }

    /**
     * This binds the company e-sign presenter, keyed by IEsignCompanyView and
     * IEsignCompanyInteractor.
     */
    @PerFragment
    @Provides
    IEsignCompanyPresenter<IEsignCompanyView, IEsignCompanyInteractor> provideEsignCompanyPresenter(EsignCompanyPresenter<IEsignCompanyView, IEsignCompanyInteractor> presenter) {
        // Returns the EsignCompanyPresenter unchanged.
        return presenter;
    }

    // Events List  Prsenters
    @PerFragment
    @Provides
    ICompanyEventsInteractor provideCompanyEventsInteractor(CompanyEventsInteractor interactor) {
        // CompanyEventsInteractor is exposed through its interface.
        return interactor;
    }

    /**
     * This binds the company events presenter; it is unrelated to the main EventsListPresenter
     * key.
     */
    @PerFragment
    @Provides
    ICompanyEventsPresenter<ICompanyEventsView, ICompanyEventsInteractor> provideCompanyEventsPresenter(CompanyEventsPresenter<ICompanyEventsView, ICompanyEventsInteractor> presenter) {
        // Returns the CompanyEventsPresenter unchanged.
        return presenter;
    }

    // Group Mail View  Prsenters
    @PerFragment
    @Provides
    IGroupMailViewInteractor provideGroupMailViewInteractor(GroupMailViewInteractor interactor) {
        // GroupMailViewInteractor is bound under IGroupMailViewInteractor.
        return interactor;
    }

    /**
     * The view type here is IGroupMailView, without a "View" suffix on top of the name, paired
     * with IGroupMailViewInteractor.
     */
    @PerFragment
    @Provides
    IGroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor> provideGroupMailViewPresenter(GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor> presenter) {
        // Returns the GroupMailViewPresenter as received.
        return presenter;
    }

    // Group Mail Recipient  Prsenters
    @PerFragment
    @Provides
    IRecipientInteractor provideRecipientInteractor(RecipientInteractor interactor) {
        // RecipientInteractor is exposed through IRecipientInteractor.
        return interactor;
    }

    /**
     * This binds the group mail recipient presenter, keyed by IRecipientView and
     * IRecipientInteractor.
     */
    @PerFragment
    @Provides
    IRecipientPresenter<IRecipientView, IRecipientInteractor> provideRecipientPresenter(RecipientPresenter<IRecipientView, IRecipientInteractor> presenter) {
        // Returns the RecipientPresenter unchanged.
        return presenter;
    }


    // Sent  Prsenters
    @PerFragment
    @Provides
    ISentInteractor provideSentInteractor(SentInteractor interactor) {
        // SentInteractor is bound under ISentInteractor.
        return interactor;
    }

    /**
     * This binds the sent-mail presenter with ISentView and ISentInteractor.
     */
    @PerFragment
    @Provides
    ISentPresenter<ISentView, ISentInteractor> provideSentPresenter(SentPresenter<ISentView, ISentInteractor> presenter) {
        // Returns the SentPresenter unchanged.
        return presenter;
    }

    // Schecduled  Prsenters
    @PerFragment
    @Provides
    IScheduledListInteractor provideScheduledListInteractor(ScheduledListInteractor interactor) {
        // ScheduledListInteractor is exposed through an interface from the scheduled_list.contract
        // package.
        return interactor;
    }

    /**
     * The interfaces come from the contract subpackage while the view and the concrete class sit
     * one package up; all of them are named in the key.
     */
    @PerFragment
    @Provides
    IScheduledListPresenter<IScheduledListView, IScheduledListInteractor> provideScheduledListPresenter(ScheduledListPresenter<IScheduledListView, IScheduledListInteractor> presenter) {
        // Returns the ScheduledListPresenter unchanged.
        return presenter;
    }

    // Schecduled Mail Prsenters
    @PerFragment
    @Provides
    IScheduledMailInteractor provideScheduledMailInteractor(ScheduledMailInteractor interactor) {
        // ScheduledMailInteractor is bound under IScheduledMailInteractor.
        return interactor;
    }

    /**
     * This binds the scheduled mail presenter, keyed by IScheduledMailView and
     * IScheduledMailInteractor.
     */
    @PerFragment
    @Provides
    IScheduledMailPresenter<IScheduledMailView, IScheduledMailInteractor> provideScheduledMailPresenter(ScheduledMailPresenter<IScheduledMailView, IScheduledMailInteractor> presenter) {
        // Returns the ScheduledMailPresenter as is.
        return presenter;
    }

    // Mail  Presenters
    @PerFragment
    @Provides
    IMailInteractor provideMailInteractor(MailInteractor interactor) {
        // MailInteractor is exposed through IMailInteractor.
        return interactor;
    }

    /**
     * The concrete class is MailViewPresenter while the interface is IMailPresenter. The parameter
     * type must name MailViewPresenter for Dagger to find its binding.
     */
    @PerFragment
    @Provides
    IMailPresenter<IMailView, IMailInteractor> provideMailPresenter(MailViewPresenter<IMailView, IMailInteractor> presenter) {
        // Returns the MailViewPresenter through the IMailPresenter interface.
        return presenter;
    }

    // Website  / Presenters

    @PerFragment
    @Provides
    IWebsiteInteractor provideWebsiteInteractor(WebsiteInteractor interactor) {
        // WebsiteInteractor is bound under IWebsiteInteractor.
        return interactor;
    }

    /**
     * This binds the website presenter, keyed by IWebsiteView and IWebsiteInteractor.
     */
    @PerFragment
    @Provides
    IWebsitePresenter<IWebsiteView, IWebsiteInteractor> provideWebsitePresenter(WebsitePresenter<IWebsiteView, IWebsiteInteractor> presenter) {
        // Returns the WebsitePresenter unchanged.
        return presenter;
    }

    // Website Details / Presenters

    @PerFragment
    @Provides
    IWebsiteDetailsInteractor provideWebsiteDetailsInteractor(WebsiteDetailsInteractor interactor) {
        // WebsiteDetailsInteractor is exposed through its interface.
        return interactor;
    }

    /**
     * This binds the website details presenter; the holder presenter below uses the holder types.
     */
    @PerFragment
    @Provides
    IWebsiteDetailsPresenter<IWebsiteDetailsView, IWebsiteDetailsInteractor> provideWebsiteDetailsPresenter(WebsiteDetailsPresenter<IWebsiteDetailsView, IWebsiteDetailsInteractor> presenter) {
        // Returns the WebsiteDetailsPresenter unchanged.
        return presenter;
    }

    // Website Details Holder/ Presenters

    @PerFragment
    @Provides
    IWebsiteDetailsHolderInteractor provideWebsiteDetailsHolderInteractor(WebsiteDetailsHolderInteractor interactor) {
        // WebsiteDetailsHolderInteractor is bound under IWebsiteDetailsHolderInteractor.
        return interactor;
    }

    /**
     * This binds the holder presenter for website details, keyed by IWebsiteDetailsHolderView and
     * IWebsiteDetailsHolderInteractor.
     */
    @PerFragment
    @Provides
    IWebsiteDetailsHolderPresenter<IWebsiteDetailsHolderView, IWebsiteDetailsHolderInteractor> provideWebsiteDetailsHolderPresenter(WebsiteDetailsHolderPresenter<IWebsiteDetailsHolderView, IWebsiteDetailsHolderInteractor> presenter) {
        // Returns the holder presenter as received.
        return presenter;
    }

    // Website Visit / Presenters
    @PerFragment
    @Provides
    IWebsiteVisitInteractor provideWebsiteVisitInteractor(WebsiteVisitInteractor interactor) {
        // WebsiteVisitInteractor, singular, is bound apart from the plural WebsiteVisitsInteractor
        // below.
        return interactor;
    }

    /**
     * The singular IWebsiteVisitPresenter and the plural IWebsiteVisitsPresenter are different
     * keys; an injection site must pick the one for its screen.
     */
    @PerFragment
    @Provides
    IWebsiteVisitPresenter<IWebsiteVisitView, IWebsiteVisitInteractor> provideWebsiteVisitPresenter(WebsiteVisitPresenter<IWebsiteVisitView, IWebsiteVisitInteractor> presenter) {
        // Returns the WebsiteVisitPresenter unchanged.
        return presenter;
    }

    // Website Visit List / Presenters

    @PerFragment
    @Provides
    IWebsiteVisitsInteractor provideWebsiteVisitsInteractor(WebsiteVisitsInteractor interactor) {
        // WebsiteVisitsInteractor is exposed through the plural interface.
        return interactor;
    }

    /**
     * This binds the website visits list presenter with IWebsiteVisitsView and
     * IWebsiteVisitsInteractor.
     */
    @PerFragment
    @Provides
    IWebsiteVisitsPresenter<IWebsiteVisitsView, IWebsiteVisitsInteractor> provideWebsiteVisitsPresenter(WebsiteVisitsPresenter<IWebsiteVisitsView, IWebsiteVisitsInteractor> presenter) {
        // Returns the WebsiteVisitsPresenter unchanged.
        return presenter;
    }


    // Create Todo  / Presenters

    @PerFragment
    @Provides
    ICreateTodoInteractor provideCreateTodoInteractor(CreateTodoInteractor interactor) {
        // CreateTodoInteractor is bound under ICreateTodoInteractor.
        return interactor;
    }

    @PerFragment
    @Provides
    ICreateTodoPresenter<ICreateTodoView, ICreateTodoInteractor> provideCreateTodoPresenter(CreateTodoPresenter<ICreateTodoView, ICreateTodoInteractor> presenter) {
        // Returns the CreateTodoPresenter as is.
        return presenter;
    }

    // Select task  / Presenters

    @PerFragment
    @Provides
    ISelectTaskInteractor provideSelectTaskInteractor(SelectTaskInteractor interactor) {
        // SelectTaskInteractor is exposed through ISelectTaskInteractor.
        return interactor;
    }

    /**
     * This binds the task selection presenter with ISelectTaskView and ISelectTaskInteractor.
     */
    @PerFragment
    @Provides
    ISelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> provideSelectTaskPresenter(SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> presenter) {
        // Returns the SelectTaskPresenter unchanged.
        return presenter;
    }

    // Appointment Creation / Presenters

    @PerFragment
    @Provides
    IAppointmentCreationInteractor provideAppointmentCreationInteractor(AppointmentCreationInteractor interactor) {
        // AppointmentCreationInteractor comes from the appointment.creation package and is
        // separate from the CreateAppointmentInteractor bound earlier.
        return interactor;
    }

    /**
     * This heading repeats an earlier one, but the key uses the IAppointmentCreation types. It
     * does not clash with the ICreateAppointmentPresenter binding.
     */
    @PerFragment
    @Provides
    IAppointmentCreationPresenter<IAppointmentCreationView, IAppointmentCreationInteractor> provideAppointmentCreationPresenter(AppointmentCreationPresenter<IAppointmentCreationView, IAppointmentCreationInteractor> presenter) {
        // Returns the AppointmentCreationPresenter unchanged.
        return presenter;
    }


    // Calendar Events / Presenterss
    @PerFragment
    @Provides
    ICalendarEventsInteractor provideCalendarEventsInteractor(CalendarEventsInteractor interactor) {
        // CalendarEventsInteractor is bound under its interface, separately from the main calendar
        // interactor.
        return interactor;
    }

    /**
     * This binds the calendar events presenter, keyed by ICalendarEventsView and
     * ICalendarEventsInteractor.
     */
    @PerFragment
    @Provides
    ICalendarEventsPresenter<ICalendarEventsView, ICalendarEventsInteractor> provideCalendarEventsPresenter(CalendarEventsPresenter<ICalendarEventsView, ICalendarEventsInteractor> presenter) {
        // Returns the CalendarEventsPresenter unchanged.
        return presenter;
    }

    // Form Details List

    @PerFragment
    @Provides
    IFormListInteractor provideFormListInteractor(FormListInteractor interactor) {
        // FormListInteractor is exposed through an interface from the form.contract package.
        return interactor;
    }

    /**
     * The view is IFormsListView, with "Forms" in the plural, while the presenter and interactor
     * interfaces use the singular "Form". The key only matches with these exact names.
     */
    @PerFragment
    @Provides
    IFormListPresenter<IFormsListView, IFormListInteractor> provideFormListPresenter(FormListPresenter<IFormsListView, IFormListInteractor> presenter) {
        // Returns the FormListPresenter unchanged.
        return presenter;
    }

    // Webform Details
    @PerFragment
    @Provides
    ISubmitInteractor provideSubmitInteractor(SubmitInteractor interactor) {
        // SubmitInteractor from the webform package is bound under ISubmitInteractor.
        return interactor;
    }

    /**
     * The method uses the "provider" prefix; the key is ISubmitPresenter<ISubmitView,
     * ISubmitInteractor>.
     */
    @PerFragment
    @Provides
    ISubmitPresenter<ISubmitView, ISubmitInteractor> providerSubmitPresenter(SubmitPresenter<ISubmitView, ISubmitInteractor> presenter) {
        // Returns the SubmitPresenter unchanged.
        return presenter;
    }

    // Event Details Holder  Prsenters
    @PerFragment
    @Provides
    IEventDetailsHolderInteractor provideEventDetailsHoldeInteractor(EventDetailsHolderInteractor interactor) {
        // The method name drops the "r" of "Holder"; Dagger binds by the
        // IEventDetailsHolderInteractor return type.
        return interactor;
    }

    /**
     * This binds the event details holder presenter, keyed by IEventDetailsHolderView and
     * IEventDetailsHolderInteractor.
     */
    @PerFragment
    @Provides
    IEventDetailsHolderPresenter<IEventDetailsHolderView, IEventDetailsHolderInteractor> provideEventDetailsHoldePresenter(EventDetailsHolderPresenter<IEventDetailsHolderView, IEventDetailsHolderInteractor> presenter) {
        // Returns the holder presenter as received.
        return presenter;
    }

    // Appointment Details Holder  Prsenters
    @PerFragment
    @Provides
    IAppointmentDetailsHolderInteractor provideAppointmentDetailsHolderInteractor(AppointmentDetailsHolderInteractor interactor) {
        // AppointmentDetailsHolderInteractor is exposed through its interface.
        return interactor;
    }

    /**
     * This binds the appointment details holder presenter, distinct from the details presenter
     * bound earlier.
     */
    @PerFragment
    @Provides
    IAppointmentDetailsHolderPresenter<IAppointmentDetailsHolderView, IAppointmentDetailsHolderInteractor> provideAppointmentDetailsHolderPresenter(AppointmentDetailsHolderPresenter<IAppointmentDetailsHolderView, IAppointmentDetailsHolderInteractor> presenter) {
        // Returns the holder presenter unchanged.
        return presenter;
    }

    // Event Guest List  Prsenters
    @PerFragment
    @Provides
    IEventGuestListInteractor provideEventGuestListInteractor(EventGuestListInteractor interactor) {
        // EventGuestListInteractor is bound under IEventGuestListInteractor.
        return interactor;
    }

    /**
     * This binds the event guest list presenter with IEventGuestListView and
     * IEventGuestListInteractor.
     */
    @PerFragment
    @Provides
    IEventGuestListPresenter<IEventGuestListView, IEventGuestListInteractor> provideEventGuestListPresenter(EventGuestListPresenter<IEventGuestListView, IEventGuestListInteractor> presenter) {
        // Returns the EventGuestListPresenter unchanged.
        return presenter;
    }

    // Event List holder  Prsenters
    @PerFragment
    @Provides
    IEventListsHolderInteractor provideEventListsHolderInteractor(EventListsHolderInteractor interactor) {
        // EventListsHolderInteractor is exposed through its interface.
        return interactor;
    }

    /**
     * This binds the holder presenter for the event lists, keyed by IEventListsHolderView and
     * IEventListsHolderInteractor.
     */
    @PerFragment
    @Provides
    IEventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor> provideEventListsHolderPresenter(EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor> presenter) {
        // Returns the EventListsHolderPresenter as is.
        return presenter;
    }

    //  Details Holder /Presenter
    @PerFragment
    @Provides
    ISubscriptionDetailsHolderInteractor provideSubscriptionDetailsHolderInteractor(SubscriptionDetailsHolderInteractor interactor) {
        // SubscriptionDetailsHolderInteractor is bound under its interface, although the section
        // heading does not name it.
        return interactor;
    }

    /**
     * This binds the subscription details holder presenter, separate from the subscription details
     * presenter bound earlier.
     */
    @PerFragment
    @Provides
    ISubscriptionDetailsHolderPresenter<ISubscriptionDetailsHolderView, ISubscriptionDetailsHolderInteractor> provideSubscriptionDetailsHolderPresenter(SubscriptionDetailsHolderPresenter<ISubscriptionDetailsHolderView, ISubscriptionDetailsHolderInteractor> presenter) {
        // Returns the holder presenter unchanged.
        return presenter;
    }

    // Landing page Details
    @PerFragment
    @Provides
    ILandingPageInteractor provideLandingPageInteractor(LandingPageInteractor interactor) {
        // LandingPageInteractor is exposed through ILandingPageInteractor.
        return interactor;
    }

    /**
     * This is the last binding in the module. It maps the landing page presenter under
     * ILandingPageView and ILandingPageInteractor.
     */
    @PerFragment
    @Provides
    ILandingPagePresenter<ILandingPageView, ILandingPageInteractor> provideLandingPagePresenter(LandingPagePresenter<ILandingPageView, ILandingPageInteractor> presenter) {
        // Returns the LandingPagePresenter unchanged, cached like every other binding here for the
        // life of the @PerFragment component.
        return presenter;
    }


}
