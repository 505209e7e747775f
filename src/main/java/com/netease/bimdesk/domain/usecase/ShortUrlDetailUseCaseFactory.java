package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger Factory for ShortUrlDetailUseCase: get creates a new instance on every call and returns
 * it once the stored MembersInjector has set its repository field.
 */
public final class ShortUrlDetailUseCaseFactory implements Factory<ShortUrlDetailUseCase> {
  private final MembersInjector<ShortUrlDetailUseCase> membersInjector;

  public ShortUrlDetailUseCaseFactory(MembersInjector<ShortUrlDetailUseCase> membersInjector) {
    // Has an effect only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShortUrlDetailUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new ShortUrlDetailUseCase());
  }

  /**
   * Static creation method returning the Factory interface; same as calling the constructor.
   */
  public static Factory<ShortUrlDetailUseCase> create(
      MembersInjector<ShortUrlDetailUseCase> membersInjector) {
    return new ShortUrlDetailUseCaseFactory(membersInjector);
  }
}
