/*
 * Builds ApproveAlreadyPresenter instances for dependency injection: create wraps a members
 * injector in this factory, and each get() builds a presenter through createPresenter and runs
 * that injector over it before returning it.
 */
package com.netease.bimdesk.ui.presenter;

public final class GenericPresenterProvider
implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled;
    private final dagger.MembersInjector<ApproveAlreadyPresenter> injector;

    static {
        // Fixed at true, so the constructor's null check below never runs and the injector is
        // stored as given.
        $assertionsDisabled = true;
    }

    public GenericPresenterProvider(dagger.MembersInjector<ApproveAlreadyPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static dagger.internal.Factory<ApproveAlreadyPresenter> create(dagger.MembersInjector<ApproveAlreadyPresenter> membersInjector) {
        return new GenericPresenterProvider(membersInjector);
    }

    /**
     * Constructs a new ApproveAlreadyPresenter per call and returns dagger.internal.MembersInjectors.a's result for it and
     * the injector.
     */
    public ApproveAlreadyPresenter createPresenter() {
        return dagger.internal.MembersInjectors.injectMembers(this.injector, new ApproveAlreadyPresenter());
    }

    @Override
    public Object get() {
        // Nothing is cached here, so two lookups through this factory return two separate
        // presenters.
        return this.createPresenter();
    }
}
