/*
 * Converts between DTO objects, PO objects and list-item BaseVO objects for project members,
 * roles, permission flags, project details, resources, uploads and follow users. Each conversion
 * is a static method that copies fields one by one. Apart from toBaseVOList and assignPrjTitle,
 * each one returns null for a null input. Nested objects are converted by calling the matching
 * method for that type, so resource conversion recurses through paths and children and reaches the
 * user, role, permission and follow-user conversions along the way. The member, role, project,
 * resource and upload POs call generatePrimaryKey after their fields are copied; the permission
 * and follow-user POs are built without one.
 */
package com.netease.bimdesk.domain.converter;

import android.support.annotation.NonNull;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.data.entity.FollowUserDTO;
import com.netease.bimdesk.data.entity.FollowUserPO;
import com.netease.bimdesk.data.entity.OperationAuthDTO;
import com.netease.bimdesk.data.entity.OperationAuthPO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ProjectDetailPO;
import com.netease.bimdesk.data.entity.ProjectMemberInfoDTO;
import com.netease.bimdesk.data.entity.ProjectMemberInfoPO;
import com.netease.bimdesk.data.entity.ResRoleDTO;
import com.netease.bimdesk.data.entity.ResRolePO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.ResourcesPO;
import com.netease.bimdesk.data.entity.UploadResPO;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.ui.vo.BaseVO;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields. Every method is static and works only on its arguments and, for uploads, the
 * AppInfo singleton. Note that toResourcesPO and assignPrjTitle write into the DTOs passed to
 * them, not only into the objects they return.
 */
public class BimEntityMapper {

    /**
     * Copies all eleven member fields from the DTO, then builds the PO's key. A null input gives
     * null, so callers such as toProjectDetailPO can pass an absent memberInfo straight through.
     */
    public static ProjectMemberInfoPO toProjectMemberInfoPO(ProjectMemberInfoDTO projectMemberInfoDTO) {
        if (projectMemberInfoDTO == null) {
            return null;
        }
        ProjectMemberInfoPO projectMemberInfoPO = new ProjectMemberInfoPO();

        projectMemberInfoPO.setUserTag(projectMemberInfoDTO.getUserTag());
        projectMemberInfoPO.setPrjId(projectMemberInfoDTO.getPrjId());
        projectMemberInfoPO.setStarYn(projectMemberInfoDTO.getStarYn());
        projectMemberInfoPO.setStarTs(projectMemberInfoDTO.getStarTs());
        projectMemberInfoPO.setNickName(projectMemberInfoDTO.getNickName());
        projectMemberInfoPO.setUserId(projectMemberInfoDTO.getUserId());
        projectMemberInfoPO.setApplicationTs(projectMemberInfoDTO.getApplicationTs());
        projectMemberInfoPO.setApprovalTs(projectMemberInfoDTO.getApprovalTs());
        projectMemberInfoPO.setLeaveTs(projectMemberInfoDTO.getLeaveTs());
        projectMemberInfoPO.setRoleCd(projectMemberInfoDTO.getRoleCd());
        projectMemberInfoPO.setMemStatus(projectMemberInfoDTO.getMemStatus());

        // Key generation comes after every copy above, so it runs on the fully populated object;
        // keep new field copies above this call.
        projectMemberInfoPO.generatePrimaryKey();

        return projectMemberInfoPO;
    }

    /**
     * Reverse of toProjectMemberInfoPO over the same eleven fields; no key is produced on the DTO
     * side.
     */
    public static ProjectMemberInfoDTO toProjectMemberInfoDTO(ProjectMemberInfoPO projectMemberInfoPO) {
        if (projectMemberInfoPO == null) {
            return null;
        }
        ProjectMemberInfoDTO projectMemberInfoDTO = new ProjectMemberInfoDTO();

        projectMemberInfoDTO.setUserTag(projectMemberInfoPO.getUserTag());
        projectMemberInfoDTO.setPrjId(projectMemberInfoPO.getPrjId());
        projectMemberInfoDTO.setStarYn(projectMemberInfoPO.getStarYn());
        projectMemberInfoDTO.setStarTs(projectMemberInfoPO.getStarTs());
        projectMemberInfoDTO.setNickName(projectMemberInfoPO.getNickName());
        projectMemberInfoDTO.setUserId(projectMemberInfoPO.getUserId());
        projectMemberInfoDTO.setApplicationTs(projectMemberInfoPO.getApplicationTs());
        projectMemberInfoDTO.setApprovalTs(projectMemberInfoPO.getApprovalTs());
        projectMemberInfoDTO.setLeaveTs(projectMemberInfoPO.getLeaveTs());
        projectMemberInfoDTO.setRoleCd(projectMemberInfoPO.getRoleCd());
        projectMemberInfoDTO.setMemStatus(projectMemberInfoPO.getMemStatus());

        return projectMemberInfoDTO;
    }

