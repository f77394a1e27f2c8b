/*
 * Declares the dialog-fragment injector: it depends on AppComponent, draws on two modules, and
 * offers inject overloads for the base dialog fragment and the meeting outcome fragment.
 */
package com.zalderen.di.component;

import com.zalderen.di.module.DialogFragmentModule;
import com.zalderen.di.module.DialogFragmentPresenterModule;
import com.zalderen.di.scope.PerFragment;
import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.meeting_outcome.MeetingOutcomeInitialFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class,
    modules = {DialogFragmentModule.class, DialogFragmentPresenterModule.class})
public interface DialogFragmentComponent {

    //BaseDialogFragment
    void inject(BaseDialogFragment baseDialogFragment);

    //MeetingOutcomeInitialFragment
    void inject(MeetingOutcomeInitialFragment meetingOutcomeInitialFragment);


}
