/*
 * Backs a flat drawing viewer whose ResourceLabelView holds the current resource: each operation
 * reads that resource from the view, configures one of ten use cases with its project, resource
 * and version ids, and routes the result back to the view. Some ResourceOperationView callbacks
 * chain into others: showMessageWithCode loads resource details and then calls clearState to fetch
 * the label list, and refreshState feeds the label count into showProgress to build a title.
 * Service errors are shown with their server message, other errors with their plain message.
 * onDestroy unsubscribes all ten use cases.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.ProjectStatusDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.bo.FlatLevelBO;
import com.netease.bimdesk.domain.bo.ResFileInfoDTOWrapper;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.usecase.CheckUserRightUseCase;
import com.netease.bimdesk.domain.usecase.CountUseCase;
import com.netease.bimdesk.domain.usecase.DownloadResFileInfoUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCase;
import com.netease.bimdesk.domain.usecase.FlatLevelsUseCase;
import com.netease.bimdesk.domain.usecase.LabelListUseCase;
import com.netease.bimdesk.domain.usecase.ProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.ResourceOperationTask;
import com.netease.bimdesk.domain.usecase.ResourceStateUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ResourceLabelView;
import com.netease.bimdesk.ui.view.contract.ResourceOperationView;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.List;

import rx.Subscriber;

public class FlatViewerPresenter extends BasePresenter implements ResourceOperationView {

    /**
     * None of these fields is set anywhere in this class; they must be assigned before any
     * callback runs, and none is null-checked here.
     */
    ResourceLabelView view;
    FlatLevelsUseCase flatLevelUseCase;
    ResourceOperationTask submitLabelUseCase;
    DownloadResFileInfoUseCase fileInfoUseCase;
    ResourceStateUseCase openFileUseCase;
    AccessTokenResourcesUseCase resourceDetailUseCase;
    LabelListUseCase markLabelListUseCase;
    ProjectStatusUseCase projectStatusUseCase;
    CountUseCase markCountUseCase;
    CheckUserRightUseCase markUseCase;

    StoreEventUseCase eventBus;

    /**
     * Both showMessage and showTip reload the flat levels of the view's current resource; this one
     * first hides the initial view, showTip first clears the marks, and neither uses msg.
     */
    @Override
    public void showMessage(String msg) {
        view.hideInitialView();
        flatLevelUseCase.setResources(view.getResource());
        flatLevelUseCase.execute(createFlatLevelSubscriber());
    }

    @Override
    public void showTip(String msg) {
        view.clearMarks();
        flatLevelUseCase.setResources(view.getResource());
        flatLevelUseCase.execute(createFlatLevelSubscriber());
    }

    /**
     * Completion clears the loading state; onNext shows the levels and then redraws the marks on
     * top of them.
     */
    private Subscriber<List<FlatLevelBO>> createFlatLevelSubscriber() {
        return new Subscriber<List<FlatLevelBO>>() {

            @Override
            public void onCompleted() {
                view.showLoadingState();
            }

            @Override
            public void onError(Throwable e) {
                // Errors reach the view twice, as an error display and a toast, with the same
                // message.
                String message = e instanceof ServiceException ? ((ServiceException) e).getErrorMessage()
                        : e.getMessage();
                view.showError(message);
                view.showToast(message);
            }

            @Override
            public void onNext(List<FlatLevelBO> flatLevelBOs) {
                view.showLevels(flatLevelBOs);
                view.refreshMarks();
            }
        };
    }

    @Override
    public void hideTip() {
        // The resource must be non-null here, unlike in clearState and refreshState, which return
        // early on null.
        ResourcesDTO res = view.getResource();
        String prsId = res.getPrsId();

        // An empty or null prsId sends a null path type along with that prsId; a set prsId, say
        // "s1", sends path type 2 with "s1".
        Integer pathType = StringUtils.isEmpty(prsId) ?
                null : Integer.valueOf(2);

        // The primary key is taken from the download record that DataMapper derives from the
        // resource.
        String primaryKey = DataMapper.toDownloadPO(res).getPrimaryKey();

        fileInfoUseCase.setParams(primaryKey,
                AppInfo.getInstance().getUserId(),
                res.getResId(),
                res.getPrjId(),
                pathType,
                prsId);
        fileInfoUseCase.execute(createFileInfoSubscriber());
    }

    @Override
    public void showResourceWithFlag(ResourcesDTO resourcesDTO, boolean download2Show) {
        // The object returned by configure is executed without a subscriber, so no result or error
        // comes back to this presenter.
        openFileUseCase.configure(resourcesDTO, download2Show).execute();
    }

    private Subscriber<ResFileInfoDTOWrapper> createFileInfoSubscriber() {
        return new Subscriber<ResFileInfoDTOWrapper>() {

            @Override
            public void onNext(ResFileInfoDTOWrapper wrapper) {
                ResourcesDTO t = wrapper.mResFileInfoDTO;

                // The detail is shown for the uninitialized, downloading and finished states; any
                // other wrapper state, completion and errors are ignored.
                if (wrapper.isUnInitialized() || wrapper.isDownloading() || wrapper.isFinished()) {
                    view.showResourceDetail(t);
                }
            }

            @Override
            public void onCompleted() {
                // This method is intentionally empty
            }

            @Override
            public void onError(Throwable e) {
                // This method is intentionally empty
            }
        };
    }

    @Override
    public void showDetail(String parentId, String title, String desc, String replyId) {
        ResourcesDTO res = view.getResource();

        // New labels are always submitted with the "point" type and the current resource's
        // version.
        submitLabelUseCase.setParams(res.getPrjId(), res.getResId(), parentId,
                "point", title, res.getVersionId(),
                desc, replyId);

        submitLabelUseCase.execute(createMarkLabelSubscriber());
    }

    private Subscriber<LabelDTO> createMarkLabelSubscriber() {
        // clearMarks runs when the subscriber is built, which is before execute starts, so marks
        // are gone while the submit is in flight; both completion and failure redraw them.
        view.clearMarks();
        return new Subscriber<LabelDTO>() {

            @Override
            public void onCompleted() {
                view.refreshMarks();
            }

            @Override
            public void onError(Throwable e) {
                view.refreshMarks();

                String message = e instanceof ServiceException ?
                        ((ServiceException) e).getErrorMessage() : e.getMessage();
                view.showError(message);

                DebugLog.errorWithThrowable("#submitNewMarkLabel", e);
            }

            @Override
            public void onNext(LabelDTO labelDTO) {
                view.showLabel(labelDTO);
            }
        };
    }

    /**
     * Label groups are shown before the request; the detail result is then shown, labels are
     * hidden, the empty-label state is shown and clearState reloads the label list, while
     * completion and errors are ignored.
     */
    @Override
    public void showMessageWithCode(String projectId, String resourceId, Integer version) {
        view.showLabelGroups();

        resourceDetailUseCase.setParams(projectId, resourceId, version);
        resourceDetailUseCase.execute(new Subscriber<ResourcesDTO>() {

            @Override
            public void onNext(ResourcesDTO resourcesDTO) {
                view.showResource(resourcesDTO);

                view.hideLabels();

                view.showEmptyLabels();


                // clearState reads the resource back from the view rather than using resourcesDTO.
                clearState();
            }

            @Override
            public void onCompleted() {
                //This method is intentionally empty
            }

            @Override
            public void onError(Throwable e) {
                //This method is intentionally empty
            }

        });
    }

    @Override
    public void showResource(ResourcesDTO resourcesDTO) {
        // Only the three ids are passed to markUseCase; execute takes no subscriber, so the result
        // is not observed here.
        markUseCase.setArguments(resourcesDTO.getPrjId(), resourcesDTO.getResId(),
                resourcesDTO.getVersionId());
        markUseCase.execute();
    }

    @Override
    public void clearState() {
        ResourcesDTO resDto = view.getResource();
        // Without a current resource no label request is made.
        if (resDto == null) {
            return;
        }
        String projectId = resDto.getPrjId();
        String resourceId = resDto.getResId();
        Integer versionId = resDto.getVersionId();

        // The fixed arguments 1, 1, null and 10000 are passed unchanged; only the three ids vary
        // with the resource.
        markLabelListUseCase.configure(projectId, resourceId, versionId, 1, 1, null, 10000);
        markLabelListUseCase.execute(new ErrorSubscriber<List<LabelDTO>>() {
            @Override
            public void onNext(List<LabelDTO> labelDTOs) {
                view.showLabelList(labelDTOs);
            }
        });
    }

    @Override
    public void refreshState() {
        ResourcesDTO resDto = view.getResource();
        if (resDto == null) {
            return;
        }

        markCountUseCase.configure(resDto.getPrjId(),
                resDto.getResId(),
                resDto.getVersionId());

        markCountUseCase.execute(new Subscriber<Integer>() {
            @Override
            public void onError(Throwable e) {
                String message = e instanceof ServiceException ?
                        ((ServiceException) e).getErrorMessage() : e.getMessage();
                view.showError(message);
            }

            @Override
            public void onCompleted() {
                // ignore
            }

            @Override
            public void onNext(Integer count) {
                showProgress(count);
            }
        });
    }

    @Override
    public void onConfirm() {
        // Requires the view to hold a resource, since its project id is read directly.
        ResourcesDTO resDto = view.getResource();
        projectStatusUseCase.setPrjId(resDto.getPrjId());
        projectStatusUseCase.execute(new Subscriber<ProjectStatusDTO>() {
            @Override
            public void onCompleted() {
                // ignore
            }

            @Override
            public void onError(Throwable e) {
                String message = e instanceof ServiceException ?
                        ((ServiceException) e).getErrorMessage() : e.getMessage();
                view.showError(message);
            }

            @Override
            public void onNext(ProjectStatusDTO dto) {
                // Only a project status of 2 leads to hideEmptyLabels; a null result or any other
                // status leads to hideLabels.
                if (dto == null || dto.getPrjStatus().intValue() != 2) {
                    view.hideLabels();
                    return;
                }

                view.hideEmptyLabels();
            }
        });
    }

    @Override
    public void showProgress(int count) {
        // Counts above zero are capped at 99 in the title: 5 gives (5) and 150 gives (99); zero or
        // a negative count gives the bare title with no number.
        String title = count > 0 ? String.format("全部标注(%s)",
                Math.min(count, 99)) : "全部标注";
        view.showMarkCount(title);
    }

    @Override
    public void onCancel() {
        // setParams returns the object that is executed; every StoreEventPO delivered is logged
        // and its action id is passed to showMarkName.
        eventBus.setParams("REMOVE_MARK_ITEM", true).execute(
                new ErrorSubscriber<StoreEventPO>() {

                    @Override
                    public void onNext(StoreEventPO storeEventPO) {
                        super.onNext(storeEventPO);
                        DebugLog.verboseWithTag("FlatViewer/P", "UIEvent: " + storeEventPO);
                        view.showMarkName(storeEventPO.getActionId());
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        // All ten use cases are unsubscribed so no pending result reaches the view after teardown.
        submitLabelUseCase.unsubscribe();
        flatLevelUseCase.unsubscribe();
        fileInfoUseCase.unsubscribe();
        openFileUseCase.unsubscribe();
        resourceDetailUseCase.unsubscribe();
        markLabelListUseCase.unsubscribe();
        projectStatusUseCase.unsubscribe();
        markCountUseCase.unsubscribe();
        markUseCase.unsubscribe();
        eventBus.unsubscribe();
    }
}
