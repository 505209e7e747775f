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
 * Single entry point for remote and cached data. Boxed parameters (Integer, Long, Boolean) may be
 * passed null, but primitive ones cannot. Many methods take several adjacent Strings, so swapped
 * arguments still compile.
 */
public interface BimRepository {

  /**
   * Unlike most methods, this returns its result directly and reports failure through the checked
   * ServiceException. modelId is a primitive long here.
   */
  BimServerDTO.BimTopicID getBimTopicId(String serviceId, String prjId, long modelId,
      String userKey, String fileId, String projectGroupId) throws ServiceException;

  /**
   * Returns a Call instead of Observable and also declares the checked ServiceException.
   */
  Call<ResponseBody> downloadFile(String prjId, String resId,
      String resName, long outputSize, String credential) throws ServiceException;

  Observable<UserDTO> getCurrentUserInfo();

  Observable<List<ProjectDetailDTO>> listProjectsByType(int type);

  Observable<List<ProjectDetailPO>> listCachedProjects(final int type, final String userId);

  /**
   * Here upload tasks are keyed by a long token, and removeRecord takes the same form.
   * findUploadTask, deleteUploadTask, updateRecord and updateRecordState take a String token
   * instead.
   */
  Observable<List<UploadWrapperPO>> findAllUploadTasks(final long token, String sortType);

  Observable<Boolean> saveDownloadResInfo(DownloadResInfoPO data);

  /**
   * Takes the earlier record plus the new hierarchy, so callers need the existing record in hand
   * first.
   */
  Observable<Boolean> updateDownloadResInfo(final DownloadResInfoPO previousInfo,
      final String currentHier);

  Observable<Flat2DTilePO> save2DTile(Flat2DTilePO flat2DTilePO);

  Observable<Boolean> saveProject(ProjectDetailPO po, String userId);

  Observable<Boolean> saveSchemaPage(SchemaPagePO schemaPagePO);

  Observable<StoreEventPO> saveStoreEvent(final StoreEventPO storeEventPO);

  Observable<Boolean> saveUploadRes(UploadResPO uploadResPO);

  Observable<Boolean> saveUserAction(UserActionPO userActionPO);

  Observable<Boolean> addUpdateUser(UserDTO userDTO);

  Observable<Boolean> saveYunXinUser(YunXinUserDTO yunXinUser);

  Observable<List<NoticeDTO>> listNotices(Long timestamp, String userId);

  Observable<UserDTO> getUserInfoById(String userId);

  Observable<Boolean> updateResource(String prjId, ResourcesDTO resFileInfoDTO, boolean isTeenageMode);

  /**
   * Has the same parameter list as getResOnlineViewerUrl, and the two differ only in return type.
   * serviceId is an Integer here but a String in getBimTopicId.
   */
  Observable<ResOnlineViewerDTO> getResOnlineViewerWrapper(String resId, Integer serviceId,
      Integer serviceGroupId, String credential,
      String hierarchy);

  Observable<FlatLevelsDTO> getFlatLevels(String prjId, Integer serviceId, String resId);

  Observable<PagingWrapperDTO<CommentDTO>> listComments(final String prjId, final Long timestamp,
      final Integer startIndex, final Integer numFetch);

  /**
   * Overloaded with the getLabels below. Both take several Integers and a Long in different
   * positions, so a call with reordered arguments may still compile against the wrong overload.
   */
  Observable<PagingWrapperDTO<LabelDTO>> getLabels(final String prjId, final Long timestamp,
      final Integer startIndex, Integer numFetch, Integer sort);

  Observable<UserDTO> getUserByAccount(String prjId, String userAccount);

  Observable<Integer> getProjectMember(String prjId, String projectHierarchy, Integer selector);

  Observable<PagingWrapperDTO<LabelDTO>> getLabels(final String prjId, final String hierarchy,
      final Integer pageSize, final Integer page, Integer labelType, Long timestamp,
      Integer searchCriteria);

  /**
   * Has an identical signature to searchTextPaged, so the compiler cannot catch a call to the
   * wrong one.
   */
  Observable<String> fetchTextPaged(String prjId, String resId, Integer indexBeforeCount,
      Integer indexAfterCount, String keyword);

  Observable<List<UserDTO>> listUsers(String prjId, String hierarchy, Integer thumbnailSize,
      String excludedIds);

  Observable<ResourcesDTO> queryResource(String prjId, String hierarchy, Integer type, String selector,
      Integer page, Integer size, Boolean recursive);

  Observable<String> uploadResourceInfo(String prjId, String hierarchy, Integer type, String name,
      String path, String md5, String credential, String extra);

  Observable<List<ResourcesPO>> listCachedResources(String prjId, String parentHier, String userId);

