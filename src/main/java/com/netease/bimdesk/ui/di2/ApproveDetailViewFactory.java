/*
 * Supplies the ApproveDetailWrapperView held by an ApproveDetailModule: get() and provide() both
 * read module.getPresenter() on each call, with no caching, and a null result is turned into a
 * NullPointerException carrying the given message.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ApproveDetailWrapperView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApproveDetailViewFactory
        implements Factory{
	private static final boolean $assertionsOff;

	static{
		// Always true, so the constructor's null check never runs and a null module only fails
		// later, when provide() dereferences it.
		$assertionsOff = true;
	}

	private final ApproveDetailActivityComponent
			.ApproveDetailModule module;

	@Override
	public Object get(){
		return provide();
	}

	public ApproveDetailViewFactory(
			ApproveDetailActivityComponent
					.ApproveDetailModule module){
		if(!$assertionsOff && module == null){
			throw new AssertionError();
		}
		this.module = module;
	}

	public ApproveDetailWrapperView provide(){
		return Preconditions.checkNotNull(
				module.getPresenter(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static Factory<ApproveDetailWrapperView> create(
			ApproveDetailActivityComponent
					.ApproveDetailModule module){
		return new ApproveDetailViewFactory(module);
	}
}
