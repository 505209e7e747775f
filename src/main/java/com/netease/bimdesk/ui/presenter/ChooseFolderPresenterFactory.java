/*
 * Supplies ChooseFolderPresenter instances to Dagger. Each get builds a new presenter with the
 * no-argument constructor and passes it through the members injector, which fills its fields
 * before the presenter is returned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChooseFolderPresenterFactory implements Factory<ChooseFolderPresenter> {
    private final MembersInjector<ChooseFolderPresenter> membersInjector;

    public ChooseFolderPresenterFactory(MembersInjector<ChooseFolderPresenter> membersInjector) {
        // Assertions run only when the JVM enables them, so a null injector may go unnoticed until
        // get is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ChooseFolderPresenter get() {
        return createPresenter();
    }

    public ChooseFolderPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new ChooseFolderPresenter());
    }

    public static Factory<ChooseFolderPresenter> create(
            MembersInjector<ChooseFolderPresenter> membersInjector) {
        return new ChooseFolderPresenterFactory(membersInjector);
    }
}
