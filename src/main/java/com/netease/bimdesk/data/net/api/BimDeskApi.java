package com.netease.bimdesk.data.net.api;

import com.netease.bimdesk.data.entity.AppVersionDTO;
import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;
import com.netease.bimdesk.data.entity.ApproveFileInfoDTO;
import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO;
import com.netease.bimdesk.data.entity.ApproveTabTipDTO;
import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.data.entity.BimServerInfoDTO;
import com.netease.bimdesk.data.entity.BooleanResultDTO;
import com.netease.bimdesk.data.entity.CommentDTO;
import com.netease.bimdesk.data.entity.EnterpriseInfoDTO;
import com.netease.bimdesk.data.entity.FileRecordDTO;
import com.netease.bimdesk.data.entity.FlatLevelsDTO;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.NoticeDTO;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.OrganizationDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.data.entity.PostTitleDTO;
import com.netease.bimdesk.data.entity.PrjHideStatusDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ProjectHintDTO;
import com.netease.bimdesk.data.entity.ProjectMemberInfoDTO;
import com.netease.bimdesk.data.entity.QualificationDTO;
import com.netease.bimdesk.data.entity.RenameInfoDTO;
import com.netease.bimdesk.data.entity.ResOnlineViewerDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.RightsInfoWrapperDTO;
import com.netease.bimdesk.data.entity.ShortUrlDetailDTO;
import com.netease.bimdesk.data.entity.SignatureInfoDTO;
import com.netease.bimdesk.data.entity.UploadCheckDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.data.entity.UserPassInfoDTO;
import com.netease.bimdesk.data.entity.WeatherDTO;
import com.netease.bimdesk.data.entity.YunXinUserDTO;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

/**
 * Description: BimDesk主服务器接口
 */
public interface BimDeskApi {

    ///////////////////////////// 系统接口 /////////////////////////////

    /**
     * 登录
     *
     * @param appId appToken id
     * @param appToken token
     * @return User
     */
    @POST("api/m/login/urs")
    Observable<UserDTO> loginUrs(
            @Query("appId") String appId,
            @Query("appToken") String appToken);

    /**
     * 退出登录
     * @return 是否成功
     */
    @GET("api/m/acount/logout")
    Observable<Boolean> logout();

    /**
     * 获取app最新版本号
     * @param userId 用户id
     * @param platform 平台
     * @param version 当前版本
     * @return App版本信息
     */
    @GET("api/m/version")
    Observable<AppVersionDTO> getAppVersion(
            @Query("userId") String userId,
            @Query("platform") String platform,
            @Query("version") String version);

    /**
     * 获取天气信息
     * @param district 地区
     * @param lat 纬度
     * @param lon 经度
     * @return 天气信息
     */
    @GET("api/m/weather")
    Observable<WeatherDTO> getWeather(@Query("district") String district,
                                      @Query("lat") String lat,
                                      @Query("lon") String lon);

    ///////////////////////////// 用户接口 /////////////////////////////

    /**
     * 用户信息
     * @return 用户信息
     */
    @GET("api/m/user")
    Observable<UserDTO> getUser();

    /**
     * 更新用户信息
     * @return 用户信息
     */
    @POST("api/m/user/modify")
    Observable<UserDTO> modifyUser(
            @Query("trueName") String trueName,
            @Query("postTitle") String postTitle,
            @Query("qualification") String qualification,
            @Query("address") String address,
            @Query("companyName") String company);

    /**
     * 更新用户信息(单项修改)
     * @return 用户信息
     */
    @POST("api/m/user/single-modify")
    Observable<UserDTO> modifyUserSingle(
            @Query("trueName") String trueName,
            @Query("postTitle") String postTitle,
            @Query("qualification") String qualification,
            @Query("address") String address,
            @Query("companyName") String company);

    /**
     * 更新头像
     * @return 用户信息
     */
    @POST("api/m/user/single-modify")
    @FormUrlEncoded
    Observable<UserDTO> modifyPhoto(@Field("photo") String photo);

    /**
     * 设置配置文件
     * @return 是否成功
     */
    @POST("api/m/user/set-config-resource")
    @FormUrlEncoded
    Observable<Boolean> setConfigResource(
            @Field("prjId") String prjId,
            @Field("resId") String resId);

