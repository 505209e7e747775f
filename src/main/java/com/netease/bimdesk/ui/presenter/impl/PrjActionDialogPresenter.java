/*
 * Runs the project actions a dialog offers: transfer, quit, archive, delete and hiding the example
 * project. Each action configures one use case, executes it with an ErrorSubscriber and reports to
 * the success and error callbacks the caller supplies. For the four actions that return a
 * BooleanResultDTO, only a non-null DTO with isResult() true counts as success; anything else
 * sends a localized failure text to error. Subscriber errors pass their logDebug text straight to
 * error. Before calling success, each action stores one or more UI events through
 * saveUIEventUseCase.
 */
package com.netease.bimdesk.ui.presenter.impl;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.BooleanResultDTO;
import com.netease.bimdesk.data.entity.PrjHideStatusDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.usecase.CheckProjectPermissionUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.PrjStatusUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberAssignUseCase;
import com.netease.bimdesk.domain.usecase.ArchiveProjectUseCase;
import com.netease.bimdesk.domain.usecase.ShowExamplePrjUseCase;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCase;
import com.netease.bimdesk.domain.usecase.UserIdsUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PrjActionDialogPresenter extends BasePresenter {

    /**
     * Filled in by the members injector that PrjActionDialogPresenter_Factory runs after
     * construction; all seven are null until then.
     */
    public ArchiveProjectUseCase archiveProjectUseCase;
  public PrjStatusUseCase quitProjectUseCase;
    public ProjectMemberAssignUseCase transferProjectUseCase;
    public CheckProjectPermissionUseCase deleteProjectUseCase;
  public ShowExamplePrjUseCase updateShowExamplePrjUseCase;
    public SaveStoreEventUseCase saveUIEventUseCase;
  public UserIdsUseCase rmPrjMembersUseCase;

    private final String TAG = "PrjActionDialogPresenter";
  public PrjActionDialogPresenter() {
  }

  /**
   * Transfers prjId to targetUserId, passing enable to setParams unchanged. On success it stores
   * the home normal refresh event and then the member and detail update events for prjId before
   * calling success.
   */
  public final void transferProject(String prjId, String targetUserId, boolean enable, Function0<Unit> success, Function1<? super String,Unit> error) {

      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(prjId, "prjId");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(targetUserId, "targetUserId");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(success, "success");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(error, "error");
    transferProjectUseCase.setParams(prjId, targetUserId, enable);
    transferProjectUseCase.execute(new ErrorSubscriber<BooleanResultDTO>() {
      @Override
      public void logDebug(String errorInfo) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorInfo, "errorInfo");
        super.logDebug(errorInfo);
        error.invoke(errorInfo);
      }

      @Override
      public void onNext(BooleanResultDTO po) {
        super.onNext(po);
        // A null DTO is treated the same as a false result, so an empty response also ends in
        // error with the transfer failure text.
        if (po != null && po.isResult()) {
            // All three event writes are started before success runs.
            recordDismiss(PrjActionDialogPresenter.this);
                recordProjectEvent(PrjActionDialogPresenter.this, prjId);
                recordUserEvent(PrjActionDialogPresenter.this, prjId);
          success.invoke();

        } else {
            // StringUtils.getString resolves the resource text, and the Kotlin check throws if
            // that text comes back null.
            String failedText = StringUtils.getString(R.string.pass_prj_failed);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(failedText, "StringUtils.getResourceS\u2026R.string.pass_prj_failed)");
            error.invoke(failedText);
        }

      }
    });
  }

  /**
   * Runs quitProjectUseCase for prjId. On success it stores only the home normal refresh event.
   */
  public final void quitProject(String prjId, Function0<Unit> success, Function1<? super String,Unit> error) {

      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(prjId, "prjId");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(success, "success");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(error, "error");
    quitProjectUseCase.setPrjId(prjId);
    quitProjectUseCase.execute((rx.Subscriber)(new ErrorSubscriber<BooleanResultDTO>() {
      @Override
      public void logDebug(String errorInfo) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorInfo, "errorInfo");
        super.logDebug(errorInfo);
        error.invoke(errorInfo);
      }

      @Override
      public void onNext(BooleanResultDTO po) {
        super.onNext(po);
        if (po != null && po.isResult()) {
            recordDismiss(PrjActionDialogPresenter.this);
          success.invoke();

        } else {
            String failedText = StringUtils.getString(R.string.quit_prj_failed);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(failedText, "StringUtils.getResourceS\u2026R.string.quit_prj_failed)");
            error.invoke(failedText);
        }

      }
    }));
  }

  /**
   * Same flow as quitProject, but success stores both the home normal and the home archive refresh
   * events, in that order.
   */
  public final void archiveProject(String prjId, Function0<Unit> success, Function1<? super String,Unit> error) {

      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(prjId, "prjId");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(success, "success");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(error, "error");
    archiveProjectUseCase.setProjectId(prjId);
    archiveProjectUseCase.execute((rx.Subscriber)(new ErrorSubscriber<BooleanResultDTO>() {
      @Override
      public void logDebug(String errorInfo) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorInfo, "errorInfo");
        super.logDebug(errorInfo);
        error.invoke(errorInfo);
      }

      @Override
      public void onNext(BooleanResultDTO po) {
        super.onNext(po);
        if (po != null && po.isResult()) {
            recordDismiss(PrjActionDialogPresenter.this);
            recordOpenEvent(PrjActionDialogPresenter.this);
          success.invoke();

        } else {
            String failedText = StringUtils.getString(R.string.archive_prj_failed);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(failedText, "StringUtils.getResourceS\u2026tring.archive_prj_failed)");
            error.invoke(failedText);
        }

      }
    }));
  }

  /**
   * Runs deleteProjectUseCase, a CheckProjectPermissionUseCase, for prjId. Results are handled as
   * in archiveProject, except that the delete failure text is used.
   */
  public final void deleteProject(String prjId, Function0<Unit> success, Function1<? super String,Unit> error) {

      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(prjId, "prjId");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(success, "success");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(error, "error");
    deleteProjectUseCase.setProjectId(prjId);
    deleteProjectUseCase.execute(new ErrorSubscriber<BooleanResultDTO>() {
      @Override
      public void logDebug(String errorInfo) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorInfo, "errorInfo");
        super.logDebug(errorInfo);
        error.invoke(errorInfo);
      }

      @Override
      public void onNext(BooleanResultDTO po) {
        super.onNext(po);
        if (po != null && po.isResult()) {
            recordDismiss(PrjActionDialogPresenter.this);
            recordOpenEvent(PrjActionDialogPresenter.this);
          success.invoke();

        } else {
            String failedText = StringUtils.getString(R.string.delete_prj_failed);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(failedText, "StringUtils.getResourceS\u2026string.delete_prj_failed)");
            error.invoke(failedText);
        }

      }
    });
  }

  /**
   * Sets the show-example flag to false and runs the update. Any delivered DTO counts as success,
   * whatever its content, and only the home normal refresh event is stored.
   */
  public final void hideExamplePrj(Function0<Unit> success, Function1<? super String,Unit> error) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(success, "success");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(error, "error");
    updateShowExamplePrjUseCase.setShowExamplePrj(false);
    updateShowExamplePrjUseCase.execute(new ErrorSubscriber<PrjHideStatusDTO>() {
      @Override
      public void onNext(PrjHideStatusDTO dto) {
        // A null DTO makes this check throw inside onNext, so neither success nor error is called
        // from here.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dto, "dto");
        super.onNext(dto);
            recordDismiss(PrjActionDialogPresenter.this);
          success.invoke();

      }

      @Override
      public void logDebug(String errorInfo) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorInfo, "errorInfo");
        super.logDebug(errorInfo);
        error.invoke(errorInfo);
      }
    });
  }

  /**
   * Builds the home normal refresh event with DataMapper and executes saveUIEventUseCase with it,
   * without a subscriber.
   */
  private final void recordCloseEvent() {
    StoreEventPO event = DataMapper.homeNormalRefreshEvent();
    saveUIEventUseCase.withStoreEvent(event).execute();
  }

  private final void recordShowEvent() {
    StoreEventPO event = DataMapper.homeArchiveRefreshEvent();
    saveUIEventUseCase.withStoreEvent(event).execute();
  }

  /**
   * Project-scoped events take the prjId of the action that just succeeded.
   */
  private final void recordPrjEvent(String prjId) {
    StoreEventPO event = DataMapper.updatePrjMemberEvent(prjId);
    saveUIEventUseCase.withStoreEvent(event).execute();
  }

  private final void recordUserActionEvent(String prjId) {
    StoreEventPO event = DataMapper.updatePrjDetailEvent(prjId);
    saveUIEventUseCase.withStoreEvent(event).execute();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Teardown is delegated to onStart, which unsubscribes each of the seven use cases.
    onStart();
  }

  /**
   * Unsubscribes every use case field, rmPrjMembersUseCase included, each time onStart is called.
   */
  @Override
  public void onStart() {
    super.onStart();
    transferProjectUseCase.unsubscribe();
     quitProjectUseCase.unsubscribe();
    archiveProjectUseCase.unsubscribe();
    deleteProjectUseCase.unsubscribe();
    updateShowExamplePrjUseCase.unsubscribe();
    saveUIEventUseCase.unsubscribe();
    rmPrjMembersUseCase.unsubscribe();
  }

  /**
   * Static bridges called from the anonymous subscribers. Each one forwards to a single private
   * record helper, and the names differ: recordDismiss forwards to recordCloseEvent and
   * recordOpenEvent forwards to recordShowEvent.
   */
  public static final void recordDismiss(PrjActionDialogPresenter prjActionDialogPresenter) {
    prjActionDialogPresenter.recordCloseEvent();
  }

  public static final void recordOpenEvent(PrjActionDialogPresenter prjActionDialogPresenter) {
    prjActionDialogPresenter.recordShowEvent();
  }

  public static final void recordProjectEvent(PrjActionDialogPresenter prjActionDialogPresenter, String prjId) {
    prjActionDialogPresenter.recordPrjEvent(prjId);
  }

  public static final void recordUserEvent(PrjActionDialogPresenter prjActionDialogPresenter, String prjId) {
    prjActionDialogPresenter.recordUserActionEvent(prjId);
  }
}
