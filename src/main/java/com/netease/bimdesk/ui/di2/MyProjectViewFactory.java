/*
 * Supplies the ProjectListView from a MyProjectFragmentModule, which is the MyProjectFragment
 * itself; get() forwards to provide(), which calls the package-private getPresenter() and turns a
 * null into a NullPointerException with the fixed message.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ProjectListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProjectViewFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Always true, so a null module passes the constructor and fails only on the first
        // provide().
        $assertionsOff = true;
    }

    private final MyProjectFragmentComponent
            .MyProjectFragmentModule module;

    @Override
    public Object get(){
        return provide();
    }

    public MyProjectViewFactory(
            MyProjectFragmentComponent
                    .MyProjectFragmentModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public ProjectListView provide(){
        return Preconditions.checkNotNull(
                module.getPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<ProjectListView> create(
            MyProjectFragmentComponent
                    .MyProjectFragmentModule module){
        return new MyProjectViewFactory(module);
    }
}
