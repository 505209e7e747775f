/*
 * Supplies the UserActionView that HomeActivityModule captured at construction, which is the
 * HomeActivity itself; get() forwards to provide(), and a null is converted to
 * NullPointerException with the fixed message.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.UserActionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Always true, so the constructor never rejects a null module; the failure moves to
        // provide().
        $assertionsOff = true;
    }

    private final HomeActivityComponent
            .HomeActivityModule module;

    @Override
    public Object get(){
        return provide();
    }

    public HomeViewFactory(HomeActivityComponent
                                   .HomeActivityModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public UserActionView provide(){
        // Returns the module's stored field, so every call yields the same object.
        return Preconditions.checkNotNull(
                module.getPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<UserActionView> create(
            HomeActivityComponent
                    .HomeActivityModule module){
        return new HomeViewFactory(module);
    }
}
