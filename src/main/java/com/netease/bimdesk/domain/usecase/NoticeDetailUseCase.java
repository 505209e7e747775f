/*
 * Fetches one notice message by id and, before emitting it, parses its JSON content string into
 * the typed object that fits its event type. The flatMap re-emits the same, now filled-in message
 * through Observable.just. Subscribers therefore get the repository's object with at most one
 * content field set.
 */
package com.netease.bimdesk.domain.usecase;

import com.google.gson.Gson;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;
import rx.functions.Func1;

public class NoticeDetailUseCase extends UseCase {
    BimRepository repository;
    private String noticeId;

    public NoticeDetailUseCase() {

    }

    /**
     * Must be called before the observable is built, because createObservable reads noticeId only
     * then.
     */
    public void configure(String noticeId) {
        this.noticeId = noticeId;
    }

    @Override
    protected Observable<NoticesMessageDTO> createObservable() {
        return repository.getNoticeMessage(noticeId)
                .flatMap(new Func1<NoticesMessageDTO, Observable<NoticesMessageDTO>>() {
                    @Override
                    public Observable<NoticesMessageDTO> call(NoticesMessageDTO noticesMessageDTO) {
                        return parseContent(noticesMessageDTO);
                    }

                    public Observable<NoticesMessageDTO> parseContent(NoticesMessageDTO t) {
                        // A null message skips parsing and is emitted as null. Types 10 and 11
                        // both map to ContentObj, and a type that matches no branch keeps only its
                        // raw content string. Each branch builds its own Gson.
                        if (t != null) {
                            if (t.isEventType11() || t.isEventType10()) {
                                t.setContentObj(new Gson().fromJson(t.getContent(), NoticesMessageDTO.ContentObj.class));
                            } else if (t.isEventType12()) {
                                t.setLabelContentObj(new Gson().fromJson(t.getContent(), NoticesMessageDTO.LabelContentObj.class));
                            } else if (t.isEventType13()) {
                                t.setApproveContentObj(new Gson().fromJson(t.getContent(), NoticesMessageDTO.ApproveContentObj.class));
                            } else if (t.isEventType100401()) {
                                t.setSysContentObj(new Gson().fromJson(t.getContent(), NoticesMessageDTO.SysContentObj.class));
                            }
                        }
                        return Observable.just(t);
                    }
                });
    }

}
