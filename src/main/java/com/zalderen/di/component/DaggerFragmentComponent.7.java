package com.zalderen.di.component;

import com.zalderen.data.remote.api.ApiService;
import com.zalderen.di.module.PresenterModule;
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
import com.zalderen.ui.agreements.holder.AgreementHolderInteractor;
import com.zalderen.ui.agreements.holder.AgreementHolderInteractor_Factory;
import com.zalderen.ui.agreements.holder.IAgreementHolderInteractor;
import com.zalderen.ui.agreements.list.AgreementListInteractor;
import com.zalderen.ui.agreements.list.AgreementListInteractor_Factory;
import com.zalderen.ui.agreements.list.IAgreementListInteractor;
import com.zalderen.ui.appointment.creation.AppointmentCreationInteractor;
import com.zalderen.ui.appointment.creation.AppointmentCreationInteractor_Factory;
import com.zalderen.ui.appointment.creation.IAppointmentCreationInteractor;
import com.zalderen.ui.company.activity.holder.ActivitiesAppointmentsHolderInteractor;
import com.zalderen.ui.company.activity.holder.IActivitiesAppointmentsHolderInteractor;
import com.zalderen.ui.company.activity.list.ActivitiesAppointmentsInteractor;
import com.zalderen.ui.company.activity.list.ActivitiesAppointmentsInteractor_Factory;
import com.zalderen.ui.company.activity.list.IActivitiesAppointmentsInteractor;
import com.zalderen.ui.company.contact.ContactCompanyInteractor;
import com.zalderen.ui.company.contact.ContactCompanyInteractor_Factory;
import com.zalderen.ui.company.contact.IContactCompanyInteractor;
import com.zalderen.ui.company.document.DocumentCompanyHolderInteractor;
import com.zalderen.ui.company.document.DocumentCompanyHolderInteractor_Factory;
import com.zalderen.ui.company.document.IDocumentCompanyHolderInteractor;
import com.zalderen.ui.company.document.documents.DocumentCompanyInteractor;
import com.zalderen.ui.company.document.documents.DocumentCompanyInteractor_Factory;
import com.zalderen.ui.company.document.documents.IDocumentCompanyInteractor;
import com.zalderen.ui.company.document.esigns.EsignCompanyInteractor;
import com.zalderen.ui.company.document.esigns.EsignCompanyInteractor_Factory;
import com.zalderen.ui.company.document.esigns.IEsignCompanyInteractor;
import com.zalderen.ui.company.events.CompanyEventsInteractor;
import com.zalderen.ui.company.events.CompanyEventsInteractor_Factory;
import com.zalderen.ui.company.events.ICompanyEventsInteractor;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyInteractor;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyInteractor_Factory;
import com.zalderen.ui.company.opportunity.list.OpportunityListInteractor;
import com.zalderen.ui.company.opportunity.list.OpportunityListInteractor_Factory;
import com.zalderen.ui.company.order.OrderCompanyInteractor;
import com.zalderen.ui.company.order.OrderCompanyInteractor_Factory;
import com.zalderen.ui.company.signal.SignalsCompanyInteractor_Factory;
import com.zalderen.ui.contact_card.ContactDetailsInteractor;
import com.zalderen.ui.contact_card.ContactDetailsInteractor_Factory;
import com.zalderen.ui.contact_card.IContactDetailsInteractor;
import com.zalderen.ui.create.activity.CreateActivityInteractor;
import com.zalderen.ui.create.activity.CreateActivityInteractor_Factory;
import com.zalderen.ui.create.activity.ICreateActivityInteractor;
import com.zalderen.ui.create.appointment.CreateAppointmentInteractor;
import com.zalderen.ui.create.appointment.CreateAppointmentInteractor_Factory;
import com.zalderen.ui.create.appointment.ICreateAppointmentInteractor;
import com.zalderen.ui.create.company.CreateCompanyInteractor;
import com.zalderen.ui.create.company.CreateCompanyInteractor_Factory;
import com.zalderen.ui.create.company.ICreateCompanyInteractor;
import com.zalderen.ui.create.contact.CreateContactInteractor;
import com.zalderen.ui.create.contact.CreateContactInteractor_Factory;
import com.zalderen.ui.create.contact.ICreateContactInteractor;
import com.zalderen.ui.create.opportunity.CreateOpportunityInteractor;
import com.zalderen.ui.create.opportunity.CreateOpportunityInteractor_Factory;
import com.zalderen.ui.create.opportunity.ICreateOpportunityInteractor;
import com.zalderen.ui.create.order.CreateOrderInteractor;
import com.zalderen.ui.create.order.CreateOrderInteractor_Factory;
import com.zalderen.ui.create.order.ICreateOrderInteractor;
import com.zalderen.ui.create.order.OrderRowDetailsInteractor;
import com.zalderen.ui.create.order.OrderRowDetailsInteractor_Factory;
import com.zalderen.ui.create.todo.CreateTodoInteractor;
import com.zalderen.ui.create.todo.CreateTodoInteractor_Factory;
import com.zalderen.ui.create.todo.ICreateTodoInteractor;
import com.zalderen.ui.dashboard.DashboardInteractor;
import com.zalderen.ui.dashboard.DashboardInteractor_Factory;
import com.zalderen.ui.dashboard.IDashboardInteractor;
import com.zalderen.ui.delete_entity.DeleteEntityInteractor;
import com.zalderen.ui.delete_entity.DeleteEntityInteractor_Factory;
import com.zalderen.ui.delete_entity.IDeleteEntityInteractor;
import com.zalderen.ui.esign.details.EsignDetailsInteractor;
import com.zalderen.ui.esign.details.EsignDetailsInteractor_Factory;
import com.zalderen.ui.esign.details.IEsignDetailsInteractor;
import com.zalderen.ui.events.details.EventDetailsInteractor;
import com.zalderen.ui.events.details.EventDetailsInteractor_Factory;
import com.zalderen.ui.events.details.IEventDetailsInteractor;
import com.zalderen.ui.events.details.holder.EventDetailsHolderInteractor;
import com.zalderen.ui.events.details.holder.EventDetailsHolderInteractor_Factory;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderInteractor;
import com.zalderen.ui.events.guests.EventGuestListInteractor;
import com.zalderen.ui.events.guests.EventGuestListInteractor_Factory;
import com.zalderen.ui.events.main.holder.EventListsHolderInteractor;
import com.zalderen.ui.events.main.holder.EventListsHolderInteractor_Factory;
import com.zalderen.ui.events.main.list.EventsListInteractor;
import com.zalderen.ui.events.main.list.EventsListInteractor_Factory;
import com.zalderen.ui.login.LoginInteractor;
import com.zalderen.ui.login.LoginInteractor_Factory;
import com.zalderen.ui.login.webview_login.WebviewLoginInteractor_Factory;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabInteractor_Factory;
import com.zalderen.ui.notes.NotesInteractor;
import com.zalderen.ui.notes.NotesInteractor_Factory;
import com.zalderen.ui.notificationsettings.NotificationSettingsInteractor;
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

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the presenter-layer interactors for fragments. Each binding is kept as two providers: a
 * concrete one that builds a fresh object on every get(), and an interface-typed one wrapped in
 * DoubleCheck. The wrapper calls the concrete provider at most once and then returns that same
 * object for as long as this component instance lives, so the cached interactors stay reachable as
 * long as the component is.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Every concrete interactor factory reads this provider while the providers are being built.
     * It must be assigned before initialize2 runs, or each factory captures a null provider.
     */
    private Provider<ApiService> apiServiceProvider;
    /**
     * These are the interface-typed, cached bindings. A field name does not always match the
     * interface it carries. This one holds IActivitiesAppointmentsHolderInteractor, and
     * provideAgreementInteractorProvider holds IAgreementHolderInteractor.
     */
    private Provider<IActivitiesAppointmentsHolderInteractor> provideActivityCompanyInteractorProvider;
    private Provider<IActivitiesAppointmentsInteractor> provideActivitiesAppointmentsInteractorProvider;
    private Provider<IContactCompanyInteractor> provideContactCompanyInteractorProvider;
    private Provider<IDocumentCompanyHolderInteractor> provideDocumentCompanyHolderInteractorProvider;
    private Provider<ICompanyEventsInteractor> provideCompanyEventsInteractorProvider;
    private Provider<IDocumentCompanyInteractor> provideDocumentCompanInteractorProvider;
    private Provider<IEsignCompanyInteractor> provideEsignCompanyInteractorProvider;
    private Provider<IContactDetailsInteractor> provideContactDetailsInteractorProvider;
    private Provider<ICreateActivityInteractor> provideCreateActivityInteractorProvider;
    private Provider<ICreateAppointmentInteractor> provideCreateAppointmentInteractorProvider;
    private Provider<ICreateCompanyInteractor> provideCreateCompanyInteractorProvider;
    private Provider<ICreateOpportunityInteractor> provideCreateOpportunityInteractorProvider;
    private Provider<ICreateOrderInteractor> provideCreateOrderInteractorProvider;
    private Provider<ICreateContactInteractor> provideCreateContacInteractorProvider;
    private Provider<IDashboardInteractor> provideDashboardInteractorProvider;
    private Provider<IEsignDetailsInteractor> provideEsignDetailsInteractorProvider;
    private Provider<IAgreementHolderInteractor> provideAgreementInteractorProvider;
    private Provider<IAgreementListInteractor> provideAgreementListInteractorProvider;
    private Provider<IAppointmentCreationInteractor> provideAppointmentCreationInteractorProvider;
    private Provider<IEventDetailsHolderInteractor> provideEventDetailsHoldeInteractorProvider;
    private Provider<IEventDetailsInteractor> provideEventDetailsInteractorProvider;
    private Provider<ICreateTodoInteractor> provideCreateTodoInteractorProvider;
    private Provider<IDeleteEntityInteractor> provideDeleteEntityInteractorProvider;
    /**
     * These are the concrete, uncached providers, and each get() on them builds a new interactor.
     * Anything that needs one shared instance per component must go through the matching
     * interface-typed field instead.
     */
    private Provider<ActivitiesAppointmentsHolderInteractor> activitiesAppointmentsHolderInteractorProvider;
    private Provider<ActivitiesAppointmentsInteractor> activitiesAppointmentsInteractorProvider;
    private Provider<ContactCompanyInteractor> contactCompanyInteractorProvider;
    private Provider<CompanyEventsInteractor> companyEventsInteractorProvider;
    private Provider<DocumentCompanyHolderInteractor> documentCompanyHolderInteractorProvider;
    private Provider<DocumentCompanyInteractor> documentCompanyInteractorProvider;
    private Provider<OpportunityCompanyInteractor> opportunityCompanyInteractorProvider;
    private Provider<OpportunityListInteractor> opportunityListInteractorProvider;
    private Provider<OrderCompanyInteractor> orderCompanyInteractorProvider;
    private Provider<EsignCompanyInteractor> esignCompanyInteractorProvider;
    private Provider<ContactDetailsInteractor> contactDetailsInteractorProvider;
    private Provider<CreateActivityInteractor> createActivityInteractorProvider;
    private Provider<CreateAppointmentInteractor> createAppointmentInteractorProvider;
    private Provider<CreateCompanyInteractor> createCompanyInteractorProvider;
    private Provider<CreateContactInteractor> createContactInteractorProvider;
    private Provider<CreateOpportunityInteractor> createOpportunityInteractorProvider;
    private Provider<CreateOrderInteractor> createOrderInteractorProvider;
    private Provider<OrderRowDetailsInteractor> orderRowDetailsInteractorProvider;
    private Provider<LoginInteractor> loginInteractorProvider;
    private Provider<DashboardInteractor> dashboardInteractorProvider;
    private Provider<EsignDetailsInteractor> esignDetailsInteractorProvider;
    private Provider<AgreementHolderInteractor> agreementHolderInteractorProvider;
    private Provider<AgreementListInteractor> agreementListInteractorProvider;
    private Provider<AppointmentCreationInteractor> appointmentCreationInteractorProvider;
    private Provider<EventDetailsHolderInteractor> eventDetailsHolderInteractorProvider;
    private Provider<EventDetailsInteractor> eventDetailsInteractorProvider;
    private Provider<EventGuestListInteractor> eventGuestListInteractorProvider;
    private Provider<EventListsHolderInteractor> eventListsHolderInteractorProvider;
    private Provider<EventsListInteractor> eventsListInteractorProvider;
    private Provider<CreateTodoInteractor> createTodoInteractorProvider;
    private Provider<DeleteEntityInteractor> deleteEntityInteractorProvider;
    private Provider<NotificationSettingsInteractor> notificationSettingsInteractorProvider;
    private Provider<NotesInteractor> notesInteractorProvider;

    /**
     * Preconditions: apiServiceProvider and activitiesAppointmentsHolderInteractorProvider must
     * already be assigned, because both are read here and neither is set here. Order inside the
     * method is a rule. Each concrete provider is assigned on the line before the wrapper that
     * reads it, because create() takes the field's current value rather than a live reference to
     * the field. Swapping a pair would freeze null into the wrapper.
     */
    private void initialize2(final PresenterModule presenterModule, final AppComponent appComponent) {
            // Unlike every other pair, the concrete provider here is not built in this method, so
            // this line depends on it being set earlier. Running this line before that assignment
            // would wrap null, and the first request for IActivitiesAppointmentsHolderInteractor
            // would fail.
            this.provideActivityCompanyInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideActivityCompanyInteractorFactory.create(presenterModule, this.activitiesAppointmentsHolderInteractorProvider));
            // The rest of the method follows one pattern. First the concrete factory is built over
            // the shared ApiService provider. Then the PresenterModule factory is built over that
            // concrete provider and wrapped in DoubleCheck. DoubleCheck synchronizes only around
            // the first get(), so concurrent first requests still end with a single instance, and
            // later calls return it without taking the lock.
            this.activitiesAppointmentsInteractorProvider = ActivitiesAppointmentsInteractor_Factory.create(this.apiServiceProvider);
            // The module instance passed in is captured by every module factory. All interface
            // bindings in this component therefore go through the same PresenterModule object. The
            // concrete provider's only consumer here is this wrapper, so in practice one concrete
            // interactor is built per component through this path.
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
            // The field name and the module factory both read DocumentCompan. The field still
            // holds the IDocumentCompanyInteractor binding, built from
            // documentCompanyInteractorProvider.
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
            // The field name and the module factory both read CreateContac. The binding is
            // ICreateContactInteractor, fed by createContactInteractorProvider.
            this.provideCreateContacInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideCreateContacInteractorFactory.create(presenterModule, this.createContactInteractorProvider));
            this.orderRowDetailsInteractorProvider = OrderRowDetailsInteractor_Factory.create(this.apiServiceProvider);
            this.provideOrderRowDetailsInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideOrderRowDetailsInteractorFactory.create(presenterModule, this.orderRowDetailsInteractorProvider));
            this.loginInteractorProvider = LoginInteractor_Factory.create(this.apiServiceProvider);
            this.provideLoginInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideLoginInteractorFactory.create(presenterModule, this.loginInteractorProvider));
            this.selectFilterValueInteractorProvider = SelectFilterValueInteractor_Factory.create(this.apiServiceProvider);
            this.provideSelectFilterValueInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideSelectFilterValueInteractorFactory.create(presenterModule, this.selectFilterValueInteractorProvider));
            this.dashboardInteractorProvider = DashboardInteractor_Factory.create(this.apiServiceProvider);
            this.provideDashboardInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideDashboardInteractorFactory.create(presenterModule, this.dashboardInteractorProvider));
            this.esignDetailsInteractorProvider = EsignDetailsInteractor_Factory.create(this.apiServiceProvider);
            this.provideEsignDetailsInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideEsignDetailsInteractorFactory.create(presenterModule, this.esignDetailsInteractorProvider));
            this.agreementHolderInteractorProvider = AgreementHolderInteractor_Factory.create(this.apiServiceProvider);
            // This wrapper carries the agreement holder interactor, not the list interactor; the
            // list binding is the next pair. Both read the same ApiService provider but produce
            // separate cached instances.
            this.provideAgreementInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideAgreementInteractorFactory.create(presenterModule, this.agreementHolderInteractorProvider));
            this.agreementListInteractorProvider = AgreementListInteractor_Factory.create(this.apiServiceProvider);
            this.provideAgreementListInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideAgreementListInteractorFactory.create(presenterModule, this.agreementListInteractorProvider));
            this.appointmentCreationInteractorProvider = AppointmentCreationInteractor_Factory.create(this.apiServiceProvider);
            this.provideAppointmentCreationInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideAppointmentCreationInteractorFactory.create(presenterModule, this.appointmentCreationInteractorProvider));
            this.eventDetailsHolderInteractorProvider = EventDetailsHolderInteractor_Factory.create(this.apiServiceProvider);
            // The module factory and the field are spelled Holde. The bound type is
            // IEventDetailsHolderInteractor, built from eventDetailsHolderInteractorProvider.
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
            // This is the only module factory here whose name starts with Provider rather than
            // Provide, and the field name follows that spelling.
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
            // A new pair can go anywhere in this method, as long as its concrete provider is
            // assigned before the wrapper that reads it. A binding that consumes another binding's
            // wrapper must also be placed after that wrapper's assignment.
            this.reportCentreNavTabInteractorProvider = ReportCentreNavTabInteractor_Factory.create(this.apiServiceProvider);
            this.provideReportCentreNavTabInteractorProvider = DoubleCheck.provider(PresenterModule_ProvideReportCentreNavTabInteractorFactory.create(presenterModule, this.reportCentreNavTabInteractorProvider));
        }
}
