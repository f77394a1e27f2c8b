package com.zalderen.di.component;
import com.zalderen.ui.accounts_contacts.AccountsPresenter;
import com.zalderen.ui.accounts_contacts.AccountsPresenter_Factory;
import com.zalderen.ui.accounts_contacts.ContactsPresenter;
import com.zalderen.ui.accounts_contacts.ContactsPresenter_Factory;
import com.zalderen.ui.accounts_contacts.IAccountsContactsView;
import com.zalderen.ui.accounts_contacts.IAccountsInteractor;
import com.zalderen.ui.accounts_contacts.IContactsInteractor;
import com.zalderen.ui.activities.details.ActivityDetailsPresenter;
import com.zalderen.ui.activities.details.ActivityDetailsPresenter_Factory;
import com.zalderen.ui.activities.details.IActivityDetailsInteractor;
import com.zalderen.ui.activities.details.IActivityDetailsView;
import com.zalderen.ui.activities.holder.ActivityDetailsHolderPresenter;
import com.zalderen.ui.activities.holder.ActivityDetailsHolderPresenter_Factory;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderInteractor;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderView;
import com.zalderen.ui.appointment.details.AppointmentDetailsPresenter;
import com.zalderen.ui.appointment.details.AppointmentDetailsPresenter_Factory;
import com.zalderen.ui.appointment.details.IAppointmentDetailsInteractor;
import com.zalderen.ui.appointment.details.IAppointmentDetailsView;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderPresenter;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderPresenter_Factory;
import com.zalderen.ui.appointment.holder.IAppointmentDetailsHolderInteractor;
import com.zalderen.ui.appointment.holder.IAppointmentDetailsHolderView;
import com.zalderen.ui.calendar.events.CalendarEventsPresenter;
import com.zalderen.ui.calendar.events.CalendarEventsPresenter_Factory;
import com.zalderen.ui.calendar.events.ICalendarEventsInteractor;
import com.zalderen.ui.calendar.events.ICalendarEventsView;
import com.zalderen.ui.company.details.CompanyDetailsPresenter;
import com.zalderen.ui.company.details.CompanyDetailsPresenter_Factory;
import com.zalderen.ui.company.details.ICompanyDetailsInteractor;
import com.zalderen.ui.company.details.ICompanyDetailsView;
import com.zalderen.ui.create.account.CreateAccountSearchPresenter;
import com.zalderen.ui.create.account.CreateAccountSearchPresenter_Factory;
import com.zalderen.ui.create.account.ICreateAccountSearchInteractor;
import com.zalderen.ui.create.account.ICreateAccountSearchView;
import com.zalderen.ui.esign.ESignPresenter;
import com.zalderen.ui.esign.ESignPresenter_Factory;
import com.zalderen.ui.esign.IEsignInteractor;
import com.zalderen.ui.esign.IEsignView;
import com.zalderen.ui.groupmail.group_mail_view.GroupMailViewPresenter;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailView;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailViewInteractor;
import com.zalderen.ui.groupmail.mail_view.IMailInteractor;
import com.zalderen.ui.groupmail.mail_view.IMailView;
import com.zalderen.ui.groupmail.mail_view.MailViewPresenter;
import com.zalderen.ui.groupmail.recipient.IRecipientInteractor;
import com.zalderen.ui.groupmail.recipient.IRecipientView;
import com.zalderen.ui.groupmail.recipient.RecipientPresenter;
import com.zalderen.ui.groupmail.scheduled_list.IScheduledListView;
import com.zalderen.ui.groupmail.scheduled_list.ScheduledListPresenter;
import com.zalderen.ui.groupmail.scheduled_list.ScheduledListPresenter_Factory;
import com.zalderen.ui.groupmail.scheduled_list.contract.IScheduledListInteractor;
import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailInteractor;
import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailView;
import com.zalderen.ui.groupmail.scheduled_mail.ScheduledMailPresenter;
import com.zalderen.ui.groupmail.sent.ISentInteractor;
import com.zalderen.ui.groupmail.sent.ISentView;
import com.zalderen.ui.groupmail.sent.SentPresenter;
import com.zalderen.ui.leads.ILeadsInteractor;
import com.zalderen.ui.leads.ILeadsView;
import com.zalderen.ui.leads.LeadsPresenter;
import com.zalderen.ui.leads.LeadsPresenter_Factory;
import com.zalderen.ui.leads.details.ILeadsDetailsInteractor;
import com.zalderen.ui.leads.details.ILeadsDetailsView;
import com.zalderen.ui.leads.details.LeadsDetailsPresenter;
import com.zalderen.ui.leads.details.LeadsDetailsPresenter_Factory;
import com.zalderen.ui.leads.leads_pager.ILeadsPagerInteractor;
import com.zalderen.ui.leads.leads_pager.ILeadsPagerView;
import com.zalderen.ui.leads.leads_pager.LeadsPagerPresenter;
import com.zalderen.ui.looker.looker_list.ILookerListInteractor;
import com.zalderen.ui.looker.looker_list.ILookerListView;
import com.zalderen.ui.looker.looker_list.LookerListPresenter;
import com.zalderen.ui.opportunities.details.IOpportunityDetailsInteractor;
import com.zalderen.ui.opportunities.details.IOpportunityDetailsView;
import com.zalderen.ui.opportunities.details.OpportunityDetailsPresenter;
import com.zalderen.ui.opportunities.holder.IOpportunitiesDetailsHolderInteractor;
import com.zalderen.ui.opportunities.holder.IOpportunityDetailsHolderView;
import com.zalderen.ui.opportunities.holder.OpportunityDetailsHolderPresenter;
import com.zalderen.ui.order.details.IOrderDetailsInteractor;
import com.zalderen.ui.order.details.IOrderDetailsView;
import com.zalderen.ui.order.details.OrderDetailsPresenter;
import com.zalderen.ui.order.holder.IOrderDetailsHolderInteractor;
import com.zalderen.ui.order.holder.IOrderDetailsHolderView;
import com.zalderen.ui.order.holder.OrderDetailsHolderPresenter;
import com.zalderen.ui.search.ISearchInteractor;
import com.zalderen.ui.search.ISearchView;
import com.zalderen.ui.search.SearchPresenter;
import com.zalderen.ui.webform.ISubmitInteractor;
import com.zalderen.ui.webform.ISubmitView;
import com.zalderen.ui.webform.SubmitPresenter;
import com.zalderen.ui.webform.submit.details.ISubmitDetailsInteractor;
import com.zalderen.ui.webform.submit.details.ISubmitDetailsView;
import com.zalderen.ui.webform.submit.details.SubmitDetailsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds every fragment presenter from two inputs. One is an interactor taken from the matching
 * provider field. The other is the composite disposable that appComponent exposes. Each presenter
 * method constructs a new presenter on every call, and no presenter instance is kept in this
 * class.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Source of the composite disposable handed to every presenter. It is asked again on each
     * presenter creation, so each presenter gets whatever appComponent returns at that moment.
     */
    private final AppComponent appComponent;

    /**
     * Each presenter type has its own interactor provider. get() is called once per presenter
     * built. Whether that returns a fresh interactor or a shared one is decided by the provider's
     * binding, not by this class.
     */
    private Provider<IAccountsInteractor> provideAccountsInteractorProvider;

    private Provider<IContactsInteractor> provideContactsInteractorProvider;

    private Provider<IActivityDetailsInteractor> provideActivityDetailsInteractorProvider;

    private Provider<ICalendarEventsInteractor> provideCalendarEventsInteractorProvider;

    private Provider<ISearchInteractor> provideSearchInteractorProvider;

    private Provider<IScheduledListInteractor> provideScheduledListInteractorProvider;

    private Provider<IActivityDetailsHolderInteractor> provideActivityDetailsHolderInteractorProvider;

    private Provider<IAppointmentDetailsHolderInteractor> provideAppointmentDetailsHolderInteractorProvider;

    private Provider<IAppointmentDetailsInteractor> provideAppointmentDetailsInteractorProvider;

    private Provider<ICompanyDetailsInteractor> provideCompanyDetailsInteractorProvider;

    private Provider<ICreateAccountSearchInteractor> provideCreateAccountSearchInteractorProvider;

    private Provider<IMailInteractor> provideMailInteractorProvider;

    private Provider<ILeadsDetailsInteractor> provideLeadsDetailsInteractorProvider;

    private Provider<IRecipientInteractor> provideRecipientInteractorProvider;

    private Provider<ISentInteractor> provideSentInteractorProvider;

    private Provider<ISubmitDetailsInteractor> provideSubmitDetailsInteractorProvider;

    private Provider<IOrderDetailsInteractor> provideOrderDetailsInteractorProvider;

    private Provider<IOpportunityDetailsInteractor> provideOpportunityDetailsInteractorProvider;

    private Provider<IEsignInteractor> provideEsignInteractorProvider;

    private Provider<ISubmitInteractor> provideSubmitInteractorProvider;

    private Provider<IGroupMailViewInteractor> provideGroupMailViewInteractorProvider;

    private Provider<ILookerListInteractor> provideLookerListInteractorProvider;

    private Provider<ILeadsInteractor> provideLeadsInteractorProvider;

    private Provider<IOpportunitiesDetailsHolderInteractor> provideOpportunitiesDetailsHolderInteractorProvider;

    /**
     * The field name says Page while its type is ILeadsPagerInteractor. Only the LeadsPager
     * presenter method reads it, so search by type or by that method when renaming.
     */
    private Provider<ILeadsPagerInteractor> provideLeadsPageInteractorProvider;

    private Provider<IScheduledMailInteractor> provideScheduledMailInteractorProvider;

    private Provider<IOrderDetailsHolderInteractor> provideOrderDetailsHolderInteractorProvider;

    /**
     * The view type argument is fixed here but is not passed in. The presenter receives only the
     * interactor and the disposable at construction.
     */
    private SubmitPresenter<ISubmitView, ISubmitInteractor> submitPresenterOfISubmitViewAndISubmitInteractor(
            ) {
        // The interactor goes first and the disposable second, the same order every presenter in
        // this class uses. checkNotNullFromComponent throws a NullPointerException if
        // appComponent.compositeDisposable() returns null. A null disposable therefore fails here,
        // when the presenter is created, rather than later inside it.
        return new SubmitPresenter<ISubmitView, ISubmitInteractor>(provideSubmitInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private LookerListPresenter<ILookerListView, ILookerListInteractor> lookerListPresenterOfILookerListViewAndILookerListInteractor(
            ) {
        return new LookerListPresenter<ILookerListView, ILookerListInteractor>(provideLookerListInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private LeadsPresenter<ILeadsView, ILeadsInteractor> leadsPresenterOfILeadsViewAndILeadsInteractor(
            ) {
        // Goes through LeadsPresenter_Factory.newInstance instead of the constructor. It passes
        // the same two arguments, in the same order, as the constructor-based methods.
        return LeadsPresenter_Factory.newInstance(provideLeadsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Built with the constructor, the same as the other group mail presenters. It takes the
     * scheduled mail interactor, not the scheduled list one.
     */
    private ScheduledMailPresenter<IScheduledMailView, IScheduledMailInteractor> scheduledMailPresenterOfIScheduledMailViewAndIScheduledMailInteractor(
            ) {
        return new ScheduledMailPresenter<IScheduledMailView, IScheduledMailInteractor>(provideScheduledMailInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor> groupMailViewPresenterOfIGroupMailViewAndIGroupMailViewInteractor(
            ) {
        return new GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor>(provideGroupMailViewInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private ESignPresenter<IEsignView, IEsignInteractor> eSignPresenterOfIEsignViewAndIEsignInteractor(
            ) {
        return ESignPresenter_Factory.newInstance(provideEsignInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * AccountsPresenter and ContactsPresenter share IAccountsContactsView. Only the interactor
     * type tells them apart, so this method must stay paired with the accounts provider.
     */
    private AccountsPresenter<IAccountsContactsView, IAccountsInteractor> accountsPresenterOfIAccountsContactsViewAndIAccountsInteractor(
            ) {
        return AccountsPresenter_Factory.newInstance(provideAccountsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private CalendarEventsPresenter<ICalendarEventsView, ICalendarEventsInteractor> calendarEventsPresenterOfICalendarEventsViewAndICalendarEventsInteractor(
            ) {
        return CalendarEventsPresenter_Factory.newInstance(provideCalendarEventsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private ActivityDetailsPresenter<IActivityDetailsView, IActivityDetailsInteractor> activityDetailsPresenterOfIActivityDetailsViewAndIActivityDetailsInteractor(
            ) {
        return ActivityDetailsPresenter_Factory.newInstance(provideActivityDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private SearchPresenter<ISearchView, ISearchInteractor> searchPresenterOfISearchViewAndISearchInteractor(
            ) {
        return new SearchPresenter<ISearchView, ISearchInteractor>(provideSearchInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Takes the scheduled list interactor through its factory. Keep it separate from the scheduled
     * mail presenter, whose interactor type differs.
     */
    private ScheduledListPresenter<IScheduledListView, IScheduledListInteractor> scheduledListPresenterOfIScheduledListViewAndIScheduledListInteractor(
            ) {
        return ScheduledListPresenter_Factory.newInstance(provideScheduledListInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Shares its view type with the accounts presenter but takes the contacts interactor. Swapping
     * the two providers would not change the view type, only the interactor type.
     */
    private ContactsPresenter<IAccountsContactsView, IContactsInteractor> contactsPresenterOfIAccountsContactsViewAndIContactsInteractor(
            ) {
        return ContactsPresenter_Factory.newInstance(provideContactsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * The holder presenters (activity, appointment, opportunity, order) each take their own holder
     * interactor. None of them receives the matching details interactor.
     */
    private ActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor> activityDetailsHolderPresenterOfIActivityDetailsHolderViewAndIActivityDetailsHolderInteractor(
            ) {
        return ActivityDetailsHolderPresenter_Factory.newInstance(provideActivityDetailsHolderInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private AppointmentDetailsHolderPresenter<IAppointmentDetailsHolderView, IAppointmentDetailsHolderInteractor> appointmentDetailsHolderPresenterOfIAppointmentDetailsHolderViewAndIAppointmentDetailsHolderInteractor(
            ) {
        return AppointmentDetailsHolderPresenter_Factory.newInstance(provideAppointmentDetailsHolderInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Takes the appointment details interactor, not the appointment holder one. The two providers
     * have distinct types even though the names are close.
     */
    private AppointmentDetailsPresenter<IAppointmentDetailsView, IAppointmentDetailsInteractor> appointmentDetailsPresenterOfIAppointmentDetailsViewAndIAppointmentDetailsInteractor(
            ) {
        return AppointmentDetailsPresenter_Factory.newInstance(provideAppointmentDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenterOfICompanyDetailsViewAndICompanyDetailsInteractor(
            ) {
        return CompanyDetailsPresenter_Factory.newInstance(provideCompanyDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private CreateAccountSearchPresenter<ICreateAccountSearchView, ICreateAccountSearchInteractor> createAccountSearchPresenterOfICreateAccountSearchViewAndICreateAccountSearchInteractor(
            ) {
        return CreateAccountSearchPresenter_Factory.newInstance(provideCreateAccountSearchInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private LeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor> leadsDetailsPresenterOfILeadsDetailsViewAndILeadsDetailsInteractor(
            ) {
        return LeadsDetailsPresenter_Factory.newInstance(provideLeadsDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private LeadsPagerPresenter<ILeadsPagerView, ILeadsPagerInteractor> leadsPagerPresenterOfILeadsPagerViewAndILeadsPagerInteractor(
            ) {
        // Reads provideLeadsPageInteractorProvider, whose name differs from the Pager naming used
        // by the presenter and interactor types.
        return new LeadsPagerPresenter<ILeadsPagerView, ILeadsPagerInteractor>(provideLeadsPageInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private MailViewPresenter<IMailView, IMailInteractor> mailViewPresenterOfIMailViewAndIMailInteractor(
            ) {
        return new MailViewPresenter<IMailView, IMailInteractor>(provideMailInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private RecipientPresenter<IRecipientView, IRecipientInteractor> recipientPresenterOfIRecipientViewAndIRecipientInteractor(
            ) {
        return new RecipientPresenter<IRecipientView, IRecipientInteractor>(provideRecipientInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private SentPresenter<ISentView, ISentInteractor> sentPresenterOfISentViewAndISentInteractor(
            ) {
        return new SentPresenter<ISentView, ISentInteractor>(provideSentInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * The interactor type here is IOpportunitiesDetailsHolderInteractor, with plural
     * Opportunities, while the view type is singular. Both names are used as declared, so match
     * them exactly when adding bindings.
     */
    private OpportunityDetailsHolderPresenter<IOpportunityDetailsHolderView, IOpportunitiesDetailsHolderInteractor> opportunityDetailsHolderPresenterOfIOpportunityDetailsHolderViewAndIOpportunitiesDetailsHolderInteractor(
            ) {
        return new OpportunityDetailsHolderPresenter<IOpportunityDetailsHolderView, IOpportunitiesDetailsHolderInteractor>(provideOpportunitiesDetailsHolderInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private OpportunityDetailsPresenter<IOpportunityDetailsView, IOpportunityDetailsInteractor> opportunityDetailsPresenterOfIOpportunityDetailsViewAndIOpportunityDetailsInteractor(
            ) {
        return new OpportunityDetailsPresenter<IOpportunityDetailsView, IOpportunityDetailsInteractor>(provideOpportunityDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    /**
     * Takes the order holder interactor. The order details presenter below uses a separate
     * provider.
     */
    private OrderDetailsHolderPresenter<IOrderDetailsHolderView, IOrderDetailsHolderInteractor> orderDetailsHolderPresenterOfIOrderDetailsHolderViewAndIOrderDetailsHolderInteractor(
            ) {
        return new OrderDetailsHolderPresenter<IOrderDetailsHolderView, IOrderDetailsHolderInteractor>(provideOrderDetailsHolderInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private OrderDetailsPresenter<IOrderDetailsView, IOrderDetailsInteractor> orderDetailsPresenterOfIOrderDetailsViewAndIOrderDetailsInteractor(
            ) {
        return new OrderDetailsPresenter<IOrderDetailsView, IOrderDetailsInteractor>(provideOrderDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }

    private SubmitDetailsPresenter<ISubmitDetailsView, ISubmitDetailsInteractor> submitDetailsPresenterOfISubmitDetailsViewAndISubmitDetailsInteractor(
            ) {
        // Takes the submit details interactor. It is separate from the SubmitPresenter method near
        // the top, which uses provideSubmitInteractorProvider.
        return new SubmitDetailsPresenter<ISubmitDetailsView, ISubmitDetailsInteractor>(provideSubmitDetailsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
    }
}
