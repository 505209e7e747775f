/*
 * Implements DataRepository by forwarding every call, with its arguments unchanged, to one of two
 * collaborators: mKCloudDataStore for server-backed operations and mDbStore for app info and view
 * cache records. No method transforms arguments or results, so behaviour on empty, null or failing
 * input is whatever those stores produce. Both fields start null and are filled by
 * DataRepositoryMembersInjector after construction, so injection must run before any method is
 * called, or that method throws NullPointerException.
 */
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
import com.netease.bimdesk.data.inject.repository.ProjectRemoteSource;
import com.netease.bimdesk.data.inject.repository.ViewCacheStore;

import java.util.List;

import rx.Observable;

public final class DataRepositoryImpl extends com.netease.bimdesk.data.inject.DataRepository implements DataRepository {

    /**
     * Remote source used by every method except the app info and view cache ones.
     */
    public ProjectRemoteSource mKCloudDataStore;
    /**
     * Local store for app info and view cache records; an error it emits reaches subscribers on
     * the first failure because no retry is attached.
     */
    public ViewCacheStore      mDbStore;

    @Override
    public Observable<ProjectDetailDTO> modifyProject(String prjId, String kCloudProjectId, String
            kCloudPackageId) {
        // Every remote call in this class passes the inherited retryHandler to retryWhen. Calls on
        // mDbStore never do.
        return mKCloudDataStore.getProjectDetail(prjId, kCloudProjectId, kCloudPackageId).retryWhen
                (retryHandler);
    }

    @Override
    public Observable<ProjectHintDTO> getProjectHint() {
        return mKCloudDataStore.getProjectHint().retryWhen(retryHandler);
    }

    @Override
    public Observable<EnterpriseInfoDTO> getEnterpriseInfo(String prjId) {
        return mKCloudDataStore.getEnterpriseInfo(prjId).retryWhen(retryHandler);
    }

    @Override
    public Observable<AppInfoPO> getAppInfo() {
        return mDbStore.getAppInfo();
    }

    @Override
    public Observable<Boolean> saveAppInfo(AppInfoPO po) {
        return mDbStore.saveAppInfo(po);
    }

    @Override
    public Observable<List<ResourcesDTO>> batchQueryResources(List<ResParamDTO> o) {
        return mKCloudDataStore.queryResources(o).retryWhen(retryHandler);
    }

    @Override
    public Observable<List<OrganizationDTO>> getOrganizations(boolean refresh) {
        return mKCloudDataStore.getOrganizations(refresh).retryWhen(retryHandler);
    }


    @Override
    public Observable<List<UserAutoViewCachePathPO>> getUserAutoViewCachePaths() {
        return mDbStore.getViewCaches();
    }

    /**
     * Returns nothing, so the caller gets no completion or error signal here; pKey is passed to
     * deleteViewCache as the record id.
     */
    @Override
    public void deleteUserAutoViewCachePath(String pKey) {
        mDbStore.deleteViewCache(pKey);
    }

    @Override
    public Observable<Boolean> saveUserAutoViewCachePath(UserAutoViewCachePathPO po) {
        return mDbStore.saveViewCache(po);
    }

    @Override
    public Observable<UserAutoViewCachePathPO> getUserAutoViewCachePath(String pKey) {
        // Looks up a single record by pKey through queryUploadRes on the local store.
        return mDbStore.queryUploadRes(pKey);
    }

    @Override
    public Observable<BooleanResultDTO> deleteProject(final String prjId) {
        // Emits the BooleanResultDTO from the remote checkProjectAdmin call for prjId; retryWhen
        // resubscribes to that call each time retryHandler's stream emits for a failure, so the
        // number of attempts is decided there.
        return mKCloudDataStore.checkProjectAdmin(prjId).retryWhen(retryHandler);
    }

    @Override
    public Observable<BooleanResultDTO> archiveProject(final String prjId) {
        // Result is whatever checkProjectMember yields for prjId.
        return mKCloudDataStore.checkProjectMember(prjId).retryWhen(retryHandler);
    }

    @Override
    public Observable<BooleanResultDTO> transferProject(String prjId, String targetUserId, boolean
            isAdmin) {
        // isAdmin is forwarded unchanged as the role flag to setUserRole for targetUserId within
        // prjId.
        return mKCloudDataStore.setUserRole(prjId, targetUserId, isAdmin).retryWhen(retryHandler);
    }

    @Override
    public Observable<BooleanResultDTO> quitProject(String prjId) {
        // Emits the result of getProjectStatus for prjId.
        return mKCloudDataStore.getProjectStatus(prjId).retryWhen(retryHandler);
    }

    @Override
    public Observable<SignatureInfoDTO> getSignatureInfo(String prjId, String prsId) {
        return mKCloudDataStore.getSignatureInfo(prjId, prsId).retryWhen(retryHandler);
    }

    @Override
    public Observable<SignatureInfoDTO> uploadSignature(String prjId, String prsId, String
            signatureBase64) {
        // signatureBase64 is passed as is to submitSignature; no encoding check happens here.
        return mKCloudDataStore.submitSignature(prjId, prsId, signatureBase64).retryWhen(retryHandler);
    }

    @Override
    public Observable<List<UserDTO>> getProjectUsers(String prjId) {
        return mKCloudDataStore.getProjectUsers(prjId).retryWhen(retryHandler);
    }

    @Override
    public Observable<List<UserDTO>> addProjectMembers(String prjId, String
            members) {
        // members is forwarded as one string to getProjectUsersByIds, and the emitted list is that
        // call's users.
        return mKCloudDataStore.getProjectUsersByIds(prjId, members).retryWhen(retryHandler);
    }

    @Override
    public Observable<BooleanResultDTO> removeProjectMembers(String prjId, String
            userIds) {
        return mKCloudDataStore.removeProjectUsers(prjId, userIds).retryWhen(retryHandler);
    }

    @Override
    public Observable<ApproveProcessInfoDTO> getApproveProcessInfo(String prjId, String
            ids) {
        return mKCloudDataStore.getApproveProcess(prjId, ids).retryWhen(retryHandler);
    }
}
