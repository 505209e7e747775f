/*
 * Fetches one page of resources under a folder from BimRepository and turns them into BaseVO
 * items. setParams stores the query: keyword, folderId, sortOrder and pageNo go to
 * listResourcesByParent, while ownerName is only written onto each returned DTO during conversion.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.BaseVO;
import com.netease.bimdesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ResourceListUseCase extends UseCase {

    private String keyword;
    private String folderId;
    private String ownerName;
    private String sortOrder;
    private Integer pageNo;

    @Inject
    BimRepository repository;

    @Inject
    public ResourceListUseCase() {

    }

    public void setParams(String keyword, String folderId, String ownerName, String sortOrder, Integer pageNo) {
        this.keyword = keyword;
        this.folderId = folderId;
        this.ownerName = ownerName;
        this.sortOrder = sortOrder;
        this.pageNo = pageNo;
    }

    @Override
    protected Observable<List<BaseVO>> buildObservable() {
        return repository.listResourcesByParent(keyword, folderId, sortOrder, pageNo)
                .map(new Func1<List<ResourcesDTO>, List<BaseVO>>() {
                    @Override
                    public List<BaseVO> call(List<ResourcesDTO> resourcesDTOs) {
                        return convert(resourcesDTOs);
                    }

                    public List<BaseVO> convert(List<ResourcesDTO> resources) {
                        // An empty result, as judged by CollectionUtils.isEmpty, becomes null
                        // rather than an empty list, so callers must handle a null page.
                        if (CollectionUtils.isEmpty(resources)) {
                            return null;
                        }
                        return toViewObjects(resources);
                    }

                });
    }

    /**
     * Mutates the repository's DTOs in place, setting resource type 4 and the owner name as the
     * title, then wraps each one in a BaseVO with type 115; for example, two DTOs give two items
     * in the same order.
     */
    private List<BaseVO> toViewObjects(List<ResourcesDTO> list) {
        List<BaseVO> result = new ArrayList<>();

        for (ResourcesDTO resourcesDTO : list) {
            resourcesDTO.setResType(4);
            resourcesDTO.setPrsTitle(ownerName);

            result.add(new BaseVO(115, resourcesDTO));
        }
        return result;
    }
}
