/*
 * Builds AppUpdatePresenter instances for the dependency graph: each get() or createPresenter()
 * call constructs a fresh presenter with its no-argument constructor and hands it to the stored
 * MembersInjector to fill its fields before returning it.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class BasePresenterFactory implements Factory {

    @Override
    public Object get(){
        return createPresenter();
    }

    public BasePresenterFactory(MembersInjector<AppUpdatePresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    private final MembersInjector<AppUpdatePresenter> membersInjector;

    public AppUpdatePresenter createPresenter() {
        // A new instance is made on every call, so callers never share a presenter through this
        // factory.
        return MembersInjectors.injectMembers(membersInjector, new AppUpdatePresenter());
    }

    public static Factory<AppUpdatePresenter> create(
            MembersInjector<AppUpdatePresenter> membersInjector) {
        return new BasePresenterFactory(membersInjector);
    }
}
