/*
 * Builds a MentionViewHolderFactory from an injected integer mode, reading the provider again on
 * each get.
 */
package com.netease.bimdesk.ui.view.adapter;

public final class MentionViewHolderFactoryFactory
    implements dagger.internal.Factory {
  private final javax.inject.Provider<Integer> modeProvider;

  public MentionViewHolderFactoryFactory(javax.inject.Provider<Integer> modeProvider) {
    assert modeProvider != null;
    this.modeProvider = modeProvider;
  }


  public MentionAdapter.MentionViewHolderFactory get() {
    // Unboxing means a null Integer from the provider throws NullPointerException here.
    return new MentionAdapter.MentionViewHolderFactory(modeProvider.get().intValue());
  }

  public static dagger.internal.Factory<MentionAdapter.MentionViewHolderFactory> create(javax.inject.Provider<Integer> modeProvider) {
    return new MentionViewHolderFactoryFactory(modeProvider);
  }
}