    /**
     * Copies the role id and code and converts the nested permission set through
     * toOperationAuthPO, where a null set stays null. The role's key is generated only after that.
     */
    public static ResRolePO toResRolePO(ResRoleDTO resRoleDTO) {
        if (resRoleDTO == null) {
            return null;
        }
        ResRolePO resRolePO = new ResRolePO();

        resRolePO.setRoleId(resRoleDTO.getRoleId());
        resRolePO.setRoleCd(resRoleDTO.getRoleCd());
        resRolePO.setOperationAuth(toOperationAuthPO(resRoleDTO.getOperationAuth()));

        resRolePO.generatePrimaryKey();

        return resRolePO;
    }

    /**
     * Mirror of toResRolePO; the nested permission set goes through toOperationAuthDTO and no key
     * is generated.
     */
    public static ResRoleDTO toResRoleDTO(ResRolePO resRolePO) {
        if (resRolePO == null) {
            return null;
        }
        ResRoleDTO resRoleDTO = new ResRoleDTO();

        resRoleDTO.setRoleId(resRolePO.getRoleId());
        resRoleDTO.setRoleCd(resRolePO.getRoleCd());
        resRoleDTO.setOperationAuth(toOperationAuthDTO(resRolePO.getOperationAuth()));

        return resRoleDTO;
    }


    /**
     * Copies the three copy/move/delete flags. Unlike the role and member POs, no
     * generatePrimaryKey call is made on this object.
     */
    public static OperationAuthPO toOperationAuthPO(OperationAuthDTO operationAuthDTO) {
        if (operationAuthDTO == null) {
            return null;
        }
        OperationAuthPO operationAuthPO = new OperationAuthPO();
        operationAuthPO.setCopy(operationAuthDTO.isCopy());
        operationAuthPO.setMove(operationAuthDTO.isMove());
        operationAuthPO.setDelete(operationAuthDTO.isDelete());
        return operationAuthPO;
    }

    /**
     * Mirror of toOperationAuthPO over the same three flags.
     */
    public static OperationAuthDTO toOperationAuthDTO(OperationAuthPO operationAuthPO) {
        if (operationAuthPO == null) {
            return null;
        }
        OperationAuthDTO operationAuthDTO = new OperationAuthDTO();
        operationAuthDTO.setCopy(operationAuthPO.isCopy());
        operationAuthDTO.setMove(operationAuthPO.isMove());
        operationAuthDTO.setDelete(operationAuthPO.isDelete());
        return operationAuthDTO;
    }