    /**
     * 检查用户是否要进行密码修改
     * @return 密码状态
     */
    @GET("api/m/user/pwd-state")
    Observable<UserPassInfoDTO> getPasswordState();

    /**
     * 事件消息数量
     * @return 列表
     */
    @GET("api/m/notice/cnt")
    Observable<List<NoticeDTO>> countNotices(
            @Query("start") Long start,
            @Query("eventType") String type);

    /**
     * 配置文件信息
     * @return 列表
     */
    @GET("api/m/user/get-config-resource")
    Observable<List<ResourcesDTO>> getConfigResources();

    ///////////////////////////// 机构接口 /////////////////////////////

    /**
     * 管理的机构列表
     * @param owner 是否是所有者
     * @return 机构列表
     */
    @GET("api/m/enterprise/all")
    Observable<List<OrganizationDTO>> listEnterprises(@Query("isOwner") boolean owner);

    /**
     * 机构成员
     * @return 机构成员列表
     */
    @GET("api/m/enterprise/member")
    Observable<List<UserDTO>> listEnterpriseMembers(@Query("prjId") String prjId);

    ///////////////////////////// 职位接口 /////////////////////////////

    /**
     * 获取所有职位
     * @return 职位列表
     */
    @GET("api/m/user/post-titles")
    Observable<List<PostTitleDTO>> listPostTitles();

    /**
     * 获取所有证书信息
     * @return 证书列表
     */
    @GET("api/m/user/qualifications")
    Observable<List<QualificationDTO>> listQualifications();

    ///////////////////////////// 机构接口 /////////////////////////////

    /**
     * 机构信息
     * @param enpId 后端机构id
     * @return 机构信息
     */
    @GET("api/m/enterprise/info")
    Observable<EnterpriseInfoDTO> getEnterpriseInfo(@Query("enpId") String enpId);

    /**
     * 邀请信息
     * @param shortId 短链id
     * @return 邀请信息
     */
    @GET("api/m/s/invite")
    Observable<ProjectDetailDTO> getInviteProject(@Query("shortId") String shortId);

    ///////////////////////////// 短链分享接口 /////////////////////////////

    /**
     * 短链分享
     * @return 分享结果
     */
    @POST("api/m/project/resource/share")
    Observable<String> shareResource(
            @Query("prjId") String prjId,
            @Query("resId") String resId);

    /**
     * 获取短链信息
     * @return 短链信息
     */
    @GET("api/m/s/info")
    Observable<ShortUrlDetailDTO> getShortUrlInfo(@Query("shortId") String shortId);

    /**
     * 获取分享的资源
     * @return 分享的资源
     */
    @GET("api/m/s/share")
    Observable<ResourcesDTO> getSharedResource(@Query("shortId") String shortId);

    ///////////////////////////// 项目接口 /////////////////////////////

    /**
     * 所有项目列表
     * @return 项目列表
     */
    @GET("api/m/project/all")
    Observable<List<ProjectDetailDTO>> listProjects(
            @Query("prjStatus") Integer status,
            @Query("prjId") String prjId);

    /**
     * 项目详情
     * @return 项目详情
     */
    @GET("api/m/project/info")
    Observable<ProjectDetailDTO> getProjectInfo(@Query("prjId") String prjId);


    /**
     * 创建项目
     * @return 项目详情
     */
    @POST("api/m/project/create")
    Observable<ProjectDetailDTO> createProject(
            @Query("prjTitle") String title,
            @Query("prjNotice") String note,
            @Query("prjImg") String img,
            @Query("enpId") String enpId);

    /**
     * 修改项目
     * @return 项目详情
     */
    @POST("api/m/project/modify")
    Observable<ProjectDetailDTO> modifyProject(
            @Query("prjId") String prjId,
            @Query("prjTitle") String title,
            @Query("prjNotice") String note);

    /**
     * 创建项目提示
     * @return 提示信息
     */
    @GET("api/m/project/hint")
    Observable<ProjectHintDTO> getProjectHint();

    /**
     * 检查是否可以创建项目
     * @return 是否支持创建
     */
    @POST("api/m/project/create/check")
    Observable<Boolean> checkProjectCreation();

