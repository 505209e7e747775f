/*
 * Creates an approval request by passing the stored fields to BimRepository.fetchUrl and emitting
 * the String it returns; setParams must run first, because it fills every field, including the
 * approver list converted into a JSON array of user ids.
 */
package com.netease.bimdesk.domain.usecase;

import com.google.gson.Gson;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CreateApproveUseCase extends UseCase {

    private String title;
    private String resourceId;
    private int type;
    private String approverName;
    private String remark;//备注
    private String startTime;
    private String endTime;
    private String approversJson;

    @Inject
    BimRepository repository;

    @Inject
    public CreateApproveUseCase() {

    }

    /**
     * type arrives as Integer but is stored as int, so passing null throws NullPointerException
     * while unboxing; the argument order here differs from the order buildObservable passes to
     * fetchUrl.
     */
    public void setParams(String approverName, String resourceId, Integer
            type, String title, String remark, List<UserDTO> approvers, String startTime, String endTime) {
        this.title = title;
        this.type = type;
        this.resourceId = resourceId;
        this.approverName = approverName;
        this.remark = remark;
        this.startTime = startTime;
        this.endTime = endTime;

        // Only user ids are kept, so approvers with ids u1 and u2 become ["u1","u2"]; when
        // CollectionUtils.isEmpty flags the list, the id list stays empty and Gson writes [].
        List<String> approvers_ = new ArrayList<>();
        if (!CollectionUtils.isEmpty(approvers)) {
            for (UserDTO approver : approvers) {
                approvers_.add(approver.getUserId());
            }
        }
        Gson gson = new Gson();
        this.approversJson = gson.toJson(approvers_);
    }

    @Override
    protected Observable<String> buildObservable() {
        return repository.fetchUrl(approverName, resourceId, type, title, remark, approversJson, startTime, endTime);
    }

}
