/*
 * Asks the injected data repository to remove members from a project, sending the project id and
 * the user id list serialized as JSON. withParams must set both before the observable is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.google.gson.Gson;
import com.netease.bimdesk.data.entity.BooleanResultDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class UserIdsUseCase extends UseCase {

    public DataRepository mKRepository;

    private String prjId;
    private List<String>userIds;

    public final UserIdsUseCase withParams(String prjId, List<String> userids)  {
        this.prjId = prjId;
        this.userIds = userids;

        return this;
    }

    @Override
    protected Observable<BooleanResultDTO> buildObservable() {
        DataRepository dataRepository  = this.mKRepository;
        // A missing repository throws an uninitialized-property exception; the project id is not
        // checked and is passed on as it is.
        if(dataRepository ==null){
            Intrinsics.throwUninitializedPropertyAccessException("mKRepository");
        }

        String pid = this.prjId;

        List userids = this.userIds;
        Gson gson = new Gson();
        // The list goes out as one JSON array string, e.g. ["u1","u2"]; a null list is written as
        // null.
        String strUserIds = gson.toJson(userids);

        Intrinsics.checkExpressionValueIsNotNull(strUserIds,"Gson().toJson(userIds)");


        return dataRepository.removeProjectMembers(pid,strUserIds);
    }
}
