/*
 * Declares the injector for ordinary fragments across the app. Each inject overload takes one
 * fragment type and fills that fragment's injectable members from FragmentModule, PresenterModule
 * and whatever AppComponent exposes. An implementation is built with an AppComponent instance, and
 * the overload that matches the fragment must be called before the fragment reads any injected
 * field. Java picks the overload from the argument's declared type at compile time, so the type
 * held at the call site decides which members are set. Objects scoped @PerFragment are shared by
 * all fragments injected through one component instance, while unscoped ones are made fresh on
 * each call.
 */
package com.zalderen.di.component;

import com.zalderen.di.module.FragmentModule;
import com.zalderen.di.module.PresenterModule;
import com.zalderen.di.scope.PerFragment;
import com.zalderen.filters.SelectFilterDateFragment;
import com.zalderen.filters.SelectFilterValueFragment;
import com.zalderen.ui.accounts_contacts.ContactsFragmentI;
import com.zalderen.ui.accounts_contacts.IAccountsFragment;
import com.zalderen.ui.activities.ActivitiesFragment;
import com.zalderen.ui.activities.ActivityDetailsFragment;
import com.zalderen.ui.activities.ActivityDetailsHolderFragment;
import com.zalderen.ui.agreements.holder.AgreementsHolderFragment;
import com.zalderen.ui.agreements.list.AgreementsListFragment;
import com.zalderen.ui.appointment.creation.AppointmentCreationFragment;
import com.zalderen.ui.appointment.details.AppointmentDetailsFragment;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.assign.AssignHolderFragment;
import com.zalderen.ui.assign.contact.AssignContactFragment;
import com.zalderen.ui.assign.user.AssignUserFragment;
import com.zalderen.ui.base.RefreshFragment;
import com.zalderen.ui.calendar.CalendarFragment;
import com.zalderen.ui.calendar.events.CalendarEventsViewFragment;
import com.zalderen.ui.calendar.events.EventsViewFragment;
import com.zalderen.ui.company.activity.holder.TasksHolderFragment;
import com.zalderen.ui.company.activity.list.ActivitiesAndAppointmentsFragment;
import com.zalderen.ui.company.address.AddressPagerFragment;
import com.zalderen.ui.company.contact.ContactCompanyFragment;
import com.zalderen.ui.company.contact.ContactCompanyHolderFragment;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.company.document.DocumentCompanyHolderFragment;
import com.zalderen.ui.company.document.documents.DocumentCompanyFragment;
import com.zalderen.ui.company.document.esigns.EsignCompanyFragment;
import com.zalderen.ui.company.events.CompanyEventsTimelineFragment;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyFragment;
import com.zalderen.ui.company.opportunity.list.OpportunityListFragment;
import com.zalderen.ui.company.order.OrderCompanyFragment;
import com.zalderen.ui.company.signal.SignalsCompanyFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.create.account.CreateAccountSearchFragment;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.create.company.CreateCompanyFragment;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.create.order.OrderRowDetailsFragment;
import com.zalderen.ui.create.todo.CreateTodoFragment;
import com.zalderen.ui.dashboard.DashboardFragment;
import com.zalderen.ui.delete_entity.DeleteEntityFragment;
import com.zalderen.ui.esign.ESignListFragment;
import com.zalderen.ui.esign.details.ESignDetailFragment;
import com.zalderen.ui.events.details.EventDetailsFragment;
import com.zalderen.ui.events.details.EventDetailsHolderFragment;
import com.zalderen.ui.events.guests.EventGuestListFragment;
import com.zalderen.ui.events.main.holder.EventListsHolderFragment;
import com.zalderen.ui.events.main.list.EventsListFragment;
import com.zalderen.ui.form.FormsListFragment;
import com.zalderen.ui.groupmail.GroupMailListFragment;
import com.zalderen.ui.groupmail.GroupMailViewFragment;
import com.zalderen.ui.groupmail.MailViewFragment;
import com.zalderen.ui.groupmail.RecipientTabBaseFragment;
import com.zalderen.ui.groupmail.ScheduledListFragment;
import com.zalderen.ui.groupmail.ScheduledMailFragment;
import com.zalderen.ui.groupmail.SentListFragment;
import com.zalderen.ui.groupmail.TabAllFragment;
import com.zalderen.ui.groupmail.TabClickedFragment;
import com.zalderen.ui.groupmail.TabOpenedFragment;
import com.zalderen.ui.groupmail.TabUnsubFragment;
import com.zalderen.ui.leads.LeadDetailsFragment;
import com.zalderen.ui.leads.LeadDetailsHolderFragment;
import com.zalderen.ui.leads.LeadListFragment;
import com.zalderen.ui.leads.LeadsTabBaseFragment;
import com.zalderen.ui.login.ForgotPasswordFragment;
import com.zalderen.ui.login.LoginFragment;
import com.zalderen.ui.login.SavedUserFragment;
import com.zalderen.ui.login.SignInFragment;
import com.zalderen.ui.login.TwoFactorAuthFragment;
import com.zalderen.ui.login.webview_login.WebviewLoginFragment;
import com.zalderen.ui.looker.LookerListHolderFragment;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabFragment;
import com.zalderen.ui.marketing_activity.MarketingActivityFragment;
import com.zalderen.ui.notes.NotesDetailsFragment;
import com.zalderen.ui.notifications.NotificationsFragment;
import com.zalderen.ui.notificationsettings.NotificationSettingsFragment;
import com.zalderen.ui.opportunities.OpportunityDetailsFragment;
import com.zalderen.ui.opportunities.OpportunityDetailsHolderFragment;
import com.zalderen.ui.order.OrderDetailsFragment;
import com.zalderen.ui.order.OrderDetailsHolderFragment;
import com.zalderen.ui.pipeline.PipelineFragment;
import com.zalderen.ui.relations.RelationsFragment;
import com.zalderen.ui.reportcenter.ReportCenterDashboardFragment;
import com.zalderen.ui.sales.SalesFragment;
import com.zalderen.ui.search.SearchFragment;
import com.zalderen.ui.search_select.SearchSelectFragment;
import com.zalderen.ui.signals.SignalsFragment;
import com.zalderen.ui.subscription.details.SubscriptionDetailsFragment;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderFragment;
import com.zalderen.ui.tasks.select.SelectTaskFragment;
import com.zalderen.ui.todo.ToDoFragment;
import com.zalderen.ui.todo.details.TodoDetailsFragment;
import com.zalderen.ui.upload_document.UploadDocumentFragment;
import com.zalderen.ui.user.UserFragment;
import com.zalderen.ui.webform.SubmitCardFragment;
import com.zalderen.ui.webform.SubmitCardsFragment;
import com.zalderen.ui.webform.SubmitListFragment;
import com.zalderen.ui.webform.SubmitsInFormFragment;
import com.zalderen.ui.webform.WebFormsFragment;
import com.zalderen.ui.webform.landing_page.LandingPageFragment;
import com.zalderen.ui.webform.submit.details.SubmitDetailsFragment;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderFragment;
import com.zalderen.ui.website.WebsiteListFragment;
import com.zalderen.ui.website.website_details.details.WebsiteDetailsFragment;
import com.zalderen.ui.website.website_details.holder.WebsiteDetailsHolderFragment;
import com.zalderen.ui.website.website_visit.WebsiteVisitFragment;
import com.zalderen.ui.website.website_visits.WebsiteVisitsFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = {FragmentModule.class, PresenterModule.class})
public interface FragmentComponent {

