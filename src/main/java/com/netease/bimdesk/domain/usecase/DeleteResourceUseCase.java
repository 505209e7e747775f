/*
 * Runs a remote call with the resource's project id, a JSON array holding its id, and its parent
 * resource id, then, for each String that call emits, removes the local entry keyed by project id,
 * resource id and the parent id given to setParams. setParams must run first, because the resource
 * is dereferenced while the Observable is being built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.GsonUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class DeleteResourceUseCase extends UseCase {

    ResourcesDTO mResource;
    String mParentId;
    
    @Inject
    BimRepository mRepository;

    @Inject
    public DeleteResourceUseCase() {

    }

    public DeleteResourceUseCase setParams(ResourcesDTO resource, String parentId) {
        mResource = resource;
        mParentId = parentId;
        return this;
    }

    @Override
    protected Observable<String> buildObservable() {
        // The single id is wrapped in an array before serialising, so the repository receives a
        // one-element JSON list rather than a bare string.
        String json = GsonUtil.toJson(new String[]{mResource.getResId()});

        return mRepository.getRemoteFileName(mResource.getPrjId(), json,
                mResource.getPResId())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String s) {
                        // This runs only when the remote call emits; if the call errors,
                        // removeEntry is not reached and the local entry stays.
                        DebugLog.verboseWithTag("DeleteRes", "mRepository.deleteResource......");
                        mRepository.removeEntry(mResource.getPrjId(), mResource.getResId(), mParentId);
                    }

                });
    }

}
