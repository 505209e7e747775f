/*
 * Gathers the app's remote calls behind one class. Most methods get a BimDeskApi from
 * serviceFactory and return the endpoint's Observable unchanged, while a few reshape the input or
 * the output. The BimServer methods instead build requests on bimServerRetrofit, return their
 * result directly and turn a server-reported exception into ServiceException. The two
 * file-download methods use downloadRetrofit and return a Retrofit Call for the caller to run.
 * Token changes go through serviceFactory, the same object every BimDeskApi call here is created
 * from.
 */
package com.netease.bimdesk.data.inject.repository;

import com.netease.bimdesk.data.entity.AppVersionDTO;
import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;
import com.netease.bimdesk.data.entity.ApproveFileInfoDTO;
import com.netease.bimdesk.data.entity.ApproveTabTipDTO;
import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.data.entity.BimServerDTO;
import com.netease.bimdesk.data.entity.BimServerInfoDTO;
import com.netease.bimdesk.data.entity.BimServerRequest;
import com.netease.bimdesk.data.entity.CommentDTO;
import com.netease.bimdesk.data.entity.FileRecordDTO;
import com.netease.bimdesk.data.entity.FlatLevelsDTO;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.NetTrafficItemBO;
import com.netease.bimdesk.data.entity.NoticeDTO;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.data.entity.PostTitleDTO;
import com.netease.bimdesk.data.entity.PrjHideStatusDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ProjectMemberInfoDTO;
import com.netease.bimdesk.data.entity.QualificationDTO;
import com.netease.bimdesk.data.entity.RenameInfoDTO;
import com.netease.bimdesk.data.entity.ResOnlineViewerDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.RightsInfoWrapperDTO;
import com.netease.bimdesk.data.entity.ShortUrlDetailDTO;
import com.netease.bimdesk.data.entity.UploadCheckDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.data.entity.UserPassInfoDTO;
import com.netease.bimdesk.data.entity.WeatherDTO;
import com.netease.bimdesk.data.entity.YunXinUserDTO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.data.net.ApiServiceFactory;
import com.netease.bimdesk.data.net.api.BimDeskApi;
import com.netease.bimdesk.data.net.api.BimServerApi;
import com.netease.bimdesk.data.net.api.RangeDownloadApi;
import com.netease.bimdesk.util.GsonUtil;

import java.net.URLDecoder;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Func1;

public class BimDeskRemoteRepository {

    /**
     * Source of every BimDeskApi instance used in this class, and the target of setAuthToken and
     * clearAuthToken.
     */
    ApiServiceFactory serviceFactory;
    /**
     * Used only by getBimRoid, getSerializerPlugin and getBimTopicId.
     */
    Retrofit bimServerRetrofit;
    /**
     * Used only by downloadFile and downloadByUrl, which both return a raw Call of ResponseBody.
     */
    Retrofit downloadRetrofit;

    /**
     * Only serviceFactory receives the token; the BimServer and download methods take their token
     * as an argument instead, and the two Retrofit fields are not touched here.
     */
    public void setAuthToken(String authToken) {
        serviceFactory.setAuthToken(authToken);
    }

    public void clearAuthToken() {
        serviceFactory.clearAuthToken();
    }

    public BimDeskRemoteRepository(ApiServiceFactory serviceFactory,
                                   Retrofit bimServerRetrofit,
                                   Retrofit downloadRetrofit) {
        this.serviceFactory = serviceFactory;
        this.bimServerRetrofit = bimServerRetrofit;
        this.downloadRetrofit = downloadRetrofit;
    }

    /**
     * Like most methods below, this asks serviceFactory for a BimDeskApi on every call and returns
     * the endpoint's Observable as is; username and password go straight to loginUrs.
     */
    public Observable<UserDTO> login(String username, String password) {
        return serviceFactory.create(BimDeskApi.class).loginUrs(username, password);
    }