    /**
     * Copies every project field and converts the embedded member info via toProjectMemberInfoPO,
     * which generates that member's own key. It also carries over the underscore-prefixed
     * _appUserId and _orderInDb fields before generating the project's key.
     */
    public static ProjectDetailPO toProjectDetailPO(ProjectDetailDTO projectDetailDTO) {
        if (projectDetailDTO == null) {
            return null;
        }
        ProjectDetailPO projectDetailPO = new ProjectDetailPO();

        projectDetailPO.setAuthor(projectDetailDTO.getAuthor());
        projectDetailPO.setEnpId(projectDetailDTO.getEnpId());
        projectDetailPO.setPrjStatus(projectDetailDTO.getPrjStatus());
        projectDetailPO.setFreezeStatus(projectDetailDTO.getFreezeStatus());
        // The DTO exposes this flag as isSample while the PO uses setIsSample/getIsSample; the
        // reverse mapping pairs getIsSample with setSample.
        projectDetailPO.setIsSample(projectDetailDTO.isSample());
        projectDetailPO.setPrjId(projectDetailDTO.getPrjId());
        projectDetailPO.setPrjTitle(projectDetailDTO.getPrjTitle());
        projectDetailPO.setPrjLabel(projectDetailDTO.getPrjLabel());
        projectDetailPO.setPrjDesc(projectDetailDTO.getPrjDesc());
        projectDetailPO.setPrjNotice(projectDetailDTO.getPrjNotice());
        projectDetailPO.setPrjColor(projectDetailDTO.getPrjColor());
        projectDetailPO.setAuthorId(projectDetailDTO.getAuthorId());
        projectDetailPO.setPrjImg(projectDetailDTO.getPrjImg());
        projectDetailPO.setPrjImgThum(projectDetailDTO.getPrjImgThum());
        projectDetailPO.setTeamId(projectDetailDTO.getTeamId());
        projectDetailPO.setCreateTs(projectDetailDTO.getCreateTs());
        projectDetailPO.setArchiveTs(projectDetailDTO.getArchiveTs());
        projectDetailPO.setModifyTs(projectDetailDTO.getModifyTs());
        projectDetailPO.setDeleteTs(projectDetailDTO.getDeleteTs());
        projectDetailPO.setCapacity(projectDetailDTO.getCapacity());
        projectDetailPO.setMemberCount(projectDetailDTO.getMemberCount());
        projectDetailPO.setPrjTypeId(projectDetailDTO.getPrjTypeId());
        projectDetailPO.setPrjTypeEndTs(projectDetailDTO.getPrjTypeEndTs());
        projectDetailPO.setShortUrl(projectDetailDTO.getShortUrl());
        projectDetailPO.setQrCodeUrl(projectDetailDTO.getQrCodeUrl());
        projectDetailPO.setMemberInfo(toProjectMemberInfoPO(projectDetailDTO.getMemberInfo()));
        projectDetailPO.set_appUserId(projectDetailDTO.get_appUserId());
        projectDetailPO.set_orderInDb(projectDetailDTO.get_orderInDb());

        projectDetailPO.generatePrimaryKey();

        return projectDetailPO;
    }

    /**
     * Reverse of toProjectDetailPO over the same fields, including the nested member info and both
     * underscore-prefixed fields; no key is produced.
     */
    public static ProjectDetailDTO toProjectDetailDTO(ProjectDetailPO projectDetailPO) {
        if (projectDetailPO == null) {
            return null;
        }
        ProjectDetailDTO projectDetailDTO = new ProjectDetailDTO();

        projectDetailDTO.setAuthor(projectDetailPO.getAuthor());
        projectDetailDTO.setEnpId(projectDetailPO.getEnpId());
        projectDetailDTO.setPrjStatus(projectDetailPO.getPrjStatus());
        projectDetailDTO.setFreezeStatus(projectDetailPO.getFreezeStatus());
        projectDetailDTO.setSample(projectDetailPO.getIsSample());
        projectDetailDTO.setPrjId(projectDetailPO.getPrjId());
        projectDetailDTO.setPrjTitle(projectDetailPO.getPrjTitle());
        projectDetailDTO.setPrjLabel(projectDetailPO.getPrjLabel());
        projectDetailDTO.setPrjDesc(projectDetailPO.getPrjDesc());
        projectDetailDTO.setPrjNotice(projectDetailPO.getPrjNotice());
        projectDetailDTO.setPrjColor(Integer.valueOf(projectDetailPO.getPrjColor()));
        projectDetailDTO.setAuthorId(projectDetailPO.getAuthorId());
        projectDetailDTO.setPrjImg(projectDetailPO.getPrjImg());
        projectDetailDTO.setPrjImgThum(projectDetailPO.getPrjImgThum());
        projectDetailDTO.setTeamId(projectDetailPO.getTeamId());
        projectDetailDTO.setCreateTs(projectDetailPO.getCreateTs());
        projectDetailDTO.setArchiveTs(projectDetailPO.getArchiveTs());
        projectDetailDTO.setModifyTs(projectDetailPO.getModifyTs());
        projectDetailDTO.setDeleteTs(projectDetailPO.getDeleteTs());
        projectDetailDTO.setCapacity(projectDetailPO.getCapacity());
        projectDetailDTO.setMemberCount(Long.valueOf(projectDetailPO.getMemberCount()));
        projectDetailDTO.setPrjTypeId(projectDetailPO.getPrjTypeId());
        projectDetailDTO.setPrjTypeEndTs(projectDetailPO.getPrjTypeEndTs());
        projectDetailDTO.setShortUrl(projectDetailPO.getShortUrl());
        projectDetailDTO.setQrCodeUrl(projectDetailPO.getQrCodeUrl());
        projectDetailDTO.setMemberInfo(toProjectMemberInfoDTO(projectDetailPO.getMemberInfo()));
        projectDetailDTO.set_appUserId(projectDetailPO.get_appUserId());
        projectDetailDTO.set_orderInDb(projectDetailPO.get_orderInDb());

        return projectDetailDTO;
    }


