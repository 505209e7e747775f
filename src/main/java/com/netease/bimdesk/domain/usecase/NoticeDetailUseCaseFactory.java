/*
 * Supplies NoticeDetailUseCase objects to Dagger. get forwards to newInstance, which constructs
 * the use case with no arguments and runs the members injector so the repository is set before it
 * is returned. No instance is reused across calls.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoticeDetailUseCaseFactory
    implements Factory<NoticeDetailUseCase> {
  private final MembersInjector<NoticeDetailUseCase> noticeDetailUseCaseMembersInjector;

  @Override
public NoticeDetailUseCase get() {
    return newInstance();
  }

  public NoticeDetailUseCaseFactory(
      MembersInjector<NoticeDetailUseCase> noticeDetailUseCaseMembersInjector) {
    // This is enforced only when JVM assertions are enabled; otherwise a null injector is stored.
    assert noticeDetailUseCaseMembersInjector != null;
    this.noticeDetailUseCaseMembersInjector = noticeDetailUseCaseMembersInjector;
  }

  public NoticeDetailUseCase newInstance() {
    return MembersInjectors.injectMembers(noticeDetailUseCaseMembersInjector, new NoticeDetailUseCase());
  }

  public static Factory<NoticeDetailUseCase> create(
      MembersInjector<NoticeDetailUseCase> noticeDetailUseCaseMembersInjector) {
    return new NoticeDetailUseCaseFactory(noticeDetailUseCaseMembersInjector);
  }
}