    public Observable<List<PostTitleDTO>> getPostTitles() {
        return serviceFactory.create(BimDeskApi.class).listPostTitles();
    }

    public Observable<List<QualificationDTO>> getQualifications() {
        return serviceFactory.create(BimDeskApi.class).listQualifications();
    }

    public Observable<AppVersionDTO> checkAppVersion(String appId, String platform, String version) {
        return serviceFactory.create(BimDeskApi.class).getAppVersion(appId, platform, version);
    }

    /**
     * Emits the wrapper returned by the getProcessInfo endpoint for prjId and record.
     */
    public Observable<ApproveDetailWrapperDTO> getApproveDetail(String prjId, String record) {
        return serviceFactory.create(BimDeskApi.class).getProcessInfo(prjId, record);
    }

    /**
     * Forwards all five arguments, including the nullable Boolean pass and the comment, to
     * dealProcess in the same order.
     */
    public Observable<Boolean> updateProjectSetting(String prjId, String prsId, String nextParticipantId, Boolean pass, String comment) {
        return serviceFactory.create(BimDeskApi.class).dealProcess(prjId, prsId, nextParticipantId, pass, comment);
    }

    /**
     * Emits the Boolean result of the cancelProcess endpoint for prjId and resId.
     */
    public Observable<Boolean> removeMember(String prjId, String resId) {
        return serviceFactory.create(BimDeskApi.class).cancelProcess(prjId, resId);
    }

    /**
     * Forwards to listProcessFiles; depth is a boxed Integer and may be passed as null.
     */
    public Observable<List<ResourcesDTO>> listResources(String prjId, String resourceId, String path, Integer depth) {
        return serviceFactory.create(BimDeskApi.class).listProcessFiles(prjId, resourceId, path, depth);
    }

    public Observable<Boolean> logout() {
        return serviceFactory.create(BimDeskApi.class).logout();
    }

    public Observable<UserDTO> registerUser(String name, String realName, String type, String userName, String email) {
        return serviceFactory.create(BimDeskApi.class).modifyUser(name, realName, type, userName, email);
    }

    public Observable<UserDTO> bindAccount(String name, String register, String profile, String session, String email) {
        return serviceFactory.create(BimDeskApi.class).modifyUserSingle(name, register, profile, session, email);
    }

    /**
     * photoName is sent to modifyPhoto, and the UserDTO it emits is returned.
     */
    public Observable<UserDTO> getUser(String photoName) {
        return serviceFactory.create(BimDeskApi.class).modifyPhoto(photoName);
    }

    public Observable<UserDTO> getCurrentUser() {
        return serviceFactory.create(BimDeskApi.class).getUser();
    }

    public Observable<UserPassInfoDTO> getUserPassInfo() {
        return serviceFactory.create(BimDeskApi.class).getPasswordState();
    }

    /**
     * Emits the String produced by the shareResource endpoint for prjId and resourceId.
     */
    public Observable<String> getProjectFileUrl(String prjId, String resourceId) {
        return serviceFactory.create(BimDeskApi.class).shareResource(prjId, resourceId);
    }

    public Observable<ResourcesDTO> getResource(String resId) {
        return serviceFactory.create(BimDeskApi.class).getSharedResource(resId);
    }

    /**
     * Looks the project up through getInviteProject using inviteCode.
     */
    public Observable<ProjectDetailDTO> getProjectDetail(String inviteCode) {
        return serviceFactory.create(BimDeskApi.class).getInviteProject(inviteCode);
    }

    public Observable<ShortUrlDetailDTO> getShortUrlDetail(String code) {
        return serviceFactory.create(BimDeskApi.class).getShortUrlInfo(code);
    }

    /**
     * Results come back from searchProjects wrapped in a PagingWrapperDTO.
     */
    public Observable<PagingWrapperDTO<ResourcesDTO>> listResourcesPage(String prjId, String keyword) {
        return serviceFactory.create(BimDeskApi.class).searchProjects(prjId, keyword);
    }

