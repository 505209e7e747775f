/*
 * Loads a page of notice messages, drops those whose event type is not in
 * NoticesActivity.NOTICE_TYPES, then parses each remaining message's JSON content into a typed
 * object. Both steps change the wrapper's own list in place, so the emitted PagingWrapperDTO
 * carries the filtered and parsed messages. Callers chain configure and setContentClass before the
 * observable is built. contentClass decides how messages other than type 100401 are parsed.
 */
package com.netease.bimdesk.domain.usecase;

import com.google.gson.Gson;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.view.activity.NoticesActivity;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class NoticeListUseCase extends UseCase {

    BimRepository repository;
    private String projectId;
    private String noticeType;
    private String keyword;
    private Long lastId;
    /**
     * Applies only until configure runs, since configure always overwrites it.
     */
    private int pageSize = 20;
    private Gson gson = new Gson();

    private Class contentClass;

    public NoticeListUseCase() {
    }

    /**
     * pageSize must not be null, because unboxing it into the int field throws
     * NullPointerException.
     */
    public NoticeListUseCase configure(String projectId, String noticeType, String keyword, Integer pageSize, Long lastId) {

        this.projectId = projectId;
        this.noticeType = noticeType;
        this.keyword = keyword;
        this.lastId = lastId;
        this.pageSize = pageSize;

        return this;
    }

    /**
     * @param contentClass A subclass of {@link NoticesMessageDTO.ContentObj},
     *                     {@link NoticesMessageDTO.LabelContentObj} or
     *                     {@link NoticesMessageDTO.ApproveContentObj}<br/>
     * @return this
     */
    public NoticeListUseCase setContentClass(Class contentClass) {
        this.contentClass = contentClass;

        return this;
    }

    @Override
    protected Observable<PagingWrapperDTO<NoticesMessageDTO>> createObservable() {
        return repository.listNoticeMessages(null, noticeType, keyword, pageSize, lastId)
                .flatMap(dto -> {

                    if (dto != null) {
                        // A null wrapper, or one whose list CollectionUtils.isEmpty reports as
                        // empty, is emitted unchanged. Filtering runs before parsing, so no
                        // content is parsed for messages that are about to be dropped.
                        if (!CollectionUtils.isEmpty(dto.getList())) {

                            List<NoticesMessageDTO> list = dto.getList();
                            filterByType(list);
                            parseContents(list);
                        }
                    }

                    return Observable.just(dto);
                });
    }

    private void parseContents(List<NoticesMessageDTO> list) {
        NoticesMessageDTO dto;
        for (int i = 0; i < list.size(); i++) {
            dto = list.get(i);
            // Event type 100401 is always parsed as SysContentObj, whatever contentClass is. For
            // every other type, nothing is parsed while contentClass is null.
            if (dto.getEventType() == 100401) {
                dto.setSysContentObj(gson.fromJson(dto.getContent(), NoticesMessageDTO.SysContentObj.class));

            } else {
                if (contentClass == null) {
                    continue;
                }

                // The three base classes are tested in order, and the JSON is read straight into
                // contentClass, so a subclass keeps its own fields. For example, a LabelContentObj
                // subclass fills labelContentObj on every message that is not type 100401. A class
                // that matches no base leaves those messages unparsed.
                if (NoticesMessageDTO.ContentObj.class.isAssignableFrom(contentClass)) {
                    dto.setContentObj((NoticesMessageDTO.ContentObj) gson.fromJson(dto.getContent(), (Type) contentClass));
                } else if (NoticesMessageDTO.LabelContentObj.class.isAssignableFrom(contentClass)) {
                    dto.setLabelContentObj((NoticesMessageDTO.LabelContentObj) gson.fromJson(dto.getContent(), (Type) contentClass));
                } else if (NoticesMessageDTO.ApproveContentObj.class.isAssignableFrom(contentClass)) {
                    dto.setApproveContentObj((NoticesMessageDTO.ApproveContentObj) gson.fromJson(dto.getContent(), (Type) contentClass));
                }
            }
        }
    }

    private void filterByType(List<NoticesMessageDTO> list) {
        // 过滤不在NOTICE_TYPES中的消息
        Iterator<NoticesMessageDTO> it = list.iterator();
        while (it.hasNext()) {
            NoticesMessageDTO msg = it.next();
            if (!NoticesActivity.NOTICE_TYPES.contains(msg.getEventType())) {
                it.remove();
            }
        }
    }

}