  Observable<PagingWrapperDTO<NoticesMessageDTO>> listNoticeMessages(String prjId, String userId,
      String token, int pageSize, Long timestamp);

  /**
   * size is a primitive long, so an unknown size cannot be passed as null.
   */
  Observable<UploadCheckDTO> getUploadCheckInfo(String path, String prjId, String resId, long size);

  Observable<ResourcesDTO> getResourceInfo(String prjId, String resId, String hierarchy,
      Boolean withPath, Boolean withChildren);

  Observable<Boolean> setResourceFlag(String prjId, String resId, String path, Boolean value,
      String flag);

  Observable<List<DownloadResInfoPO>> listDownloadResources(final String parentId, final String prjId,
      final String selector, final Integer type);

  Observable<Boolean> updateDownloadResState(final String prjId, final String resId,
      final String hierarchy, final Integer state, final String path);

  Observable<FileRecordDTO> getFileRecord(String prjId, String hierarchy, String userId,
      Long modelId, Integer page);

  Observable<ProjectDetailDTO> getProjectDetail(String prjId, String token, String version, String module);

  /**
   * Same parameters as loginWithCredential.
   */
  Observable<UserDTO> getLoginUserInfo(String username, String password, String deviceId,
      String credential,
      String grantType);

  Observable<LabelDTO> createLabel(String prjId, String resId, String hierarchy, String label,
      String content, Integer type, String screenData, String iconName);

  Observable<List<UserDTO>> listProjectUsers(String prjId, boolean refresh);

  Observable<Boolean> saveUploadResList(List<UploadResPO> uploadResPOS);

  Observable<Boolean> insertTrafficItems(List<NetTrafficItemPO> items, long period);

  Observable<Boolean> saveProjectList(List<ProjectDetailDTO> dtos, String userId);

  Observable<Boolean> updateSyncSettingInDB(boolean useMobileNetwork);

  /**
   * This and the other void methods return no value for callers to observe or wait on.
   */
  void removeRecord(long token);

  void addUploadTask(UploadWrapperPO po);

  void registerCallback(Releasable callback);

  void registerRealmObserver(RealmModel realmObject);

  void clearTable(Class<? extends RealmModel> clazz);

  /**
   * Like getBimTopicId, this returns directly and declares ServiceException.
   */
  BimServerDTO.BimRoid getBimRoidObj(String serviceId, String prjId, String resId,
      String projectGroupId) throws ServiceException;

  Observable<UserActionPO> getUserActions();

  Observable<SchemaPagePO> getSchemaPage(int signal);

  Observable<List<NetTrafficItemPO>> listTrafficDetail(long todayStartMillis);

  Observable<StoreEventPO> deleteStoreEvent(final StoreEventPO storeEventPO);

  Observable<Boolean> updateUploadTask(UploadWrapperPO po);

  Observable<String> getResOnlineViewerUrl(String resId, Integer serviceId, Integer serviceGroupId,
      String credential, String hierarchy);

  Observable<PagingWrapperDTO<ApproveTaskDTO>> listApproveTasks(String prjId, Long nowMills,
      Integer page, Integer size, Integer status);

  Observable<ProjectDetailPO> getCachedProject(final String prjId, String token);

  /**
   * prjId comes fourth here rather than first as in most methods, and nowMills is a primitive
   * long.
   */
  Observable<ResourcesDTO> getResource(String resId, String hierarchy, long nowMills, String prjId,
      String userId, String token);

  /**
   * Same shape as checkPermission, so the two can be swapped without a compile error.
   */
  Observable<Boolean> checkFlag(String prj, String userId, Integer permission);

  Observable<String> searchTextPaged(String prjId, String resId, Integer indexBeforeCount,
      Integer indexAfterCount, String keyword);

  Observable<Boolean> verifyAccess(String prjId, String userId, Integer accessType, String token);

  Observable<AppVersionDTO> getLatestApkVersionInfo(String channelId, String os, String osVersion);

  Observable<List<ResourcesDTO>> listResourcesByParent(String prjId, String path, String parentHier,
      Integer level);

  Observable<UserDTO> loginWithCredential(String username, String password, String deviceId,
      String credential, String grantType);

  Observable<Boolean> saveFlatTiles(List<Flat2DTilePO> po);

  Observable<PrjHideStatusDTO> getPrjHideStatus(boolean isEnterpriseVersion);

  void clearCache(String prjId);

  /**
   * Returns directly and declares ServiceException. releaseBeta and extra are adjacent Strings and
   * easy to swap.
   */
  BimServerDTO.BimSerializerPlugin getSerializerPlugin(String serviceId, String prjId,
      String releaseBeta, String extra) throws ServiceException;

  Observable<UserDTO> getUserInfo();

  Observable<Boolean> deleteTrafficDetail(long id);