	//SelectFilterDateFragment
	void inject(SelectFilterDateFragment selectFilterDateFragment);

	//SelectFilterValueFragment
	void inject(SelectFilterValueFragment selectFilterValueFragment);

	//ContactsFragmentI
	void inject(ContactsFragmentI contactsFragment);
	
	//IAccountsFragment
	void inject(IAccountsFragment iAccountsFragment);
	
	//ActivitiesFragment
	void inject(ActivitiesFragment activityFragment);
	
	//ActivityDetailsFragment
	void inject(ActivityDetailsFragment activityDetailsFragment);
	
	//ActivityDetailsHolderFragment
	void inject(ActivityDetailsHolderFragment activityDetailsHolderFragment);
	
	//AgreementsHolderFragment
	void inject(AgreementsHolderFragment agreementsFragment);
	
	//AgreementsListFragment
	void inject(AgreementsListFragment agreementsListFragment);

	//AppointmentCreationFragment
	void inject(AppointmentCreationFragment appointmentCreationFragment);

	//AppointmentDetailsFragment
	void inject(AppointmentDetailsFragment aDetailsFragment);

	//AppointmentDetailsHolderFragment
	void inject(AppointmentDetailsHolderFragment appointmentDetailsHolderFragment);

	//AssignHolderFragment
	void inject(AssignHolderFragment assignFragment);

