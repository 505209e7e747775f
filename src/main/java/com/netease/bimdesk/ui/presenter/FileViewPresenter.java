/*
 * Drives the file viewing screen for one resource. Each public method reads the current file from
 * the LabelMarkView or takes ids, configures one injected use case, executes it, and passes the
 * result back to the view through an inline subscriber. It covers download state and cache paths,
 * mark labels and their count, project status, file refresh and a mark-removal event stream.
 * Arguments are set with setParams, configure and similar calls before execute, because execute
 * itself takes at most a subscriber. The use cases hold their subscriptions, so onStop and
 * onDestroy unsubscribe them all together.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.ProjectStatusDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.data.entity.UserAutoViewCachePathPO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.bo.ResFileInfoDTOWrapper;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCase;
import com.netease.bimdesk.domain.usecase.AutoViewCachePathUseCase;
import com.netease.bimdesk.domain.usecase.CacheUnityUserViewUseCase;
import com.netease.bimdesk.domain.usecase.CheckUserRightUseCase;
import com.netease.bimdesk.domain.usecase.CountUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DownloadResFileInfoUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.LabelListUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase;
import com.netease.bimdesk.domain.usecase.ProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.ResourceOperationTask;
import com.netease.bimdesk.domain.usecase.ResourceStateUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.LabelMarkView;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.List;

/**
 * 描述: 视图处理器类
 */
public class FileViewPresenter extends BasePresenter {
  
  /**
   * Last progress value sent to the view. It starts at -1, so a first update of 0 or more always
   * gets through.
   */
  private int currentProgress = -1;
  
  /**
   * Screen that every method reads the current file from and writes results to. No method checks
   * it for null.
   */
  LabelMarkView view;

  /**
   * Runs the download-record lookup started by loadDownloadInfo.
   */
  DeleteDownloadResUseCase downloadUseCase;
  
  LabelListUseCase labelUseCase;
  
  CountUseCase markCountUseCase;
  
  DownloadResFileInfoUseCase fileStatusUseCase;
  
  /**
   * Takes the project, resource and version ids in downloadResource.
   */
  CheckUserRightUseCase fileDownloadUseCase;
  
  ProjectStatusUseCase projectStatusUseCase;
  
  AccessTokenResourcesUseCase refreshFileUseCase;
  
  /**
   * Executed without a subscriber by runViewCacheTask.
   */
  LoginUserUseCase viewCacheUseCase;

  ResourceStateUseCase cacheFileUseCase;

  /**
   * Supplies the upload count that decides whether the guide view appears. It is the only injected
   * dependency that onStop does not unsubscribe.
   */
  BimRepository guideConfig;

  StoreEventUseCase eventUseCase;
  
  AutoViewCachePathUseCase autoPathUseCase;

  CacheUnityUserViewUseCase ifcCacheUseCase;

  ResourceOperationTask submitLabelUseCase;

  /**
   * 执行视图缓存任务
   */
  public void runViewCacheTask() {
    viewCacheUseCase.execute();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Every use-case field is released here. A new use-case field must be added to this list, or
    // its subscription outlives the screen.
    downloadUseCase.unsubscribe();
    labelUseCase.unsubscribe();
    markCountUseCase.unsubscribe();
    fileStatusUseCase.unsubscribe();
    fileDownloadUseCase.unsubscribe();
    projectStatusUseCase.unsubscribe();
    refreshFileUseCase.unsubscribe();
    viewCacheUseCase.unsubscribe();
    cacheFileUseCase.unsubscribe();
    autoPathUseCase.unsubscribe();
    eventUseCase.unsubscribe();
    ifcCacheUseCase.unsubscribe();
    submitLabelUseCase.unsubscribe();
  }

  @Override
  public void onDestroy() {
    // Reuses onStop, so teardown also calls super.onStop. Calling this after onStop runs the same
    // unsubscribes a second time.
    this.onStop();
  }

  /**
   * 执行文件下载操作
   */
  public void downloadResource(ResourcesDTO aResource) {
    // Uses the ids of the given resource, not those of the view's current file.
    fileDownloadUseCase.setArguments(aResource.getPrjId(), aResource.getResId(), aResource.getVersionId());
    fileDownloadUseCase.execute();
  }

  /**
   * 检查文件的状态
   */
  public void checkFileStatus() {
    // Unlike loadMarkCount, this has no null check, so the view must already hold a current file.
    ResourcesDTO resourceDTO = view.getCurrentFileInfo();
    String tempPrsId = resourceDTO.getPrsId();
    // A non-empty prsId sends a fixed status of 2 along with the prsId. An empty one sends null
    // for the status.
    Integer tempStatus = StringUtils.isEmpty(tempPrsId) ? null : Integer.valueOf(2);
    // The local key comes from the download record that DataMapper builds for this resource, so
    // the query matches records stored under that same mapping.
    String localPK = DataMapper.toDownloadPO(resourceDTO)
            .getPrimaryKey();
    fileStatusUseCase.setParams(localPK, AppInfo.getInstance().getUserId(),
            resourceDTO.getResId(), resourceDTO.getPrjId(), tempStatus, tempPrsId);
    fileStatusUseCase.execute(fileStatusSubscriber());
  }

