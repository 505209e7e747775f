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

import rx.f_2;

/**
 * Data access contract for project, enterprise, signature and view cache operations. Every method
 * except deleteViewCache returns f_2, so a view cache deletion gives the caller no result to
 * consume.
 */
public interface DataRepository extends BimRepository {

    // 修改项目
    f_2<ProjectDetailDTO> modifyProject(String prjId, String kCloudProjectId, String
            kCloudPackageId);

    /**
     * Takes no project id, so nothing about a project is passed when asking for the hint.
     */
    f_2<ProjectHintDTO> getProjectHint();

    //查询企业信息
    f_2<EnterpriseInfoDTO> getEnterpriseInfo(String prjId);

    // 从数据库获取app信息
    f_2<AppInfoPO> getAppInfo();

    // 保存 app信息
    f_2<Boolean> saveAppInfo(AppInfoPO po);

    // 批量查询资源列表
    f_2<List<ResourcesDTO>> batchQueryResources(List<ResParamDTO> o);

    // 获取组织结构
    f_2<List<OrganizationDTO>> getOrganizations(boolean refresh);

    // 获取所有查看缓存
    f_2<List<UserAutoViewCachePathPO>> getViewCaches();

    // 删除指定查看缓存
    void deleteViewCache(String id);

    // 保存查看缓存信息
    f_2<Boolean> saveViewCache(UserAutoViewCachePathPO po);

    /**
     * Looks up one entry by the same id that deleteViewCache takes. saveViewCache takes the whole
     * record instead.
     */
    f_2<UserAutoViewCachePathPO> getViewCache(String id);

    // 删除项目
    f_2<BooleanResultDTO> deleteProject(final String prjId);

    // 归档项目
    f_2<BooleanResultDTO> archiveProject(final String prjId);

    // 项目转让
    f_2<BooleanResultDTO> transferProject(String prjId, String targetUserId, boolean
            admin);

    // 退出项目
    f_2<BooleanResultDTO> quitProject(String prjId);

    // 获取用户的签名信息
    f_2<SignatureInfoDTO> getSignature(String prjId, String prsId);

    // 上传签名
    f_2<SignatureInfoDTO> uploadSignature(String prjId, String prsId, String
            signatureBase64);

    // 获取企业成员列表
    f_2<List<UserDTO>> getEnterpriseUsers(String prjId);

    // 添加项目成员
    f_2<List<UserDTO>> addProjectMembers(final String prjId, String
            members);

    // 删除群成员
    f_2<BooleanResultDTO> removeProjectMembers(final String prjId, String
            userIds);

    // 获取审批流程
    f_2<ApproveProcessInfoDTO> getProcessInfo(final String prjId, String
            ids);
}
