/*
 * Factory that yields LabelPresenter instances: each get() goes through createPresenter, and the
 * result has already been through the stored members injector.
 */
package com.netease.bimdesk.ui.presenter;

public final class LabelPresenterProvider
implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled;
    private final dagger.MembersInjector<LabelPresenter> injector;

    static {
        // Always true, so the null check in the constructor is skipped and any injector, null
        // included, is stored.
        $assertionsDisabled = true;
    }

    public LabelPresenterProvider(dagger.MembersInjector<LabelPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static dagger.internal.Factory<LabelPresenter> create(dagger.MembersInjector<LabelPresenter> membersInjector) {
        return new LabelPresenterProvider(membersInjector);
    }

    /**
     * Constructs a new LabelPresenter per call and returns dagger.internal.MembersInjectors.a's result for it.
     */
    public LabelPresenter createPresenter() {
        return dagger.internal.MembersInjectors.injectMembers(this.injector, new LabelPresenter());
    }

    @Override
    public Object get() {
        // No caching: two get() calls return two separate presenters.
        return this.createPresenter();
    }
}
