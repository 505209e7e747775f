/*
 * Prepares an online preview of a file and picks the repository call by viewType: 2 fetches text,
 * 3 gets a signed URL, and any other value asks for an online viewer. The first two emit a string,
 * which is wrapped in a new ResOnlineViewerDTO. The last emits whatever the repository returns.
 * configure returns this, so it can be chained before use.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ResOnlineViewerDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;
import rx.functions.Func1;

public class ResOnlineViewerUseCase extends UseCase {
    BimRepository repository;

    private String fileUrl;
    private String fileName;
    private Integer total;
    private Integer page;
    private String password;
    private int viewType;

    public ResOnlineViewerUseCase() {
    }

    /**
     * page and total are Integer, so null is stored and passed to the repository unchanged.
     */
    public ResOnlineViewerUseCase configure(String fileUrl, String fileName, Integer page,
                                            Integer total, String password, int viewType) {
        this.fileName = fileName;
        this.page = page;
        this.viewType = viewType;
        this.total = total;
        this.password = password;
        this.fileUrl = fileUrl;
        return this;
    }

    @Override
    protected Observable<?> createObservable() {
        if (viewType == 2) {
            // fetchText takes fileName second, while the other two calls take it last; keep each
            // call's argument order matched to its own signature.
            return repository.fetchText(fileUrl, fileName, page, total, password)
                    .map(new Func1<String, ResOnlineViewerDTO>() {
                        @Override
                        public ResOnlineViewerDTO call(String url) {
                            return toViewer(url);
                        }

                        public ResOnlineViewerDTO toViewer(String url) {
                            ResOnlineViewerDTO viewerDTO = new ResOnlineViewerDTO();
                            // The wrapper marks the preview as not mobile and uses the returned
                            // string as its address. For example, viewType 3 returning "abc" emits
                            // a DTO whose previewAddr is "abc".
                            viewerDTO.setMobileView(false);
                            viewerDTO.setPreviewAddr(url);
                            return viewerDTO;
                        }
                    });
        } else if (viewType == 3) {
            return repository.getSignedUrl(fileUrl, page, total, password, fileName)
                    .map(new Func1<String, ResOnlineViewerDTO>() {
                        @Override
                        public ResOnlineViewerDTO call(String url) {
                            return toViewer(url);
                        }

                        public ResOnlineViewerDTO toViewer(String url) {
                            ResOnlineViewerDTO viewerDTO = new ResOnlineViewerDTO();
                            viewerDTO.setMobileView(false);
                            viewerDTO.setPreviewAddr(url);
                            return viewerDTO;
                        }
                    });
        } else {
            return repository.getOnlineViewer(fileUrl, page, total, password, fileName);
        }
    }

}
