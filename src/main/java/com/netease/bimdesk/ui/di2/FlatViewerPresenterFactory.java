/*
 * Produces a ResourceOperationView by first pulling a FlatViewerPresenter from the injected
 * Provider and then passing it through the module's providePresenter(), which returns it
 * unchanged. Nothing is cached here, so each get() calls the provider again; whether that yields a
 * fresh presenter depends on the provider.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.presenter.FlatViewerPresenter;
import com.netease.bimdesk.ui.view.contract.ResourceOperationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlatViewerPresenterFactory
        implements Factory{

    private static final boolean $assertionsOff;

    static{
        // Always true, so neither constructor argument is null-checked; a null module or provider
        // fails with NullPointerException on the first provide().
        $assertionsOff = true;
    }

    private final FlatViewerActivityComponent
            .FlatViewerActivityModule module;
    private final Provider<FlatViewerPresenter> presenterProvider;

    @Override
    public Object get(){
        return provide();
    }

    public FlatViewerPresenterFactory(
            FlatViewerActivityComponent
            .FlatViewerActivityModule module,
            Provider<FlatViewerPresenter> presenterProvider)
    {
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
        if(!$assertionsOff && presenterProvider == null){
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    public ResourceOperationView provide(){
        // A null from the provider passes straight through providePresenter() and is caught here
        // as a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<ResourceOperationView> create(
            FlatViewerActivityComponent
            .FlatViewerActivityModule module,
            Provider<FlatViewerPresenter> presenterProvider)
    {
        return new FlatViewerPresenterFactory(module, presenterProvider);
    }
}
