/*
 * Supplies ApproveTaskView on demand: each get call asks the wrapped ApproveAlreadyFragmentModule
 * for its view and rejects a null result.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.ui.view.contract.ApproveTaskView;

public final class ViewFactory implements Factory<ApproveTaskView> {
    private static final boolean assertionsDisabled;

    static {
        // Fixed at true, so the constructor's null check short-circuits and never throws.
        assertionsDisabled = true;
    }

    private final ApproveAlreadyComponent.ApproveAlreadyFragmentModule module;

    public ViewFactory(ApproveAlreadyComponent.ApproveAlreadyFragmentModule module) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public ApproveTaskView get() {
        return provideView();
    }

    public ApproveTaskView provideView() {
        // Dagger's checkNotNull throws NullPointerException with this message when the module
        // returns null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApproveTaskView> create(ApproveAlreadyComponent.ApproveAlreadyFragmentModule module) {
        // Returns a fresh factory on each call.
        return new ViewFactory(module);
    }
}
