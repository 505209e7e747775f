/*
 * Supplies the ProjectMemberView held by a NoticeApproveMemberActivityModule, which is the
 * NoticeApproveMemberActivity itself; get() forwards to provide(), which reads the module on each
 * call without caching.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ProjectMemberView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeApproveMemberViewFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Always true, so a null module is accepted here and causes a NullPointerException on the
        // first provide().
        $assertionsOff = true;
    }

    private final NoticeApproveMemberActivityComponent
            .NoticeApproveMemberActivityModule module;

    @Override
    public Object get(){
        return provide();
    }

    public NoticeApproveMemberViewFactory(
            NoticeApproveMemberActivityComponent
                    .NoticeApproveMemberActivityModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public ProjectMemberView provide(){
        // A null from getPresenter() becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.getPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<ProjectMemberView> create(
            NoticeApproveMemberActivityComponent
                    .NoticeApproveMemberActivityModule module){
        return new NoticeApproveMemberViewFactory(module);
    }
}