    /**
     * Forwards to getProjectRecords; index is a Long and depth an Integer, both nullable.
     */
    public Observable<FileRecordDTO> addFileRecord(String prjId, String resourceUri, String tag, Long index, Integer depth) {
        return serviceFactory.create(BimDeskApi.class).getProjectRecords(prjId, resourceUri, tag, index, depth);
    }

    // The server reads 1 as hidden and 0 as shown (PrjHideStatusDTO.isHidden).
    public Observable<PrjHideStatusDTO> setProjectHidden(boolean shown) {
        // Example: setProjectHidden(true) sends 0 and setProjectHidden(false) sends 1.
        return serviceFactory.create(BimDeskApi.class).switchHideStatus(shown ? 0 : 1);
    }

    public Observable<PrjHideStatusDTO> getProjectHideStatus() {
        return serviceFactory.create(BimDeskApi.class).getHideStatus();
    }

    /**
     * Emits the Boolean result of applyMember for code.
     */
    public Observable<Boolean> checkExists(String code) {
        return serviceFactory.create(BimDeskApi.class).applyMember(code);
    }

    /**
     * reject is forwarded to approveMember unchanged, including null.
     */
    public Observable<Boolean> updateProjectMember(String code, String users, Integer reject) {
        return serviceFactory.create(BimDeskApi.class).approveMember(code, users, reject);
    }

    public Observable<Boolean> joinProject(String prjId, String contact) {
        return serviceFactory.create(BimDeskApi.class).checkMember(prjId, contact);
    }

    public Observable<ProjectMemberInfoDTO> getProjectMember(String code, String resId) {
        return serviceFactory.create(BimDeskApi.class).getMemberInfo(code, resId);
    }

    /**
     * type is forwarded to authorizeMember as the third argument, after prjId and code.
     */
    public Observable<Boolean> updateMemberRole(String prjId, String code, Integer type) {
        return serviceFactory.create(BimDeskApi.class).authorizeMember(prjId, code, type);
    }

    public Observable<ProjectDetailDTO> createProject(String code, String name, String keyword, String location) {
        return serviceFactory.create(BimDeskApi.class).createProject(code, name, keyword, location);
    }

    /**
     * Calls checkProjectCreation, which takes no arguments.
     */
    public Observable<Boolean> markAllRead() {
        return serviceFactory.create(BimDeskApi.class).checkProjectCreation();
    }

    /**
     * The endpoint's second argument is always null here, so only status is supplied.
     */
    public Observable<List<ProjectDetailDTO>> listProjects(Integer status) {
        return serviceFactory.create(BimDeskApi.class).listProjects(status, null);
    }

    public Observable<ProjectDetailDTO> getProjectByCode(String prjId) {
        return serviceFactory.create(BimDeskApi.class).getProjectInfo(prjId);
    }

    /**
     * All seven filters go to getResource in the same order; boxed values may be null and are
     * forwarded as null.
     */
    public Observable<ResourcesDTO> searchResources(String resourceUri,
                                             String keyword,
                                             Integer offset,
                                             String ext,
                                             Integer limit,
                                             Integer style,
                                             Boolean mediaFilter) {
        return serviceFactory.create(BimDeskApi.class).getResource(resourceUri, keyword, offset, ext, limit, style, mediaFilter);
    }

