/*
 * Dagger members injector for GroupMailViewFragment. It keeps a provider of the presenter and, on
 * injectMembers, takes one instance from it and writes it into the fragment's field.
 */
package com.zalderen.ui.groupmail;

import com.zalderen.ui.groupmail.group_mail_view.GroupMailViewPresenter;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailView;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailViewInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMailViewFragment_MembersInjector implements MembersInjector<GroupMailViewFragment> {
    private final Provider<GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor>> groupMailViewPresenterProvider;

    public GroupMailViewFragment_MembersInjector(Provider<GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor>> groupMailViewPresenterProvider) {
        this.groupMailViewPresenterProvider = groupMailViewPresenterProvider;
    }

    public static MembersInjector<GroupMailViewFragment> create(Provider<GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor>> groupMailViewPresenterProvider) {
        return new GroupMailViewFragment_MembersInjector(groupMailViewPresenterProvider);
    }

    @Override
    public void injectMembers(GroupMailViewFragment instance) {
        // Calls get() once for each injection; whether that yields a shared presenter depends on
        // the provider's binding.
        injectGroupMailViewPresenter(instance, groupMailViewPresenterProvider.get());
    }

    /**
     * A plain field write, possible because groupMailViewPresenter is package-private and this
     * class is in the same package.
     */
    public static void injectGroupMailViewPresenter(GroupMailViewFragment instance, GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor> groupMailViewPresenter) {
        instance.groupMailViewPresenter = groupMailViewPresenter;
    }
}
