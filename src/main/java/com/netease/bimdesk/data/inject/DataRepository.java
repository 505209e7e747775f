/*
 * Implements BimRepository by handing each call to one of three injected stores: the remote API,
 * the user preferences or the local database. Mapper classes convert users and YunXin users
 * between DTO and persistence forms. Every remote Observable call except login and logout is
 * wrapped in retryWhen(retryHandler). On a first ServiceException 15012 that handler re-applies
 * the refresh-token pref as the auth token and resubscribes; otherwise it clears the auth token on
 * the shared remoteApi. Blocking remote calls and Retrofit Call downloads bypass the handler. The
 * fields are set by member injection after construction, so no method may run before an injector
 * has filled them.
 */
package com.netease.bimdesk.data.inject;

import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.data.entity.AppVersionDTO;
import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;
import com.netease.bimdesk.data.entity.ApproveFileInfoDTO;
import com.netease.bimdesk.data.entity.ApproveTabTipDTO;
import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.data.entity.BimServerDTO;
import com.netease.bimdesk.data.entity.BimServerInfoDTO;
import com.netease.bimdesk.data.entity.CommentDTO;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.FileRecordDTO;
import com.netease.bimdesk.data.entity.Flat2DTilePO;
import com.netease.bimdesk.data.entity.FlatLevelsDTO;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.NetTrafficItemBO;
import com.netease.bimdesk.data.entity.NetTrafficItemPO;
import com.netease.bimdesk.data.entity.NoticeDTO;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.data.entity.PostTitleDTO;
import com.netease.bimdesk.data.entity.PrjHideStatusDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ProjectDetailPO;
import com.netease.bimdesk.data.entity.ProjectMemberInfoDTO;
import com.netease.bimdesk.data.entity.QualificationDTO;
import com.netease.bimdesk.data.entity.RenameInfoDTO;
import com.netease.bimdesk.data.entity.ResOnlineViewerDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.ResourcesPO;
import com.netease.bimdesk.data.entity.RightsInfoWrapperDTO;
import com.netease.bimdesk.data.entity.SchemaPagePO;
import com.netease.bimdesk.data.entity.ShortUrlDetailDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.data.entity.UploadCheckDTO;
import com.netease.bimdesk.data.entity.UploadResPO;
import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.data.entity.UserActionPO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.data.entity.UserPO;
import com.netease.bimdesk.data.entity.UserPassInfoDTO;
import com.netease.bimdesk.data.entity.WeatherDTO;
import com.netease.bimdesk.data.entity.YunXinUserDTO;
import com.netease.bimdesk.data.entity.YunXinUserPO;
import com.netease.bimdesk.data.inject.repository.BimDeskRemoteRepository;
import com.netease.bimdesk.data.inject.repository.DbDataStore;
import com.netease.bimdesk.data.inject.repository.UserPrefs;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.converter.YunXinUserMapper;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.Releasable;

import retrofit2.Call;

