package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates {@link ResourcesPresenter2} instances with their members injected.
 */
public final class ResourcesPresenterFactory implements Factory<ResourcesPresenter2> {

    /**
     * This is read when the class loads. The null check runs only with assertions enabled.
     */
    private static final boolean $assertionsDisabled = !ResourcesPresenterFactory.class.desiredAssertionStatus();

    private final MembersInjector<ResourcesPresenter2> membersInjector;

    public ResourcesPresenterFactory(MembersInjector<ResourcesPresenter2> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    /**
     * Builds a new ResourcesPresenter2 and injects it on each call.
     */
    public ResourcesPresenter2 get() {
        return MembersInjectors.injectMembers(membersInjector,
                new ResourcesPresenter2());
    }

    public static Factory<ResourcesPresenter2> create(
            MembersInjector<ResourcesPresenter2> membersInjector) {
        return new ResourcesPresenterFactory(membersInjector);
    }
}
