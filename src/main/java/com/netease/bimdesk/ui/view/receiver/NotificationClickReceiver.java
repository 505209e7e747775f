/*
 * Handles a tapped notification. It marks the event read in the background, then chooses a screen
 * from the string extras eventType, link and eventId. Known type codes go to the notices list, a
 * system-notice web page, or the approval member screen, which is loaded through
 * NoticeDetailUseCase. Any other type falls back to routing the link. Every screen is opened
 * through startIntent, which falls back to the notices list and adds the new-task flag that a
 * receiver context needs.
 */
package com.netease.bimdesk.ui.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.NoticeDetailUseCase;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.router.RouterUtil;
import com.netease.bimdesk.ui.view.activity.NoticeApproveMemberActivity;
import com.netease.bimdesk.ui.view.activity.NoticesActivity;
import com.netease.bimdesk.ui.view.activity.WebViewActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 处理通知点击，跳转到对应页面
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String link = intent.getStringExtra("link");
        String eventId = intent.getStringExtra("eventId");
        String eventTypeStr = intent.getStringExtra("eventType");
        // Stays 0 when eventType is absent, so no type code matches and only the link branch can
        // apply.
        int eventType = 0;
        if (!TextUtils.isEmpty(eventTypeStr)) {
            // A value that is not a number throws NumberFormatException out of onReceive, so no
            // screen opens.
            eventType = Integer.valueOf(eventTypeStr);
        }
        if (!TextUtils.isEmpty(eventId)) {
            // Marking read runs on the io scheduler and is not waited on, so navigation below
            // starts at once. ErrorSubscriber receives the outcome.
            BimApplication.getInstance().getAppComponent().noticeRepository().markNoticeRead(eventId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorSubscriber());
        }
        // Types are tested in order. An unknown type with an empty link opens nothing.
        if (eventType == 100401) {
            openSystemNotice(context, link);
        } else if (eventType == 110419) {
            Intent intentRouter = NoticesActivity.createIntent(context, 0);
            startIntent(context, intentRouter);
        } else if (eventType == 100202) {
            Intent intentRouter = NoticesActivity.createIntent(context, 3);
            startIntent(context, intentRouter);
        } else if (eventType == 100101) {
            // 审批
            openApproveDetail(context, eventId);
        } else if (!TextUtils.isEmpty(link)) {
            // RouterUtil may return null here; startIntent then opens the notices list at index 0.
            Intent intentRouter = RouterUtil.parseUrlIntent(context, link, true);
            startIntent(context, intentRouter);
        }
    }

    /**
     * 跳转审批详情
     */
    private void openApproveDetail(Context context, String eventId) {
        NoticeDetailUseCase noticeDetailUseCase = BimApplication.getInstance().getAppComponent().noticeDetailUseCase();
        // configure must come before execute so the use case fetches this eventId.
        noticeDetailUseCase.configure(eventId);
        noticeDetailUseCase.execute(new ErrorSubscriber<NoticesMessageDTO>() {
            @Override
            public void onNext(NoticesMessageDTO data) {
                super.onNext(data);
                NoticesMessageDTO.ContentObj contentObj = data.getContentObj();
                // With no content object, nothing is opened. The operator is used without a null
                // check.
                if (contentObj != null) {
                    Intent intent = NoticeApproveMemberActivity.createIntent(context,
                            contentObj.getOperator().getUserPhoto(),
                            contentObj.getOperator().getAltDisplayName(),
                            contentObj.getOperator().getUserId(),
                            contentObj.getPrjTitle(),
                            contentObj.getPrjId());
                    startIntent(context, intent);
                }
            }
        });
    }

    /**
     * 添加任务栈并跳转Activity
     */
    private void startIntent(Context context, Intent intentRouter) {
        // A null intent falls back to the notices list at index 0, so every caller opens some
        // screen.
        if (intentRouter == null) {
            intentRouter = NoticesActivity.createIntent(context, 0);
        }
        // Starting an activity from a receiver's context, which is not an Activity, needs
        // FLAG_ACTIVITY_NEW_TASK.
        intentRouter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentRouter);
    }

    /**
     * 系统通知
     * 有两种情况，一种是直接打开推送带的链接，一种是查询系统通知类型的消息后跳转
     */
    private void openSystemNotice(Context context, String link) {
        // A link carried in the notification opens directly in the web view, with no server query.
        if (!TextUtils.isEmpty(link)) {
            Intent intent = WebViewActivity.createIntent(context, "系统通知", link);
            startIntent(context, intent);
            return;
        }
        NoticeListUseCase useCase = BimApplication.getInstance().getAppComponent().noticeListUseCase();
        // The query filters by the same type code, passed as a string.
        useCase.configure("", null, "100401", 1, null);
        useCase.execute(new ErrorSubscriber<List<NoticesMessageDTO>>() {
            @Override
            public void onNext(List<NoticesMessageDTO> data) {
                super.onNext(data);
                DebugLog.debugWithTag("Notice", data.toString());
                if (CollectionUtils.isEmpty(data)) {
                    return;
                }
                // An activity is started for every message of the matching type, so several
                // matches open several screens.
                for (int i = 0; i < data.size(); i++) {
                    NoticesMessageDTO messageDTO = data.get(i);
                    if (messageDTO.getEventType() == 100401) {
                        NoticesMessageDTO.SysContentObj contentObj =
                                BimApplication.getInstance().getGson().fromJson(messageDTO.getContent(), NoticesMessageDTO.SysContentObj.class);
                        Intent intent = null;
                        if (contentObj != null) {
                            if (!TextUtils.isEmpty(contentObj.getRelLink())) {
                                intent = WebViewActivity.createIntent(context, "系统通知", contentObj.getRelLink());
                            }
                        }
                        // With no parsed content or an empty relLink, the notices list opens at
                        // index 3.
                        if (intent == null) {
                            intent = NoticesActivity.createIntent(context, 3);
                        }
                        startIntent(context, intent);
                    }
                }
            }
        });
    }
}