import io.realm.RealmModel;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class DataRepository implements BimRepository {


    /**
     * Set by field injection after the no-arg constructor runs, as RepositoryFactory.get does. It
     * must stay non-private for Dagger to write it. Its auth token is shared state: retryHandler
     * sets or clears it, and that affects every later request from any method here.
     */
    @Inject
    protected BimDeskRemoteRepository remoteApi;

    /**
     * Holds tokens, settings and sync times. Several methods below read or write it synchronously
     * at call time; others return Observables built by it.
     */
    @Inject
    protected UserPrefs prefs;

    /**
     * Injected like the other fields even though it has package access. Every local persistence
     * call below delegates to it unchanged.
     */
    @Inject
    DbDataStore localStore;

    // On a first error code 15012 the stored token is applied again and the call retried once;
    // any other error clears the token and is passed on.
    protected Func1<Observable<? extends Throwable>, Observable<?>> retryHandler = new Func1<Observable<? extends Throwable>, Observable<?>>() {
        // RxJava 1 invokes this once per subscription to a retryWhen-wrapped Observable. Each item
        // the returned stream emits resubscribes upstream, which sends the request again. An error
        // from it ends the chain with that error.
        @Override
        public Observable<?> call(Observable<? extends Throwable> errors) {
            // Each subscription allows one retry. A second 15012 takes the clearing path, so a
            // write request such as createResource or markAllRead is sent at most twice.
            final boolean[] retried = {false};
            // Turns each upstream failure into either a resubscribe signal or a terminal error, so
            // the decision below is made per failure, not per request.
            return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                @Override
                public Observable<?> call(Throwable e) {
                    // Example: a first ServiceException with code 15012 flips the flag, re-applies
                    // the token and resubscribes. An IOException, or a ServiceException with any
                    // other code, skips straight to the clearing branch without a retry.
                    if (e instanceof ServiceException && isRetryableCode(((ServiceException) e).getCode()) && !retried[0]) {
                        retried[0] = true;
                        // The token applied is whatever getToken returns at the moment of the
                        // error, the refresh-token pref. A value stored through clearCache before
                        // the failure is therefore the one used.
                        remoteApi.setAuthToken(getToken());
                        // The value 1 means nothing; only the emission matters, because retryWhen
                        // treats any item as a request to resubscribe.
                        return Observable.just(1);
                    }
                    // Clearing happens on the shared remoteApi before the error is passed on.
                    // Later requests from any method start without an auth token until one is set
                    // again.
                    remoteApi.clearAuthToken();
                    return Observable.error(e);
                }

                // Only 15012 counts as retryable. Any other code that should get the one-time
                // token re-apply would need its own case in this switch.
                private boolean isRetryableCode(int code) {
                    switch (code) {
                        case 15012:
                            return true;
                        default:
                            return false;
                    }
                }
            });
        }
    };

    @Override
    public Observable<UserDTO> getCurrentUser() {
        // Reads the latest user from the local store. A null record is emitted as null instead of
        // being handed to DataMapper.
        return localStore.getLatestUser().map(new Func1<UserPO, UserDTO>() {
            @Override
            public UserDTO call(UserPO user) {
                return user != null ? DataMapper.toUserDTO(user) : null;
            }
        });
    }

    @Override
    public Observable<UserActionPO> getUserActions() {
        return localStore.getUserAction();
    }

    @Override
    public Observable<UserDTO> getUserInfo() {
        // Same null-safe mapping as getCurrentUser, but the record comes from
        // localStore.getCurrentUser rather than getLatestUser.
        return localStore.getCurrentUser().map(new Func1<UserPO, UserDTO>() {
            @Override
            public UserDTO call(UserPO user) {
                return user != null ? DataMapper.toUserDTO(user) : null;
            }
        });
    }

    @Override
    public Observable<YunXinUserDTO> getYunXinUser() {
        return localStore.getYunXinUser().map(new Func1<YunXinUserPO, YunXinUserDTO>() {
            @Override
            public YunXinUserDTO call(YunXinUserPO user) {
                return YunXinUserMapper.toYunXinUserDTO(user);
            }
        });
    }

    @Override
    public Observable<UserDTO> getUserByAccount(String userId, String token) {
        // No retryWhen here, so a 15012 during login reaches the subscriber directly, and the auth
        // token is neither re-applied nor cleared.
        return remoteApi.login(userId, token);
    }

    @Override
    public Observable<Boolean> saveUser(UserDTO user) {
        // The user is converted to a persistence object before storing; the DTO itself is not
        // saved. A login answer's access token is stored as the "access-token" pref.
        if (user.getTokenInfo() != null) {
            // The pref write runs when saveUser is called, before and regardless of any
            // subscription to the returned Observable. Without token info the previously stored
            // access token stays.
            prefs.saveAccessToken(user.getTokenInfo().getAccessToken());
        }
        return localStore.saveUserInfo(DataMapper.toUserPO(user));
    }

    @Override
    public Observable<Boolean> saveUserAction(UserActionPO action) {
        return localStore.saveUserActionInfo(action);
    }

    @Override
    public Observable<List<PostTitleDTO>> listPostTitles() {
        // From here on most remote Observable calls end in retryWhen(retryHandler). A new remote
        // call added without it gets no token re-apply on 15012 and does not clear the token on
        // failure.
        return remoteApi.getPostTitles().retryWhen(retryHandler);
    }

    @Override
    public Observable<List<QualificationDTO>> listQualifications() {
        return remoteApi.getQualifications().retryWhen(retryHandler);
    }

    @Override
    public Observable<UserDTO> loginUser(String name, String mobile, String code, String postType, String qualificationType) {
        return remoteApi.registerUser(name, mobile, code, postType, qualificationType).retryWhen(retryHandler);
    }

    @Override
    public Observable<UserDTO> singleModifyUserInfo(String name, String mobile, String code, String postType, String qualificationType) {
        return remoteApi.bindAccount(name, mobile, code, postType, qualificationType).retryWhen(retryHandler);
    }

    @Override
    public Observable<UserDTO> getUserById(String userId) {
        return remoteApi.getUser(userId).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> saveProject(ProjectDetailPO detail, String projectId) {
        // Stores the detail under projectId alone, while getCachedProject below looks it up by
        // projectId and userId.
        return localStore.saveProjectDetail(detail, projectId);
    }

    @Override
    public Observable<ProjectDetailPO> getCachedProject(String projectId, String userId) {
        return localStore.getProjectDetail(projectId, userId);
    }

    @Override
    public Observable<Boolean> saveYunXinUser(YunXinUserDTO user) {
        // Converts with YunXinUserMapper before storing, mirroring the read path in getYunXinUser.
        return localStore.saveYunXinUser(YunXinUserMapper.toYunXinUserPO(user));
    }

    @Override
    public Observable<UserDTO> getLoginUser() {
        // Fetches the signed-in user from the server, unlike getCurrentUser and getUserInfo, which
        // read only the local store.
        return remoteApi.getCurrentUser().retryWhen(retryHandler);
    }

    @Override
    public Observable<UserPassInfoDTO> getPassInfo() {
        return remoteApi.getUserPassInfo().retryWhen(retryHandler);
    }

    @Override
    public void deleteByKey(String value) {
        // Overwrites the access-token pref with value synchronously; no Observable is returned, so
        // there is nothing to subscribe to.
        prefs.saveAccessToken(value);
    }

    @Override
    public void clearCache(String value) {
        // Overwrites the refresh-token pref synchronously. getToken, and so the next 15012 retry,
        // reads this value.
        prefs.saveRefreshToken(value);
    }

    public String getToken() {
        // Returns the refresh token, not the access token. retryHandler passes it to
        // remoteApi.setAuthToken.
        return prefs.getRefreshToken();
    }

    @Override
    public Observable<Boolean> updateSyncSetting(boolean allowed) {
        // Stores the mobile-network flag through prefs; clearAll emits the same flag back.
        return prefs.setUseMobileNet(allowed);
    }

    @Override
    public Observable<PrjHideStatusDTO> updateShowExamplePrj(boolean status) {
        return remoteApi.setProjectHidden(status).retryWhen(retryHandler);
    }

    @Override
    public Observable<PrjHideStatusDTO> getIsShowExamplePrj() {
        return remoteApi.getProjectHideStatus().retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> clearAll() {
        // Emits the mobile-network flag that updateSyncSetting stores.
        return prefs.isUseMobileNet();
    }

    @Override
    public UploadWrapperPO findUploadTask(String path) {
        // Synchronous lookup by path, unlike most local reads here, which return Observables.
        return localStore.getUploadWrapper(path);
    }

    @Override
    public Observable<List<ResourcesPO>> listResources(String value, String input, String projectId) {
        return localStore.getResources(value, input, projectId);
    }

    @Override
    public Observable<Boolean> saveUploadRes(UploadResPO resource) {
        return localStore.saveUploadRes(resource);
    }

    @Override
    public Observable<Boolean> saveUploadResList(List<UploadResPO> resources) {
        // A list goes through localStore.updateUploadRes, while a single record above goes through
        // saveUploadRes.
        return localStore.updateUploadRes(resources);
    }

    @Override
    public Observable<List<UploadResPO>> listUploadResByKey(String taskKey) {
        return localStore.getUploadRes(taskKey);
    }

    @Override
    public Observable<Boolean> saveUploadResToRemote(String favoriteId, String resId) {
        return remoteApi.updateResourceName(favoriteId, resId).retryWhen(retryHandler);
    }

    @Override
    public Observable<List<ResourcesDTO>> listAllResources() {
        return remoteApi.listRecentResources().retryWhen(retryHandler);
    }

    @Override
    public Observable<ResourcesDTO> findResource(String keyword, String query, Integer type, String tags, Integer pageIndex, Integer pageSize, Boolean recursive) {
        return remoteApi.searchResources(keyword, query, type, tags, pageIndex, pageSize, recursive).retryWhen(retryHandler);
    }

    @Override
    public Observable<ProjectDetailDTO> getProjectById(String projectId) {
        return remoteApi.getProjectByCode(projectId).retryWhen(retryHandler);
    }

    @Override
    public Observable<List<ProjectDetailDTO>> listProjectsByType(int type) {
        return remoteApi.listProjects(type).retryWhen(retryHandler);
    }

    @Override
    public Observable<FileRecordDTO> getFileRecord(String pathId, String key, String token, Long timestamp, Integer page) {
        return remoteApi.addFileRecord(pathId, key, token, timestamp, page).retryWhen(retryHandler);
    }

    @Override
    public Observable<AppVersionDTO> getAppVersion(String oid, String query, String messageId) {
        return remoteApi.checkAppVersion(oid, query, messageId).retryWhen(retryHandler);
    }

    @Override
    public Observable<ProjectDetailDTO> getProjectDetail(String address, String name, String msgId, String resId) {
        return remoteApi.createProject(address, name, msgId, resId).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> hasPendingUpload() {
        return remoteApi.markAllRead().retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> isReady() {
        // Calls logout without retryWhen, so its errors, including 15012, pass straight to the
        // subscriber and leave the auth token untouched.
        return remoteApi.logout();
    }

    @Override
    public Observable<Boolean> isOnline() {
        // The PrefsCache entry is removed at call time, before and regardless of any subscription
        // to the local logout Observable.
        PrefsCache.remove("access-token");
        return localStore.logOutUser();
    }

    @Override
    public Observable<List<NoticeDTO>> listNotices(Long timestamp, String title) {
        return remoteApi.listNotices(timestamp, title).retryWhen(retryHandler);
    }

    @Override
    public Observable<PagingWrapperDTO<NoticesMessageDTO>> listNoticeMessages(String noticeId, String projectId, String keyword, int sort, Long startTime) {
        return remoteApi.listNoticeMessages(noticeId, projectId, keyword, sort, startTime).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> verifyToken(String tokenVal) {
        // Both verifyToken and markNoticeRead end here and send the same markNoticeRead request
        // with the same single retry.
        return remoteApi.markNoticeRead(tokenVal).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> markNoticeRead(String noticeId) {
        return verifyToken(noticeId);
    }

    @Override
    public Observable<NoticesMessageDTO> getNoticeMessage(String noticeType) {
        return remoteApi.getNoticeMessage(noticeType).retryWhen(retryHandler);
    }

    @Override
    public Observable<YunXinUserDTO> getYunXinAccount() {
        return remoteApi.getYunXinUser().retryWhen(retryHandler);
    }

    @Override
    public Observable<List<RightsInfoWrapperDTO>> listRights(String userId, String resId) {
        return remoteApi.listRights(userId, resId).retryWhen(retryHandler);
    }

    @Override
    public Observable<List<UserDTO>> listUsers(String name, String role, Integer pageIndex, String pageSize) {
        return remoteApi.listProjectUsers(name, role, pageIndex, pageSize).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> deleteResource(String url, String desp, String resId) {
        return remoteApi.sendInvitation(url, desp, resId).retryWhen(retryHandler);
    }

    @Override
    public Observable<BimServerInfoDTO> getBimServerInfo(String projectId, String source) {
        return remoteApi.getBimServerInfo(projectId, source).retryWhen(retryHandler);
    }

    @Override
    public BimServerDTO.BimRoid getRevisionId(String resId, String token, String path, String timestamp) throws ServiceException {
        // A blocking call outside Rx. A ServiceException, even with code 15012, is thrown straight
        // to the caller, and the auth token is neither re-applied nor cleared.
        return remoteApi.getBimRoid(resId, token, path, timestamp);
    }

    @Override
    public BimServerDTO.BimSerializerPlugin getSerializerPlugin(String projectId, String pluginId, String resId, String fileName) throws ServiceException {
        // Blocking like getRevisionId; the caller handles ServiceException itself.
        return remoteApi.getSerializerPlugin(projectId, pluginId, resId, fileName);
    }

    @Override
    public BimServerDTO.BimTopicID fetchBimTopicId(String projectId, String name, long size, String path, String timestamp, String token) throws ServiceException {
        return remoteApi.getBimTopicId(projectId, name, size, path, timestamp, token);
    }

    @Override
    public BimServerDTO.BimTopicID requestDownloadTopic(String projectId, String name, long size, String path, String timestamp, String token) throws ServiceException {
        // Delegates to fetchBimTopicId, so both methods issue the same getBimTopicId request.
        return fetchBimTopicId(projectId, name, size, path, timestamp, token);
    }

    @Override
    public Call<ResponseBody> downloadTopicData(String fileName, String size, String resId, long timestamp, String token) throws ServiceException {
        // The caller executes the returned Retrofit Call and must close the ResponseBody it
        // yields. No retry logic wraps it.
        return remoteApi.downloadFile(fileName, size, resId, timestamp, token);
    }

    @Override
    public Observable<Boolean> saveProjectList(List<ProjectDetailDTO> projects, String page) {
        // The page argument is handed on with the list; listCachedProjects reads cached projects
        // back by page and size.
        return localStore.saveProjectDetails(projects, page);
    }

    @Override
    public Observable<List<ProjectDetailPO>> listCachedProjects(int page, String size) {
        return localStore.getProjectDetails(page, size);
    }

    @Override
    public void registerRealmObserver(RealmModel configHelper) {
        // Stores the given RealmModel through saveObject, the same path saveResource uses.
        localStore.saveObject(configHelper);
    }

    @Override
    public void saveResource(ResourcesPO resource) {
        localStore.saveObject(resource);
    }

    @Override
    public void deleteAllOfType(Class<? extends RealmModel> type) {
        localStore.deleteAll(type);
    }

    @Override
    public void updateRecord(String resId, String version, String userId) {
        // A void delegation to deleteResources; no result comes back through this method.
        localStore.deleteResources(resId, version, userId);
    }

    @Override
    public void removeEntry(String sessionId, String timestamp, String locale) {
        // A void delegation to deleteResourcesBothKeys with all three arguments; no result is
        // returned.
        localStore.deleteResourcesBothKeys(sessionId, timestamp, locale);
    }

    @Override
    public Observable<Boolean> saveDownloadInfo(DownloadResInfoPO info) {
        return localStore.saveDownloadResInfo(info);
    }

    @Override
    public Observable<Boolean> saveDownloadResInfoPo(DownloadResInfoPO info) {
        // Delegates to saveDownloadInfo, so both methods write through saveDownloadResInfo.
        return saveDownloadInfo(info);
    }

    @Override
    public Observable<Boolean> updateDownloadInfo(DownloadResInfoPO info, String path) {
        // Passes the record and its path to localStore.deleteDownloadResInfo and emits that call's
        // result.
        return localStore.deleteDownloadResInfo(info, path);
    }

    @Override
    public Observable<DownloadResInfoPO> getDownloadInfo(String path, String version) {
        return localStore.getDownloadResInfo(path, version);
    }

    @Override
    public Observable<DownloadResInfoPO> getDownloadInfoByPath(String action, String path, String baseDir) {
        return localStore.getDownloadResByResId(action, path, baseDir);
    }

    @Override
    public Observable<List<DownloadResInfoPO>> listDownloads(String limit, String page, String token, Integer timestamp) {
        // All four arguments go to getExpiredDownloadResInfo, and its list is emitted as is.
        return localStore.getExpiredDownloadResInfo(limit, page, token, timestamp);
    }

    @Override
    public Observable<Integer> getCount(String projectId, String value, Integer flag) {
        return remoteApi.getCount(projectId, value, flag).retryWhen(retryHandler);
    }

    @Override
    public Observable<List<DownloadResInfoPO>> listDownloadsByProject(String resId) {
        // The single argument is passed to getHiddenDownloadResInfo.
        return localStore.getHiddenDownloadResInfo(resId);
    }

    @Override
    public Observable<LabelDTO> createLabel(String deptId, String userId, String userName, String resId, String parentId, Integer version, String timestamp, String balance) {
        return remoteApi.updateLabel(deptId, userId, userName, resId, parentId, version, timestamp, balance).retryWhen(retryHandler);
    }

    @Override
    public Observable<PagingWrapperDTO<LabelDTO>> searchLabels(String projectId, String resId, Integer sort, Integer pageIndex, Integer pageSize, Long id, Integer tagId) {
        return remoteApi.listLabelsByFilter(projectId, resId, sort, pageIndex, pageSize, id, tagId).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> verifyAccess(String rawPath, String path, Integer type, String userid) {
        return remoteApi.deleteLabel(rawPath, path, type, userid).retryWhen(retryHandler);
    }

    @Override
    public Observable<PagingWrapperDTO<LabelDTO>> listLabels(String pid, Long orderId, Integer offset, Integer pageSize, Integer sort) {
        return remoteApi.listLabels(pid, orderId, offset, pageSize, sort).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> updateDownloadState(String folders, String dstPath, String threshold, Integer parent, String duration) {
        return remoteApi.deleteComment(folders, dstPath, threshold, parent, duration).retryWhen(retryHandler);
    }

    @Override
    public Observable<String> fetchText(String projectId, String typeId, Integer limit, Integer signature, String spec) {
        // A new ProjectIdAppender is built on each call from the projectId argument.
        ProjectIdAppender mapper = new ProjectIdAppender(projectId);
        // map sits before retryWhen, so a retry sends the request again and maps the new answer
        // again. An exception thrown by the mapper also goes through retryHandler.
        return remoteApi.getOnlinePreview(projectId, limit, signature, spec, typeId).map(mapper).retryWhen(retryHandler);
    }

    @Override
    public Observable<String> fetchUrl(String resourceId, String query, Integer height, String name, String accountId, String typeId, String password, String duration) {
        return remoteApi.createShareLink(resourceId, query, height, name, accountId, typeId, password, duration).retryWhen(retryHandler);
    }

    @Override
    public Observable<PagingWrapperDTO<CommentDTO>> listComments(String msgId, Long timestamp, Integer pageIndex, Integer pageSize) {
        return remoteApi.listComments(msgId, timestamp, pageIndex, pageSize).retryWhen(retryHandler);
    }

    @Override
    public Observable<LabelDTO> getLabel(String pid, String coords, Integer depId, String content) {
        return remoteApi.createLabel(pid, coords, depId, content).retryWhen(retryHandler);
    }

    @Override
    public Observable<List<UserDTO>> listUsersByFlag(String userId, boolean userName) {
        return remoteApi.listUsers(userId, userName).retryWhen(retryHandler);
    }

    @Override
    public Observable<PagingWrapperDTO<ResourcesDTO>> listResourcesPaged(String url, String pageNo) {
        return remoteApi.listResourcesPage(url, pageNo).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> isFavorite(String url) {
        return remoteApi.checkExists(url).retryWhen(retryHandler);
    }

    @Override
    public Observable<ProjectDetailDTO> getProjectByCode(String projectId) {
        return remoteApi.getProjectDetail(projectId).retryWhen(retryHandler);
    }

    @Override
    public Observable<ShortUrlDetailDTO> getShortUrlDetail(String shortUrl) {
        return remoteApi.getShortUrlDetail(shortUrl).retryWhen(retryHandler);
    }

    @Override
    public Observable<String> getLocalPath(String tag, String path) {
        return remoteApi.getProjectFileUrl(tag, path).retryWhen(retryHandler);
    }

    @Override
    public Observable<ProjectMemberInfoDTO> getMemberInfo(String projectId, String accessToken) {
        return remoteApi.getProjectMember(projectId, accessToken).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> checkFlag(String accessToken, String dstPath, Integer threshold) {
        return remoteApi.updateMemberRole(accessToken, dstPath, threshold).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> isSynced(String projectId, String inviteUrl) {
        return remoteApi.joinProject(projectId, inviteUrl).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> updateStatus(String projectId, String params, Integer role) {
        return remoteApi.updateProjectMember(projectId, params, role).retryWhen(retryHandler);
    }

    @Override
    public Observable<FlatLevelsDTO> getFlatLevelsById(String pathId) {
        return remoteApi.getFlatLevels(pathId).retryWhen(retryHandler);
    }

    @Override
    public Observable<FlatLevelsDTO> getFlatLevels(String resourceId, Integer pageIndex, String projectId) {
        return remoteApi.getFlatLevelsFiltered(resourceId, pageIndex, projectId).retryWhen(retryHandler);
    }

    @Override
    public Observable<ResOnlineViewerDTO> getOnlineViewer(String userId, Integer pageNo, Integer pageSize, String accessToken, String format) {
        ProjectIdAppender mapper = new ProjectIdAppender(userId);
        // Same map-then-retry order as fetchText; here the appender is built from userId.
        return remoteApi.getOnlineViewer(userId, pageNo, pageSize, accessToken, format).map(mapper).retryWhen(retryHandler);
    }

    @Override
    public Observable<String> getSignedUrl(String path, Integer pageIndex, Integer pageSize, String pageToken, String query) {
        ProjectIdAppender mapper = new ProjectIdAppender(path);
        // Same map-then-retry order as fetchText; here the appender is built from path.
        return remoteApi.getOnlineViewerUrl(path, pageIndex, pageSize, pageToken, query).map(mapper).retryWhen(retryHandler);
    }

    @Override
    public Observable<String> fetchTextPaged(String path, String parentId, Integer accountId, Integer source, String token) {
        ProjectIdAppender mapper = new ProjectIdAppender(path);
        // Same map-then-retry order as fetchText; here the appender is built from path.
        return remoteApi.searchResourcesEncoded(path, parentId, accountId, source, token).map(mapper).retryWhen(retryHandler);
    }

    @Override
    public Call<ResponseBody> downloadPreview(String levelPath, String filePath) {
        // As with downloadTopicData, the caller runs the Call and closes its ResponseBody; no
        // retry applies.
        return remoteApi.downloadByUrl(levelPath, filePath);
    }

    @Override
    public Observable<Boolean> saveFlatTiles(List<Flat2DTilePO> levels) {
        return localStore.saveFlat2DTiles(levels);
    }

    @Override
    public Observable<List<Flat2DTilePO>> listFlatTiles(String levelPath, String filePath) {
        return localStore.getFlat2DTiles(levelPath, filePath);
    }

    @Override
    public Observable<Flat2DTilePO> saveFlatTile(Flat2DTilePO flat) {
        return localStore.saveFlat2DTile(flat);
    }

    @Override
    public void updateSetting(String srcPath, String dstPath) {
        // Void delegation to deleteFlat2DTiles with both paths; no result is returned.
        localStore.deleteFlat2DTiles(srcPath, dstPath);
    }

    @Override
    public Observable<Boolean> updateResource(String srcPath, ResourcesDTO resource, boolean isDirectory) {
        // Passes the path, the resource and the directory flag to setDownloadResHidden and emits
        // its result.
        return localStore.setDownloadResHidden(srcPath, resource, isDirectory);
    }

    @Override
    public Observable<String> getRemoteUrl(String filePath) {
        return remoteApi.getApproveTabTipText(filePath).retryWhen(retryHandler);
    }

    @Override
    public Observable<List<Flat2DTilePO>> listFlatTilesByLevel(String srcPath, String filePath) {
        // Reads tiles through getFlat2DTilesWithStatus, where listFlatTiles above uses
        // getFlat2DTiles with the same two paths.
        return localStore.getFlat2DTilesWithStatus(srcPath, filePath);
    }

    @Override
    public void addUploadTask(UploadWrapperPO wrapper) {
        // Void delegation to updateUploadWrapper; findUploadTask reads wrappers back by path.
        localStore.updateUploadWrapper(wrapper);
    }

    @Override
    public void registerCallback(Releasable callback) {
        // Hands the Releasable to localStore.runTransaction. The method is void, so completion is
        // not signalled here.
        localStore.runTransaction(callback);
    }

    @Override
    public Observable<List<UploadWrapperPO>> listUploadTasks(long timestamp, String language) {
        return localStore.getUploadWrappers(timestamp, language);
    }


    @Override
    public Observable<Boolean> hasResource(String resourcePath, String projectId) {
        // Emits the result of localStore.deleteUploadFiles for the path and projectId.
        return localStore.deleteUploadFiles(resourcePath, projectId);
    }

    @Override
    public Observable<Boolean> updateUploadTask(UploadWrapperPO wrapper) {
        // Emits the result of localStore.deleteUploadWrapper for the given wrapper.
        return localStore.deleteUploadWrapper(wrapper);
    }

    @Override
    public Observable<List<StoreEventPO>> listStoreEvents(String eventId) {
        return localStore.getStoreEvents(eventId);
    }

    @Override
    public Observable<StoreEventPO> saveStoreEvent(StoreEventPO event) {
        return localStore.saveStoreEvent(event);
    }

    @Override
    public Observable<StoreEventPO> deleteStoreEvent(StoreEventPO event) {
        return localStore.deleteStoreEvent(event);
    }

    @Override
    public int getUploadCount() {
        // Returns the int pref from getUnityUserGuide synchronously; reset below writes it through
        // setUnityUserGuide.
        return prefs.getUnityUserGuide();
    }

    @Override
    public void reset() {
        prefs.setUnityUserGuide();
    }

    @Override
    public Observable<ResourcesDTO> getResourceByKey(String key) {
        // Like the other remote lookups, a first 15012 re-applies the refresh token and sends the
        // request once more.
        return remoteApi.getResource(key).retryWhen(retryHandler);
    }

    @Override
    public Observable<PagingWrapperDTO<ApproveTaskDTO>> listApproveTasks(String projectId, Long categoryId, Integer filterType, Integer pageNo, Integer pageSize) {
        return remoteApi.listApproveTasks(projectId, categoryId, filterType, pageNo, pageSize).retryWhen(retryHandler);
    }

    @Override
    public Observable<ApproveTabTipDTO> getApproveTabTip(String projectId) {
        return remoteApi.getApproveTabTip(projectId).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> isMember(String newParentId, String newParentName) {
        return remoteApi.updateApproveStatus(newParentId, newParentName).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> hasApproval(String srcId, String dstId) {
        return remoteApi.updateApproveFlag(srcId, dstId).retryWhen(retryHandler);
    }

    @Override
    public Observable<ApproveDetailWrapperDTO> getApproveDetail(String projectId, String approveId) {
        return remoteApi.getApproveDetail(projectId, approveId).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> setResourceFlag(String srcPath, String srcName, String parentId, Boolean creatorId, String creatorName) {
        return remoteApi.updateProjectSetting(srcPath, srcName, parentId, creatorId, creatorName).retryWhen(retryHandler);
    }

    @Override
    public Observable<Boolean> hasAccess(String auditId, String name) {
        return remoteApi.removeMember(auditId, name).retryWhen(retryHandler);
    }

    @Override
    public Observable<List<ResourcesDTO>> listResourcesByParent(String scopeId, String operator, String resId, Integer pageNo) {
        return remoteApi.listResources(scopeId, operator, resId, pageNo).retryWhen(retryHandler);
    }

    @Override
    public Observable<UploadCheckDTO> checkUpload(String srcPath, String unitId, String parentId, long fileSize) {
        return remoteApi.checkUpload(srcPath, unitId, parentId, fileSize).retryWhen(retryHandler);
    }

    @Override
    public Observable<ResourcesDTO> getResource(String newTimestamp, String newVersion, long value, String hashKey, String changeItem, String comment) {
        return remoteApi.createResource(newTimestamp, newVersion, value, hashKey, changeItem, comment).retryWhen(retryHandler);
    }

    @Override
    public Observable<WeatherDTO> getWeather(String projectCode, String valueName, String attrName) {
        return remoteApi.getWeather(projectCode, valueName, attrName).retryWhen(retryHandler);
    }

    @Override
    public Observable<ResourcesDTO> getResourceByPath(String accountId, String amount, String value, Boolean order, Boolean orderNum) {
        // Calls modifyResourceInfo on the server with the single 15012 retry.
        return remoteApi.modifyResourceInfo(accountId, amount, value, order, orderNum).retryWhen(retryHandler);
    }

    @Override
    public Observable<ResourcesDTO> getResourceById(String messageId, String userId, String value) {
        // Calls remoteApi.getResourceByPath with the same single retry.
        return remoteApi.getResourceByPath(messageId, userId, value).retryWhen(retryHandler);
    }

    @Override
    public Observable<SchemaPagePO> getSchemaPage(int pageIndex) {
        // Schema pages are kept locally by index; saveSchemaPage writes them, and isLoggedIn below
        // clears them.
        return localStore.getSchemaPage(pageIndex);
    }

    @Override
    public Observable<Boolean> saveSchemaPage(SchemaPagePO page) {
        return localStore.saveSchemaPage(page);
    }

    @Override
    public Observable<Boolean> isLoggedIn() {
        // Emits the result of localStore.clearSchemaPages.
        return localStore.clearSchemaPages();
    }

    @Override
    public Observable<String> getRemoteFileName(String resId, String parentId, String newName) {
        return remoteApi.getResourceUrl(resId, parentId, newName).retryWhen(retryHandler);
    }

    @Override
    public Observable<ApproveFileInfoDTO> getApproveFileInfo(String projectId) {
        return remoteApi.getApproveFileInfo(projectId).retryWhen(retryHandler);
    }

    @Override
    public Observable<List<RenameInfoDTO>> listRenameInfo(String path, String resId, String projectId, String sessionId) {
        return remoteApi.listRenameHistory(path, resId, projectId, sessionId).retryWhen(retryHandler);
    }

    @Override
    public Observable<String> buildUrl(String userId, String location, String day, String value, String settingId) {
        return remoteApi.getShareUrl(userId, location, day, value, settingId).retryWhen(retryHandler);
    }

    @Override
    public Observable<Long> getLastSyncTime() {
        // Emits the last net-traffic sync time kept in prefs; removeRecord writes it.
        return prefs.getLastNetTrafficSyncTime();
    }

    @Override
    public void removeRecord(long timestamp) {
        // Stores timestamp as the last net-traffic sync time, synchronously.
        prefs.setLastNetTrafficSyncTime(timestamp);
    }

    @Override
    public Observable<Boolean> saveTrafficItems(List<NetTrafficItemPO> value, long timeout) {
        // Local traffic items are saved, listed and deleted through the same long argument passed
        // to each localStore call.
        return localStore.saveNetTraffic(value, timeout);
    }

    @Override
    public Observable<List<NetTrafficItemPO>> listTrafficItems(long timeout) {
        return localStore.getNetTraffic(timeout);
    }

    @Override
    public Observable<Boolean> deleteTrafficItem(long timeout) {
        return localStore.deleteNetTraffic(timeout);
    }

    @Override
    public Observable<Boolean> saveTrafficBo(List<NetTrafficItemBO> value) {
        // Reports traffic items to the server with the usual single 15012 retry. Nothing local is
        // removed here; that happens only through deleteTrafficItem.
        return remoteApi.reportNetTraffic(value).retryWhen(retryHandler);
    }
}
