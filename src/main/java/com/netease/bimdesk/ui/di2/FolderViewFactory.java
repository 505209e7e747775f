/*
 * Hands out the FileRenameView of a FolderChooserActivityModule, which is the activity itself,
 * throwing NullPointerException with the message below if getView yields null.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.FileRenameView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FolderViewFactory implements Factory {
    private final FolderChooserActivityProvider.FolderChooserActivityModule module;

    public static Factory<FileRenameView> create(FolderChooserActivityProvider.FolderChooserActivityModule module) {
        return new FolderViewFactory(module);
    }

    public FileRenameView provide() {
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Object get() {
        return this.provide();
    }

    public FolderViewFactory(FolderChooserActivityProvider.FolderChooserActivityModule module) {
        // Checked only when assertions are enabled; otherwise a null module surfaces as
        // NullPointerException on the first provide.
        assert module != null;
        this.module = module;
    }
}
