/*
 * Declares the data-access contract the domain layer programs against, with operations over user,
 * project, resource, upload, download, label, notice, approval, flat-tile and traffic entities.
 * Most operations return RxJava Observables that hand their result to subscribers. Two return
 * Retrofit Calls that do nothing until the caller executes them, and the rest return a value or
 * nothing directly. Only the five BIM server methods declare the checked ServiceException.
 */
package com.netease.bimdesk.domain.repository;

import com.netease.bimdesk.data.exception.ServiceException;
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
import com.netease.bimdesk.data.entity.UserPassInfoDTO;
import com.netease.bimdesk.data.entity.WeatherDTO;
import com.netease.bimdesk.data.entity.YunXinUserDTO;

import retrofit2.Call;

import io.realm.RealmModel;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * None of the Observable-returning methods declares a checked exception, so a caller that wants
 * their failures must handle them in onError rather than around the call itself.
 */
public interface BimRepository {

  Observable<UserDTO> getCurrentUser();

  Observable<UserActionPO> getUserActions();

  Observable<UserDTO> getUserInfo();

  Observable<YunXinUserDTO> getYunXinUser();

  Observable<UserDTO> getUserByAccount(String userId, String token);

  /**
   * Save and update methods typed Observable<Boolean> report their outcome as an emitted flag, so
   * a caller learns the outcome only by subscribing.
   */
  Observable<Boolean> saveUser(UserDTO user);

  Observable<Boolean> saveUserAction(UserActionPO action);

  Observable<List<PostTitleDTO>> listPostTitles();

  Observable<List<QualificationDTO>> listQualifications();

  /**
   * Takes the same five string arguments, in the same order, as singleModifyUserInfo, and both
   * emit a UserDTO, so one result handler can serve both calls.
   */
  Observable<UserDTO> loginUser(String name, String mobile, String code, String postType, String qualificationType);

  Observable<UserDTO> singleModifyUserInfo(String name, String mobile, String code, String postType, String qualificationType);

  Observable<UserDTO> getUserById(String userId);

  Observable<Boolean> saveProject(ProjectDetailPO detail, String projectId);

  /**
   * Unlike saveProject, which pairs the ProjectDetailPO with only a project id, this lookup also
   * takes a user id, so callers must supply both to read it back.
   */
  Observable<ProjectDetailPO> getCachedProject(String projectId, String userId);

  Observable<Boolean> saveYunXinUser(YunXinUserDTO user);

  Observable<UserDTO> getLoginUser();

  Observable<UserPassInfoDTO> getPassInfo();

  /**
   * These two void methods return no result and declare no exception, so a caller gets no signal
   * of whether they changed anything.
   */
  void deleteByKey(String value);

  void clearCache(String value);

  Observable<Boolean> updateSyncSetting(boolean allowed);

  Observable<PrjHideStatusDTO> updateShowExamplePrj(boolean status);

  Observable<PrjHideStatusDTO> getIsShowExamplePrj();

  Observable<Boolean> clearAll();

  /**
   * Returns the UploadWrapperPO directly instead of through an Observable, so the result is ready
   * as soon as the call returns.
   */
  UploadWrapperPO findUploadTask(String path);

  Observable<List<ResourcesPO>> listResources(String value, String input, String projectId);

  Observable<Boolean> saveUploadRes(UploadResPO resource);

  Observable<Boolean> saveUploadResList(List<UploadResPO> resources);

  Observable<List<UploadResPO>> listUploadResByKey(String taskKey);

  Observable<Boolean> saveUploadResToRemote(String favoriteId, String resId);

  Observable<List<ResourcesDTO>> listAllResources();

  /**
   * Adjacent arguments share types (keyword and query, pageIndex and pageSize), so swapping them
   * still compiles; the order must match the declaration exactly.
   */
  Observable<ResourcesDTO> findResource(String keyword, String query, Integer type, String tags, Integer pageIndex, Integer pageSize, Boolean recursive);

  Observable<ProjectDetailDTO> getProjectById(String projectId);

  Observable<List<ProjectDetailDTO>> listProjectsByType(int type);