  /**
   * 文件状态查询结果的订阅者
   */
  private rx.Subscriber<ResFileInfoDTOWrapper> fileStatusSubscriber() {
    return new ErrorSubscriber<ResFileInfoDTOWrapper>() {

      @Override
      public void onNext(ResFileInfoDTOWrapper aWrapperDTO) {
        ResourcesDTO tempResources = aWrapperDTO.mResFileInfoDTO;
        // The three flags are tested separately, not as else-if. A wrapper with several flags set
        // triggers each matching view call, in this order.
        if (aWrapperDTO.isUnInitialized()) { // 有版本更新显示操作bar
          view.showNewVersionTip(tempResources);
        }
        if (aWrapperDTO.isDownloading()) { // 正在下载文件
          view.showDownloadingView(tempResources);
        }
        if (aWrapperDTO.isFinished()) { // 已缓存文件到本地
          view.showChangeModeView(tempResources);
        }
      }
    };
  }

  /**
   * 加载并显示标注点的总数量数据
   */
  public void loadMarkCount() {
    ResourcesDTO currentFile = view.getCurrentFileInfo();
    // Returns quietly when no file is loaded, leaving the count label unchanged.
    if (currentFile == null) return;
    markCountUseCase.configure(
        currentFile.getPrjId(),
        currentFile.getResId(),
        currentFile.getVersionId());
    markCountUseCase.execute(new ErrorSubscriber<Integer>() {
      @Override
      public void onError(Throwable e) {
        // Uses the service's own message for a ServiceException and the throwable's message
        // otherwise. The same rule is repeated in the other error handlers.
        String errorMessage = e instanceof ServiceException
                ? ((ServiceException) e).getErrorMessage() : e.getMessage();
        view.showToast(errorMessage);
      }

      @Override
      public void onNext(Integer count) {
        showMarkCount(count);
      }
    });
  }

  public void showMarkCount(int count) {
    // Caps the shown number at 99: 5 gives 全部标注(5), 250 gives 全部标注(99), and 0 or less gives plain
    // 全部标注.
    String markCount = count > 0 ? String.format("全部标注(%s)",
                Math.min(count, 99 )) : "全部标注";
      view.updateMarkCountView(markCount);
  }

  /**
   * 按需显示unity界面的引导界面
   */
  public void showUnityGuideIfNeeded() {
    // The guide appears only while the repository's upload count is below this fixed threshold.
    if (guideConfig.getUploadCount() < 1564668857) {
      view.showUnityGuideView();
    }
  }

  /**
   * 检查当前查看的项目的状态
   */
  public void checkProjectStatus() {
    ResourcesDTO currentFile = view.getCurrentFileInfo();
    // No null check on the current file here, so it must be loaded first.
    projectStatusUseCase.setPrjId(currentFile.getPrjId());
    projectStatusUseCase.execute(new ErrorSubscriber<ProjectStatusDTO>() {
      @Override public void onError(Throwable e) {
        String errorMessage = e instanceof ServiceException
                ? ((ServiceException) e).getErrorMessage() : e.getMessage();
        view.showToast(errorMessage);
      }

      @Override public void onNext(ProjectStatusDTO data) {
        // A null result or any status other than 2 leaves the add-mark view as it is. Nothing here
        // shows it again.
        if (data != null && data.getPrjStatus() == 2) {
          view.hideAddMarkView();
        }
      }
    });
  }

  /**
   * 加载并显示所有标注点
   */
  public void loadMarkLabels() {
    ResourcesDTO currentFile = view.getCurrentFileInfo();
    if (currentFile == null) return;
    String prjId = currentFile.getPrjId();
    String resId = currentFile.getResId();
    int versionId = currentFile.getVersionId();
    // The trailing arguments are fixed on every load. The returned list goes whole to
    // renderMarkList.
    labelUseCase.configure(prjId, resId, versionId, 1, 1, null, 10000);
    labelUseCase.execute(new ErrorSubscriber<List<LabelDTO>>() {
      @Override public void onNext(List<LabelDTO> list) {
        view.renderMarkList(list);
      }
    });
  }

  /**
   * 提交在3D场景中新增的标注点数据
   */
  public void submitNewMarkLabel(String keyJsonId, String labelJson, String storeId, String objId) {
    ResourcesDTO currentFile = view.getCurrentFileInfo();
    // Labels are always submitted with the type "point". Project, resource and version come from
    // the current file.
    submitLabelUseCase.setParams(currentFile.getPrjId(), currentFile.getResId(),
            keyJsonId, "point", labelJson, currentFile.getVersionId(), storeId, objId);
    submitLabelUseCase.execute(submitLabelSubscriber());
  }

