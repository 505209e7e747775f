package com.netease.bimdesk.data.executor;

public final class PoolProvider implements c.a.b_2<DefaultThreadPool> {
  private final c.b_2<DefaultThreadPool> provider;

  public PoolProvider(c.b_2<DefaultThreadPool> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DefaultThreadPool b() {
    return createPool();
  }

  /**
   * Always builds a fresh DefaultThreadPool with default sizes, passed along with the provider.
   */
  public DefaultThreadPool createPool() {
    return c.a.c_2.a(provider, new DefaultThreadPool());
  }

  public static c.a.b_2<DefaultThreadPool> create(c.b_2<DefaultThreadPool> provider) {
    return new PoolProvider(provider);
  }
}
