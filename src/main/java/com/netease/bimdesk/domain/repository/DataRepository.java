/*
 * Declares the data operations the domain layer calls for projects, enterprise details,
 * organizations, resources, members, signatures and approval processes, plus locally kept app info
 * and view cache records. Results come back as RxJava Observables, so callers subscribe to receive
 * a value or an error instead of getting it as the call's return value. The interface builds on
 * BimRepository. DataRepositoryImpl fulfils it by forwarding each method to either a remote source
 * or a local store.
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

import java.util.List;

import rx.Observable;

/**
 * Data access contract for project, enterprise, signature and view cache operations. Every method
 * except deleteViewCache returns Observable, so a view cache deletion gives the caller no result to
 * consume.
 */
public interface DataRepository extends BimRepository {

    // 修改项目
    Observable<ProjectDetailDTO> modifyProject(String prjId, String kCloudProjectId, String
            kCloudPackageId);

    /**
     * Takes no arguments, so the hint is not tied to a project id; the implementation fetches it
     * from the remote source and passes failures to retryHandler.
     */
    Observable<ProjectHintDTO> getProjectHint();

    //查询企业信息
    Observable<EnterpriseInfoDTO> getEnterpriseInfo(String prjId);

    // 从数据库获取app信息
    Observable<AppInfoPO> getAppInfo();

    // 保存 app信息
    Observable<Boolean> saveAppInfo(AppInfoPO po);

    // 批量查询资源列表
    Observable<List<ResourcesDTO>> batchQueryResources(List<ResParamDTO> o);

    // 获取组织结构
    Observable<List<OrganizationDTO>> getOrganizations(boolean refresh);

    // 获取所有查看缓存
    Observable<List<UserAutoViewCachePathPO>> getUserAutoViewCachePaths();

    // 删除指定查看缓存
    void deleteUserAutoViewCachePath(String id);

    // 保存查看缓存信息
    Observable<Boolean> saveUserAutoViewCachePath(UserAutoViewCachePathPO po);

    /**
     * Reads one view cache record by its id; the implementation looks it up in the local store
     * through queryUploadRes, with no retry attached.
     */
    Observable<UserAutoViewCachePathPO> getUserAutoViewCachePath(String id);

    // 删除项目
    Observable<BooleanResultDTO> deleteProject(final String prjId);

    // 归档项目
    Observable<BooleanResultDTO> archiveProject(final String prjId);

    // 项目转让
    Observable<BooleanResultDTO> transferProject(String prjId, String targetUserId, boolean
            admin);

    // 退出项目
    Observable<BooleanResultDTO> quitProject(String prjId);

    // 获取用户的签名信息
    Observable<SignatureInfoDTO> getSignatureInfo(String prjId, String prsId);

    // 上传签名
    Observable<SignatureInfoDTO> uploadSignature(String prjId, String prsId, String
            signatureBase64);

    // 获取企业成员列表
    Observable<List<UserDTO>> getProjectUsers(String prjId);

    // 添加项目成员
    Observable<List<UserDTO>> addProjectMembers(final String prjId, String
            members);

    // 删除群成员
    Observable<BooleanResultDTO> removeProjectMembers(final String prjId, String
            userIds);

    // 获取审批流程
    Observable<ApproveProcessInfoDTO> getApproveProcessInfo(final String prjId, String
            ids);
}
