/*
 * Supplies the module's ResourceLabelView, which getViewer() returns as the FlatViewerActivity
 * itself; get() forwards to provide(), and a null is converted to NullPointerException by Dagger's
 * checkNotNull.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ResourceLabelView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlatViewerViewFactory
        implements Factory{
    /**
     * Initialised inline to true rather than in a static block; the effect is the same, and the
     * constructor's null check never fires.
     */
    private static final boolean $assertionsOff=true;

    private final FlatViewerActivityComponent
            .FlatViewerActivityModule module;

    @Override
    public Object get(){
        return provide();
    }

    public FlatViewerViewFactory(
            FlatViewerActivityComponent
                    .FlatViewerActivityModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public ResourceLabelView provide(){
        return Preconditions.checkNotNull(
                module.getViewer(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<ResourceLabelView> create(
            FlatViewerActivityComponent
                    .FlatViewerActivityModule module){
        return new FlatViewerViewFactory(module);
    }
}
