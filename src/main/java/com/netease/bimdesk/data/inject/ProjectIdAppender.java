/*
 * Rx mapping function that adds a prjId parameter, using the stored project id, to a String URL or
 * to a ResOnlineViewerDTO's preview address.
 */
package com.netease.bimdesk.data.inject;

import com.netease.bimdesk.util.ImageUrlUtils;
import com.netease.bimdesk.data.entity.ResOnlineViewerDTO;

import rx.functions.Func1;

class ProjectIdAppender<T> implements Func1<T, T> {

    private final String projectId;

    public ProjectIdAppender(String projectId) {
        this.projectId = projectId;
    }

    /**
     * DTOs are changed in place, and the same instance is returned. Any other type, including
     * null, maps to null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T call(T o) {
        if (o instanceof String) {
            return (T) appendProjectId((String) o);
        } else if (o instanceof ResOnlineViewerDTO) {
            return (T) appendProjectIdToDto((ResOnlineViewerDTO) o);
        } else {
            return null;
        }
    }

    private String appendProjectId(String src) {
        return ImageUrlUtils.appendParam(src, "prjId", projectId);
    }

    private ResOnlineViewerDTO appendProjectIdToDto(ResOnlineViewerDTO dto) {
        dto.setPreviewAddr(appendProjectId(dto.getPreviewAddr()));
        return dto;
    }
}