  Observable<FileRecordDTO> getFileRecord(String pathId, String key, String token, Long timestamp, Integer page);

  Observable<AppVersionDTO> getAppVersion(String oid, String query, String messageId);

  Observable<ProjectDetailDTO> getProjectDetail(String address, String name, String msgId, String resId);

  Observable<Boolean> hasPendingUpload();

  Observable<Boolean> isReady();

  Observable<Boolean> isOnline();

  Observable<List<NoticeDTO>> listNotices(Long timestamp, String title);

  Observable<PagingWrapperDTO<NoticesMessageDTO>> listNoticeMessages(String noticeId, String projectId, String keyword, int sort, Long startTime);

  Observable<Boolean> verifyToken(String tokenVal);

  Observable<Boolean> markNoticeRead(String noticeId);

  Observable<NoticesMessageDTO> getNoticeMessage(String noticeType);

  Observable<YunXinUserDTO> getYunXinAccount();

  Observable<List<RightsInfoWrapperDTO>> listRights(String userId, String resId);

  Observable<List<UserDTO>> listUsers(String name, String role, Integer pageIndex, String pageSize);

  Observable<Boolean> deleteResource(String url, String desp, String resId);

  Observable<BimServerInfoDTO> getBimServerInfo(String projectId, String source);

  /**
   * This method and the three after it return their BimServerDTO result directly and declare the
   * checked ServiceException. Every caller must catch or rethrow it, and the call does not return
   * until the result is ready.
   */
  BimServerDTO.BimRoid getRevisionId(String resId, String token, String path, String timestamp) throws ServiceException;

  BimServerDTO.BimSerializerPlugin getSerializerPlugin(String projectId, String pluginId, String resId, String fileName) throws ServiceException;

  /**
   * fetchBimTopicId and requestDownloadTopic share the same parameter list, so a call site can
   * move between them without changing its arguments.
   */
  BimServerDTO.BimTopicID fetchBimTopicId(String projectId, String name, long size, String path, String timestamp, String token) throws ServiceException;

  BimServerDTO.BimTopicID requestDownloadTopic(String projectId, String name, long size, String path, String timestamp, String token) throws ServiceException;

  /**
   * Returns a Retrofit Call that does nothing until the caller runs execute or enqueue, and may
   * throw ServiceException before any Call is returned. The ResponseBody it yields holds an open
   * stream that the caller must close.
   */
  Call<ResponseBody> downloadTopicData(String fileName, String size, String resId, long timestamp, String token) throws ServiceException;

  Observable<Boolean> saveProjectList(List<ProjectDetailDTO> projects, String page);

  /**
   * Pages here are given as an int while saveProjectList takes its page as a String, so the same
   * page value needs converting to pass between them.
   */
  Observable<List<ProjectDetailPO>> listCachedProjects(int page, String size);

  void registerRealmObserver(RealmModel configHelper);

  void saveResource(ResourcesPO resource);

  /**
   * The bounded Class parameter restricts the argument to Realm model classes, so passing any
   * other type fails at compile time.
   */
  void deleteAllOfType(Class<? extends RealmModel> type);

  void updateRecord(String resId, String version, String userId);

  void removeEntry(String sessionId, String timestamp, String locale);

  Observable<Boolean> saveDownloadInfo(DownloadResInfoPO info);

  Observable<Boolean> saveDownloadResInfoPo(DownloadResInfoPO info);

  Observable<Boolean> updateDownloadInfo(DownloadResInfoPO info, String path);

  Observable<DownloadResInfoPO> getDownloadInfo(String path, String version);

  Observable<DownloadResInfoPO> getDownloadInfoByPath(String action, String path, String baseDir);

  /**
   * limit, page and token are all Strings in adjacent positions, so swapping them still compiles
   * unnoticed.
   */
  Observable<List<DownloadResInfoPO>> listDownloads(String limit, String page, String token, Integer timestamp);

  Observable<Integer> getCount(String projectId, String value, Integer flag);

  Observable<List<DownloadResInfoPO>> listDownloadsByProject(String resId);