	//AssignContactFragment
	void inject(AssignContactFragment assignContactFragment);

	//AssignUserFragment
	void inject(AssignUserFragment assignUserFragment);

	//RefreshFragment
	void inject(RefreshFragment fragment);
	
	//CalendarFragment
	void inject(CalendarFragment calendarFragment);
	
	//CalendarEventsViewFragment
	void inject(CalendarEventsViewFragment calendarEventsViewFragment);

	//EventsViewFragment
	void inject(EventsViewFragment eventFragment);

	//TasksHolderFragment
	void inject(TasksHolderFragment tasksHolderFragment);
	
	//ActivitiesAndAppointmentsFragment
	void inject(ActivitiesAndAppointmentsFragment activityFragment);

	//AddressPagerFragment
	void inject(AddressPagerFragment addressfragment);

	//ContactCompanyFragment
	void inject(ContactCompanyFragment contactFragment);
	
	//ContactCompanyHolderFragment
	void inject(ContactCompanyHolderFragment fragment);

	//CompanyDetailsFragment
	void inject(CompanyDetailsFragment compDetailsFragment);

	//DocumentCompanyHolderFragment
	void inject(DocumentCompanyHolderFragment fragment);

	//DocumentCompanyFragment
	void inject(DocumentCompanyFragment documentFragment);

	//EsignCompanyFragment
	void inject(EsignCompanyFragment esignFragment);

	//CompanyEventsTimelineFragment
	void inject(CompanyEventsTimelineFragment companyEventFragment);

	//OpportunityCompanyFragment
	void inject(OpportunityCompanyFragment opportunityCompanyFragment);
	
	//OpportunityListFragment
	void inject(OpportunityListFragment opportunityListFragment);

	//OrderCompanyFragment
	void inject(OrderCompanyFragment orderCompanyFragment);

	//SignalsCompanyFragment
	void inject(SignalsCompanyFragment signalsCompanyFragment);

	//ContactDetailsFragment
	void inject(ContactDetailsFragment contactDetailsFragment);

	// Dagger reads the @Inject fields and methods declared on CreateAccountSearchFragment and on
	// each of its superclasses. Every type they need must come from FragmentModule,
	// PresenterModule, an @Inject constructor or a provision method on AppComponent, or Dagger
	// rejects this component at build time.
	void inject(CreateAccountSearchFragment createAccountSearchFragment);

	// Injected fields keep their Java default of null until this call runs, so fragment code that
	// touches an injected presenter before the call throws NullPointerException; call it before
	// first use.
	void inject(CreateActivityFragment createActivityFragment);

	// Calling this twice on the same fragment overwrites each injected field. Scoped bindings
	// return the same object from this component and unscoped ones return new objects: in
	// DaggerDialogFragmentComponent, a second inject builds a second presenter while the
	// interactor stays the one DoubleCheck cached.
	void inject(CreateAppointmentFragment createAppointmentFragment);

