/*
 * Fetches a resource from the repository for the project and resource ids of a given resource,
 * using a download path built from a parent path and the resource's extension. Each fetched
 * resource gets the caller's name and the input resource's children, and is then mapped to a
 * persistence object and saved through the same repository. withParams must be called before the
 * observable is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.converter.BimEntityMapper;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;
import rx.functions.Action1;

public class ResourceUploadUseCase extends UseCase {

    BimRepository repository;

    private ResourcesDTO resource;
    private String parentPath;
    private String name;

    public ResourceUploadUseCase withParams(ResourcesDTO resourcesDTO, String parentPath, String name) {
        this.resource = resourcesDTO;
        this.parentPath = parentPath;
        this.name = name;

        return this;
    }

    @Override
    protected Observable<ResourcesDTO> buildObservable() {
        String ext = resource.getResExtension();
        String downloadPath;
        // The extension is appended after a dot only when present, e.g. parent path "/a/b" with
        // extension "pdf" gives "/a/b.pdf", while an empty or null extension leaves "/a/b".
        if (StringUtils.isEmpty(ext)) {
            downloadPath = parentPath;
        } else {
            downloadPath = parentPath + "." + ext;
        }
        return repository.getResourceById(resource.getPrjId(), resource.getResId(),
                downloadPath)
                // copy local fields onto the fetched resource and store it
                .doOnNext(new Action1<ResourcesDTO>() {
                    @Override
                    public void call(ResourcesDTO resourcesDTO) {
                        // The name given to withParams is stored as the app user id, not as a file
                        // name.
                        resourcesDTO.setAppUserId(name);
                        resourcesDTO.setChildrenResources(resource.getChildrenResources());


                        // Because this runs in doOnNext, the save happens for each emitted
                        // resource before subscribers receive it, and only once the observable is
                        // subscribed.
                        repository.saveResource(BimEntityMapper.toResourcesPO(resourcesDTO));
                    }
                });
    }
}
