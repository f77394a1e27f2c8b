package com.zalderen.di.component;
import com.zalderen.ui.assign.AssignPresenter;
import com.zalderen.ui.assign.IAssignInteractor;
import com.zalderen.ui.assign.IAssignView;
import com.zalderen.ui.assign.contact.AssignContactPresenter;
import com.zalderen.ui.assign.contact.IAssignContactInteractor;
import com.zalderen.ui.assign.contact.IAssignContactView;
import com.zalderen.ui.assign.user.AssignUserPresenter;
import com.zalderen.ui.assign.user.IAssignUserInteractor;
import com.zalderen.ui.assign.user.IAssignUserView;
import com.zalderen.ui.company.activity.holder.ActivitiesAppointmentsHolderPresenter;
import com.zalderen.ui.company.activity.holder.IActivitiesAppointmentsHolderInteractor;
import com.zalderen.ui.company.activity.holder.IActivitiesAppointmentsHolderView;
import com.zalderen.ui.company.activity.list.ActivitiesAppointmentsPresenter;
import com.zalderen.ui.company.activity.list.IActivitiesAppointmentsInteractor;
import com.zalderen.ui.company.activity.list.IActivitiesAppointmentsView;
import com.zalderen.ui.company.contact.ContactCompanyPresenter;
import com.zalderen.ui.company.contact.IContactCompanyInteractor;
import com.zalderen.ui.company.contact.IContactCompanyView;
import com.zalderen.ui.company.document.DocumentCompanyHolderPresenter;
import com.zalderen.ui.company.document.IDocumentCompanyHolderInteractor;
import com.zalderen.ui.company.document.IDocumentCompanyHolderView;
import com.zalderen.ui.company.document.documents.DocumentCompanyPresenter;
import com.zalderen.ui.company.document.documents.IDocumentCompanyInteractor;
import com.zalderen.ui.company.document.documents.IDocumentCompanyView;
import com.zalderen.ui.company.document.esigns.EsignCompanyPresenter;
import com.zalderen.ui.company.document.esigns.IEsignCompanyInteractor;
import com.zalderen.ui.company.document.esigns.IEsignCompanyView;
import com.zalderen.ui.company.events.CompanyEventsPresenter;
import com.zalderen.ui.company.events.ICompanyEventsInteractor;
import com.zalderen.ui.company.events.ICompanyEventsView;
import com.zalderen.ui.company.opportunity.holder.IOpportunityCompanyInteractor;
import com.zalderen.ui.company.opportunity.holder.IOpportunityCompanyView;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyPresenter;
import com.zalderen.ui.company.opportunity.list.IOpportunityListInteractor;
import com.zalderen.ui.company.opportunity.list.IOpportunityListView;
import com.zalderen.ui.company.opportunity.list.OpportunityListPresenter;
import com.zalderen.ui.company.order.IOrderCompanyInteractor;
import com.zalderen.ui.company.order.IOrderCompanyView;
import com.zalderen.ui.company.order.OrderCompanyPresenter;
import com.zalderen.ui.contact_card.ContactDetailsPresenter;
import com.zalderen.ui.contact_card.IContactDetailsInteractor;
import com.zalderen.ui.contact_card.IContactDetailsView;
import com.zalderen.ui.create.activity.CreateActivityPresenter;
import com.zalderen.ui.create.activity.ICreateActivityInteractor;
import com.zalderen.ui.create.activity.ICreateActivityView;
import com.zalderen.ui.create.appointment.CreateAppointmentPresenter;
import com.zalderen.ui.create.appointment.ICreateAppointmentInteractor;
import com.zalderen.ui.create.appointment.ICreateAppointmentView;
import com.zalderen.ui.create.company.CreateCompanyPresenter;
import com.zalderen.ui.create.company.ICreateCompanyInteractor;
import com.zalderen.ui.create.company.ICreateCompanyView;
import com.zalderen.ui.create.contact.CreateContactPresenter;
import com.zalderen.ui.create.contact.ICreateContactInteractor;
import com.zalderen.ui.create.contact.ICreateContactView;
import com.zalderen.ui.create.opportunity.CreateOpportunityPresenter;
import com.zalderen.ui.create.opportunity.ICreateOpportunityInteractor;
import com.zalderen.ui.create.opportunity.ICreateOpportunityView;
import com.zalderen.ui.create.order.CreateOrderPresenter;
import com.zalderen.ui.create.order.ICreateOrderInteractor;
import com.zalderen.ui.create.order.ICreateOrderView;
import com.zalderen.ui.create.order.IOrderRowDetailsInteractor;
import com.zalderen.ui.create.order.IOrderRowDetailsView;
import com.zalderen.ui.create.order.OrderRowDetailsPresenter;
import com.zalderen.ui.login.ILoginInteractor;
import com.zalderen.ui.login.ILoginView;
import com.zalderen.ui.login.LoginPresenter;
import com.zalderen.ui.login.LoginPresenter_Factory;
import com.zalderen.ui.webform.submit.holder.ISubmitDetailsHolderInteractor;
import com.zalderen.ui.webform.submit.holder.ISubmitDetailsHolderView;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderPresenter;
import com.zalderen.ui.webform.submit_card.ISubmitCardInteractor;
import com.zalderen.ui.webform.submit_card.ISubmitCardView;
import com.zalderen.ui.webform.submit_card.SubmitCardPresenter;
import com.zalderen.ui.webform.submit_cards.ISubmitCardsInteractor;
import com.zalderen.ui.webform.submit_cards.ISubmitCardsView;
import com.zalderen.ui.webform.submit_cards.SubmitCardsPresenter;
import com.zalderen.ui.website.website_details.details.IWebsiteDetailsInteractor;
import com.zalderen.ui.website.website_details.details.IWebsiteDetailsView;
import com.zalderen.ui.website.website_details.details.WebsiteDetailsPresenter;
import com.zalderen.ui.website.website_details.holder.IWebsiteDetailsHolderInteractor;
import com.zalderen.ui.website.website_details.holder.IWebsiteDetailsHolderView;
import com.zalderen.ui.website.website_details.holder.WebsiteDetailsHolderPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the MVP presenters for the fragment screens. Each presenter method pairs one interactor
 * provider held here with the disposable container obtained from appComponent, and every call
 * constructs a fresh presenter instance.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * These provider fields are not final and get no value in any code here. Each must be assigned
   * before its presenter method runs, or the get() call throws NullPointerException.
   */
  private Provider<ISubmitDetailsHolderInteractor>
      provideSubmitDetailsHolderInteractorProvider;

  private Provider<IWebsiteDetailsInteractor>
      provideWebsiteDetailsInteractorProvider;

  private Provider<IWebsiteDetailsHolderInteractor>
      provideWebsiteDetailsHolderInteractorProvider;

  private Provider<ISubmitCardInteractor>
      provideSubmitCardInteractorProvider;

  private Provider<ISubmitCardsInteractor>
      provideSubmitCardsInteractorProvider;

  private Provider<IAssignContactInteractor>
      provideAssignContactInteractorProvider;

  private Provider<IAssignUserInteractor>
      provideAssignUserInteractorProvider;

  private Provider<IAssignInteractor>
      provideAssignInteractorProvider;

  /**
   * Despite its name, this provider is the interactor source for
   * ActivitiesAppointmentsHolderPresenter, not for a company-specific presenter. Renaming it means
   * updating that presenter method.
   */
  private Provider<IActivitiesAppointmentsHolderInteractor>
      provideActivityCompanyInteractorProvider;

  private Provider<IActivitiesAppointmentsInteractor>
      provideActivitiesAppointmentsInteractorProvider;

  private Provider<IContactCompanyInteractor>
      provideContactCompanyInteractorProvider;

  private Provider<IDocumentCompanyHolderInteractor>
      provideDocumentCompanyHolderInteractorProvider;

  private Provider<IOpportunityCompanyInteractor>
      provideOpportunityCompanyInteractorProvider;

  private Provider<IOpportunityListInteractor>
      provideOpportunityListInteractorProvider;

  private Provider<IOrderCompanyInteractor>
      provideOrderCompanyInteractorProvider;

  private Provider<ICompanyEventsInteractor>
      provideCompanyEventsInteractorProvider;

  /**
   * The field name is used exactly as spelled by
   * documentCompanyPresenterOfIDocumentCompanyViewAndIDocumentCompanyInteractor. Any rename must
   * change both places together.
   */
  private Provider<IDocumentCompanyInteractor>
      provideDocumentCompanInteractorProvider;

  private Provider<IEsignCompanyInteractor>
      provideEsignCompanyInteractorProvider;

  private Provider<IContactDetailsInteractor>
      provideContactDetailsInteractorProvider;

  private Provider<ICreateActivityInteractor>
      provideCreateActivityInteractorProvider;

  private Provider<ICreateAppointmentInteractor>
      provideCreateAppointmentInteractorProvider;

  private Provider<ICreateCompanyInteractor>
      provideCreateCompanyInteractorProvider;

  private Provider<ICreateOpportunityInteractor>
      provideCreateOpportunityInteractorProvider;

  private Provider<ICreateOrderInteractor>
      provideCreateOrderInteractorProvider;

  /**
   * The field name is used exactly as spelled by
   * createContactPresenterOfICreateContactViewAndICreateContactInteractor. Keep both in step when
   * renaming.
   */
  private Provider<ICreateContactInteractor>
      provideCreateContacInteractorProvider;

  private Provider<IOrderRowDetailsInteractor>
      provideOrderRowDetailsInteractorProvider;

  /**
   * This interactor is the only one whose presenter is routed through injectLoginPresenter after
   * construction.
   */
  private Provider<ILoginInteractor>
      provideLoginInteractorProvider;

  /**
   * This is the single source of the disposable container handed to every presenter built here. It
   * is final, so every presenter method reads from the same component.
   */
  private final AppComponent appComponent;

  /**
   * This is the pattern all presenter methods follow. Java evaluates constructor arguments left to
   * right, so the interactor is fetched first. If that get() throws, compositeDisposable() is
   * never called.
   */
  private SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor> submitDetailsHolderPresenterOfISubmitDetailsHolderViewAndISubmitDetailsHolderInteractor() {
    // A null from compositeDisposable() makes checkNotNull throw NullPointerException with the
    // given message, before the constructor sees it. No presenter is ever built holding a null
    // container.
    return new SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor>(provideSubmitDetailsHolderInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The view type argument only fixes the presenter's generic signature. No view object is passed
   * at construction.
   */
  private WebsiteDetailsPresenter<IWebsiteDetailsView, IWebsiteDetailsInteractor> websiteDetailsPresenterOfIWebsiteDetailsViewAndIWebsiteDetailsInteractor() {
    return new WebsiteDetailsPresenter<IWebsiteDetailsView, IWebsiteDetailsInteractor>(provideWebsiteDetailsInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private WebsiteDetailsHolderPresenter<IWebsiteDetailsHolderView, IWebsiteDetailsHolderInteractor> websiteDetailsHolderPresenterOfIWebsiteDetailsHolderViewAndIWebsiteDetailsHolderInteractor() {
    return new WebsiteDetailsHolderPresenter<IWebsiteDetailsHolderView, IWebsiteDetailsHolderInteractor>(provideWebsiteDetailsHolderInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor> submitCardPresenterOfISubmitCardViewAndISubmitCardInteractor() {
    return new SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor>(provideSubmitCardInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor> submitCardsPresenterOfISubmitCardsViewAndISubmitCardsInteractor() {
    return new SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor>(provideSubmitCardsInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private AssignContactPresenter<IAssignContactView, IAssignContactInteractor> assignContactPresenterOfIAssignContactViewAndIAssignContactInteractor() {
    return new AssignContactPresenter<IAssignContactView, IAssignContactInteractor>(provideAssignContactInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private AssignUserPresenter<IAssignUserView, IAssignUserInteractor> assignUserPresenterOfIAssignUserViewAndIAssignUserInteractor() {
    return new AssignUserPresenter<IAssignUserView, IAssignUserInteractor>(provideAssignUserInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private AssignPresenter<IAssignView, IAssignInteractor> assignPresenterOfIAssignViewAndIAssignInteractor() {
    return new AssignPresenter<IAssignView, IAssignInteractor>(provideAssignInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes its interactor from provideActivityCompanyInteractorProvider, whose name differs from
   * the interactor type it supplies.
   */
  private ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor> activitiesAppointmentsHolderPresenterOfIActivitiesAppointmentsHolderViewAndIActivitiesAppointmentsHolderInteractor() {
    return new ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor>(provideActivityCompanyInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Distinct from the holder presenter above. It uses the list interactor provider, so holder and
   * list never share an interactor unless both providers return the same object.
   */
  private ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor> activitiesAppointmentsPresenterOfIActivitiesAppointmentsViewAndIActivitiesAppointmentsInteractor() {
    return new ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor>(provideActivitiesAppointmentsInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor> contactCompanyPresenterOfIContactCompanyViewAndIContactCompanyInteractor() {
    return new ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor>(provideContactCompanyInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Holder presenter for the document screen. Its children are DocumentCompanyPresenter and
   * EsignCompanyPresenter below, and each has its own interactor provider.
   */
  private DocumentCompanyHolderPresenter<IDocumentCompanyHolderView, IDocumentCompanyHolderInteractor> documentCompanyHolderPresenterOfIDocumentCompanyHolderViewAndIDocumentCompanyHolderInteractor() {
    return new DocumentCompanyHolderPresenter<IDocumentCompanyHolderView, IDocumentCompanyHolderInteractor>(provideDocumentCompanyHolderInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Holder-level opportunity presenter. OpportunityListPresenter below uses a separate provider
   * and interactor type.
   */
  private OpportunityCompanyPresenter<IOpportunityCompanyView, IOpportunityCompanyInteractor> opportunityCompanyPresenterOfIOpportunityCompanyViewAndIOpportunityCompanyInteractor() {
    return new OpportunityCompanyPresenter<IOpportunityCompanyView, IOpportunityCompanyInteractor>(provideOpportunityCompanyInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private OpportunityListPresenter<IOpportunityListView, IOpportunityListInteractor> opportunityListPresenterOfIOpportunityListViewAndIOpportunityListInteractor() {
    return new OpportunityListPresenter<IOpportunityListView, IOpportunityListInteractor>(provideOpportunityListInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderCompanyPresenter<IOrderCompanyView, IOrderCompanyInteractor> orderCompanyPresenterOfIOrderCompanyViewAndIOrderCompanyInteractor() {
    return new OrderCompanyPresenter<IOrderCompanyView, IOrderCompanyInteractor>(provideOrderCompanyInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private CompanyEventsPresenter<ICompanyEventsView, ICompanyEventsInteractor> companyEventsPresenterOfICompanyEventsViewAndICompanyEventsInteractor() {
    return new CompanyEventsPresenter<ICompanyEventsView, ICompanyEventsInteractor>(provideCompanyEventsInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads provideDocumentCompanInteractorProvider. That spelling must match the field declaration.
   */
  private DocumentCompanyPresenter<IDocumentCompanyView, IDocumentCompanyInteractor> documentCompanyPresenterOfIDocumentCompanyViewAndIDocumentCompanyInteractor() {
    return new DocumentCompanyPresenter<IDocumentCompanyView, IDocumentCompanyInteractor>(provideDocumentCompanInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private EsignCompanyPresenter<IEsignCompanyView, IEsignCompanyInteractor> esignCompanyPresenterOfIEsignCompanyViewAndIEsignCompanyInteractor() {
    return new EsignCompanyPresenter<IEsignCompanyView, IEsignCompanyInteractor>(provideEsignCompanyInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses the contact_card package, not company.contact. Its interactor type differs from the one
   * behind ContactCompanyPresenter.
   */
  private ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenterOfIContactDetailsViewAndIContactDetailsInteractor() {
    return new ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor>(provideContactDetailsInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private CreateActivityPresenter<ICreateActivityView, ICreateActivityInteractor> createActivityPresenterOfICreateActivityViewAndICreateActivityInteractor() {
    return new CreateActivityPresenter<ICreateActivityView, ICreateActivityInteractor>(provideCreateActivityInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private CreateAppointmentPresenter<ICreateAppointmentView, ICreateAppointmentInteractor> createAppointmentPresenterOfICreateAppointmentViewAndICreateAppointmentInteractor() {
    return new CreateAppointmentPresenter<ICreateAppointmentView, ICreateAppointmentInteractor>(provideCreateAppointmentInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private CreateCompanyPresenter<ICreateCompanyView, ICreateCompanyInteractor> createCompanyPresenterOfICreateCompanyViewAndICreateCompanyInteractor() {
    return new CreateCompanyPresenter<ICreateCompanyView, ICreateCompanyInteractor>(provideCreateCompanyInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  private CreateOpportunityPresenter<ICreateOpportunityView, ICreateOpportunityInteractor> createOpportunityPresenterOfICreateOpportunityViewAndICreateOpportunityInteractor() {
    return new CreateOpportunityPresenter<ICreateOpportunityView, ICreateOpportunityInteractor>(provideCreateOpportunityInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order creation and order row details use separate interactor providers, even though both
   * interactor types live in the create.order package.
   */
  private CreateOrderPresenter<ICreateOrderView, ICreateOrderInteractor> createOrderPresenterOfICreateOrderViewAndICreateOrderInteractor() {
    return new CreateOrderPresenter<ICreateOrderView, ICreateOrderInteractor>(provideCreateOrderInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads provideCreateContacInteractorProvider. That spelling must match the field declaration.
   */
  private CreateContactPresenter<ICreateContactView, ICreateContactInteractor> createContactPresenterOfICreateContactViewAndICreateContactInteractor() {
    return new CreateContactPresenter<ICreateContactView, ICreateContactInteractor>(provideCreateContacInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same two-argument construction as the other presenters. The row-details interactor comes from
   * its own provider, separate from the create-order one.
   */
  private OrderRowDetailsPresenter<IOrderRowDetailsView, IOrderRowDetailsInteractor> orderRowDetailsPresenterOfIOrderRowDetailsViewAndIOrderRowDetailsInteractor() {
    return new OrderRowDetailsPresenter<IOrderRowDetailsView, IOrderRowDetailsInteractor>(provideOrderRowDetailsInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike the others, this presenter is built through LoginPresenter_Factory.newInstance and then
   * passed to injectLoginPresenter. The returned instance is whatever injectLoginPresenter
   * returns.
   */
  private LoginPresenter<ILoginView, ILoginInteractor> loginPresenterOfILoginViewAndILoginInteractor() {
    // Argument order matches the other presenters: interactor first, then the null-checked
    // disposable container. newInstance receives both values already resolved, and
    // injectLoginPresenter runs only after construction succeeds.
    return injectLoginPresenter(LoginPresenter_Factory.newInstance(provideLoginInteractorProvider.get(), Preconditions.checkNotNull(appComponent.compositeDisposable(), "Cannot return null from a non-@Nullable component method")));
  }
}
