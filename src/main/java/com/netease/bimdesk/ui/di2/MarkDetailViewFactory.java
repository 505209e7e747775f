/*
 * Supplies the ProjectInfoView held by a MarkDetailActivityModule, which is the MarkDetailActivity
 * itself; get() forwards to provide(), which reads the module on each call and turns a null into a
 * NullPointerException.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ProjectInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarkDetailViewFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Always true, so the constructor's null check never runs; a null module fails in
        // provide() instead.
        $assertionsOff = true;
    }

    private final MarkDetailActivityInjector
            .MarkDetailActivityModule module;

    @Override
    public Object get(){
        return provide();
    }

    public MarkDetailViewFactory(
            MarkDetailActivityInjector
                    .MarkDetailActivityModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public ProjectInfoView provide(){
        return Preconditions.checkNotNull(
                module.getPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<ProjectInfoView> create(
            MarkDetailActivityInjector
                    .MarkDetailActivityModule module){
        return new MarkDetailViewFactory(module);
    }
}
