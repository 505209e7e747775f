package com.netease.bimdesk.ui.view.adapter;

/**
 * Each get() creates a new MentionViewHolderFactory using the mode from modeProvider.
 */
public final class MentionViewHolderFactoryFactory
    implements c.a.b_2 {
  private final javax.a.a_2<Integer> modeProvider;

  public MentionViewHolderFactoryFactory(javax.a.a_2<Integer> modeProvider) {
    assert modeProvider != null;
    this.modeProvider = modeProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public MentionAdapter.MentionViewHolderFactory get() {
    // Unboxing with intValue() throws NullPointerException if the provider yields null.
    return new MentionAdapter.MentionViewHolderFactory(modeProvider.b().intValue());
  }

  public static c.a.b_2<MentionAdapter.MentionViewHolderFactory> create(javax.a.a_2<Integer> modeProvider) {
    return new MentionViewHolderFactoryFactory(modeProvider);
  }
}
