/*
 * Fetches the current YunXin user from the repository, logging a verbose line each time execute
 * builds the stream.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.YunXinUserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class GetYunXinUserUseCase extends UseCase {
  BimRepository repository;

  protected GetYunXinUserUseCase() {
  }

  @Override protected Observable<YunXinUserDTO> buildObservable() {
    DebugLog.verbose("get yunxinuser");
    return repository.getYunXinUser();
  }
}
