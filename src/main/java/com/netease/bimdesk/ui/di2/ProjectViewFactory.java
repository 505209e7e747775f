/*
 * Hands out the ProjectDetailListView held by a ProjectChooserActivityModule, throwing
 * NullPointerException with the message below if it is null.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ProjectDetailListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory makes get return Object; create returns it as Factory<ProjectDetailListView>, and
 * each get calls provide, which asks the module again.
 */
public final class ProjectViewFactory implements Factory {
    private final ProjectChooserActivityProvider.ProjectChooserActivityModule module;

    public static Factory<ProjectDetailListView> create(ProjectChooserActivityProvider.ProjectChooserActivityModule module) {
        return new ProjectViewFactory(module);
    }

    public ProjectDetailListView provide() {
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Object get() {
        return this.provide();
    }

    public ProjectViewFactory(ProjectChooserActivityProvider.ProjectChooserActivityModule module) {
        assert module != null;
        this.module = module;
    }
}