    /**
     * 项目内搜索
     * @param keyword 关键字
     * @return 文件列表
     */
    @POST("api/m/project/search")
    Observable<PagingWrapperDTO<ResourcesDTO>> searchProjects(
            @Query("keyword") String keyword,
            @Query("prjId") String prjId);

    /**
     * 上传前检查并获取上传凭证
     * @param parentId 父目录id
     * @param name 文件名
     * @param prjId 项目id
     * @param size 文件大小
     * @return 检查结果
     */
    @POST("api/m/project/file/single-token")
    Observable<UploadCheckDTO> checkUpload(
            @Query("pResId") String parentId,
            @Query("resName") String name,
            @Query("prjId") String prjId,
            @Query("resSize") long size);

    /**
     * 上传项目文件
     * @param name 文件名
     * @param size 文件大小
     * @return 上传结果
     */
    @POST("api/m/project/file/upload")
    Observable<ResourcesDTO> uploadProjectFile(
            @Query("pResId") String parentId,
            @Query("resName") String name,
            @Query("resSize") long size,
            @Query("prjId") String prjId,
            @Query("md5") String md5,
            @Query("object") String object);

    /**
     * 复制文件
     *
     * @return 重命名信息列表
     */
    @POST("api/m/project/resource/copy")
    Observable<List<RenameInfoDTO>> copyResources(
            @Query("prjId") String prjId,
            @Query("resIds") String resIds,
            @Query("targetPResId") String targetPResId,
            @Query("targetResNames") String targetResNames);

    /**
     * 移动文件
     *
     * @return 移动结果
     */
    @POST("api/m/project/resource/move")
    Observable<String> moveResources(
            @Query("prjId") String prjId,
            @Query("pResId") String parentId,
            @Query("resIds") String resIds,
            @Query("targetPResId") String targetPResId,
            @Query("targetResNames") String targetResNames);

    /**
     * 创建资源
     *
     * @return 资源信息
     */
    @POST("api/m/project/resource/create")
    Observable<ResourcesDTO> createResource(
            @Query("pResId") String parentId,
            @Query("resName") String name,
            @Query("prjId") String prjId,
            @Query("forceRename") Boolean force,
            @Query("uploadFolder") Boolean folder);

    /**
     * 删除文件
     *
     * @return 删除结果
     */
    @POST("api/m/project/resource/delete")
    Observable<String> deleteResources(
            @Query("prjId") String prjId,
            @Query("resIds") String resIds,
            @Query("pResId") String parentId);

    /**
     * 获取文件详情(文件夹)
     *
     * @param prjId 项目id
     * @param resId 资源id
     * @param scenes 来源id
     * @param scenesId 来源标识
     * @param versionId 版本
     * @param deep 深度
     * @param needFiles 是否需要文件
     * @return 文件信息
     */
    @GET("api/m/project/resource")
    Observable<ResourcesDTO> getResource(
            @Query("prjId") String prjId,
            @Query("resId") String resId,
            @Query("scenes") Integer scenes,
            @Query("scenesId") String scenesId,
            @Query("versionId") Integer versionId,
            @Query("deep") Integer deep,
            @Query("needFiles") Boolean needFiles);

    /**
     * 获取文件下载地址
     *
     * @param prjId 项目id
     * @param resId 资源id
     * @param scenes 来源id
     * @param scenesId 来源标识
     * @param versionId 版本
     * @return 下载地址
     */
    @GET("api/m/project/file/download")
    Observable<String> getDownloadUrl(
            @Query("prjId") String prjId,
            @Query("resIds") String resId,
            @Query("versionId") Integer versionId,
            @Query("scenes") Integer scenes,
            @Query("scenesId") String scenesId);

    /**
     * 重命名
     * @return 重命名结果
     */
    @POST("api/m/project/resource/rename")
    Observable<ResourcesDTO> renameResource(
            @Query("prjId") String prjId,
            @Query("resId") String resId,
            @Query("resName") String name);

    /**
     * 解散项目
     *
     * @return 解散结果
     */
    @FormUrlEncoded
    @POST("api/m/project/delete")
    Observable<BooleanResultDTO> deleteProject(
            @Field("prjId") String prjId);

    /**
     * 退出项目
     *
     * @param prjId 项目id
     * @return 退出结果
     */
    @FormUrlEncoded
    @POST("api/m/project/quit")
    Observable<BooleanResultDTO> quitProject(
            @Field("prjId") String prjId);

