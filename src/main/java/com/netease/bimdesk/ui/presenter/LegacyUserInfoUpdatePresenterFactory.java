/*
 * Supplies LegacyUserInfoUpdatePresenter to the Dagger graph: each get() builds a new presenter
 * with its no-argument constructor, and the stored MembersInjector fills the presenter's fields
 * before it is returned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LegacyUserInfoUpdatePresenterFactory implements Factory {
    private final MembersInjector<LegacyUserInfoUpdatePresenter> membersInjector;

    public LegacyUserInfoUpdatePresenterFactory(
            MembersInjector<LegacyUserInfoUpdatePresenter> membersInjector) {
        // A Java assert runs only when assertions are enabled, so otherwise a null injector is
        // accepted here and fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public LegacyUserInfoUpdatePresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new LegacyUserInfoUpdatePresenter());
    }

    public static Factory<LegacyUserInfoUpdatePresenter> create(
            MembersInjector<LegacyUserInfoUpdatePresenter> membersInjector) {
        return new LegacyUserInfoUpdatePresenterFactory(membersInjector);
    }

}