	// When a subclass of CreateCompanyFragment has no overload of its own, a call passing it
	// resolves here, and only members declared on CreateCompanyFragment and its superclasses are
	// set; fields declared only on the subclass stay null.
	void inject(CreateCompanyFragment createCompanyFragment);

	// Types bound inside AppComponent's own modules but not returned by one of its provision
	// methods are invisible here. Needing such a type means first adding a provision method to
	// AppComponent.
	void inject(CreateContactFragment createContactFragment);

	// If this fragment and another are injected through the same component instance and both ask
	// for the same @PerFragment type, they receive one shared object. Building a separate
	// component for each fragment gives each its own copy.
	void inject(CreateOpportunityFragment createOpportunityFragment);

	// Every binding reachable from this method is validated with the whole component. A dependency
	// added only for CreateOrderFragment can therefore still clash with an existing binding of the
	// same type in FragmentModule or PresenterModule.
	void inject(CreateOrderFragment createOrderFragment);

	// Scoped objects created while injecting here are held by the component instance, not by the
	// fragment. They live as long as whatever keeps the component, even after the fragment is
	// gone.
	void inject(OrderRowDetailsFragment orderRowDetailsFragment);

	// Because the component carries @PerFragment, its own modules may only hold unscoped bindings
	// or bindings marked @PerFragment. A binding with another scope annotation makes Dagger reject
	// the component, while scoped objects arriving through AppComponent's provision methods are
	// allowed.
	void inject(CreateTodoFragment createTodoFragment);

	//DashboardFragment
	void inject(DashboardFragment dashboardFragment);

	//DeleteEntityFragment
	void inject(DeleteEntityFragment deleteEntityFragment);

	//ESignListFragment
	void inject(ESignListFragment eSignListFragment);

	//ESignDetailFragment
	void inject(ESignDetailFragment eSignDetailFragment);

	//EventDetailsFragment
	void inject(EventDetailsFragment eventDetailsFragment);
	
	//EventDetailsHolderFragment
	void inject(EventDetailsHolderFragment fragment);

	//EventGuestListFragment
	void inject(EventGuestListFragment eventGuestListFragment);

	//EventListsHolderFragment
	void inject(EventListsHolderFragment eventListsHolderFragment);
	
	//EventsListFragment
	void inject(EventsListFragment listFragment);

	//FormsListFragment
	void inject(FormsListFragment formListFragment);

	//GroupMailListFragment
	void inject(GroupMailListFragment groupMailListFragment);

	//GroupMailViewFragment
	void inject(GroupMailViewFragment groupMailViewFragment);

	//MailViewFragment
	void inject(MailViewFragment mailViewFragment);

	//RecipientTabBaseFragment
	void inject(RecipientTabBaseFragment recipientTabBaseFragment);

	//ScheduledListFragment
	void inject(ScheduledListFragment scheduledListFragment);

	//ScheduledMailFragment
	void inject(ScheduledMailFragment scheduledMailFragment);

	//SentListFragment
	void inject(SentListFragment sentListFragment);

	//TabAllFragment
	void inject(TabAllFragment tabAllFragmnet);

	//TabClickedFragment
	void inject(TabClickedFragment tabClickedFragment);

	//TabOpenedFragment
	void inject(TabOpenedFragment tabOpenedFragment);

	//TabUnsubFragment
	void inject(TabUnsubFragment tabUnsubFragment);

	//LeadDetailsFragment
	void inject(LeadDetailsFragment leadDetailFragment);

	//LeadDetailsHolderFragment
	void inject(LeadDetailsHolderFragment leadHolderFragment);

	//LeadListFragment
	void inject(LeadListFragment leadListFragment);

	//LeadsTabBaseFragment
	void inject(LeadsTabBaseFragment tabBaseFragment);

	//ForgotPasswordFragment
	void inject(ForgotPasswordFragment forgotPasswordFragment);

	//LoginFragment
	void inject(LoginFragment loginFragment);

	//SavedUserFragment
	void inject(SavedUserFragment savedUserFragment);

