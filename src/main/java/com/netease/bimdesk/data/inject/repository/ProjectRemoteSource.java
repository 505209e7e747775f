/*
 * Remote data source that turns each call into one request on the BimDeskApi service and returns
 * that call's RxJava Observable unchanged. It does no caching or mapping of its own. Each method
 * first rejects null for the arguments it checks, then asks the inherited serviceFactory for a
 * BimDeskApi and calls a single endpoint, so no state is kept between calls. The constructor only
 * forwards its three dependencies to BimDeskRemoteRepository.
 */
package com.netease.bimdesk.data.inject.repository;

import com.netease.bimdesk.common.util.JsonUtils;
import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO;
import com.netease.bimdesk.data.entity.BooleanResultDTO;
import com.netease.bimdesk.data.entity.EnterpriseInfoDTO;
import com.netease.bimdesk.data.entity.OrganizationDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ProjectHintDTO;
import com.netease.bimdesk.data.entity.ResParamDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.SignatureInfoDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.data.net.ApiServiceFactory;
import com.netease.bimdesk.data.net.api.BimDeskApi;

import retrofit2.Retrofit;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class ProjectRemoteSource extends BimDeskRemoteRepository {
    /**
     * Sends prjId, name and desc to the modifyProject endpoint and emits the project detail it
     * returns; none of these arguments is null-checked here.
     */
    public final Observable<ProjectDetailDTO> getProjectDetail(String prjId, String name, String desc) {
        return serviceFactory.create(BimDeskApi.class).modifyProject(prjId, name, desc);
    }

    public final Observable<ProjectHintDTO> getProjectHint() {
        return serviceFactory.create(BimDeskApi.class).getProjectHint();
    }

    public final Observable<EnterpriseInfoDTO> getEnterpriseInfo(String enpId) {
        return serviceFactory.create(BimDeskApi.class).getEnterpriseInfo(enpId);
    }

    /**
     * Serializes the whole parameter list into one JSON string and sends it in a single
     * batchQueryResources call, so N lookups cost one request. The Intrinsics checks throw on a
     * null list or a null JSON result.
     */
    public final Observable<List<ResourcesDTO>> queryResources(List<ResParamDTO> list) {
        Intrinsics.checkParameterIsNotNull(list, "o");
        BimDeskApi api = serviceFactory.create(BimDeskApi.class);
        String json = JsonUtils.toJson(list);
        Intrinsics.checkExpressionValueIsNotNull(json, "JsonUtils.toJson(o)");
        return api.batchQueryResources(json);
    }

    public final Observable<List<OrganizationDTO>> getOrganizations(boolean flag) {
        return serviceFactory.create(BimDeskApi.class).listEnterprises(flag);
    }

    /**
     * Calls the deleteProject endpoint with prjId and emits its boolean result.
     */
    public final Observable<BooleanResultDTO> checkProjectAdmin(String prjId) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        return serviceFactory.create(BimDeskApi.class).deleteProject(prjId);
    }

    /**
     * Calls the archiveProject endpoint with prjId.
     */
    public final Observable<BooleanResultDTO> checkProjectMember(String prjId) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        return serviceFactory.create(BimDeskApi.class).archiveProject(prjId);
    }

    /**
     * Both ids are required here; the signature is read by getSignatureInfo and written by
     * addSignature in submitSignature.
     */
    public final Observable<SignatureInfoDTO> getSignatureInfo(String prjId, String prsId) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        Intrinsics.checkParameterIsNotNull(prsId, "prsId");
        return serviceFactory.create(BimDeskApi.class).getSignatureInfo(prjId, prsId);
    }

    public final Observable<SignatureInfoDTO> submitSignature(String prjId, String prsId, String signatureBase64) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        Intrinsics.checkParameterIsNotNull(prsId, "prsId");
        Intrinsics.checkParameterIsNotNull(signatureBase64, "signatureBase64");
        return serviceFactory.create(BimDeskApi.class).addSignature(prjId, prsId, signatureBase64);
    }

    /**
     * Calls transferProject, passing the flag through unchanged.
     */
    public final Observable<BooleanResultDTO> setUserRole(String prjId, String targetUserId, boolean flag) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        Intrinsics.checkParameterIsNotNull(targetUserId, "targetUserId");
        return serviceFactory.create(BimDeskApi.class).transferProject(prjId, targetUserId, flag);
    }

    /**
     * Calls the quitProject endpoint for prjId.
     */
    public final Observable<BooleanResultDTO> getProjectStatus(String prjId) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        return serviceFactory.create(BimDeskApi.class).quitProject(prjId);
    }

    /**
     * Calls listEnterpriseMembers with prjId and emits the returned users.
     */
    public final Observable<List<UserDTO>> getProjectUsers(String prjId) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        return serviceFactory.create(BimDeskApi.class).listEnterpriseMembers(prjId);
    }

    /**
     * members goes to addMembers as a single string, passed through without parsing.
     */
    public final Observable<List<UserDTO>> getProjectUsersByIds(String prjId, String members) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        Intrinsics.checkParameterIsNotNull(members, "members");
        return serviceFactory.create(BimDeskApi.class).addMembers(prjId, members);
    }

    /**
     * Only userIds is null-checked; prjId goes to removeMembers as given.
     */
    public final Observable<BooleanResultDTO> removeProjectUsers(String prjId, String userIds) {
        Intrinsics.checkParameterIsNotNull(userIds, "userIds");
        return serviceFactory.create(BimDeskApi.class).removeMembers(prjId, userIds);
    }

    /**
     * Calls getProcessSpeed with both ids, neither of them checked.
     */
    public final Observable<ApproveProcessInfoDTO> getApproveProcess(String prjId, String prsId) {
        return serviceFactory.create(BimDeskApi.class).getProcessSpeed(prjId, prsId);
    }

    /**
     * Java requires super to be called first, so the null checks below run only after
     * BimDeskRemoteRepository has already received the arguments.
     */
    public ProjectRemoteSource(ApiServiceFactory httpEngine, Retrofit bimServer, Retrofit bimServerDownload) {
        super(httpEngine, bimServer, bimServerDownload);
        Intrinsics.checkParameterIsNotNull(httpEngine, "httpEngine");
        Intrinsics.checkParameterIsNotNull(bimServer, "bimServer");
        Intrinsics.checkParameterIsNotNull(bimServerDownload, "bimServerDownload");
    }
}