  /**
   * Seven of the eight arguments are Strings, so a swapped pair compiles without complaint; pass
   * them strictly in declaration order.
   */
  Observable<LabelDTO> createLabel(String deptId, String userId, String userName, String resId, String parentId, Integer version, String timestamp, String balance);

  /**
   * Paged queries such as this one wrap their items in PagingWrapperDTO, whereas list methods like
   * listRights emit a plain List.
   */
  Observable<PagingWrapperDTO<LabelDTO>> searchLabels(String projectId, String resId, Integer sort, Integer pageIndex, Integer pageSize, Long id, Integer tagId);

  Observable<Boolean> verifyAccess(String rawPath, String path, Integer type, String userid);

  Observable<PagingWrapperDTO<LabelDTO>> listLabels(String pid, Long orderId, Integer offset, Integer pageSize, Integer sort);

  Observable<Boolean> updateDownloadState(String folders, String dstPath, String threshold, Integer parent, String duration);

  Observable<String> fetchText(String projectId, String typeId, Integer limit, Integer signature, String spec);

  Observable<String> fetchUrl(String resourceId, String query, Integer height, String name, String accountId, String typeId, String password, String duration);

  /**
   * Mixes a Long timestamp with Integer paging, so swapping the timestamp with a page argument is
   * a compile error, while swapping pageIndex and pageSize is not.
   */
  Observable<PagingWrapperDTO<CommentDTO>> listComments(String msgId, Long timestamp, Integer pageIndex, Integer pageSize);

  Observable<LabelDTO> getLabel(String pid, String coords, Integer depId, String content);

  Observable<List<UserDTO>> listUsersByFlag(String userId, boolean userName);

  Observable<PagingWrapperDTO<ResourcesDTO>> listResourcesPaged(String url, String pageNo);

  Observable<Boolean> isFavorite(String url);

  Observable<ProjectDetailDTO> getProjectByCode(String projectId);

  Observable<ShortUrlDetailDTO> getShortUrlDetail(String shortUrl);

  Observable<String> getLocalPath(String tag, String path);

  Observable<ProjectMemberInfoDTO> getMemberInfo(String projectId, String accessToken);

  Observable<Boolean> checkFlag(String accessToken, String dstPath, Integer threshold);

  Observable<Boolean> isSynced(String projectId, String inviteUrl);

  Observable<Boolean> updateStatus(String projectId, String params, Integer role);

  /**
   * getFlatLevelsById takes a single id, while getFlatLevels takes a resource id, page index and
   * project id; both emit FlatLevelsDTO.
   */
  Observable<FlatLevelsDTO> getFlatLevelsById(String pathId);

  Observable<FlatLevelsDTO> getFlatLevels(String resourceId, Integer pageIndex, String projectId);

  Observable<ResOnlineViewerDTO> getOnlineViewer(String userId, Integer pageNo, Integer pageSize, String accessToken, String format);

  Observable<String> getSignedUrl(String path, Integer pageIndex, Integer pageSize, String pageToken, String query);

  Observable<String> fetchTextPaged(String path, String parentId, Integer accountId, Integer source, String token);

  /**
   * Like downloadTopicData this returns an unexecuted Retrofit Call, but it declares no checked
   * exception. The caller must still run it and close the ResponseBody.
   */
  Call<ResponseBody> downloadPreview(String levelPath, String filePath);

  /**
   * saveFlatTiles emits only a Boolean for the whole list, while saveFlatTile below emits a
   * Flat2DTilePO for a single tile.
   */
  Observable<Boolean> saveFlatTiles(List<Flat2DTilePO> levels);

  Observable<List<Flat2DTilePO>> listFlatTiles(String levelPath, String filePath);

  Observable<Flat2DTilePO> saveFlatTile(Flat2DTilePO flat);

  void updateSetting(String srcPath, String dstPath);

  Observable<Boolean> updateResource(String srcPath, ResourcesDTO resource, boolean isDirectory);

  Observable<String> getRemoteUrl(String filePath);

  Observable<List<Flat2DTilePO>> listFlatTilesByLevel(String srcPath, String filePath);

