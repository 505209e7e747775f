/*
 * Loads a project's download records from the repository and cleans them before they are emitted.
 * Unfinished downloads of preview type 0 are removed from the task store, from disk and from the
 * list. Records with status 0 or 1 are set to 2 and registered with a repository observer. The
 * list is edited in place, and that same list object is what gets emitted.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;

import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class CheckAllDownloadFilesUseCase extends UseCase {
  BimRepository repository;

  String projectId;

  public CheckAllDownloadFilesUseCase() {
  }

  public CheckAllDownloadFilesUseCase setProjectId(String projectId) {
    this.projectId = projectId;
    return this;
  }

  @Override
  protected Observable<List<DownloadResInfoPO>> buildObservable() {
    // With no project id the stream emits a single null instead of querying, so subscribers must
    // handle null.
    if (StringUtils.isEmpty(projectId)) return Observable.just((List<DownloadResInfoPO>) null);

    return repository.listDownloadsByProject(projectId).map(downloadResInfoPOs -> filterDownloads(downloadResInfoPOs));
  }

  public List<DownloadResInfoPO> filterDownloads(List<DownloadResInfoPO> downloads) {
    if (CollectionUtils.isEmpty(downloads)) return downloads;

    Iterator<DownloadResInfoPO> iterator = downloads.iterator();

    while (iterator.hasNext()) {
      DownloadResInfoPO po = iterator.next();

      // incomplete downloads of preview type 0 are dropped together with their local file
      if (po.getPreviewType() == 0 && !DownloadTaskUtils.isDownloadComplete(po)) {
        DownloadTaskUtils.removeTask(repository, projectId, po);
        DownloadTaskUtils.deleteLocalFile(po.getLocalPath());
        // Removing through the iterator avoids a ConcurrentModificationException; continue keeps
        // the dropped record out of the status step.
        iterator.remove();
        continue;
      }

      // Example: a record of preview type 1 with status 1 ends with status 2 and an observer; one
      // with status 3 is left as it is.
      if (po.getStatus() == 1 || po.getStatus() == 0) {
        po.setStatus(2);
        repository.registerRealmObserver(po);
      }
    }

    return downloads;
  }
}