    /**
     * Converts one resource, and recursively its paths and child resources, into POs, plus its
     * follow users. Each nested resource PO gets its own key from its recursive call before the
     * parent's key is made. A null DTO returns null.
     */
    public static ResourcesPO toResourcesPO(ResourcesDTO resourcesDTO) {
        if (resourcesDTO == null) {
            return null;
        }
        ResourcesPO resourcesPO = new ResourcesPO();

        // Read once up front, because the same id is pushed down into every nested DTO below.
        String appUserId = resourcesDTO.getAppUserId();

        resourcesPO.setPrsId(resourcesDTO.getPrsId());
        resourcesPO.setJobId(resourcesDTO.getJobId());
        resourcesPO.setPrsTitle(resourcesDTO.getPrsTitle());
        resourcesPO.setPrjTitle(resourcesDTO.getPrjTitle());
        resourcesPO.setPrjId(resourcesDTO.getPrjId());
        resourcesPO.setResId(resourcesDTO.getResId());
        resourcesPO.setAuthorId(resourcesDTO.getAuthorId());
        resourcesPO.setVersionId(resourcesDTO.getVersionId());
        // The last-operating and deleting users are converted by DataMapper rather than by this
        // class.
        resourcesPO.setLastOptUser(DataMapper.toUserPO(resourcesDTO.getLastOptUser()));
        resourcesPO.setDeleteUser(DataMapper.toUserPO(resourcesDTO.getDeleteUser()));
        resourcesPO.setResSize(resourcesDTO.getResSize());
        resourcesPO.setResColor(resourcesDTO.getResColor());
        resourcesPO.setResName(resourcesDTO.getResName());
        resourcesPO.setResOrd(resourcesDTO.getResOrd());
        resourcesPO.setResStatus(resourcesDTO.getResStatus());
        resourcesPO.setResType(resourcesDTO.getResType());
        resourcesPO.setRootResId(resourcesDTO.getRootResId());
        resourcesPO.setResImage(resourcesDTO.getResImage());
        resourcesPO.setResExtension(resourcesDTO.getResExtension());
        resourcesPO.setResRole(toResRolePO(resourcesDTO.getResRole()));
        resourcesPO.setpResId(resourcesDTO.getPResId());
        resourcesPO.setCreateTs(resourcesDTO.getCreateTs() * 10000L);
        resourcesPO.setExpiredTs(resourcesDTO.getExpiredTs());
        resourcesPO.setModifyTs(resourcesDTO.getModifyTs() * 10000L);
        resourcesPO.setDeleteTs(resourcesDTO.getDeleteTs());
        resourcesPO.setDeep(resourcesDTO.getDeep());
        resourcesPO.setPath(resourcesDTO.getPath());
        resourcesPO.setChildFileCnt(resourcesDTO.getChildFileCnt());
        resourcesPO.setChildFolderCnt(resourcesDTO.getChildFolderCnt());
        resourcesPO.setPreviewStatus(resourcesDTO.getPreviewStatus());
        resourcesPO.setPreviewType(resourcesDTO.getPreviewType());
        resourcesPO.setAntispamStatus(resourcesDTO.getAntispamStatus());
        // Project status and app user id land in underscore-prefixed PO fields; toResourcesDTO
        // reads them back from the same fields.
        resourcesPO.set_prjStatus(resourcesDTO.getPrjStatus());
        resourcesPO.set_appUserId(appUserId);
        resourcesPO.setWebUrl(resourcesDTO.getWebUrl());
        resourcesPO.setShared(resourcesDTO.isShared());

        // Each of the three lists is always set. When the DTO has no entries the list is a new
        // empty RealmList, so the PO receives a list instead of null.
        RealmList<ResourcesPO> paths = new RealmList<>();
        if (!CollectionUtils.isEmpty(resourcesDTO.getPaths())) {
            for (ResourcesDTO resourcesDTO1 : resourcesDTO.getPaths()) {
                // Writes the parent's appUserId into the nested DTO before converting it, so the
                // whole tree carries the top-level id and the caller's objects are modified. For
                // example, a root with id u and a path entry holding id v yields a path PO whose
                // _appUserId is u, and the input entry now also holds u.
                resourcesDTO1.setAppUserId(appUserId);
                paths.add(toResourcesPO(resourcesDTO1));
            }
        }
        resourcesPO.setPaths(paths);

        RealmList<ResourcesPO> childResources = new RealmList<>();
        if (!CollectionUtils.isEmpty(resourcesDTO.getChildrenResources())) {
            for (ResourcesDTO resourcesDTO1 : resourcesDTO.getChildrenResources()) {
                // Children get the same appUserId push-down as paths, recursing to any depth.
                resourcesDTO1.setAppUserId(appUserId);
                childResources.add(toResourcesPO(resourcesDTO1));
            }
        }
        resourcesPO.setChildrenResources(childResources);

        RealmList<FollowUserPO> followUserPO = new RealmList<>();
        if (!CollectionUtils.isEmpty(resourcesDTO.getResourceFollows())) {
            // Follow users are not given the app user id; each one goes through toFollowUserPO and
            // gets no key.
            for (FollowUserDTO followUserDTO : resourcesDTO.getResourceFollows()) {
                followUserPO.add(toFollowUserPO(followUserDTO));
            }
        }
        resourcesPO.setResourceFollows(followUserPO);

        // The root key is generated last, after every nested PO has already generated its own
        // inside the recursive calls.
        resourcesPO.generatePrimaryKey();

        return resourcesPO;
    }

