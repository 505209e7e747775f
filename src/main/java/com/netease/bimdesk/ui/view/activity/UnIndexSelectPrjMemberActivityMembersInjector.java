/*
 * Wires an UnIndexSelectPrjMemberActivity with five dependencies: a SelectPrjMemberPresenter, a
 * LinearLayoutManager, a BitmapDrawable, a DividerItemDecoration and a UserSelectAdapter, all from
 * providers fixed at construction. injectMembers pulls one value from each provider in that order
 * and writes it straight into the matching activity field. This class only assigns the
 * list-related pieces and does not link them to each other.
 */
package com.netease.bimdesk.ui.view.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.SelectPrjMemberPresenter;
import com.netease.bimdesk.ui.view.adapter.UserSelectAdapter;

import javax.inject.Provider;

public final class UnIndexSelectPrjMemberActivityMembersInjector implements MembersInjector<UnIndexSelectPrjMemberActivity> {
    private final Provider<SelectPrjMemberPresenter> presenterProvider;

    private final Provider<LinearLayoutManager> layoutManagerProvider;

    private final Provider<BitmapDrawable> dividerBitmapProvider;

    private final Provider<DividerItemDecoration> dividerDecorationProvider;

    private final Provider<UserSelectAdapter> adapterProvider;

    /**
     * The five parameters have distinct provider types, so an argument in the wrong slot fails to
     * compile; create passes them through in the same order.
     */
    public UnIndexSelectPrjMemberActivityMembersInjector(
            Provider<SelectPrjMemberPresenter> presenterProvider, Provider<LinearLayoutManager> layoutManagerProvider, Provider<BitmapDrawable> dividerBitmapProvider, Provider<DividerItemDecoration> dividerDecorationProvider, Provider<UserSelectAdapter> adapterProvider) {
        // Each assert runs only with assertions enabled; without them a null provider is kept and
        // surfaces as a NullPointerException at its first get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert layoutManagerProvider != null;
        this.layoutManagerProvider = layoutManagerProvider;
        assert dividerBitmapProvider != null;
        this.dividerBitmapProvider = dividerBitmapProvider;
        assert dividerDecorationProvider != null;
        this.dividerDecorationProvider = dividerDecorationProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<UnIndexSelectPrjMemberActivity> create(Provider<SelectPrjMemberPresenter> presenterProvider, Provider<LinearLayoutManager> layoutManagerProvider, Provider<BitmapDrawable> dividerBitmapProvider, Provider<DividerItemDecoration> dividerDecorationProvider, Provider<UserSelectAdapter> adapterProvider) {
        return new UnIndexSelectPrjMemberActivityMembersInjector(presenterProvider, layoutManagerProvider, dividerBitmapProvider, dividerDecorationProvider, adapterProvider);
    }

    @Override
    public void injectMembers(UnIndexSelectPrjMemberActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A throwing provider stops the sequence, leaving earlier fields set and later ones
        // untouched; for example, a failure in dividerDecorationProvider leaves mPresenter,
        // linearLayoutManager and bitmapDrawable assigned but dividerItemDecoration and adapter
        // unchanged.
        instance.mPresenter = presenterProvider.get();
        instance.linearLayoutManager = layoutManagerProvider.get();
        instance.bitmapDrawable = dividerBitmapProvider.get();
        instance.dividerItemDecoration = dividerDecorationProvider.get();
        instance.adapter = adapterProvider.get();
    }
}
