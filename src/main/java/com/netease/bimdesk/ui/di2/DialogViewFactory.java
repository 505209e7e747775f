/*
 * Hands out the ResourceActionView stored in a DialogModule; since the module keeps whatever its
 * constructor got, a null there surfaces here as NullPointerException.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ResourceActionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogViewFactory implements Factory {
    private final CreateFolderDialogComponent.DialogModule module;

    public static Factory<ResourceActionView> create(CreateFolderDialogComponent.DialogModule module) {
        return new DialogViewFactory(module);
    }

    public ResourceActionView provide() {
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Object get() {
        return this.provide();
    }

    public DialogViewFactory(CreateFolderDialogComponent.DialogModule module) {
        // Only checked with assertions enabled; otherwise a null module fails later, in provide.
        assert module != null;
        this.module = module;
    }
}