    /**
     * Builds an upload record from only the fields an upload needs. The owner comes from the
     * AppInfo singleton, not from the DTO's appUserId, and savedTs is the wall-clock time of this
     * conversion.
     */
    public static UploadResPO toUploadResPO(ResourcesDTO resourcesDTO) {
        if (resourcesDTO == null) {
            return null;
        }
        UploadResPO uploadResPO = new UploadResPO();

        uploadResPO.set_appUserId(AppInfo.getInstance().getUserId());
        uploadResPO.setSavedTs(System.currentTimeMillis());
        uploadResPO.setPrjId(resourcesDTO.getPrjId());
        uploadResPO.setPrjTitle(resourcesDTO.getPrjTitle());
        uploadResPO.setResId(resourcesDTO.getResId());
        uploadResPO.setResName(resourcesDTO.getResName());
        uploadResPO.setPath(resourcesDTO.getPath());
        uploadResPO.setSelected(resourcesDTO.isSelected());
        uploadResPO.setFileNameNum(resourcesDTO.getFileNameNum());
        uploadResPO.generatePrimaryKey();

        return uploadResPO;
    }

    /**
     * Returns null, not an empty list, when CollectionUtils.isEmpty reports the input empty.
     * Walking from the last index and inserting at position 0 keeps the input order: for [a, b, c]
     * it adds c, then puts b in front, then a, giving [a, b, c]. A null entry becomes a null
     * element.
     */
    public static List<UploadResPO> toUploadResPOList(List<ResourcesDTO> resourcesDTOList) {
        if (CollectionUtils.isEmpty(resourcesDTOList)) {
            return null;
        }

        List<UploadResPO> list = new ArrayList<>();
        for (int i = resourcesDTOList.size() - 1; i >= 0; i--) {
            list.add(0, toUploadResPO(resourcesDTOList.get(i)));
        }

        return list;
    }

    /**
     * Copies ten contact and follow fields; no key is generated.
     */
    public static FollowUserPO toFollowUserPO(FollowUserDTO followUserDTO) {
        if (followUserDTO == null) {
            return null;
        }
        FollowUserPO followUserPO = new FollowUserPO();
        followUserPO.setTrueName(followUserDTO.getTrueName());
        followUserPO.setUserPhotoThum(followUserDTO.getUserPhotoThum());
        followUserPO.setUserEmail(followUserDTO.getUserEmail());
        followUserPO.setPostTitle(followUserDTO.getPostTitle());
        followUserPO.setPrjId(followUserDTO.getPrjId());
        followUserPO.setUserId(followUserDTO.getUserId());
        followUserPO.setResId(followUserDTO.getResId());
        followUserPO.setUserTel(followUserDTO.getUserTel());
        followUserPO.setIsOwner(followUserDTO.getIsOwner());
        followUserPO.setFollowed(followUserDTO.getFollowed());
        return followUserPO;
    }


