/*
 * Injects a UserListSelectorActivity with eight dependencies for its list screen: a
 * MentionAdapter, a BitmapDrawable, a DividerItemDecoration, a SectionIndexDecoration, a
 * LinearLayoutManager, a RecyclerView.ItemAnimator, a PtrHandler from the in.srain.cube library
 * and a DialogView. All eight providers are stored at construction, and injectMembers takes one
 * value from each, in parameter order, and writes it to a field of the activity. Several field
 * names differ from the provider names, so the mapping is only visible in injectMembers.
 */
package com.netease.bimdesk.ui.view.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.view.adapter.MentionAdapter;
import com.netease.bimdesk.ui.view.contract.DialogView;
import com.netease.bimdesk.ui.view.widget.indexer.SectionIndexDecoration;

import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Provider;

public final class UserListSelectorActivityMembersInjector implements MembersInjector<UserListSelectorActivity> {
    private final Provider<MentionAdapter> adapterProvider;

    private final Provider<BitmapDrawable> bitmapDrawableProvider;

    private final Provider<DividerItemDecoration> dividerDecorationProvider;

    private final Provider<SectionIndexDecoration> indexBarProvider;

    private final Provider<LinearLayoutManager> layoutManagerProvider;

    private final Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    /**
     * Named refreshViewProvider, but it returns a PtrHandler, which lands in the activity's
     * ptrHandler field.
     */
    private final Provider<PtrHandler> refreshViewProvider;

    /**
     * Named helperProvider; its DialogView value is what the activity receives as presenter.
     */
    private final Provider<DialogView> helperProvider;

    /**
     * All eight provider types differ, so passing a provider in the wrong slot fails to compile;
     * create forwards them unchanged.
     */
    public UserListSelectorActivityMembersInjector(
            Provider<MentionAdapter> adapterProvider, Provider<BitmapDrawable> bitmapDrawableProvider, Provider<DividerItemDecoration> dividerDecorationProvider, Provider<SectionIndexDecoration> indexBarProvider, Provider<LinearLayoutManager> layoutManagerProvider, Provider<RecyclerView.ItemAnimator> itemAnimatorProvider, Provider<PtrHandler> refreshViewProvider, Provider<DialogView> helperProvider) {
        // Every assert is active only with assertions enabled; otherwise a null provider is stored
        // and the failure moves to its first get inside injectMembers.
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert bitmapDrawableProvider != null;
        this.bitmapDrawableProvider = bitmapDrawableProvider;
        assert dividerDecorationProvider != null;
        this.dividerDecorationProvider = dividerDecorationProvider;
        assert indexBarProvider != null;
        this.indexBarProvider = indexBarProvider;
        assert layoutManagerProvider != null;
        this.layoutManagerProvider = layoutManagerProvider;
        assert itemAnimatorProvider != null;
        this.itemAnimatorProvider = itemAnimatorProvider;
        assert refreshViewProvider != null;
        this.refreshViewProvider = refreshViewProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<UserListSelectorActivity> create(Provider<MentionAdapter> adapterProvider, Provider<BitmapDrawable> bitmapDrawableProvider, Provider<DividerItemDecoration> dividerDecorationProvider, Provider<SectionIndexDecoration> indexBarProvider, Provider<LinearLayoutManager> layoutManagerProvider, Provider<RecyclerView.ItemAnimator> itemAnimatorProvider, Provider<PtrHandler> refreshViewProvider, Provider<DialogView> helperProvider) {
        return new UserListSelectorActivityMembersInjector(adapterProvider, bitmapDrawableProvider, dividerDecorationProvider, indexBarProvider, layoutManagerProvider, itemAnimatorProvider, refreshViewProvider, helperProvider);
    }

    @Override
    public void injectMembers(UserListSelectorActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignment follows parameter order and a throwing provider stops the rest; for example,
        // a failure in indexBarProvider leaves adapter, dividerDrawable and dividerDecoration set
        // but indexerDecoration, layoutManager, itemAnimator, ptrHandler and presenter unchanged.
        instance.adapter = adapterProvider.get();
        instance.dividerDrawable = bitmapDrawableProvider.get();
        instance.dividerDecoration = dividerDecorationProvider.get();
        instance.indexerDecoration = indexBarProvider.get();
        instance.layoutManager = layoutManagerProvider.get();
        instance.itemAnimator = itemAnimatorProvider.get();
        instance.ptrHandler = refreshViewProvider.get();
        instance.presenter = helperProvider.get();
    }
}