    public Observable<String> searchResourcesEncoded(String resourceUri,
                                             String keyword,
                                             Integer offset,
                                             Integer limit,
                                             String mediaFilter) {
        // The single keyword is sent as a JSON array; the returned URL comes back URL-encoded.
        JSONArray array = new JSONArray();
        array.put(keyword);
        // Example: keyword "plan" produces the string ["plan"].
        String keywords = array.toString();
        return serviceFactory.create(BimDeskApi.class).getDownloadUrl(resourceUri, keywords, offset, limit, mediaFilter)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String url) {
                        // The one-argument decode uses the platform default charset and turns %xx
                        // escapes into characters and '+' into a space, so "a%2Fb+c" becomes "a/b
                        // c". A malformed escape throws IllegalArgumentException inside map, which
                        // RxJava reports to the subscriber through onError.
                        String decoded = URLDecoder.decode(url);
                        return decoded;
                    }
                });
    }

    /**
     * Forwards to listProjectDiscusses, with results paged in a PagingWrapperDTO.
     */
    public Observable<PagingWrapperDTO<LabelDTO>> listLabels(String code, Long index, Integer offset, Integer resId, Integer limit) {
        return serviceFactory.create(BimDeskApi.class).listProjectDiscusses(code, index, offset, resId, limit);
    }

    public Observable<Boolean> deleteComment(String resourceUri, String recordId, String filter, Integer action, String commentId) {
        return serviceFactory.create(BimDeskApi.class).deleteComment(resourceUri, recordId, filter, action, commentId);
    }

    /**
     * Forwards all eight arguments to addComment in order and emits its String result.
     */
    public Observable<String> createShareLink(String resourceUri, String record, Integer method, String type, String expiration, String name, String code, String content) {
        return serviceFactory.create(BimDeskApi.class).addComment(resourceUri, record, method, type, expiration, name, code, content);
    }

    public Observable<PagingWrapperDTO<CommentDTO>> listComments(String  resourceUri, Long resourceType, Integer offset, Integer page) {
        return serviceFactory.create(BimDeskApi.class).listComments(resourceUri, resourceType, offset, page);
    }

    /**
     * Emits the LabelDTO returned by getDiscussInfo.
     */
    public Observable<LabelDTO> createLabel(String resourceUri, String recordId, Integer resourceType, String pages) {
        return serviceFactory.create(BimDeskApi.class).getDiscussInfo(resourceUri, recordId, resourceType, pages);
    }

    /**
     * includeExtra is a primitive boolean, so it is always sent as true or false and never null.
     */
    public Observable<List<UserDTO>> listUsers(String discussId, boolean includeExtra) {
        return serviceFactory.create(BimDeskApi.class).listProjectMembers(discussId, includeExtra);
    }

    /**
     * The endpoint's fourth argument is always null here.
     */
    public Observable<Integer> getCount(String resourceUri, String filter, Integer resourceType) {
        return serviceFactory.create(BimDeskApi.class).countDiscuss(resourceUri, filter, resourceType, null);
    }

    /**
     * Forwards all eight arguments to addDiscuss in the same order.
     */
    public Observable<LabelDTO> updateLabel(String resId, String type, String id, String extra, String content, Integer number, String pages, String resourceType) {
        return serviceFactory.create(BimDeskApi.class).addDiscuss(resId, type, id, extra, content, number, pages, resourceType);
    }

    public Observable<PagingWrapperDTO<LabelDTO>> listLabelsByFilter(String  resourceUri, String recordId, Integer resourceType, Integer offset, Integer limit, Long status, Integer page) {
        // The endpoint's last argument is always null here; the other seven are forwarded in
        // order.
        return serviceFactory.create(BimDeskApi.class).listResourceDiscusses(resourceUri, recordId, resourceType, offset, limit, status, page, null);
    }

    public Observable<Boolean> deleteLabel(String resourceUri, String id, Integer resourceType, String sort) {
        return serviceFactory.create(BimDeskApi.class).deleteDiscuss(resourceUri, id, resourceType, sort);
    }

    /**
     * Emits the list returned by the countNotices endpoint.
     */
    public Observable<List<NoticeDTO>> listNotices(Long resId, String prjId) {
        return serviceFactory.create(BimDeskApi.class).countNotices(resId, prjId);
    }

    /**
     * status is a primitive int, so unlike the boxed parameters it cannot be null.
     */
    public Observable<PagingWrapperDTO<NoticesMessageDTO>> listNoticeMessages(String resId, String recordId, String code, int status, Long page) {
        return serviceFactory.create(BimDeskApi.class).listNotices(resId, recordId, code, status, page);
    }

    public Observable<Boolean> markNoticeRead(String resId) {
        return serviceFactory.create(BimDeskApi.class).setNoticeRead(resId);
    }

    public Observable<NoticesMessageDTO> getNoticeMessage(String id) {
        return serviceFactory.create(BimDeskApi.class).getNotice(id);
    }

    /**
     * Emits the YunXinUserDTO returned by getYunXinToken.
     */
    public Observable<YunXinUserDTO> getYunXinUser() {
        return serviceFactory.create(BimDeskApi.class).getYunXinToken();
    }

    /**
     * Emits the list returned by getRoleInfos for id and resId.
     */
    public Observable<List<RightsInfoWrapperDTO>> listRights(String id, String resId) {
        return serviceFactory.create(BimDeskApi.class).getRoleInfos(id, resId);
    }

    /**
     * Forwards to addAuthRole; users is passed as a single String.
     */
    public Observable<List<UserDTO>> listProjectUsers(String resourceId, String id, Integer resId, String users) {
        return serviceFactory.create(BimDeskApi.class).addAuthRole(resourceId, id, resId, users);
    }

    /**
     * Emits the Boolean result of deleteAuthRole.
     */
    public Observable<Boolean> sendInvitation(String resId, String keyword, String type) {
        return serviceFactory.create(BimDeskApi.class).deleteAuthRole(resId, keyword, type);
    }

    /**
     * Goes through BimDeskApi, not bimServerRetrofit, so it uses the serviceFactory token like the
     * other Observable methods.
     */
    public Observable<BimServerInfoDTO> getBimServerInfo(String prjId, String resId) {
        return serviceFactory.create(BimDeskApi.class).requestIfcView(prjId, resId);
    }

    /**
     * A null exception field means success and the method returns; otherwise ServiceException is
     * built from the exception's type and message.
     */
    private void checkBimServerResult(BimServerDTO bimServerDTO) throws ServiceException {
        BimServerDTO.BimServerException exception = bimServerDTO.getException();
        if (exception != null) {
            throw ServiceException.fromMessages(exception.getType(), exception.getMessage());
        }
    }

    public BimServerDTO.BimRoid getBimRoid(String domain, String account, String projectId, String token) throws ServiceException {
        // Example: domain "host" and token "t" give "host/json/?prjId=t"; the token is appended
        // without encoding. The body comes from createProjectByPoidRequest(account, projectId).
        BimServerDTO<BimServerDTO.BimRoid> result = bimServerRetrofit.create(BimServerApi.class)
                .requestBimRoid(domain + "/json/?prjId=" + token,
                        BimServerRequest.createProjectByPoidRequest(account, projectId));
        result.getException();

        // The check runs before getResponse, so a reported server exception is thrown as
        // ServiceException instead of the response being returned.
        checkBimServerResult(result);
        return result.getResponse();
    }

    public BimServerDTO.BimSerializerPlugin getSerializerPlugin(String domain, String account, String bimPlugin, String token) throws ServiceException {
        // Same pattern as getBimRoid: the URL is built from domain and token, and the body comes
        // from createSerializerRequest(account, bimPlugin).
        BimServerDTO<BimServerDTO.BimSerializerPlugin> result = bimServerRetrofit.create(BimServerApi.class)
                .requestSerializerPlugin(domain + "/json/?prjId=" + token,
                        BimServerRequest.createSerializerRequest(account, bimPlugin));
        checkBimServerResult(result);
        return result.getResponse();
    }

    public BimServerDTO.BimTopicID getBimTopicId(String domain, String bimPlugin, long poidIfcFile, String bimFile, String ifcSerializer, String token) throws ServiceException {
        // The body comes from createDownloadRequest with the plugin, the long poidIfcFile, the
        // file and the serializer.
        BimServerDTO<BimServerDTO.BimTopicID> result = bimServerRetrofit.create(BimServerApi.class)
                .requestTopicId(domain + "/json/?prjId=" + token,
                        BimServerRequest.createDownloadRequest(bimPlugin, poidIfcFile, bimFile, ifcSerializer));
        checkBimServerResult(result);
        return result.getResponse();
    }

    public Call<ResponseBody> downloadFile(String inviteCode, String bimPlugin, String poidIfcFile, long topicId, String token) throws ServiceException {
        // The path is inviteCode + "/download", so "abc" gives "abc/download". The returned Call
        // has not run yet, so nothing is sent until the caller invokes execute() or enqueue().
        return downloadRetrofit.create(BimServerApi.class)
                .downloadTopicStream(inviteCode + "/download", bimPlugin, poidIfcFile, topicId, token);
    }

    public Observable<FlatLevelsDTO> getFlatLevels(String resId) {
        // Both getFlatLevels variants call requestDwgView with the same fixed 512 and true; this
        // one leaves limit and offset null.
        return serviceFactory.create(BimDeskApi.class).requestDwgView(resId, 512, true, null, null);
    }

    public Observable<FlatLevelsDTO> getFlatLevelsFiltered(String resId, Integer limit, String offset) {
        // Same fixed values as getFlatLevels, but limit and offset are forwarded.
        return serviceFactory.create(BimDeskApi.class).requestDwgView(resId, 512, true, limit, offset);
    }

    public Observable<ResOnlineViewerDTO> getOnlineViewer(String prjId, Integer start, Integer ps, String template, String option) {
        // option moves to second place in requestOfficeView, ahead of start, ps and template, so
        // the API's argument order differs from this method's.
        return serviceFactory.create(BimDeskApi.class).requestOfficeView(prjId, option, start, ps, template);
    }

    public Observable<String> getOnlineViewerUrl(String prjId, Integer start, Integer ps, String template, String option) {
        // Same reordering as getOnlineViewer, with option second, sent to requestPdfView.
        return serviceFactory.create(BimDeskApi.class).requestPdfView(prjId, option, start, ps, template);
    }

    public Observable<String> getOnlinePreview(String prjId, Integer start, Integer ps, String template, String option) {
        // Same reordering again, sent to requestImageView.
        return serviceFactory.create(BimDeskApi.class).requestImageView(prjId, option, start, ps, template);
    }

    public Call<ResponseBody> downloadByUrl(String url, String range) {
        // url and range are passed unchanged; as with downloadFile, the Call runs only when the
        // caller executes it.
        return downloadRetrofit.create(RangeDownloadApi.class)
                .downloadFileRange(url, range);
    }

    public Observable<String> getApproveTabTipText(String resId) {
        // Same request as getFlatLevels but with false as the third argument, then mapped so each
        // FlatLevelsDTO emits only its originImage string.
        return serviceFactory.create(BimDeskApi.class).requestDwgView(resId, 512, false, null, null)
                .map(new Func1<FlatLevelsDTO, String>() {
                    @Override
                    public String call(FlatLevelsDTO flatLevelsDTO) {
                        return flatLevelsDTO.getOriginImage();
                    }
                });
    }

    public Observable<PagingWrapperDTO<ApproveTaskDTO>> listApproveTasks(String keyword, Long offset,
                                                                   Integer limit, Integer skip, Integer status) {
        // Forwards all five filters to listApprovalTasks in order.
        return serviceFactory.create(BimDeskApi.class).listApprovalTasks(keyword, offset, limit, skip, status);
    }

    public Observable<ApproveTabTipDTO> getApproveTabTip(String keyword) {
        return serviceFactory.create(BimDeskApi.class).getApproveTabTip(keyword);
    }

    public Observable<Boolean> updateApproveStatus(String id, String approveTaskId) {
        // Emits the Boolean result of updateMyRemind for id and approveTaskId.
        return serviceFactory.create(BimDeskApi.class).updateMyRemind(id, approveTaskId);
    }

    public Observable<Boolean> updateApproveFlag(String id, String approvalFlag) {
        // Emits the Boolean result of updateNodeRemind for id and approvalFlag.
        return serviceFactory.create(BimDeskApi.class).updateNodeRemind(id, approvalFlag);
    }

    public Observable<UploadCheckDTO> checkUpload(String prsId, String prjId, String size, long offset) {
        // size is sent as a String while offset is a primitive long, so offset can never be null.
        return serviceFactory.create(BimDeskApi.class).checkUpload(prsId, prjId, size, offset);
    }

    public Observable<ResourcesDTO> createResource(String fileName,
                                            String name,
                                            long size,
                                            String hash,
                                            String parentId,
                                            String recordName) {
        // Forwards to uploadProjectFile; size is a primitive long and hash is passed as given.
        return serviceFactory.create(BimDeskApi.class).uploadProjectFile(fileName, name, size, hash, parentId, recordName);
    }

    public Observable<ResourcesDTO> modifyResourceInfo(String prjId,
                                                String recordName,
                                                String objId,
                                                Boolean accumulate,
                                                Boolean async) {
        // Forwards to the createResource endpoint; accumulate and async are nullable Booleans.
        return serviceFactory.create(BimDeskApi.class).createResource(prjId, recordName, objId, accumulate, async);
    }

    public Observable<ResourcesDTO> getResourceByPath(String fileName,
                                               String name,
                                               String size) {
        // Emits the ResourcesDTO returned by renameResource.
        return serviceFactory.create(BimDeskApi.class).renameResource(fileName, name, size);
    }

    public Observable<String> getResourceUrl(String fileName,
                                            String name,
                                            String size) {
        // Emits the String returned by deleteResources.
        return serviceFactory.create(BimDeskApi.class).deleteResources(fileName, name, size);
    }

    public Observable<List<RenameInfoDTO>> listRenameHistory(String keyword,
                                                   String filter,
                                                   String sort,
                                                   String method) {
        // Emits the list returned by copyResources.
        return serviceFactory.create(BimDeskApi.class).copyResources(keyword, filter, sort, method);
    }

    public Observable<String> getShareUrl(String prjId,
                                  String recordName,
                                  String name,
                                  String type,
                                  String poid) {
        // Emits the String returned by moveResources.
        return serviceFactory.create(BimDeskApi.class).moveResources(prjId, recordName, name, type, poid);
    }

    /**
     * url, location and key are passed to getWeather unchanged.
     */
    public Observable<WeatherDTO> getWeather(String url, String location, String key) {
        return serviceFactory.create(BimDeskApi.class).getWeather(url, location, key);
    }

    /**
     * Emits the ApproveFileInfoDTO returned by getSignatureFile.
     */
    public Observable<ApproveFileInfoDTO> getApproveFileInfo(String approvalRecordId) {
        return serviceFactory.create(BimDeskApi.class).getSignatureFile(approvalRecordId);
    }

    public Observable<Boolean> reportNetTraffic(List<NetTrafficItemBO> netTrafficItemBO) {
        // The list is serialized into one JSON string before sending, so the endpoint receives
        // text rather than objects.
        String json = GsonUtil.toJson(netTrafficItemBO);
        return serviceFactory.create(BimDeskApi.class).reportExternalFlowStatics(json);
    }

    public Observable<Boolean> updateResourceName(String id, String resId) {
        // Emits the Boolean result of setConfigResource.
        return serviceFactory.create(BimDeskApi.class).setConfigResource(id, resId);
    }

    public Observable<List<ResourcesDTO>> listRecentResources() {
        // Calls getConfigResources, which takes no arguments.
        return serviceFactory.create(BimDeskApi.class).getConfigResources();
    }
}
