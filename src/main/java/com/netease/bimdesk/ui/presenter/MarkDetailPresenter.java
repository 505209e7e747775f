/*
 * Drives the mark detail screen through a ProjectInfoView: loading a mark, then its comments,
 * deleting a label or a mark, adding a comment, and posting a removal event. loadMarkDetail runs
 * the label use case and, on a non-null result, chains into loadMarkComments, which places the
 * mark at index 0 of the comment list before handing it to the view. Each write operation calls
 * showErrorView before running its use case, then showLoadingState and a localized success message
 * on success. Debug messages from the subscriber reach the user through showToast or showError.
 * All fields are filled by MarkDetailPresenterMembersInjector before use.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.usecase.CommentListUseCase;
import com.netease.bimdesk.domain.usecase.CreateApproveUseCase;
import com.netease.bimdesk.domain.usecase.CreateProjectUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.LabelUseCase;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCase;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCase;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ProjectInfoView;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

public class MarkDetailPresenter extends BasePresenter {

    ProjectInfoView markDetailView;

    LabelUseCase topicService;
    CommentListUseCase projectService;
    UpdateMemberRoleUseCase versionService;
    CreateProjectUseCase resourceService;
    CreateApproveUseCase commentService;

    SaveStoreEventUseCase storeEventService;

    public MarkDetailPresenter() {

    }

    /**
     * Cancels pending work of the five request use cases when the screen starts, the same set that
     * onDestroy cancels.
     */
    @Override
    public void onStart() {
        topicService.unsubscribe();
        projectService.unsubscribe();
        versionService.unsubscribe();
        resourceService.unsubscribe();
        commentService.unsubscribe();
    }

    @Override
    public void onDestroy() {
        topicService.unsubscribe();
        projectService.unsubscribe();
        versionService.unsubscribe();
        resourceService.unsubscribe();
        commentService.unsubscribe();
    }


    /**
     * 加载标注详情
     */
    public void loadMarkDetail(final Boolean refresh, final String topicId, final String prjId, final Integer versionId, final String resId) {
        // Bad parameters are only logged through DebugLog.uploadLog; the method does not return,
        // and the request still runs with them.
        if (StringUtils.isEmpty(topicId) || StringUtils.isEmpty(prjId)
                || versionId == null || StringUtils.isEmpty(resId)) {
            DebugLog.uploadLog("MarkDetailPresenter", "访问标注详情数据的参数有误：" +
                    "topicId" + topicId + " prjId" + prjId +
                    " versionId" + versionId + " resId" + resId);
        }

        // refresh is unboxed here, so a null Boolean throws NullPointerException before any
        // request is made.
        if (refresh) {
            markDetailView.hideInitialView();
        }

        // Argument order is topicId, prjId, versionId, resId, matching the log text above.
        topicService.setQueryParams(topicId, prjId, versionId, resId);
        topicService.execute(new ErrorSubscriber<BaseVO>(markDetailView) {
            @Override
            public void logDebug(String value) {
                super.logDebug(value);
                markDetailView.showToast(value);
            }

            @Override
            public void onNext(BaseVO markVO) {
                super.onNext(markVO);

                // Only a non-null mark leads to the comment request; otherwise the failure is
                // logged and an empty project name is shown.
                if (markVO != null) {
                    loadMarkComments(refresh, markVO, topicId);
                } else {
                    DebugLog.uploadLog("MarkDetailPresenter", "没有拿到标注详情：" + "topicId" + topicId + " prjId" + prjId +
                            " versionId" + versionId + " resId" + resId);
                    markDetailView.showProjectName("");
                }
            }
        });
    }

    /**
     * 获取评论列表
     *
     * @param refresh 是否主动刷新
     * @param markVO  标注详情数据
     * @param topicId 标注id
     */
    public void loadMarkComments(final Boolean refresh, final BaseVO markVO, final String topicId) {
        // Comments are looked up by topicId alone, with the same fixed values for the other three
        // arguments on every call.
        projectService.setQueryParams(topicId, null, 10000, 0);
        projectService.execute(new ErrorSubscriber<List<BaseVO>>(markDetailView) {
            @Override
            public void logDebug(String value) {
                super.logDebug(value);
                markDetailView.showToast(value);

            }

            @Override
            public void onNext(List<BaseVO> baseVOList) {
                super.onNext(baseVOList);

                // The list is changed in place, so it must be non-null and mutable; with three
                // comments the view gets four items, the mark first, and refresh is passed on
                // unchanged.
                markDetailView.showLoadingState();

                //把标注信息加入到评论的头部
                baseVOList.add(0, markVO);

                markDetailView.showListData(baseVOList, refresh);
            }
        });
    }


    /**
     * 删除实体标注
     */
    public void deleteLabel(final LabelDTO markDTO, final int type) {
        markDetailView.showErrorView();

        // markDTO must be non-null; its project, resource, version and discussion IDs are passed
        // in that order.
        versionService.setArguments(markDTO.getPrjId(), markDTO.getResId(), markDTO.getVersionId(), markDTO.getDiscussId());

        versionService.execute(new ErrorSubscriber<Boolean>(markDetailView) {
            @Override
            public void logDebug(String value) {
                super.logDebug(value);
                markDetailView.showError(value);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);

                markDetailView.showLoadingState();

                String showMessage = BimApplication.getInstance().getResources().getString(R.string.delete_success);
                markDetailView.showError(showMessage);

                // After the success message, type is passed through unchanged to showTotalCount.
                markDetailView.showTotalCount(type);
            }
        });
    }

    public void deleteMark(final String prjId, final String resId, final String discussId, final Integer versionId, final String comment, final int type) {
        markDetailView.showErrorView();

        // Arguments are sent in the method's own order: prjId, resId, discussId, versionId,
        // comment.
        resourceService.setArguments(prjId, resId, discussId, versionId, comment);

        resourceService.execute(new ErrorSubscriber<Boolean>(markDetailView) {
            @Override
            public void logDebug(String value) {
                super.logDebug(value);
                markDetailView.showError(value);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);

                // type reaches the view through showStatus before the loading state and success
                // message.
                markDetailView.showStatus(type);

                markDetailView.showLoadingState();

                String showMessage = BimApplication.getInstance().getResources().getString(R.string.delete_success);
                markDetailView.showError(showMessage);
            }
        });
    }

    /**
     * 触发移除标注的事件
     */
    public void storeEvent(LabelDTO mark) {
        // Maps the label into a removal event and saves it; execute() is called with no
        // subscriber, so the view hears nothing about the outcome.
        StoreEventPO po = DataMapper.toRemoveMarkItemEvent(mark);
        storeEventService.withStoreEvent(po).execute();
    }

    /**
     * 添加评论
     */
    public void addComment(final String actionType, final String type, final Integer versionId, final String resId, final String discussId, final String content, final List<UserDTO> date, final String person, final int progress) {
        markDetailView.showErrorView();

        // setParams takes date before content, unlike this method's own parameter order, so both
        // must be kept in this position.
        commentService.setParams(actionType, type, versionId, resId, discussId, date, content, person);

        commentService.execute(new ErrorSubscriber<String>(markDetailView) {
            @Override
            public void logDebug(String value) {
                super.logDebug(value);
                markDetailView.showError(value);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);

                // The caller's progress value is echoed to the view and the page index is set to 1
                // before the success message.
                markDetailView.showProgress(progress);

                markDetailView.showPageIndex(1);

                markDetailView.showLoadingState();

                String showMessage = BimApplication.getInstance().getResources().getString(R.string.do_comment_success);
                markDetailView.showError(showMessage);
            }
        });
    }

}
