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

import http.Call;

import io.realm.ac;

import java.util.List;

import okhttp3.ResponseBody;

import rx.f_2;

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
   * Returns a Call instead of f_2 and also declares the checked ServiceException.
   */
  Call<ResponseBody> downloadFile(String prjId, String resId,
      String resName, long outputSize, String credential) throws ServiceException;

  f_2<UserDTO> getCurrentUserInfo();

  f_2<List<ProjectDetailDTO>> listProjectsByType(int type);

  f_2<List<ProjectDetailPO>> listCachedProjects(final int type, final String userId);

  /**
   * Here upload tasks are keyed by a long token, and removeRecord takes the same form.
   * findUploadTask, deleteUploadTask, updateRecord and updateRecordState take a String token
   * instead.
   */
  f_2<List<UploadWrapperPO>> findAllUploadTasks(final long token, String sortType);

  f_2<Boolean> saveDownloadResInfo(DownloadResInfoPO data);

  /**
   * Takes the earlier record plus the new hierarchy, so callers need the existing record in hand
   * first.
   */
  f_2<Boolean> updateDownloadResInfo(final DownloadResInfoPO previousInfo,
      final String currentHier);

  f_2<Flat2DTilePO> save2DTile(Flat2DTilePO flat2DTilePO);

  f_2<Boolean> saveProject(ProjectDetailPO po, String userId);

  f_2<Boolean> saveSchemaPage(SchemaPagePO schemaPagePO);

  f_2<StoreEventPO> saveStoreEvent(final StoreEventPO storeEventPO);

  f_2<Boolean> saveUploadRes(UploadResPO uploadResPO);

  f_2<Boolean> saveUserAction(UserActionPO userActionPO);

  f_2<Boolean> addUpdateUser(UserDTO userDTO);

  f_2<Boolean> saveYunXinUser(YunXinUserDTO yunXinUser);

  f_2<List<NoticeDTO>> listNotices(Long timestamp, String userId);

  f_2<UserDTO> getUserInfoById(String userId);

  f_2<Boolean> updateResource(String prjId, ResourcesDTO resFileInfoDTO, boolean isTeenageMode);

  /**
   * Has the same parameter list as getResOnlineViewerUrl, and the two differ only in return type.
   * serviceId is an Integer here but a String in getBimTopicId.
   */
  f_2<ResOnlineViewerDTO> getResOnlineViewerWrapper(String resId, Integer serviceId,
      Integer serviceGroupId, String credential,
      String hierarchy);

  f_2<FlatLevelsDTO> getFlatLevels(String prjId, Integer serviceId, String resId);

  f_2<PagingWrapperDTO<CommentDTO>> listComments(final String prjId, final Long timestamp,
      final Integer startIndex, final Integer numFetch);

  /**
   * Overloaded with the getLabels below. Both take several Integers and a Long in different
   * positions, so a call with reordered arguments may still compile against the wrong overload.
   */
  f_2<PagingWrapperDTO<LabelDTO>> getLabels(final String prjId, final Long timestamp,
      final Integer startIndex, Integer numFetch, Integer sort);

  f_2<UserDTO> getUserByAccount(String prjId, String userAccount);

  f_2<Integer> getProjectMember(String prjId, String projectHierarchy, Integer selector);

  f_2<PagingWrapperDTO<LabelDTO>> getLabels(final String prjId, final String hierarchy,
      final Integer pageSize, final Integer page, Integer labelType, Long timestamp,
      Integer searchCriteria);

  /**
   * Has an identical signature to searchTextPaged, so the compiler cannot catch a call to the
   * wrong one.
   */
  f_2<String> fetchTextPaged(String prjId, String resId, Integer indexBeforeCount,
      Integer indexAfterCount, String keyword);

  f_2<List<UserDTO>> listUsers(String prjId, String hierarchy, Integer thumbnailSize,
      String excludedIds);

  f_2<ResourcesDTO> queryResource(String prjId, String hierarchy, Integer type, String selector,
      Integer page, Integer size, Boolean recursive);

  f_2<String> uploadResourceInfo(String prjId, String hierarchy, Integer type, String name,
      String path, String md5, String credential, String extra);

  f_2<List<ResourcesPO>> listCachedResources(String prjId, String parentHier, String userId);

  f_2<PagingWrapperDTO<NoticesMessageDTO>> listNoticeMessages(String prjId, String userId,
      String token, int pageSize, Long timestamp);

  /**
   * size is a primitive long, so an unknown size cannot be passed as null.
   */
  f_2<UploadCheckDTO> getUploadCheckInfo(String path, String prjId, String resId, long size);

  f_2<ResourcesDTO> getResourceInfo(String prjId, String resId, String hierarchy,
      Boolean withPath, Boolean withChildren);

  f_2<Boolean> setResourceFlag(String prjId, String resId, String path, Boolean value,
      String flag);

  f_2<List<DownloadResInfoPO>> listDownloadResources(final String parentId, final String prjId,
      final String selector, final Integer type);

  f_2<Boolean> updateDownloadResState(final String prjId, final String resId,
      final String hierarchy, final Integer state, final String path);

  f_2<FileRecordDTO> getFileRecord(String prjId, String hierarchy, String userId,
      Long modelId, Integer page);

  f_2<ProjectDetailDTO> getProjectDetail(String prjId, String token, String version, String module);

  /**
   * Same parameters as loginWithCredential.
   */
  f_2<UserDTO> getLoginUserInfo(String username, String password, String deviceId,
      String credential,
      String grantType);

  f_2<LabelDTO> createLabel(String prjId, String resId, String hierarchy, String label,
      String content, Integer type, String screenData, String iconName);

  f_2<List<UserDTO>> listProjectUsers(String prjId, boolean refresh);

  f_2<Boolean> saveUploadResList(List<UploadResPO> uploadResPOS);

  f_2<Boolean> insertTrafficItems(List<NetTrafficItemPO> items, long period);

  f_2<Boolean> saveProjectList(List<ProjectDetailDTO> dtos, String userId);

  f_2<Boolean> updateSyncSettingInDB(boolean useMobileNetwork);

  /**
   * This and the other void methods return no value for callers to observe or wait on.
   */
  void removeRecord(long token);

  void addUploadTask(UploadWrapperPO po);

  void registerCallback(Releasable callback);

  void registerRealmObserver(ac realmObject);

  void clearTable(Class<? extends ac> clazz);

  /**
   * Like getBimTopicId, this returns directly and declares ServiceException.
   */
  BimServerDTO.BimRoid getBimRoidObj(String serviceId, String prjId, String resId,
      String projectGroupId) throws ServiceException;

  f_2<UserActionPO> getUserActions();

  f_2<SchemaPagePO> getSchemaPage(int signal);

  f_2<List<NetTrafficItemPO>> listTrafficDetail(long todayStartMillis);

  f_2<StoreEventPO> deleteStoreEvent(final StoreEventPO storeEventPO);

  f_2<Boolean> updateUploadTask(UploadWrapperPO po);

  f_2<String> getResOnlineViewerUrl(String resId, Integer serviceId, Integer serviceGroupId,
      String credential, String hierarchy);

  f_2<PagingWrapperDTO<ApproveTaskDTO>> listApproveTasks(String prjId, Long nowMills,
      Integer page, Integer size, Integer status);

  f_2<ProjectDetailPO> getCachedProject(final String prjId, String token);

  /**
   * prjId comes fourth here rather than first as in most methods, and nowMills is a primitive
   * long.
   */
  f_2<ResourcesDTO> getResource(String resId, String hierarchy, long nowMills, String prjId,
      String userId, String token);

  /**
   * Same shape as checkPermission, so the two can be swapped without a compile error.
   */
  f_2<Boolean> checkFlag(String prj, String userId, Integer permission);

  f_2<String> searchTextPaged(String prjId, String resId, Integer indexBeforeCount,
      Integer indexAfterCount, String keyword);

  f_2<Boolean> verifyAccess(String prjId, String userId, Integer accessType, String token);

  f_2<AppVersionDTO> getLatestApkVersionInfo(String channelId, String os, String osVersion);

  f_2<List<ResourcesDTO>> listResourcesByParent(String prjId, String path, String parentHier,
      Integer level);

  f_2<UserDTO> loginWithCredential(String username, String password, String deviceId,
      String credential, String grantType);

  f_2<Boolean> saveFlatTiles(List<Flat2DTilePO> po);

  f_2<PrjHideStatusDTO> getPrjHideStatus(boolean isEnterpriseVersion);

  void clearCache(String prjId);

  /**
   * Returns directly and declares ServiceException. releaseBeta and extra are adjacent Strings and
   * easy to swap.
   */
  BimServerDTO.BimSerializerPlugin getSerializerPlugin(String serviceId, String prjId,
      String releaseBeta, String extra) throws ServiceException;

  f_2<UserDTO> getUserInfo();

  f_2<Boolean> deleteTrafficDetail(long id);

  f_2<Boolean> isMember(String prjId, String userId);

  f_2<Boolean> checkPermission(String prjId, String userId, Integer permission);

  f_2<LabelDTO> getLabel(String prjId, String id, Integer type, String token);

  f_2<Boolean> deleteResource(String prjId, String resId, String hierarchy);

  f_2<String> getUrl(String prjId, String resId, String hier, String type, String credential);

  f_2<Boolean> saveTrafficBo(final List<NetTrafficItemBO> trafficItemBOS);

  void deleteUploadTask(String token);

  UploadWrapperPO findUploadTask(String token);

  f_2<YunXinUserDTO> getYunXinUser();

  f_2<List<RightsInfoWrapperDTO>> getRightsInfoList(String prjHierarchy,
      String sourceHierarchy);

  f_2<List<RenameInfoDTO>> listRenameInfo(String prjId, String hierarchy, String lastModifyTime,
      String selector);

  void updateRecord(String token, String filePath, String uploaded);

  f_2<List<PostTitleDTO>> listPostTitles();

  f_2<List<UploadResPO>> listUploadResByKey(String key);

  f_2<BimServerInfoDTO> getBimServers(String prjId, String resId);

  void updateRecordState(String token, String filePath, String state);

  f_2<List<QualificationDTO>> listQualification();

  f_2<ProjectDetailDTO> getProjectByCode(String code);

  f_2<DownloadResInfoPO> getDownloadResInfoByPath(final String prjId, final String hier);

  f_2<DownloadResInfoPO> getDownloadResInfo(final String prjId, final String resId,
      final String selector);

  f_2<UserDTO> getLoginUser();

  f_2<Boolean> verifyToken(String token);

  f_2<PagingWrapperDTO<ResourcesDTO>> listResources(String prjId, String path);

  f_2<WeatherDTO> getWeather(String prjId, String bimserverListId, String resId);

  f_2<UserPassInfoDTO> getPassInfo();

  f_2<NoticesMessageDTO> getNoticeMessage(String noticeId);

  f_2<String> getResourceRemoteUrl(String prjId, String hier);

  f_2<ResourcesDTO> getResourceByHierarchy(String prjId, String resId, String hierarchy);

  f_2<List<DownloadResInfoPO>> listDownloadResourcesByProject(String prjId);

  f_2<ProjectMemberInfoDTO> getProjectMemberInfo(String prjHierarchy, String userId);

  f_2<String> getResourceRemoteDownloadUrl(String prjId, String resId, String hier);

  f_2<PrjHideStatusDTO> getLocalHiddenStatus();

  f_2<Boolean> deleteProject(String prjId);

  f_2<Boolean> isSynced(String prjId, String path);

  /**
   * modelId is a String here, but a long in getBimTopicId and a Long in getFileRecord.
   */
  Call<ResponseBody> downloadPreviewFile(String url, String modelId);

  f_2<Boolean> hasPendingUpload();

  f_2<ProjectDetailDTO> getProjectById(String prjId);

  f_2<List<ResourcesDTO>> listAllResource();

  f_2<ShortUrlDetailDTO> getShortUrlDetail(String shortUrlCode);

  /**
   * Same parameters as listCachedFlatTiles.
   */
  f_2<List<Flat2DTilePO>> listFlatTiles(String prjId, String parentId);

  /**
   * Returns the same type as getFlatLevels but is looked up by resId alone.
   */
  f_2<FlatLevelsDTO> getCachedFlatLevels(String resId);

  void deleteDownloadResInfo(String prjId, String resId);

  f_2<Boolean> isUseMobileNetwork();

  f_2<String> getSignedUrlForHttps(String hier);

  f_2<List<Flat2DTilePO>> listCachedFlatTiles(String prjId, String parentId);

  f_2<Boolean> clearAll();

  f_2<List<StoreEventPO>> fetchStoreEvents(final String key);

  f_2<Boolean> addToFavorite(String prjId, String resId);

  f_2<YunXinUserDTO> fetchYunXinUser();

  f_2<ResourcesDTO> getResourceByKey(String key);

  f_2<Boolean> removeFromFavorite(String prjId, String resId);

  /**
   * Returns an int, while removeRecord and findAllUploadTasks take a long token.
   */
  int getUploadDataToken();

  f_2<ApproveTabTipDTO> getApproveTabTip(String prjId);

  f_2<Boolean> isFavorite(String prjId, String resId);

  f_2<ApproveFileInfoDTO> getApproveFileInfo(String prjId);

  f_2<ApproveDetailWrapperDTO> getApproveDetail(String taskId, String filters);

  void reset();

  f_2<Boolean> isReady();

  f_2<Boolean> hasApproval(String prjId, String resId);

  f_2<Long> getLastSyncTime();
}
