package com.netease.bimdesk.ui.presenter;

import c.MembersInjector;
import c.a.Factory;
import c.a.MembersInjectors;

/**
 * Each call builds a new LegacyUserInfoUpdatePresenter with no arguments. Its package-private
 * fields stay null until an injector's a() assigns them.
 */
public final class LegacyUserInfoUpdatePresenterFactory implements Factory {
    private final MembersInjector<LegacyUserInfoUpdatePresenter> membersInjector;

    public LegacyUserInfoUpdatePresenterFactory(
            MembersInjector<LegacyUserInfoUpdatePresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object b() {
        return createPresenter();
    }

    public LegacyUserInfoUpdatePresenter createPresenter() {
        return MembersInjectors.a(membersInjector, new LegacyUserInfoUpdatePresenter());
    }

    public static Factory<LegacyUserInfoUpdatePresenter> create(
            MembersInjector<LegacyUserInfoUpdatePresenter> membersInjector) {
        return new LegacyUserInfoUpdatePresenterFactory(membersInjector);
    }

}
