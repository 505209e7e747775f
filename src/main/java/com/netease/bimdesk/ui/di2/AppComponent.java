package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.CheckProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.EnterpriseInfoUseCase;
import com.netease.bimdesk.domain.usecase.GlobalDataUseCase;
import com.netease.bimdesk.domain.usecase.GlobalUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase2;
import com.netease.bimdesk.domain.usecase.NoticeDetailUseCase;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.helper.ResourceOpener;

import okhttp3.OkHttpClient;

/**
 * Dependent components call bimRepository() and dataRepository() on every provider get(); a null
 * return there throws NullPointerException.
 */
public interface AppComponent {
  //--------------------------dependencies exposed to dependent components--------------------------
  void inject(BimApplication application);

  ResourceOpener resourceOpener();

  GlobalUseCase globalUseCase();

  OkHttpClient okHttpClient();

  BimRepository bimRepository();

  LoginUserUseCase2 loginUserUseCase();

  DataRepository dataRepository();

  CheckProjectStatusUseCase checkProjectStatusUseCase();

  EnterpriseInfoUseCase enterpriseInfoUseCase();

  com.qozix.tileview.graphics.BitmapProvider tileView();

  NoticeListUseCase noticeListUseCase();

  NoticeDetailUseCase noticeDetailUseCase();

  GlobalDataUseCase globalDataUseCase();
}