  /**
   * addUploadTask returns nothing, whereas updateUploadTask emits a Boolean, so only updates
   * report an outcome.
   */
  void addUploadTask(UploadWrapperPO wrapper);

  void registerCallback(Releasable callback);

  Observable<List<UploadWrapperPO>> listUploadTasks(long timestamp, String language);

  Observable<Boolean> hasResource(String resourcePath, String projectId);

  Observable<Boolean> updateUploadTask(UploadWrapperPO wrapper);

  /**
   * listStoreEvents takes an event id, while saveStoreEvent and deleteStoreEvent both emit a
   * StoreEventPO rather than a flag.
   */
  Observable<List<StoreEventPO>> listStoreEvents(String eventId);

  Observable<StoreEventPO> saveStoreEvent(StoreEventPO event);

  Observable<StoreEventPO> deleteStoreEvent(StoreEventPO event);

  /**
   * Returns the count as a plain int straight from the call, unlike getCount above, which emits an
   * Integer through an Observable.
   */
  int getUploadCount();

  /**
   * Unlike clearAll, which emits a Boolean, reset gives the caller no result and declares no
   * exception.
   */
  void reset();

  Observable<ResourcesDTO> getResourceByKey(String key);

  /**
   * categoryId is a Long while filterType, pageNo and pageSize are Integers; the three Integers
   * sit together, so swapping them still compiles.
   */
  Observable<PagingWrapperDTO<ApproveTaskDTO>> listApproveTasks(String projectId, Long categoryId, Integer filterType, Integer pageNo, Integer pageSize);

  Observable<ApproveTabTipDTO> getApproveTabTip(String projectId);

  Observable<Boolean> isMember(String newParentId, String newParentName);

  Observable<Boolean> hasApproval(String srcId, String dstId);

  Observable<ApproveDetailWrapperDTO> getApproveDetail(String projectId, String approveId);

  Observable<Boolean> setResourceFlag(String srcPath, String srcName, String parentId, Boolean creatorId, String creatorName);

  Observable<Boolean> hasAccess(String auditId, String name);

  Observable<List<ResourcesDTO>> listResourcesByParent(String scopeId, String operator, String resId, Integer pageNo);

  Observable<UploadCheckDTO> checkUpload(String srcPath, String unitId, String parentId, long fileSize);

  Observable<ResourcesDTO> getResource(String newTimestamp, String newVersion, long value, String hashKey, String changeItem, String comment);

  Observable<WeatherDTO> getWeather(String projectCode, String valueName, String attrName);

  Observable<ResourcesDTO> getResourceByPath(String accountId, String amount, String value, Boolean order, Boolean orderNum);

  Observable<ResourcesDTO> getResourceById(String messageId, String userId, String value);

  /**
   * Schema pages are fetched by a primitive int index, so no null index can be passed, and are
   * saved whole as a SchemaPagePO.
   */
  Observable<SchemaPagePO> getSchemaPage(int pageIndex);

  Observable<Boolean> saveSchemaPage(SchemaPagePO page);

  Observable<Boolean> isLoggedIn();

  Observable<String> getRemoteFileName(String resId, String parentId, String newName);

  Observable<ApproveFileInfoDTO> getApproveFileInfo(String projectId);

  Observable<List<RenameInfoDTO>> listRenameInfo(String path, String resId, String projectId, String sessionId);

  Observable<String> buildUrl(String userId, String location, String day, String value, String settingId);

  /**
   * The last sync time arrives as a boxed Long through an Observable, while removeRecord below
   * takes a primitive long.
   */
  Observable<Long> getLastSyncTime();

  void removeRecord(long timestamp);

  /**
   * NetTrafficItemPO lists are saved, listed and deleted with a long timeout argument, whereas
   * saveTrafficBo stores NetTrafficItemBO lists without one.
   */
  Observable<Boolean> saveTrafficItems(List<NetTrafficItemPO> value, long timeout);

  Observable<List<NetTrafficItemPO>> listTrafficItems(long timeout);

  Observable<Boolean> deleteTrafficItem(long timeout);

  Observable<Boolean> saveTrafficBo(List<NetTrafficItemBO> value);
}
