/*
 * Supplies the LoginFragment stored in a LoginFragmentModule: get() forwards to provide(), which
 * reads module.getFragment() each time and converts a null into a NullPointerException with the
 * fixed message.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.fragment.LoginFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginFragmentFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Always true, so a null module is not rejected here and fails only when provide() runs.
        $assertionsOff = true;
    }

    private final LoginFragmentInjector.LoginFragmentModule module;

    @Override
    public Object get(){
        return provide();
    }

    public LoginFragmentFactory(LoginFragmentInjector.LoginFragmentModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public LoginFragment provide(){
        return Preconditions.checkNotNull(
                module.getFragment(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<LoginFragment> create(
            LoginFragmentInjector
                    .LoginFragmentModule module){
        return new LoginFragmentFactory(module);
    }
}