  Observable<Boolean> isMember(String prjId, String userId);

  Observable<Boolean> checkPermission(String prjId, String userId, Integer permission);

  Observable<LabelDTO> getLabel(String prjId, String id, Integer type, String token);

  Observable<Boolean> deleteResource(String prjId, String resId, String hierarchy);

  Observable<String> getUrl(String prjId, String resId, String hier, String type, String credential);

  Observable<Boolean> saveTrafficBo(final List<NetTrafficItemBO> trafficItemBOS);

  void deleteUploadTask(String token);

  UploadWrapperPO findUploadTask(String token);

  Observable<YunXinUserDTO> getYunXinUser();

  Observable<List<RightsInfoWrapperDTO>> getRightsInfoList(String prjHierarchy,
      String sourceHierarchy);

  Observable<List<RenameInfoDTO>> listRenameInfo(String prjId, String hierarchy, String lastModifyTime,
      String selector);

  void updateRecord(String token, String filePath, String uploaded);

  Observable<List<PostTitleDTO>> listPostTitles();

  Observable<List<UploadResPO>> listUploadResByKey(String key);

  Observable<BimServerInfoDTO> getBimServers(String prjId, String resId);

  void updateRecordState(String token, String filePath, String state);

  Observable<List<QualificationDTO>> listQualification();

  Observable<ProjectDetailDTO> getProjectByCode(String code);

  Observable<DownloadResInfoPO> getDownloadResInfoByPath(final String prjId, final String hier);

  Observable<DownloadResInfoPO> getDownloadResInfo(final String prjId, final String resId,
      final String selector);

  Observable<UserDTO> getLoginUser();

  Observable<Boolean> verifyToken(String token);

  Observable<PagingWrapperDTO<ResourcesDTO>> listResources(String prjId, String path);

  Observable<WeatherDTO> getWeather(String prjId, String bimserverListId, String resId);

  Observable<UserPassInfoDTO> getPassInfo();

  Observable<NoticesMessageDTO> getNoticeMessage(String noticeId);

  Observable<String> getResourceRemoteUrl(String prjId, String hier);

  Observable<ResourcesDTO> getResourceByHierarchy(String prjId, String resId, String hierarchy);

  Observable<List<DownloadResInfoPO>> listDownloadResourcesByProject(String prjId);

  Observable<ProjectMemberInfoDTO> getProjectMemberInfo(String prjHierarchy, String userId);

  Observable<String> getResourceRemoteDownloadUrl(String prjId, String resId, String hier);

  Observable<PrjHideStatusDTO> getLocalHiddenStatus();

  Observable<Boolean> deleteProject(String prjId);

  Observable<Boolean> isSynced(String prjId, String path);

  /**
   * modelId is a String here, but a long in getBimTopicId and a Long in getFileRecord.
   */
  Call<ResponseBody> downloadPreviewFile(String url, String modelId);

  Observable<Boolean> hasPendingUpload();

  Observable<ProjectDetailDTO> getProjectById(String prjId);

  Observable<List<ResourcesDTO>> listAllResource();

  Observable<ShortUrlDetailDTO> getShortUrlDetail(String shortUrlCode);

  /**
   * Same parameters as listCachedFlatTiles.
   */
  Observable<List<Flat2DTilePO>> listFlatTiles(String prjId, String parentId);

  /**
   * Returns the same type as getFlatLevels but is looked up by resId alone.
   */
  Observable<FlatLevelsDTO> getCachedFlatLevels(String resId);

  void deleteDownloadResInfo(String prjId, String resId);

  Observable<Boolean> isUseMobileNetwork();

  Observable<String> getSignedUrlForHttps(String hier);

  Observable<List<Flat2DTilePO>> listCachedFlatTiles(String prjId, String parentId);

  Observable<Boolean> clearAll();

  Observable<List<StoreEventPO>> fetchStoreEvents(final String key);

  Observable<Boolean> addToFavorite(String prjId, String resId);

  Observable<YunXinUserDTO> fetchYunXinUser();

  Observable<ResourcesDTO> getResourceByKey(String key);

  Observable<Boolean> removeFromFavorite(String prjId, String resId);

  /**
   * Returns an int, while removeRecord and findAllUploadTasks take a long token.
   */
  int getUploadDataToken();

  Observable<ApproveTabTipDTO> getApproveTabTip(String prjId);

  Observable<Boolean> isFavorite(String prjId, String resId);

  Observable<ApproveFileInfoDTO> getApproveFileInfo(String prjId);

  Observable<ApproveDetailWrapperDTO> getApproveDetail(String taskId, String filters);

  void reset();

  Observable<Boolean> isReady();

  Observable<Boolean> hasApproval(String prjId, String resId);

  Observable<Long> getLastSyncTime();
}
