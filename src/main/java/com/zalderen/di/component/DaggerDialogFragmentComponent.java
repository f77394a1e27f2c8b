/*
 * Builds the object graph for dialog fragments and hands it out through two inject overloads. The
 * Builder takes a required AppComponent and an optional presenter module, and the constructor runs
 * initialize once to chain the providers. In that chain, ApiServiceProvider reads ApiService from
 * AppComponent and feeds the interactor factory, whose output passes through the module's
 * interactor binding inside DoubleCheck. Each inject call sets the base fragment's manager. For
 * the meeting outcome fragment it also supplies a newly built presenter holding the cached
 * interactor and AppComponent's CompositeDisposable.
 */
package com.zalderen.di.component;

import com.zalderen.data.remote.api.ApiService;
import com.zalderen.di.module.DialogFragmentModule;
import com.zalderen.di.module.DialogFragmentPresenterModule;
import com.zalderen.di.module.DialogFragmentPresenterModule_ProvideInteractorFactory;
import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.base.BaseDialogFragment_MembersInjector;
import com.zalderen.ui.meeting_outcome.IMeetingOutcomeInitialInteractor;
import com.zalderen.ui.meeting_outcome.IMeetingOutcomeInitialView;
import com.zalderen.ui.meeting_outcome.MeetingOutcomeInitialFragment;
import com.zalderen.ui.meeting_outcome.MeetingOutcomeInitialFragment_MembersInjector;
import com.zalderen.ui.meeting_outcome.MeetingOutcomeInitialInteractor;
import com.zalderen.ui.meeting_outcome.MeetingOutcomeInitialInteractor_Factory;
import com.zalderen.ui.meeting_outcome.MeetingOutcomeInitialPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDialogFragmentComponent implements DialogFragmentComponent {
  private Provider<MeetingOutcomeInitialInteractor> meetingOutcomeInitialInteractorProvider;

  private Provider<IMeetingOutcomeInitialInteractor> provideInteractorProvider;

  private Provider<ApiService> apiServiceProvider;

  /**
   * Source of every dependency this graph does not build itself; each value is read from it at
   * injection time, not stored.
   */
  private final AppComponent appComponent;

  private final DaggerDialogFragmentComponent dialogFragmentComponent = this;

  private DaggerDialogFragmentComponent(DialogFragmentPresenterModule dialogFragmentPresenterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(dialogFragmentPresenterModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private MeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor> meetingOutcomeInitialPresenterOfIMeetingOutcomeInitialViewAndIMeetingOutcomeInitialInteractor() {
    // Builds a new presenter on every call, so each injected fragment gets its own presenter while
    // they share one interactor; checkNotNullFromComponent throws NullPointerException if
    // AppComponent returns null.
    return new MeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor>(provideInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.compositeDisposable()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DialogFragmentPresenterModule dialogFragmentPresenterModuleParam, final AppComponent appComponentParam) {
    // apiServiceProvider is assigned before it is passed, and the factory keeps the provider
    // rather than an ApiService, so apiService() is called each time an interactor is made.
    this.meetingOutcomeInitialInteractorProvider = MeetingOutcomeInitialInteractor_Factory.create(apiServiceProvider = new ApiServiceProvider(appComponentParam));
    // Needs the interactor provider from the line above. DoubleCheck keeps the first result, so
    // injecting two MeetingOutcomeInitialFragment instances through one component yields two
    // presenters sharing a single interactor.
    this.provideInteractorProvider = DoubleCheck.provider(DialogFragmentPresenterModule_ProvideInteractorFactory.create(dialogFragmentPresenterModuleParam, meetingOutcomeInitialInteractorProvider));
  }

  @Override
  public void inject(BaseDialogFragment fragment) {
    injectBaseDialogFragment(fragment);
  }

  @Override
  public void inject(MeetingOutcomeInitialFragment fragment) {
    injectMeetingOutcomeInitialFragment(fragment);
  }

  private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    return instance;
  }

  /**
   * Sets the base-class manager as well as the presenter, so this overload alone fully prepares
   * the fragment.
   */
  private MeetingOutcomeInitialFragment injectMeetingOutcomeInitialFragment(MeetingOutcomeInitialFragment instance) {
    BaseDialogFragment_MembersInjector.injectMixpanelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mixpanelManager()));
    MeetingOutcomeInitialFragment_MembersInjector.injectMeetingOutcomeInitialPresenter(instance, meetingOutcomeInitialPresenterOfIMeetingOutcomeInitialViewAndIMeetingOutcomeInitialInteractor());
    return instance;
  }

  private static final class ApiServiceProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNullFromComponent(appComponent.apiService());
    }
  }

  public static final class Builder {
    private DialogFragmentPresenterModule dialogFragmentPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    @Deprecated
    public Builder dialogFragmentModule(DialogFragmentModule dialogFragmentModule) {
      Preconditions.checkNotNull(dialogFragmentModule);
      return this;
    }

    public Builder dialogFragmentPresenterModule(DialogFragmentPresenterModule dialogFragmentPresenterModule) {
      this.dialogFragmentPresenterModule = Preconditions.checkNotNull(dialogFragmentPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DialogFragmentComponent build() {
      // A missing presenter module is replaced with a new default instance, so setting it is
      // optional.
      if (dialogFragmentPresenterModule == null) {
        this.dialogFragmentPresenterModule = new DialogFragmentPresenterModule();
      }
      // Throws IllegalStateException when appComponent(...) was never called, because the graph
      // cannot be built without it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDialogFragmentComponent(dialogFragmentPresenterModule, appComponent);
    }
  }
}
