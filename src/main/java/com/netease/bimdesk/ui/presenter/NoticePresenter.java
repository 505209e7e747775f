/*
 * Drives a notice screen. Three use cases load a page of notices, a project hint and an unread
 * count, and the results go to a NoticeContentView. loadNotices inspects only the first notice of
 * a page to decide whether to show system content, while the other two loaders forward their
 * result to the view as received. initialize hands a Context to messageRepo's openNotices, and
 * onDestroy unsubscribes all three use cases.
 */
package com.netease.bimdesk.ui.presenter;

import android.content.Context;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.data.entity.ProjectHintDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.domain.usecase.NoticesNavigatorUseCase;
import com.netease.bimdesk.domain.usecase.ProjectHintUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.NoticeContentView;

import java.util.List;

public class NoticePresenter extends BasePresenter {

    NoticesNavigatorUseCase messageRepo;
    NoticeListUseCase noticesRepo;
    ProjectHintUseCase hintRepo;
    NoticeContentView view;


    public void loadNotices(String prjId, String categeryTabId, String requestId, int page, Long lastId) {
        // configure must run before execute. The same use case object serves every call, so each
        // call replaces the previous arguments.
        noticesRepo.configure(prjId, categeryTabId, requestId, page, lastId);
        noticesRepo.execute(new ErrorSubscriber<PagingWrapperDTO<NoticesMessageDTO>>() {
            @Override
            public void onNext(PagingWrapperDTO<NoticesMessageDTO> data) {
                super.onNext(data);
                // A null page ends the callback without touching the view.
                if (data == null) {
                    return;
                }

                List<NoticesMessageDTO> list = data.getList();
                if (!CollectionUtils.isEmpty(list)) {
                    // Only the newest notice is checked; an unread system notice is shown
                    NoticesMessageDTO dto = list.get(0);
                    // Nothing is shown when the first notice is already read, when its event type
                    // is not 100401, or when it carries no SysContentObj.
                    if (dto.isRead()) {
                        return;
                    }
                    if (dto.getEventType() == 100401) {
                        NoticesMessageDTO.SysContentObj sysContentObj = dto.getSysContentObj();
                        if (sysContentObj != null) {
                            // The notice's event id is copied into the content object before the
                            // view gets it, so the shown content carries its event id.
                            sysContentObj.setEventId(dto.getEventId());
                            view.showSysContent(sysContentObj);
                        }
                    }
                }


            }
        });

    }

    public void loadProjectHint() {
        hintRepo.execute(new ErrorSubscriber<ProjectHintDTO>() {
            @Override
            public void onNext(ProjectHintDTO data) {
                super.onNext(data);
                view.showProjectHint(data);
            }
        });
    }

    public void loadUnreadCount(Long currentProjectId, String categoryTabId) {
        // setParams returns the use case, so execute chains onto it; the count reaches showCount
        // as the Integer the use case emits.
        messageRepo.setParams(currentProjectId, categoryTabId).execute(new ErrorSubscriber<Integer>() {
            @Override
            public void onNext(Integer count) {
                super.onNext(count);
                view.showCount(count);
            }
        });
    }

    public void initialize(Context context) {
        // Delegates directly to messageRepo; this presenter keeps no state from the Context.
        messageRepo.openNotices(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messageRepo.unsubscribe();
        noticesRepo.unsubscribe();
        hintRepo.unsubscribe();
    }

}
