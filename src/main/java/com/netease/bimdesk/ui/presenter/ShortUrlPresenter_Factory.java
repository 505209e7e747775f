/*
 * Produces ShortUrlPresenter objects for Dagger: every get call makes a new presenter with the
 * no-argument constructor and runs the stored members injector over it, so each caller receives
 * its own instance.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShortUrlPresenter_Factory implements Factory<ShortUrlPresenter> {
    private final MembersInjector<ShortUrlPresenter> membersInjector;

    public ShortUrlPresenter_Factory(MembersInjector<ShortUrlPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ShortUrlPresenter get() {
        // Returns that same new presenter once its fields are set.
        return MembersInjectors.injectMembers(membersInjector, new ShortUrlPresenter());
    }

    public static Factory<ShortUrlPresenter> create(
            MembersInjector<ShortUrlPresenter> membersInjector) {
        return new ShortUrlPresenter_Factory(membersInjector);
    }
}
