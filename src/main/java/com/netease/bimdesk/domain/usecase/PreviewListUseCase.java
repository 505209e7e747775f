/*
 * Builds the list of downloads recorded under a local folder as view objects. The repository's
 * list passes through two map steps: the first cleans out and drops unusable entries, and the
 * second hands the rest to Mapper. setParams must be called before buildObservable, which reads
 * the folder when it builds the stream.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.BaseVO;
import com.netease.bimdesk.ui.vo.Mapper;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.util.StringUtils;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class PreviewListUseCase extends UseCase {

    @Inject
    BimRepository repository;

    String localFolder;
    Boolean forceRefresh;

    @Inject
    public PreviewListUseCase() {

    }

    public UseCase setParams(Boolean forceRefresh, String localFolder) {
        this.localFolder = localFolder;
        this.forceRefresh = forceRefresh;
        return this;
    }

    @Override
    protected Observable<List<BaseVO>> buildObservable() {
        // When StringUtils.isEmpty flags the folder, the repository is skipped and the Observable
        // emits a single null list, so subscribers must handle null.
        if (StringUtils.isEmpty(localFolder)) {
            return Observable.just(null);
        }

        return repository.listDownloadsByProject(localFolder)
                .map(new Func1<List<DownloadResInfoPO>, List<DownloadResInfoPO>>() {
                    @Override
                    public List<DownloadResInfoPO> call(List<DownloadResInfoPO> downloadResInfoPOs) {
                        return filterDownloads(downloadResInfoPOs);
                    }

                    // drops unfinished preview downloads together with their local files
                    public List<DownloadResInfoPO> filterDownloads(List<DownloadResInfoPO> downloadResInfoPOs) {
                        // Input that CollectionUtils.isEmpty flags is returned unchanged, before
                        // any cleanup runs.
                        if (CollectionUtils.isEmpty(downloadResInfoPOs)) {
                            return downloadResInfoPOs;
                        }

                        // Edits the repository's list in place; Iterator.remove avoids the
                        // ConcurrentModificationException that removing from the list during the
                        // loop would throw. For example, three entries where one has preview type
                        // 0 and is incomplete leave two.
                        Iterator<DownloadResInfoPO> list = downloadResInfoPOs.iterator();
                        while (list.hasNext()) {
                            DownloadResInfoPO po = list.next();
                            if (po.getPreviewType() == 0 && !DownloadTaskUtils.isDownloadComplete(po)) {
                                // Task removal and file deletion run inside map, so they repeat on
                                // every subscription, on whichever thread delivers the
                                // repository's list, and both happen before the entry leaves the
                                // list.
                                DownloadTaskUtils.removeTask(repository, localFolder, po);
                                DownloadTaskUtils.deleteLocalFile(po.getLocalPath());
                                list.remove();
                            }
                        }

                        return downloadResInfoPOs;
                    }

                })
                .map(new Func1<List<DownloadResInfoPO>, List<BaseVO>>() {
                    @Override
                    public List<BaseVO> call(List<DownloadResInfoPO> downloadResInfoPOs) {
                        return toBaseVOs(downloadResInfoPOs);
                    }

                    public List<BaseVO> toBaseVOs(List<DownloadResInfoPO> input) {
                        return Mapper.from(107, input);
                    }
                });
    }
}