    /**
     * Mirror of toFollowUserPO over the same ten fields.
     */
    public static FollowUserDTO toFollowUserDTO(FollowUserPO followUserPO) {
        if (followUserPO == null) {
            return null;
        }
        FollowUserDTO followUserDTO = new FollowUserDTO();
        followUserDTO.setTrueName(followUserPO.getTrueName());
        followUserDTO.setUserPhotoThum(followUserPO.getUserPhotoThum());
        followUserDTO.setUserEmail(followUserPO.getUserEmail());
        followUserDTO.setPostTitle(followUserPO.getPostTitle());
        followUserDTO.setPrjId(followUserPO.getPrjId());
        followUserDTO.setUserId(followUserPO.getUserId());
        followUserDTO.setResId(followUserPO.getResId());
        followUserDTO.setUserTel(followUserPO.getUserTel());
        followUserDTO.setIsOwner(followUserPO.getIsOwner());
        followUserDTO.setFollowed(followUserPO.getFollowed());
        return followUserDTO;
    }

    /**
     * Reverse of toResourcesPO. It copies the same scalar fields, converts users, role, paths,
     * children and follow users, and recurses through the tree. Unlike the PO direction, it does
     * not rewrite appUserId on nested entries; each entry keeps the value read from its own PO.
     */
    public static ResourcesDTO toResourcesDTO(ResourcesPO resourcesPO) {
        if (resourcesPO == null) {
            return null;
        }
        ResourcesDTO resourcesDTO = new ResourcesDTO();

        resourcesDTO.setPrsId(resourcesPO.getPrsId());
        resourcesDTO.setJobId(resourcesPO.getJobId());
        resourcesDTO.setPrsTitle(resourcesPO.getPrsTitle());
        resourcesDTO.setPrjTitle(resourcesPO.getPrjTitle());
        resourcesDTO.setPrjId(resourcesPO.getPrjId());
        resourcesDTO.setResId(resourcesPO.getResId());
        resourcesDTO.setAuthorId(resourcesPO.getAuthorId());
        resourcesDTO.setVersionId(resourcesPO.getVersionId());
        resourcesDTO.setLastOptUser(DataMapper.toUserDTO(resourcesPO.getLastOptUser()));
        resourcesDTO.setDeleteUser(DataMapper.toUserDTO(resourcesPO.getDeleteUser()));
        resourcesDTO.setResSize(resourcesPO.getResSize());
        resourcesDTO.setResColor(resourcesPO.getResColor());
        resourcesDTO.setResName(resourcesPO.getResName());
        resourcesDTO.setResOrd(resourcesPO.getResOrd());
        resourcesDTO.setResStatus(resourcesPO.getResStatus());
        resourcesDTO.setResType(resourcesPO.getResType());
        resourcesDTO.setRootResId(resourcesPO.getRootResId());
        resourcesDTO.setResImage(resourcesPO.getResImage());
        resourcesDTO.setResExtension(resourcesPO.getResExtension());
        resourcesDTO.setResRole(toResRoleDTO(resourcesPO.getResRole()));
        resourcesDTO.setPResId(resourcesPO.getpResId());
        resourcesDTO.setCreateTs(resourcesPO.getCreateTs());
        resourcesDTO.setExpiredTs(resourcesPO.getExpiredTs());
        resourcesDTO.setModifyTs(resourcesPO.getModifyTs());
        resourcesDTO.setDeleteTs(resourcesPO.getDeleteTs());
        resourcesDTO.setDeep(resourcesPO.getDeep());
        resourcesDTO.setPath(resourcesPO.getPath());
        resourcesDTO.setChildFileCnt(resourcesPO.getChildFileCnt());
        resourcesDTO.setChildFolderCnt(resourcesPO.getChildFolderCnt());
        resourcesDTO.setPreviewStatus(resourcesPO.getPreviewStatus());
        resourcesDTO.setPreviewType(resourcesPO.getPreviewType());
        resourcesDTO.setAntispamStatus(resourcesPO.getAntispamStatus());
        // Reads back the underscore-prefixed project status and app user id written by
        // toResourcesPO.
        resourcesDTO.setPrjStatus(resourcesPO.get_prjStatus());
        resourcesDTO.setAppUserId(resourcesPO.get_appUserId());
        resourcesDTO.setWebUrl(resourcesPO.getWebUrl());
        resourcesDTO.setShared(resourcesPO.isShared());

        // Each list set here is a fresh ArrayList, empty when the PO has no entries, so the DTO
        // receives a list instead of null.
        List<ResourcesDTO> paths = new ArrayList<>();
        if (!CollectionUtils.isEmpty(resourcesPO.getPaths())) {
            for (ResourcesPO resourcesPO1 : resourcesPO.getPaths()) {
                paths.add(toResourcesDTO(resourcesPO1));
            }
        }
        resourcesDTO.setPaths(paths);

        List<ResourcesDTO> childResources = new ArrayList<>();
        if (!CollectionUtils.isEmpty(resourcesPO.getChildrenResources())) {
            for (ResourcesPO resourcesPO1 : resourcesPO.getChildrenResources()) {
                childResources.add(toResourcesDTO(resourcesPO1));
            }
        }
        resourcesDTO.setChildrenResources(childResources);

        List<FollowUserDTO> resourceFollows = new ArrayList<>();
        if (!CollectionUtils.isEmpty(resourcesPO.getResourceFollows())) {
            for (FollowUserPO resourcesPO1 : resourcesPO.getResourceFollows()) {
                resourceFollows.add(toFollowUserDTO(resourcesPO1));
            }
        }
        resourcesDTO.setResourceFollows(resourceFollows);

        return resourcesDTO;
    }

