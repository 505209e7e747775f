/*
 * Factory for ResourceViewerPresenter: create wraps a members injector, and get() delegates to
 * createPresenter, so each lookup returns a presenter whose view and resources use case are
 * already set.
 */
package com.netease.bimdesk.ui.presenter;

public final class ResourceViewerPresenterProvider
implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled;
    private final dagger.MembersInjector<ResourceViewerPresenter> injector;

    static {
        // Fixed at true, so the constructor's null check is never evaluated.
        $assertionsDisabled = true;
    }

    public ResourceViewerPresenterProvider(dagger.MembersInjector<ResourceViewerPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static dagger.internal.Factory<ResourceViewerPresenter> create(dagger.MembersInjector<ResourceViewerPresenter> membersInjector) {
        return new ResourceViewerPresenterProvider(membersInjector);
    }

    /**
     * Constructs a new presenter on every call and returns what dagger.internal.MembersInjectors.a gives for it and the
     * injector.
     */
    public ResourceViewerPresenter createPresenter() {
        return dagger.internal.MembersInjectors.injectMembers(this.injector, new ResourceViewerPresenter());
    }

    @Override
    public Object get() {
        // Nothing is cached, so every call yields a distinct presenter.
        return this.createPresenter();
    }
}
