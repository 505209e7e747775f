/*
 * Provides NoticeListUseCase objects to Dagger. get calls newInstance, which builds the use case
 * with no arguments and runs the members injector to set its repository. Each call gives a new
 * instance with the default page size and no content class.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoticeListUseCaseFactory implements Factory<NoticeListUseCase> {
  private final MembersInjector<NoticeListUseCase> noticeListUseCaseMembersInjector;

  @Override
public NoticeListUseCase get() {
    return newInstance();
  }

  public NoticeListUseCaseFactory(MembersInjector<NoticeListUseCase> noticeListUseCaseMembersInjector) {
    // This check runs only when JVM assertions are on; otherwise a null injector is kept.
    assert noticeListUseCaseMembersInjector != null;
    this.noticeListUseCaseMembersInjector = noticeListUseCaseMembersInjector;
  }

  public NoticeListUseCase newInstance() {
    return MembersInjectors.injectMembers(noticeListUseCaseMembersInjector, new NoticeListUseCase());
  }

  public static Factory<NoticeListUseCase> create(
      MembersInjector<NoticeListUseCase> noticeListUseCaseMembersInjector) {
    return new NoticeListUseCaseFactory(noticeListUseCaseMembersInjector);
  }
}