    /**
     * 是否隐藏项目
     *
     * @return 隐藏状态
     */
    @GET("api/m/project/hide/status")
    Observable<PrjHideStatusDTO> getHideStatus();

    /**
     * 切换隐藏状态
     *
     * @return 隐藏状态
     */
    @FormUrlEncoded
    @POST("api/m/project/hide/switch")
    Observable<PrjHideStatusDTO> switchHideStatus(
            @Field("hiddenStatus") int status);

    /**
     * 归档项目
     *
     * @return 归档结果
     */
    @FormUrlEncoded
    @POST("api/m/project/archive")
    Observable<BooleanResultDTO> archiveProject(
            @Field("prjId") String prjId);

    /**
     * 将项目转交给其他人
     *
     * @param prjId 项目id
     * @param userId 用户id
     * @param isQuit 是否退出
     * @return 转交结果
     */
    @FormUrlEncoded
    @POST("api/m/project/transfer")
    Observable<BooleanResultDTO> transferProject(
            @Field("prjId") String prjId,
            @Field("userId") String userId,
            @Field("quitYn") boolean isQuit);

    /**
     * 项目成员列表
     * @param prjId 项目id
     * @param contain 是否包含自己
     * @return 成员列表
     */
    @GET("api/m/project/member/all")
    Observable<List<UserDTO>> listProjectMembers(
            @Query("prjId") String prjId,
            @Query("self") boolean contain);

    /**
     * 增加项目成员
     * @param prjId 项目id
     * @param members 成员列表
     * @return 项目成员
     */
    @FormUrlEncoded
    @POST("api/m/project/member/add")
    Observable<List<UserDTO>> addMembers(
            @Field("prjId") String prjId,
            @Field("members") String members);

    /**
     * 申请项目成员
     * @param prjId 项目id
     * @return 申请结果
     */
    @POST("api/m/project/member/apply")
    Observable<Boolean> applyMember(
            @Query("prjId") String prjId);

    /**
     * 移除项目成员
     * @param prjId 项目id
     * @param userIds 成员列表
     * @return 移除结果
     */
    @FormUrlEncoded
    @POST("api/m/project/member/remove")
    Observable<BooleanResultDTO> removeMembers(
            @Field("prjId") String prjId,
            @Field("userIds") String userIds);

    /**
     * 审批项目成员
     * @param prjId 项目id
     * @param userId 用户id
     * @param state 操作状态
     * @return 审批结果
     */
    @POST("api/m/project/member/approval")
    Observable<Boolean> approveMember(
            @Query("prjId") String prjId,
            @Query("userId") String userId,
            @Query("operateState") Integer state);

    /**
     * 授权项目成员
     * @param prjId 项目id
     * @param userId 用户id
     * @param roleId 角色
     * @return 授权结果
     */
    @POST("api/m/project/member/authorize")
    Observable<Boolean> authorizeMember(
            @Query("prjId") String prjId,
            @Query("userId") String userId,
            @Query("roleCd") Integer roleId);

    /**
     * 判断项目成员是否存在
     * @param prjId 项目id
     * @param userId 用户id
     * @return 是否存在
     */
    @GET("api/m/project/member/check")
    Observable<Boolean> checkMember(
            @Query("userId") String userId,
            @Query("prjId") String prjId);

    /**
     * 获取用户资料
     * @param prjId 项目id
     * @param userId 用户id
     * @return 用户数据
     */
    @GET("api/m/project/member/info")
    Observable<ProjectMemberInfoDTO> getMemberInfo(
            @Query("prjId") String prjId,
            @Query("userId") String userId);

    /**
     * 查询权限列表
     * @param resId 资源id
     * @param prjId 项目id
     * @return 权限列表
     */
    @GET("api/m/project/auth/role/infos")
    Observable<List<RightsInfoWrapperDTO>> getRoleInfos(
            @Query("resId") String resId,
            @Query("prjId") String prjId);

    /**
     * 批量创建权限
     * @param resId 资源id
     * @param roleId 权限等级
     * @param userIds 权限成员列表
     * @return 添加结果
     */
    @POST("api/m/project/auth/role/add")
    Observable<List<UserDTO>> addAuthRole(
            @Query("prjId") String prjId,
            @Query("resId") String resId,
            @Query("roleId") Integer roleId,
            @Query("operateIds") String userIds);

