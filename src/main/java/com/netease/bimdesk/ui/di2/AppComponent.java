/*
 * Lists what the application-level component exposes: an injection point for BimApplication, plus
 * accessors for the HTTP client, repositories, use cases, a resource opener and a tile bitmap
 * provider. Dependent components read these; the generated components above call bimRepository and
 * dataRepository. The default methods below are aliases that forward to the abstract accessors, so
 * an implementation supplies only the abstract ones and every alias returns what its target
 * returns.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.CheckProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.EnterpriseInfoUseCase;
import com.netease.bimdesk.domain.usecase.GetYunXinUserUseCase;
import com.netease.bimdesk.domain.usecase.UserInfoUseCase;
import com.netease.bimdesk.domain.usecase.LoginYunXinUseCase;
import com.netease.bimdesk.domain.usecase.NoticeDetailUseCase;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.helper.ResourceOpener;

import okhttp3.OkHttpClient;

public interface AppComponent {
  //--------------------------dependencies exposed to dependent components--------------------------
  void inject(BimApplication application);

  ResourceOpener resourceOpener();

  OkHttpClient okHttpClient();

  BimRepository bimRepository();

  UserInfoUseCase loginUserUseCase();

  DataRepository dataRepository();

  CheckProjectStatusUseCase checkProjectStatusUseCase();

  EnterpriseInfoUseCase enterpriseInfoUseCase();

  com.qozix.tileview.graphics.BitmapProvider tileView();

  NoticeListUseCase noticeListUseCase();

  NoticeDetailUseCase noticeDetailUseCase();

  LoginYunXinUseCase getUserDomain();

  GetYunXinUserUseCase getLoginUseCase();

  //--------------------------other names the callers use--------------------------
  default OkHttpClient getHttpClient() {
    return okHttpClient();
  }

  default BimRepository repository() {
    return bimRepository();
  }

  default BimRepository getRepository() {
    return bimRepository();
  }

  /**
   * repository, getRepository and noticeRepository all forward to bimRepository, so they hand out
   * the same binding.
   */
  default BimRepository noticeRepository() {
    return bimRepository();
  }

  default EnterpriseInfoUseCase getEnterpriseInfoUseCase() {
    return enterpriseInfoUseCase();
  }
}
