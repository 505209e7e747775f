/*
 * Finds another version of a resource that can be previewed and reports whether it is already
 * downloaded locally. Two repository reads are zipped, and the pair is reduced to a ResourcesDTO
 * or null. Nulls are filtered out and each DTO is wrapped. A second download-info lookup, keyed by
 * a primary key derived from the DTO, then sets the wrapper's state. setParams must run before the
 * stream is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.bo.ResFileInfoDTOWrapper;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class DownloadResFileInfoUseCase extends UseCase {

    @Inject
    BimRepository repository;

    private String userId;
    private String projectId;
    private String resourceKey;
    private String resourceName;
    private String  parentResourceKey;
    private Integer versionId;

    /**
     * The names cross over: resNameKey is stored as resourceKey, and the parameter named
     * resourceKey is stored as parentResourceKey.
     */
    public void setParams(String userId, String projectId, String resNameKey, String resourceName, Integer versionId, String resourceKey) {
        this.userId = userId;
        this.projectId = projectId;
        this.resourceName = resourceName;
        this.resourceKey = resNameKey;
        this.versionId = versionId;
        this.parentResourceKey = resourceKey;
    }

    @Override
    protected Observable<ResFileInfoDTOWrapper> buildObservable() {
        // zip pairs the nth item of each source, so it emits only as many results as the shorter
        // source has; if either read emits nothing, the whole stream completes empty.
        return Observable.zip(
                repository.getDownloadInfo(userId, projectId),
                repository.findResource(resourceName, resourceKey, versionId, parentResourceKey, null, 1, true),
                new Func2<DownloadResInfoPO, ResourcesDTO, ResourcesDTO>() {
                    @Override
                    public ResourcesDTO call(DownloadResInfoPO po, ResourcesDTO resourcesDTO) {
                        // A missing download record or a missing resource yields null, which the
                        // filter below drops.
                        if (po == null) {
                            return null;
                        }
                        if (resourcesDTO == null) {
                            return null;
                        }
                        // only another version that has a job and a ready preview is passed on
                        if (po.getVersionId() == resourcesDTO.getVersionId() || StringUtils.isEmpty(resourcesDTO.getJobId()) || !resourcesDTO.isPreviewReady()) {
                            return null;
                        }
                        return resourcesDTO;
                    }
                }
        ).filter(new Func1<ResourcesDTO, Boolean>() {
            // Removes every null the zip function produced, so map never wraps a null DTO.
            @Override
            public Boolean call(ResourcesDTO resourcesDTO) {
                return resourcesDTO != null;
            }
        }).map(new Func1<ResourcesDTO, ResFileInfoDTOWrapper>() {
            @Override
            public ResFileInfoDTOWrapper call(ResourcesDTO resourcesDTO) {
                ResFileInfoDTOWrapper res = new ResFileInfoDTOWrapper();
                res.mResFileInfoDTO = resourcesDTO;
                // -1 is only a placeholder; the zip in flatMap overwrites mState once the local
                // record stream emits.
                res.mState = -1;
                return res;
            }
        }).flatMap(new Func1<ResFileInfoDTOWrapper, Observable<ResFileInfoDTOWrapper>>() {
            @Override
            public Observable<ResFileInfoDTOWrapper> call(ResFileInfoDTOWrapper resFileInfoDTOWrapper) {
                Observable<ResFileInfoDTOWrapper> obs = Observable.just(resFileInfoDTOWrapper);
                // The local record is looked up by the primary key of the download PO that
                // DataMapper builds from this DTO.
                String destPrimaryKey = DataMapper.toDownloadPO(resFileInfoDTOWrapper.mResFileInfoDTO).getPrimaryKey();
                Observable<DownloadResInfoPO> local = repository.getDownloadInfo(destPrimaryKey, projectId);
                // Observable.just emits once, so at most one wrapper comes out; if the local
                // lookup emits nothing, the wrapper is dropped, while a null record still counts
                // as an emission and gives state -1.
                return Observable.zip(obs, local, new Func2<ResFileInfoDTOWrapper, DownloadResInfoPO, ResFileInfoDTOWrapper>() {
                    @Override
                    public ResFileInfoDTOWrapper call(ResFileInfoDTOWrapper dtoWrapper, DownloadResInfoPO downloadPO) {
                        // -1 without a local download record, 3 for download status 4, else 1
                        dtoWrapper.mState = downloadPO == null ? -1 :
                                (downloadPO.getStatus() == 4 ? 3 : 1);
                        return dtoWrapper;
                    }
                });
            }
        });
    }



}