    /**
     * Rebuilds a partial DTO from a saved upload. Only the selection flag, file name number,
     * project id and title, resource id and name, path, user id and saved time are restored; every
     * other field keeps the ResourcesDTO default. These are the fields toUploadResPO stores, plus
     * savedTs from the stored record.
     */
    public static ResourcesDTO toResourcesDTOFromUpload(UploadResPO uploadResPO) {
        if (uploadResPO == null) {
            return null;
        }
        ResourcesDTO resourcesDTO = new ResourcesDTO();

        resourcesDTO.setSelected(uploadResPO.isSelected());
        resourcesDTO.setFileNameNum(uploadResPO.getFileNameNum());
        resourcesDTO.setPrjId(uploadResPO.getPrjId());
        resourcesDTO.setPrjTitle(uploadResPO.getPrjTitle());
        resourcesDTO.setResId(uploadResPO.getResId());
        resourcesDTO.setResName(uploadResPO.getResName());
        resourcesDTO.setPath(uploadResPO.getPath());
        resourcesDTO.setAppUserId(uploadResPO.get_appUserId());
        resourcesDTO.setSavedTs(uploadResPO.getSavedTs());
        return resourcesDTO;
    }

    /**
     * Keeps only resources whose resType is 3 or 4, wrapping them in a BaseVO built with 102 or
     * 103 respectively; every other type is dropped. The input must be non-null, because the
     * for-each loop would throw. For example, types [3, 1, 4] give two items, built with 102 and
     * then 103, in input order.
     */
    @NonNull
    public static List<BaseVO> toBaseVOList(List<ResourcesDTO> resourcesDTOS) {
        List<BaseVO> baseVOS = new ArrayList<>();
        for (ResourcesDTO resourcesDTO : resourcesDTOS) {
            BaseVO baseVO = null;
            switch (resourcesDTO.getResType()) {
                case 3:
                    baseVO = new BaseVO(102, resourcesDTO);
                    break;
                case 4:
                    baseVO = new BaseVO(103, resourcesDTO);
                    break;
                default:
                    break;
            }
            if (baseVO != null) {
                baseVOS.add(baseVO);
            }
        }
        return baseVOS;
    }

    /**
     * 递归为每个ResourcesDTO及其子资源设置prjTitle
     * @param prjTitle
     * @param resourcesDTOList
     * @return
     */
    public static List<ResourcesDTO> assignPrjTitle(String prjTitle, List<ResourcesDTO> resourcesDTOList) {
        // Returns the input itself when it is empty. Otherwise it returns the same list after
        // writing the title into each entry in place. Only childrenResources are descended into,
        // so entries under paths keep their old title, and the recursion is as deep as the child
        // tree.
        if (CollectionUtils.isEmpty(resourcesDTOList)) {
            return resourcesDTOList;
        }

        for (ResourcesDTO resourcesDTO : resourcesDTOList) {
            resourcesDTO.setPrjTitle(prjTitle);
            if (!CollectionUtils.isEmpty(resourcesDTO.getChildrenResources())) {
                assignPrjTitle(prjTitle, resourcesDTO.getChildrenResources());
            }
        }

        return resourcesDTOList;
    }
}