	//SignInFragment
	void inject(SignInFragment signInFragment);

	//TwoFactorAuthFragment
	void inject(TwoFactorAuthFragment twoFactorAuthFragment);

	//WebviewLoginFragment
	void inject(WebviewLoginFragment webviewLoginFragment);

	//LookerListHolderFragment
	void inject(LookerListHolderFragment lookerFragment);

	//ReportCentreNavTabFragment
	void inject(ReportCentreNavTabFragment navFragment);

	//MarketingActivityFragment
	void inject(MarketingActivityFragment marketingActivityFragment);

	//NotesDetailsFragment
	void inject(NotesDetailsFragment notesDetailsFragment);

	//NotificationsFragment
	void inject(NotificationsFragment notificationFragment);

	//NotificationSettingsFragment
	void inject(NotificationSettingsFragment notificationSettingsFragment);

	//OpportunityDetailsFragment
	void inject(OpportunityDetailsFragment detailsFragment);
	
	//OpportunityDetailsHolderFragment
	void inject(OpportunityDetailsHolderFragment fragment);
	
	//OrderDetailsFragment
	void inject(OrderDetailsFragment orderDetailsFragment);
	
	//OrderDetailsHolderFragment
	void inject(OrderDetailsHolderFragment fragment);
	
	//PipelineFragment
	void inject(PipelineFragment pipelineFragment);

	//RelationsFragment
	void inject(RelationsFragment relationsFragment);

	//ReportCenterDashboardFragment
	void inject(ReportCenterDashboardFragment reportCenterDashboardFragment);

	//SalesFragment
	void inject(SalesFragment salesFragment);

	//SearchFragment
	void inject(SearchFragment searchFragment);

	//SearchSelectFragment
	void inject(SearchSelectFragment searchFragment);

	//SignalsFragment
	void inject(SignalsFragment signalsFragment);

	//SubscriptionDetailsFragment
	void inject(SubscriptionDetailsFragment fragment);
	
	//SubscriptionDetailsHolderFragment
	void inject(SubscriptionDetailsHolderFragment fragment);
	
	//SelectTaskFragment
	void inject(SelectTaskFragment selectTaskFragment);

	//ToDoFragment
	void inject(ToDoFragment toDoFragment);

	//TodoDetailsFragment
	void inject(TodoDetailsFragment todoDetailsFragment);

	//UploadDocumentFragment
	void inject(UploadDocumentFragment uploadDocumentFragment);

	//UserFragment
	void inject(UserFragment userFragment);

	// A new fragment type needs its own overload here to have its own members filled. Adding one
	// leaves what existing overloads inject unchanged, but call sites holding that exact type will
	// now resolve to it instead of a supertype overload.
	void inject(SubmitCardFragment submitCardFragment);

	//SubmitCardsFragment
	void inject(SubmitCardsFragment submitCardsFragment);

	//SubmitListFragment
	void inject(SubmitListFragment submitListFragment);

	//SubmitsInFormFragment
	void inject(SubmitsInFormFragment submitsInFormFragment);

	//WebFormsFragment
	void inject(WebFormsFragment webFormsFragment);

	//LandingPageFragment
	void inject(LandingPageFragment landingPageFragment);

	//SubmitDetailsFragment
	void inject(SubmitDetailsFragment submitDetailsFragment);

	//SubmitDetailsHolderFragment
	void inject(SubmitDetailsHolderFragment submitDetailsHolderFragment);

	//WebsiteListFragment
	void inject(WebsiteListFragment websiteListFragment);

	//WebsiteDetailsFragment
	void inject(WebsiteDetailsFragment websiteDetailsFragment);

	//WebsiteDetailsHolderFragment
	void inject(WebsiteDetailsHolderFragment websiteDetailsHolderFragment);

	//WebsiteVisitFragment
	void inject(WebsiteVisitFragment websiteVisitFragment);

	//WebsiteVisitsFragment
	void inject(WebsiteVisitsFragment websiteVisitsFragment);
}