    /**
     * 批量删除权限
     * @param resId 资源id
     * @param userIds 权限成员列表
     * @return 删除结果
     */
    @POST("api/m/project/auth/role/delete")
    Observable<Boolean> deleteAuthRole(
            @Query("prjId") String prjId,
            @Query("resId") String resId,
            @Query("operateIds") String userIds);

    /**
     * 查询文件信息(批量)
     * @param param 查询参数
     * @return 文件列表
     */
    @FormUrlEncoded
    @POST("api/m/project/resource/batch-query-resource")
    Observable<List<ResourcesDTO>> batchQueryResources(@Field("param") String param);

    /**
     * 创建文件讨论
     *
     * @param prjId 项目id
     * @return 标签
     */
    @FormUrlEncoded
    @POST("api/m/discuss/add")
    Observable<LabelDTO> addDiscuss(
            @Field("prjId") String prjId,
            @Field("resId") String identifier,
            @Field("bimData") String entity,
            @Field("noteType") String type,
            @Field("discussContent") String content,
            @Field("versionId") Integer versionId,
            @Field("atMembers") String at,
            @Field("snapshotImg") String snapshot);

    /**
     * 讨论数量
     * @return 数量
     */
    @GET("api/m/discuss/count")
    Observable<Integer> countDiscuss(
            @Query("prjId") String prjId,
            @Query("resId") String resId,
            @Query("versionId") Integer versionId,
            @Query("noteType") String type);

    /**
     * 删除文件讨论
     *
     * @param prjId 项目id
     * @return 是否成功
     */
    @POST("api/m/discuss/delete")
    Observable<Boolean> deleteDiscuss(
            @Query("prjId") String prjId,
            @Query("resId") String resId,
            @Query("versionId") Integer versionId,
            @Query("discussId") String noteId);

    /**
     * 文件讨论详情
     *
     * @param prjId 项目id
     * @return 详情信息
     */
    @GET("api/m/discuss/info")
    Observable<LabelDTO> getDiscussInfo(
            @Query("discussId") String noteId,
            @Query("prjId") String prjId,
            @Query("versionId") Integer versionId,
            @Query("resId") String resId);

    /**
     * 文件讨论列表
     *
     * @param prjId 项目id
     * @return 标签列表
     */
    @GET("api/m/discuss/resource/list")
    Observable<PagingWrapperDTO<LabelDTO>> listResourceDiscusses(
            @Query("prjId") String prjId,
            @Query("resId") String resId,
            @Query("versionId") Integer versionId,
            @Query("orderType") Integer orderType,
            @Query("relateType") Integer relateType,
            @Query("start") Long start,
            @Query("limit") Integer limit,
            @Query("noteType") String bimEntity);

    /**
     * 项目讨论列表
     *
     * @param prjId 项目id
     * @return 标签列表
     */
    @GET("api/m/discuss/project/list")
    Observable<PagingWrapperDTO<LabelDTO>> listProjectDiscusses(
            @Query("prjId") String prjId,
            @Query("start") Long start,
            @Query("limit") Integer limit,
            @Query("orderType") Integer orderType,
            @Query("relateType") Integer relateType);

    /**
     * 创建评论
     *
     * @param prjId 项目id
     * @param content 内容
     * @return 结果
     */
    @FormUrlEncoded
    @POST("api/m/comment/add")
    Observable<String> addComment(@Field("discussId") String noteId,
                                                    @Field("prjId") String prjId,
                                                    @Field("versionId") Integer versionId,
                                                    @Field("resId") String identifier,
                                                    @Field("commentContent") String content,
                                                    @Field("atMembers") String at,
                                                    @Field("replyCommentId") String replayCommentId,
                                                    @Field("replyMember") String replayMember);

    /**
     * 删除评论
     *
     * @param commentId 评论id
     * @param noteId 讨论id
     * @param prjId 项目id
     * @param versionId 历史版本id
     * @param identifier 资源id
     * @return 是否成功
     */
    @POST("api/m/comment/delete")
    Observable<Boolean> deleteComment(
            @Query("commentId") String commentId,
            @Query("discussId") String noteId,
            @Query("prjId") String prjId,
            @Query("versionId") Integer versionId,
            @Query("resId") String identifier);

