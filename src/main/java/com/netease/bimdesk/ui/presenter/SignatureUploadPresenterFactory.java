/*
 * Supplies SignatureUploadPresenter to the Dagger graph: every get() creates a new presenter and
 * passes it through the stored MembersInjector, which sets uploadSignatureInfo before the
 * presenter is returned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SignatureUploadPresenterFactory implements Factory {
    private final MembersInjector<SignatureUploadPresenter> membersInjector;

    public SignatureUploadPresenterFactory(
            MembersInjector<SignatureUploadPresenter> membersInjector) {
        // Checked only with assertions enabled; otherwise a null injector is kept and fails on the
        // first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public SignatureUploadPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new SignatureUploadPresenter());
    }

    public static Factory<SignatureUploadPresenter> create(
            MembersInjector<SignatureUploadPresenter> membersInjector) {
        return new SignatureUploadPresenterFactory(membersInjector);
    }

}
