/*
 * Logs in to the YunXin service in three steps. The repository first supplies the account and
 * token. The NIM AuthService login is then bridged from its callback into an Observable. After a
 * successful login the account is saved through the repository, and the Boolean from that save
 * becomes the result. A login failure or exception ends the stream with a ServiceException, and
 * the save does not run.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.YunXinUserDTO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import rx.Observable;

public class LoginYunXinUseCase extends UseCase {
  BimRepository repository;

  private YunXinUserDTO yunXinUser;

  protected LoginYunXinUseCase() {
  }

  public void setYunXinUser(YunXinUserDTO yunXinUser) {
    this.yunXinUser = yunXinUser;
  }

  @Override protected Observable<Boolean> buildObservable() {
    DebugLog.verbose("doyunxinlogin");
    // Each account that getYunXinAccount emits triggers its own login and save.
    return repository.getYunXinAccount().flatMap(dto -> loginYunXin(dto));
  }

  public Observable<Boolean> loginYunXin(YunXinUserDTO dto) {
    // Observable.create defers the login until subscription, so every subscriber starts a new
    // login request.
    return Observable.create(emitter -> login(dto, new RequestCallback() {
      @Override public void onSuccess(Object o) {
        handleLogin((LoginInfo) o);
      }

      public void handleLogin(LoginInfo loginInfo) {
        DebugLog.verbose("yunxin登陆成功");
        // The emitted LoginInfo only drives the flatMap below; the value saved is the original
        // dto, not this object.
        emitter.onNext(loginInfo);
        emitter.onCompleted();
      }

      @Override public void onFailed(int i) {
        // The code is logged, then passed on wrapped in ServiceException like onException.
        DebugLog.verbose("yunxin登陆失败   code:" + i);
        emitter.onError(new ServiceException(new RuntimeException("yunxin login failed, code: " + i)));
      }

      @Override public void onException(Throwable throwable) {
        emitter.onError(new ServiceException(throwable));
        emitter.onCompleted();
      }
    })).flatMap(loginInfo -> repository.saveYunXinUser(dto));
  }

  public void login(YunXinUserDTO dto, RequestCallback<LoginInfo> callback) {
    NIMClient.getService(AuthService.class).login(new LoginInfo(dto.getAccount(), dto.getToken())).setCallback(callback);
  }
}
