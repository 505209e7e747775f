/*
 * Supplies a DownloadTaskView by calling provideView() on a FileInfoComponent.FileInfoModule each
 * time get() or provide() runs, and converts a null result into a NullPointerException with the
 * fixed message.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateProviderFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Always true, so the constructor does not reject a null module; the failure waits until
        // provide().
        $assertionsOff = true;
    }

    private final com.netease.bimdesk.ui.di2.FileInfoComponent.FileInfoModule module;
    @Override
    public Object get(){
        return provide();
    }

    public StateProviderFactory(
            com.netease.bimdesk.ui.di2.FileInfoComponent.FileInfoModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public com.netease.bimdesk.ui.view.contract.DownloadTaskView provide(){
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    /**
     * Returns a new factory per call, typed as Factory<DownloadTaskView> over the raw class.
     */
    public static Factory<com.netease.bimdesk.ui.view.contract.DownloadTaskView> create(
            com.netease.bimdesk.ui.di2.FileInfoComponent.FileInfoModule module){
        return new StateProviderFactory(module);
    }
}
