package com.netease.bimdesk.ui.helper;

/**
 * Each call builds a new ResourceOpener; nothing is cached between calls.
 */
@SuppressWarnings("all")
public final class ResourceOpenerFactory implements dagger.internal.Factory<ResourceOpener> {
  
  private final dagger.MembersInjector<ResourceOpener> provider;
  
  @Override
  public ResourceOpener get() {
    return createInstance();
  }
  
  public ResourceOpenerFactory(dagger.MembersInjector<ResourceOpener> provider) {
    assert provider != null;
    this.provider = provider;
  }
  
  public ResourceOpener createInstance() {
    // The fresh instance goes with the provider to dagger.internal.MembersInjectors.a, and its result is returned.
    return dagger.internal.MembersInjectors.injectMembers(provider, new ResourceOpener());
  }

  /**
   * Creates a factory for {@link ResourceOpener} instances.
   */
  public static dagger.internal.Factory<ResourceOpener> create(dagger.MembersInjector<ResourceOpener> provider) {
    return new ResourceOpenerFactory(provider);
  }

  
}
