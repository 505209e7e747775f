package com.netease.bimdesk.ui.helper;

/**
 * Each call builds a new ResourceOpener; nothing is cached between calls.
 */
@SuppressWarnings("all")
public final class ResourceOpenerFactory implements c.a.b_2<ResourceOpener> {
  
  private final c.b_2<ResourceOpener> provider;
  
  @Override
  public ResourceOpener b() {
    return createInstance();
  }
  
  public ResourceOpenerFactory(c.b_2<ResourceOpener> provider) {
    assert provider != null;
    this.provider = provider;
  }
  
  public ResourceOpener createInstance() {
    // The fresh instance goes with the provider to c.a.c_2.a, and its result is returned.
    return c.a.c_2.a(provider, new ResourceOpener());
  }

  /**
   * Creates a factory for {@link ResourceOpener} instances.
   */
  public static c.a.b_2<ResourceOpener> create(c.b_2<ResourceOpener> provider) {
    return new ResourceOpenerFactory(provider);
  }

  
}
