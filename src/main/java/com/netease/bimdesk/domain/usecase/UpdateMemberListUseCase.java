/*
 * Holds a project id and a member list and, when built, serializes the list to JSON with Gson,
 * then sends the id and JSON to the data repository's addProjectMembers, returning an observable
 * of users. setProjectAndMembers must run and the repository be injected before building.
 */
package com.netease.bimdesk.domain.usecase;

import com.google.gson.Gson;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.repository.DataRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class UpdateMemberListUseCase extends UseCase {
    public DataRepository memberRepository;
    private String projectId;
    private List<? extends UserDTO> memberList;

    /**
     * Returns this so the setter can be chained; either null argument throws before any field
     * changes.
     */
    public final UpdateMemberListUseCase setProjectAndMembers(String prjId, List<? extends UserDTO> memberList) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        Intrinsics.checkParameterIsNotNull(memberList, "memberList");
        this.projectId = prjId;
        this.memberList = memberList;
        return this;
    }

    @Override
    protected Observable<List<UserDTO>> buildObservable() {
        DataRepository dataRepository = UpdateMemberListUseCase.this.memberRepository;
        // Each of these checks throws UninitializedPropertyAccessException from the Kotlin runtime
        // if the value was never set, naming the missing value.
        if (dataRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mKRepository");
        }
        String projectId = this.projectId;
        if (projectId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prjId");
        }
        // A new Gson is made on each build, and the whole list goes out as one JSON array; for
        // example, an empty list is sent as "[]".
        Gson gson = new Gson();
        List<? extends UserDTO> memberList = this.memberList;
        if (memberList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("memberList");
        }
        String json = gson.toJson(memberList);
        // Throws IllegalStateException if the JSON string is null, so the repository always
        // receives a non-null string.
        Intrinsics.checkExpressionValueIsNotNull((Object) json, "Gson().toJson(memberList)");
        return dataRepository.addProjectMembers(projectId, json);
    }
}