    /**
     * 评论列表
     *
     * @param noteId 讨论id
     * @return 列表
     */
    @GET("api/m/comment/info")
    Observable<PagingWrapperDTO<CommentDTO>> listComments(
            @Query("discussId") String noteId,
            @Query("start") Long createTime,
            @Query("limit") Integer limit,
            @Query("order") Integer order);

    /**
     * DWG图纸信息
     *
     * @param jobId 任务id
     * @param tileSize 分块大小
     * @param need 是否需要
     * @param scenes 来源
     * @param sceneId 来源标识
     * @return 图纸层级信息
     */
    @POST("api/view/dwg")
    Observable<FlatLevelsDTO> requestDwgView(
            @Query("jobId") String jobId,
            @Query("tileSize") int tileSize,
            @Query("needTitle") boolean need,
            @Query("scenes") Integer scenes,
            @Query("scenesId") String sceneId);

    /**
     * ifc服务器地址
     *
     * @param jobId 任务id
     * @param prjId 项目id
     * @return 服务器地址
     */
    @POST("api/view/ifc")
    Observable<BimServerInfoDTO> requestIfcView(
            @Query("jobId") String jobId,
            @Query("prjId") String prjId);

    /**
     * PDF文件地址
     *
     * @param prjId 项目id
     * @param resId 文件id
     * @param versionId 版本id
     * @param scenes 来源
     * @param scenesId 来源标识
     * @return 文件地址
     */
    @POST("api/m/view/pdf")
    Observable<String> requestPdfView(
            @Query("prjId") String prjId,
            @Query("resId") String resId,
            @Query("versionId") Integer versionId,
            @Query("scenes") Integer scenes,
            @Query("scenesId") String scenesId);

    /**
     * Office文件地址
     *
     * @param prjId 项目id
     * @param resId 文件id
     * @param version 版本id
     * @param scenes 来源
     * @param sceneId 来源标识
     * @return 文件地址
     */
    @POST("api/m/view/office")
    Observable<ResOnlineViewerDTO> requestOfficeView(
            @Query("prjId") String prjId,
            @Query("resId") String resId,
            @Query("versionId") Integer version,
            @Query("scenes") Integer scenes,
            @Query("scenesId") String sceneId);

    /**
     * 图片文件地址
     *
     * @param prjId 项目id
     * @param resId 文件id
     * @param version 版本id
     * @param scenes 来源
     * @param sceneId 来源标识
     * @return 文件地址
     */
    @POST("api/m/view/image")
    Observable<String> requestImageView(
            @Query("prjId") String prjId,
            @Query("resId") String resId,
            @Query("versionId") Integer version,
            @Query("scenes") Integer scenes,
            @Query("scenesId") String sceneId);

    ///////////////////////////// 审批接口 /////////////////////////////

    /**
     * 上报外部流程统计
     * @param externalFlowModels 外部流程数据
     * @return 是否成功
     */
    @FormUrlEncoded
    @POST("api/m/flow/external/flow-statics")
    Observable<Boolean> reportExternalFlowStatics(
            @Field("externalFlowModels") String externalFlowModels);

    // 更新审批节点提醒状态
    @POST("api/m/process/node/remind/update")
    Observable<Boolean> updateNodeRemind(
            @Query("prjId") String prjId,
            @Query("taskId") String taskId);

    /**
     * 添加审批签名
     * @param data 签名图片
     * @return 签名信息
     */
    @FormUrlEncoded
    @POST("api/m/signature/add")
    Observable<SignatureInfoDTO> addSignature(
            @Field("prjId") String prjId,
            @Field("prsId") String prsId,
            @Field("snapshotImg") String data);

    /**
     * 获取审批签名信息
     * @param prjId 项目id
     * @param prsId 审批流id
     * @return 签名信息
     */
    @GET("api/m/signature/info")
    Observable<SignatureInfoDTO> getSignatureInfo(
            @Query("prjId") String prjId,
            @Query("prsId") String prsId);

    /**
     * 获取审批信息
     * @param prjId 项目id
     * @param prsId 审批流id
     * @return 审批信息
     */
    @GET("api/m/process/info")
    Observable<ApproveDetailWrapperDTO> getProcessInfo(
            @Query("prjId") String prjId,
            @Query("prsId") String prsId);

