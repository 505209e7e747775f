/*
 * Supplies LabelListPresenter instances: each get() or createPresenter() call constructs a new
 * presenter and passes it through the stored MembersInjector, which sets its view and three use
 * cases before it is returned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class LabelListPresenterFactory implements Factory {

    @Override
    public Object get(){
        return createPresenter();
    }

    public LabelListPresenterFactory(MembersInjector<LabelListPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    private final MembersInjector<LabelListPresenter> membersInjector;

    public LabelListPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new LabelListPresenter());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static Factory<LabelListPresenter> create(
            MembersInjector<LabelListPresenter> membersInjector) {
        return new LabelListPresenterFactory(membersInjector);
    }
}
