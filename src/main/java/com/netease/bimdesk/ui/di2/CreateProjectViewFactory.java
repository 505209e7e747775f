/*
 * Hands out the OrganizationView of a CreateProjectModule, which is the activity cast to that
 * interface, and throws NullPointerException with the message below if it is null.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.OrganizationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateProjectViewFactory implements Factory {
    private final CreateProjectActivityProvider.CreateProjectModule module;

    public static Factory<OrganizationView> create(CreateProjectActivityProvider.CreateProjectModule module) {
        return new CreateProjectViewFactory(module);
    }

    public OrganizationView provide() {
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The raw Factory interface makes get return Object; it just calls provide.
     */
    public Object get() {
        return this.provide();
    }

    public CreateProjectViewFactory(CreateProjectActivityProvider.CreateProjectModule module) {
        assert module != null;
        this.module = module;
    }
}
