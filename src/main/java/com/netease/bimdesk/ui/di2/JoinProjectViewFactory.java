/*
 * Bridges a JoinProjectActivityModule to the raw Factory interface: get() returns provide() as
 * Object, and the static create() returns a new instance typed as Factory<SearchableView>; the
 * value it yields is the JoinProjectActivity that the module holds.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.SearchableView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's SearchableView. Nothing is cached, so every get() reads the module again,
 * and a null becomes a NullPointerException with the message below.
 */
public final class JoinProjectViewFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Always true, so the constructor accepts a null module and the NullPointerException
        // appears only when provide() calls getPresenter().
        $assertionsOff = true;
    }

    private final JoinProjectActivityComponent
            .JoinProjectActivityModule module;

    @Override
    public Object get(){
        return provide();
    }

    public JoinProjectViewFactory(
            JoinProjectActivityComponent
                    .JoinProjectActivityModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public SearchableView provide(){
        return Preconditions.checkNotNull(
                module.getPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<SearchableView> create(
            JoinProjectActivityComponent
                    .JoinProjectActivityModule module){
        return new JoinProjectViewFactory(module);
    }
}
