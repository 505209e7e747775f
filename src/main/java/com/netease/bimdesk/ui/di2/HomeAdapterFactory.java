/*
 * Builds a SlideMenuAdapter on demand: provide() first takes a HomeActivity from the injected
 * Provider, then passes it to the module's provideAdapter(), which constructs a new adapter on
 * each call. The result is checked against null before it is returned.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.adapter.SlideMenuAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeAdapterFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Always true, so neither the module nor the provider is null-checked in the constructor.
        $assertionsOff = true;
    }

    private final HomeActivityComponent.HomeActivityModule module;

    /**
     * Consulted on every provide(), so each adapter is built around whatever activity the provider
     * yields at that moment.
     */
    private final Provider<HomeActivity> activityProvider;

    @Override
    public Object get(){
        return provide();
    }

    public HomeAdapterFactory(
            HomeActivityComponent.HomeActivityModule module,
            Provider<HomeActivity> activityProvider)
    {
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
        if(!$assertionsOff && activityProvider == null){
            throw new AssertionError();
        }
        this.activityProvider = activityProvider;
    }

    public SlideMenuAdapter provide(){
        return Preconditions.checkNotNull(
                module.provideAdapter(
                        activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<SlideMenuAdapter> create(
            HomeActivityComponent.HomeActivityModule module,
            Provider<HomeActivity> activityProvider)
    {
        return new HomeAdapterFactory(module, activityProvider);
    }
}
