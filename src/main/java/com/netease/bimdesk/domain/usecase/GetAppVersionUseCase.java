/*
 * Fetches version information for an app on a platform from the repository, and emits a single
 * null instead when platform or version is empty.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.AppVersionDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class GetAppVersionUseCase extends UseCase {
  BimRepository repository;

  String appId;
  String version;

  String platform;

  public GetAppVersionUseCase() {
  }

  public void setParams(String appId, String platform, String version) {
    this.platform = platform;
    this.version = version;
    this.appId = appId;
  }

  @Override
  protected Observable<AppVersionDTO> buildObservable() {
    // appId is not checked here; it goes to the repository as given, even when it is empty.
    if (StringUtils.isEmpty(platform) || StringUtils.isEmpty(version)) return Observable.just((AppVersionDTO) null);

    return repository.getAppVersion(appId, platform, version);
  }
}