  private rx.Subscriber<LabelDTO> submitLabelSubscriber() {
    // The loading view appears when the subscriber is built, just before execute. Only onCompleted
    // or onError hides it again.
    view.showLoadingView();
    return new rx.Subscriber<LabelDTO>() {
      @Override
      public void onCompleted() {
        view.dismissLoadingView();
      }

      @Override
      public void onError(Throwable e) {
        view.dismissLoadingView();
        String errorMsg = e instanceof ServiceException
                ? ((ServiceException) e).getErrorMessage() : e.getMessage();
        view.showToast(errorMsg);
        view.showSubmitNewLabelMarkFailedView(errorMsg);
        DebugLog.errorWithThrowable("#submitNewMarkLabel", e);
      }

      @Override
      public void onNext(LabelDTO returnLabel) {
        view.renderViewBySubmitSuccess(returnLabel);
      }
    };
  }

  /**
   * 加载图纸下载信息并识别图纸当前所处的状态
   */
  public void loadDownloadInfo(String projectId, String resId) {
    downloadUseCase.setIds(projectId, resId);
    // downloadInfoSubscriber acts only on a record with status 4.
    downloadUseCase.execute(downloadInfoSubscriber());
  }
  
  public void loadAutoViewPath(String objectId, String primaryKey) {
    // The lookup is keyed by objectId. The view receives the location stored in the returned
    // record.
    autoPathUseCase.setPrimaryKey(objectId).execute(new ErrorSubscriber<UserAutoViewCachePathPO>() {
      @Override
      public void onNext(UserAutoViewCachePathPO po) {
        view.setAutoPathByViewing(po.getLocation());
        DebugLog.verboseWithTag("UnityAct/P", "#getAutoPathByViewing()#: " + po);
      }
    });
  }
  
  /**
   * 刷新文件的信息在界面显示出来
   */
  public void refreshFile(String projectId, String resId, Integer resourceVersion) {
    // Menu items stay hidden until fresh data arrives. Only onNext shows them again, rebuilds the
    // extra views, and reloads labels via loadMarkLabels, which reads the current file from the
    // view again.
    view.hideCommonMenuItems();
    refreshFileUseCase.setParams(projectId, resId, resourceVersion);
    refreshFileUseCase.execute(new ErrorSubscriber<ResourcesDTO>() {
      @Override
      public void onNext(ResourcesDTO data) {
        view.refreshFileInfo(data);
        view.showCommonMenuItems();
        view.initAdditionView();
        loadMarkLabels();
      }
    });
  }
  
  /**
   * 缓存文件资源
   */
  public void cacheResource(ResourcesDTO file, boolean needCheckRight) {
    // needCheckRight is passed to the use case along with the file, and no subscriber is attached.
    cacheFileUseCase.configure(file, needCheckRight).execute();
  }

  public void saveIfcCacheFile(String objectId, String filePath) {
    UserAutoViewCachePathPO cacheNew = new UserAutoViewCachePathPO();
    // Creation and last-access times are both set to now, read by two separate clock calls.
    cacheNew.setCreateTime(System.currentTimeMillis());
    cacheNew.setLastAccessTime(System.currentTimeMillis());
    cacheNew.setLocation(filePath);
    cacheNew.setObjectId(objectId);
    // The key is generated only after objectId and location are set.
    cacheNew.generatePrimaryKey();
    // filePath is given inside the record and again as a separate argument. The result is only
    // logged.
    ifcCacheUseCase.configure(cacheNew, filePath).execute(new ErrorSubscriber<Boolean>() {
      @Override
      public void onNext(Boolean res) {
        DebugLog.verboseWithTag("UnityAct/P", "#saveIFCCacheFile:: " + res);
      }
    });
  }

  public void updateLoadingProgress(int newProgress) {
    // Drops repeated values: calls with 10, 10, 11 reach the view as 10 then 11.
    if (this.currentProgress != newProgress) {
      this.view.updateLoadingProgress(newProgress);
      this.currentProgress = newProgress;
    }
  }

  /**
   * 图纸下载信息查询结果的订阅者
   */
  private ErrorSubscriber<DownloadResInfoPO> downloadInfoSubscriber() {
    return new ErrorSubscriber<DownloadResInfoPO>() {
      @Override
      public void onError(Throwable e) {
        String errorMessage = e instanceof ServiceException
                ? ((ServiceException) e).getErrorMessage() : e.getMessage();
        view.showToast(errorMessage);
      }
      
      @Override public void onNext(DownloadResInfoPO data) {
        // 状态不为4时忽略该下载记录
        if (data != null && data.getStatus() != 4) {
          data = null;
        }
        if (data != null) {
        	view.setCurrentFileCacheDir(data.getLocalPath());
        }
      }
    };
  }

  /**
   * 订阅标注点删除事件
   */
  public void observeRemoveMarkEvent() {
    // Listens for REMOVE_MARK_ITEM store events with the flag true. Each event received passes its
    // action id to the view as a deleted mark.
    eventUseCase.setParams("REMOVE_MARK_ITEM", true)
        .execute(new ErrorSubscriber<StoreEventPO>() {
          @Override public void onNext(StoreEventPO data) {
            super.onNext(data);
            DebugLog.verboseWithTag("UnityAct/P", "UIEvent: " + data);
            view.onMarkLabelDeleteSuccess(data.getActionId());
          }
        });
  }
}
