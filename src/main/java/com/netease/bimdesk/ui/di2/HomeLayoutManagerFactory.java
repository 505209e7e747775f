/*
 * Builds a RecyclerView.LayoutManager on demand: provide() takes a HomeActivity from the injected
 * Provider and hands it to the module's provideLayoutManager(), which returns a new
 * LinearLayoutManager. No instance is cached, so every get() produces a separate layout manager.
 */
package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.RecyclerView;

import com.netease.bimdesk.ui.view.activity.HomeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeLayoutManagerFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Always true, which turns off both constructor null checks; a null argument fails only at
        // the first provide().
        $assertionsOff = true;
    }

    private final HomeActivityComponent.HomeActivityModule module;

    /**
     * Read on each provide(), before the module call, so each manager is tied to the activity the
     * provider returns at that call.
     */
    private final Provider<HomeActivity> activityProvider;

    @Override
    public Object get(){
        return provide();
    }

    public HomeLayoutManagerFactory(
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

    public RecyclerView.LayoutManager provide(){
        return Preconditions.checkNotNull(
                module.provideLayoutManager(
                        activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<RecyclerView.LayoutManager> create(
            HomeActivityComponent.HomeActivityModule module,
            Provider<HomeActivity> activityProvider)
    {
        return new HomeLayoutManagerFactory(module, activityProvider);
    }
}
