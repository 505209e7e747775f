/*
 * Wraps a FileMarkListActivityModule so a caller can pull its PageListView through the raw Factory
 * interface; get() returns provide() typed as Object, while create() hands back a new instance
 * typed as Factory<PageListView>.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.PageListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's PageListView, which is the FileMarkListActivity itself. A null from
 * getPresenter() becomes a NullPointerException carrying the message below.
 */
public final class FileMarkPresenterFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Always true, so a null module passes the constructor unchecked and fails only when
        // provide() calls getPresenter().
        $assertionsOff = true;
    }

    private final FileMarkListActivityInjector.FileMarkListActivityModule module;

    @Override
    public Object get(){
        return provide();
    }

    public FileMarkPresenterFactory(
            FileMarkListActivityInjector.FileMarkListActivityModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public PageListView provide(){
        // Reads the module on every call; the module returns the same stored field each time, so
        // repeated calls yield one object.
        return Preconditions.checkNotNull(
                module.getPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<PageListView> create(
            FileMarkListActivityInjector.FileMarkListActivityModule module)
    {
        return new FileMarkPresenterFactory(module);
    }
}
