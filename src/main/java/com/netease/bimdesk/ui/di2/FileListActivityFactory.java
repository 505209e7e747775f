/*
 * Hands out the FileListActivity stored in a FileListActivityModule; get() delegates to provide(),
 * which reads module.getActivity() each time and rejects null through Dagger's
 * Preconditions.checkNotNull, throwing NullPointerException with the message.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.activity.FileListActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileListActivityFactory
        implements Factory{
    private static final boolean $assertionsOff;

    static{
        // Fixed at true, which disables the module null check in the constructor; a null module
        // then surfaces as a NullPointerException in provide().
        $assertionsOff = true;
    }

    private final FileListActivityInjector.FileListActivityModule module;

    @Override
    public Object get(){
        return provide();
    }

    public FileListActivityFactory(
            FileListActivityInjector.FileListActivityModule module){
        if(!$assertionsOff && module == null){
            throw new AssertionError();
        }
        this.module = module;
    }

    public FileListActivity provide(){
        return Preconditions.checkNotNull(
                module.getActivity(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<FileListActivity> create(
            FileListActivityInjector
                    .FileListActivityModule module)
    {
        return new FileListActivityFactory(module);
    }
}
