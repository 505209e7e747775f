/*
 * Supplies the NoticeContentView from a HomeFragmentModule, which is the HomeFragment itself; it
 * can call getPresenter() only because both classes share a package, since that method has no
 * access modifier.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.NoticeContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentViewFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Always true, so a null module is accepted here and fails later in provide().
        $assertionsOff = true;
    }

    private final HomeFragmentComponent
            .HomeFragmentModule module;

    @Override
    public Object get(){
        return provide();
    }

    public HomeFragmentViewFactory(
            HomeFragmentComponent.HomeFragmentModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public NoticeContentView provide(){
        // Throws NullPointerException with this message if getPresenter() yields null.
        return Preconditions.checkNotNull(
                module.getPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<NoticeContentView> create(
            HomeFragmentComponent
                    .HomeFragmentModule module){
        return new HomeFragmentViewFactory(module);
    }
}
