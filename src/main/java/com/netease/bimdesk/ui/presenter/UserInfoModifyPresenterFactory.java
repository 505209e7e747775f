/*
 * Supplies UserInfoModifyPresenter to the Dagger graph: every get() creates a new presenter and
 * passes it through the stored MembersInjector, which sets its view and use case before it is
 * returned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserInfoModifyPresenterFactory implements Factory {
    private final MembersInjector<UserInfoModifyPresenter> membersInjector;

    public UserInfoModifyPresenterFactory(
            MembersInjector<UserInfoModifyPresenter> membersInjector) {
        // Checked only with assertions enabled; otherwise a null injector is kept and fails on the
        // first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public UserInfoModifyPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new UserInfoModifyPresenter());
    }

    public static Factory<UserInfoModifyPresenter> create(
            MembersInjector<UserInfoModifyPresenter> membersInjector) {
        return new UserInfoModifyPresenterFactory(membersInjector);
    }

}