    /**
     * 审批签名文件
     * @param signature 签名信息
     * @return 文件信息
     */
    @GET("api/m/process/signature")
    Observable<ApproveFileInfoDTO> getSignatureFile(
            @Query("signature") String signature);

    /**
     * 取消发起审批
     * @param prjId 项目id
     * @param prsId 审批流id
     * @return 取消结果
     */
    @POST("api/m/process/cancel")
    Observable<Boolean> cancelProcess(
            @Query("prjId") String prjId,
            @Query("prsId") String prsId);

    /**
     * 审批文件列表
     * @param prjId 项目id
     * @param prsId 审批流id
     * @return 文件列表
     */
    @GET("api/m/process/files")
    Observable<List<ResourcesDTO>> listProcessFiles(
            @Query("prjId") String prjId,
            @Query("prsId") String prsId,
            @Query("resId") String resId,
            @Query("type") Integer type);

    /**
     * 审批进度列表
     * @param prjId 项目id
     * @param prsId 审批流id
     * @return 进度
     */
    @GET("api/m/process/speed")
    Observable<ApproveProcessInfoDTO> getProcessSpeed(
            @Query("prjId") String prjId,
            @Query("prsId") String prsId);

    /**
     * 更新我的审批提醒状态
     * @param prjId 项目id
     * @param prsId 审批流id
     * @return 更新结果
     */
    @POST("api/m/process/my/remind/update")
    Observable<Boolean> updateMyRemind(
            @Query("prjId") String prjId,
            @Query("prsId") String prsId);

    /**
     * 处理审批
     *
     * @param prjId 项目id
     * @param prsId 审批号
     * @param taskId 任务id
     * @param result 是否通过
     * @param message 留言
     * @return 是否通过
     */
    @POST("api/m/process/deal")
    Observable<Boolean> dealProcess(
            @Query("prjId") String prjId,
            @Query("prsId") String prsId,
            @Query("taskId") String taskId,
            @Query("prsResult") Boolean result,
            @Query("comment") String message);

    /**
     * 查询审批任务任务列表
     * @param prjId 项目id
     * @return 任务列表
     */
    @GET("api/m/approval/task/list")
    Observable<PagingWrapperDTO<ApproveTaskDTO>> listApprovalTasks(
            @Query("prjId") String prjId,
            @Query("start") Long start,
            @Query("limit") Integer limit,
            @Query("prsStatus") Integer status,
            @Query("type") Integer type);

    /**
     * 审批tab提示
     * @param prjId 项目id
     * @return 提示
     */
    @GET("api/m/approval/tab/remind/info")
    Observable<ApproveTabTipDTO> getApproveTabTip(
            @Query("prjId") String prjId);

    /************************************ 消息接口 ************************************************/

    /**
     * 消息列表
     *
     * @param prjId 项目id
     * @return 列表
     */
    @GET("api/m/notice")
    Observable<PagingWrapperDTO<NoticesMessageDTO>> listNotices(
            @Query("searchType") String type,
            @Query("prjId") String prjId,
            @Query("eventType") String eventType,
            @Query("limit") Integer limit,
            @Query("start") Long start);

    /**
     * 消息详情
     *
     * @param eventId 事件id
     * @return 消息
     */
    @GET("api/m/notice/get")
    Observable<NoticesMessageDTO> getNotice(
            @Query("eventId") String eventId);

    /**
     * 设置消息已读
     *
     * @param eventId 事件id
     * @return 是否成功
     */
    @POST("api/m/notice/set-read")
    Observable<Boolean> setNoticeRead(
            @Query("eventId") String eventId);

    /**
     * 获取项目记录
     *
     * @param prjId 项目id
     * @param resId 资源id
     * @param eventType 事件类型
     * @return 列表
     */
    @GET("api/m/project/record")
    Observable<FileRecordDTO> getProjectRecords(
            @Query("prjId") String prjId,
            @Query("resId") String resId,
            @Query("eventType") String eventType,
            @Query("start") Long start,
            @Query("limit") Integer limit);

    /**
     * 获取聊天用户token
     *
     * @return 聊天信息
     */
    @GET("api/m/im/get-token")
    Observable<YunXinUserDTO> getYunXinToken();
}
