package com.netease.bimdesk.domain.repository;

import com.netease.bimdesk.data.entity.AppInfoPO;
import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO;
import com.netease.bimdesk.data.entity.BooleanResultDTO;
import com.netease.bimdesk.data.entity.EnterpriseInfoDTO;
import com.netease.bimdesk.data.entity.OrganizationDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ProjectHintDTO;
import com.netease.bimdesk.data.entity.ResParamDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.SignatureInfoDTO;
import com.netease.bimdesk.data.entity.UserAutoViewCachePathPO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.data.inject.BaseRepository;
import com.netease.bimdesk.data.inject.repository.ProjectRemoteSource;
import com.netease.bimdesk.data.inject.repository.ViewCacheStore;

import java.util.List;

import rx.f_2;

/**
 * Repository that sends remote calls to mKCloudDataStore and local reads and writes to mDbStore.
 * Both fields are set by DataRepositoryMembersInjector after construction, so they stay null until
 * injection has run.
 */
public final class DataRepositoryImpl extends BaseRepository implements DataRepository {

    /**
     * Public so the injector can assign it directly.
     */
    public ProjectRemoteSource mKCloudDataStore;
    public ViewCacheStore      mDbStore;

    @Override
    public f_2<ProjectDetailDTO> modifyProject(String prjId, String kCloudProjectId, String
            kCloudPackageId) {
        // Every remote call in this class passes the inherited retryHandler to h. Calls on
        // mDbStore never do.
        return mKCloudDataStore.getProjectDetail(prjId, kCloudProjectId, kCloudPackageId).h
                (retryHandler);
    }

    @Override
    public f_2<ProjectHintDTO> getProjectHint() {
        return mKCloudDataStore.getProjectHint().h(retryHandler);
    }

    @Override
    public f_2<EnterpriseInfoDTO> getEnterpriseInfo(String prjId) {
        return mKCloudDataStore.getEnterpriseInfo(prjId).h(retryHandler);
    }

    @Override
    public f_2<AppInfoPO> getAppInfo() {
        // Local store results are returned as they come, without retryHandler.
        return mDbStore.getAppInfo();
    }

    @Override
    public f_2<Boolean> saveAppInfo(AppInfoPO po) {
        return mDbStore.saveAppInfo(po);
    }

    @Override
    public f_2<List<ResourcesDTO>> batchQueryResources(List<ResParamDTO> o) {
        // The list goes to the remote source in one call, so an empty list is also sent as one
        // request.
        return mKCloudDataStore.queryResources(o).h(retryHandler);
    }

    @Override
    public f_2<List<OrganizationDTO>> getOrganizations(boolean refresh) {
        // refresh is passed through unchanged. This class keeps no cache of its own.
        return mKCloudDataStore.getOrganizations(refresh).h(retryHandler);
    }


    @Override
    public f_2<List<UserAutoViewCachePathPO>> getViewCaches() {
        return mDbStore.getViewCaches();
    }

    @Override
    public void deleteViewCache(String pKey) {
        // Returns nothing, so callers cannot tell whether an entry existed or was removed.
        mDbStore.deleteViewCache(pKey);
    }

    @Override
    public f_2<Boolean> saveViewCache(UserAutoViewCachePathPO po) {
        return mDbStore.saveViewCache(po);
    }

    @Override
    public f_2<UserAutoViewCachePathPO> getViewCache(String pKey) {
        return mDbStore.queryUploadRes(pKey);
    }

    @Override
    public f_2<BooleanResultDTO> deleteProject(final String prjId) {
        return mKCloudDataStore.checkProjectAdmin(prjId).h(retryHandler);
    }

    @Override
    public f_2<BooleanResultDTO> archiveProject(final String prjId) {
        return mKCloudDataStore.checkProjectMember(prjId).h(retryHandler);
    }

    @Override
    public f_2<BooleanResultDTO> transferProject(String prjId, String targetUserId, boolean
            isAdmin) {
        return mKCloudDataStore.setUserRole(prjId, targetUserId, isAdmin).h(retryHandler);
    }

    @Override
    public f_2<BooleanResultDTO> quitProject(String prjId) {
        return mKCloudDataStore.getProjectStatus(prjId).h(retryHandler);
    }

    @Override
    public f_2<SignatureInfoDTO> getSignature(String prjId, String prsId) {
        return mKCloudDataStore.getSignatureInfo(prjId, prsId).h(retryHandler);
    }

    @Override
    public f_2<SignatureInfoDTO> uploadSignature(String prjId, String prsId, String
            signatureBase64) {
        return mKCloudDataStore.submitSignature(prjId, prsId, signatureBase64).h(retryHandler);
    }

    @Override
    public f_2<List<UserDTO>> getEnterpriseUsers(String prjId) {
        return mKCloudDataStore.getProjectUsers(prjId).h(retryHandler);
    }

    @Override
    public f_2<List<UserDTO>> addProjectMembers(String prjId, String
            members) {
        return mKCloudDataStore.getProjectUsersByIds(prjId, members).h(retryHandler);
    }

    @Override
    public f_2<BooleanResultDTO> removeProjectMembers(String prjId, String
            userIds) {
        return mKCloudDataStore.removeProjectUsers(prjId, userIds).h(retryHandler);
    }

    @Override
    public f_2<ApproveProcessInfoDTO> getProcessInfo(String prjId, String
            ids) {
        return mKCloudDataStore.getApproveProcess(prjId, ids).h(retryHandler);
    }
}
