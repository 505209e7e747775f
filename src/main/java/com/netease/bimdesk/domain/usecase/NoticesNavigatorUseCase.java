/*
 * Counts a user's unread notices and opens the notices screen. buildObservable lists notices from
 * the repository and sums PushNotifier.countUnread over them, passing each call the counts array
 * from BimApplication; openNotices later reads that array to pick a tab.
 */
package com.netease.bimdesk.domain.usecase;

import android.content.Context;
import android.content.Intent;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.data.entity.NoticeDTO;
import com.netease.bimdesk.domain.util.PushNotifier;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.view.activity.NoticesActivity;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 消息通知导航
 */
public class NoticesNavigatorUseCase extends UseCase {
    BimRepository repository;

    private Long userId;
    private String accessToken;

    public NoticesNavigatorUseCase setParams(Long userId, String accessToken) {
        this.userId = userId;
        this.accessToken = accessToken;
        return this;
    }

    @Override
    protected Observable<Integer> buildObservable() {
        return repository.listNotices(userId, accessToken)
                .flatMap(new Func1<List<NoticeDTO>, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(List<NoticeDTO> noticeDTOs) {
                        int noticesCount = 0;
                        DebugLog.debugWithTag("NoticesNavigatorUseCase", String.valueOf(noticeDTOs));
                        // The same array goes to every countUnread call and is then posted on the
                        // event bus, so all of them see one object.
                        int[] countOfHelper = BimApplication.getInstance().getNoticesCounts();
                        if (noticeDTOs != null) {
                            for (int i = 0; i < noticeDTOs.size(); i++) {
                                noticesCount += PushNotifier.countUnread(noticeDTOs.get(i), countOfHelper);
                            }
                            EventBusUtil.post(countOfHelper);
                        } else {
                            // A null list gives nothing to count, so the result is the sum already
                            // in the array: {2, 0, 1} gives 3.
                            for (int mLast : countOfHelper) {
                                noticesCount += mLast;
                            }
                        }
                        return Observable.just(noticesCount);
                    }
                });
    }

    public void openNotices(Context context) {
        Intent i = null;
        int[] countOfHelper = BimApplication.getInstance().getNoticesCounts();
        int position;
        // Stops at the first positive count: for {0, 3, 1} position ends at 1 and the activity
        // opens at index 1.
        for (position = 0; position < countOfHelper.length; position++) {
            if (countOfHelper[position] > 0) {
                i = NoticesActivity.createIntent(context, position);
                break;
            }
        }
        // Reached only when no count is positive: {0, 0} leaves position at 2, so index 0 is used;
        // an empty array also gives 0.
        if (position == countOfHelper.length) {
            i = NoticesActivity.createIntent(context, 0);
        }
        context.startActivity(i);
    }
}
