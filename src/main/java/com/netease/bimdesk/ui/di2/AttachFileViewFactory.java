/*
 * Hands out the BaseListView held by an AttachFileModule, throwing NullPointerException with the
 * message below when the module's getView returns null.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.di2.AttachFileInjector.AttachFileModule;
import com.netease.bimdesk.ui.view.contract.BaseListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Implements raw Factory, so get returns Object; create is what gives callers the typed
 * Factory<BaseListView>.
 */
public final class AttachFileViewFactory implements Factory {
    private final AttachFileModule module;

    public static Factory<BaseListView> create(AttachFileModule module) {
        return new AttachFileViewFactory(module);
    }

    public BaseListView provide() {
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Object get() {
        return this.provide();
    }

    public AttachFileViewFactory(AttachFileModule module) {
        assert module != null;
        this.module = module;
    }
}
