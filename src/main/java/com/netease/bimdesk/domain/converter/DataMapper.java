package com.netease.bimdesk.domain.converter;

import com.netease.bimdesk.util.GsonUtil;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.data.entity.UserPO;

import java.util.List;

import rx.functions.Func1;

public class DataMapper {
    /**
     * Returns null for a null resource; otherwise builds a new download record with progress set
     * to 0.
     */
    public static DownloadResInfoPO toDownloadPO(ResourcesDTO resourcesDTO) {
        if (resourcesDTO == null) {
            return null;
        }
        DownloadResInfoPO downloadResInfoPO = new DownloadResInfoPO();
        downloadResInfoPO.setPrsId(resourcesDTO.getPrsId());
        downloadResInfoPO.setFileExtension(resourcesDTO.getResExtension());
        downloadResInfoPO.setPrsTitle(resourcesDTO.getPrsTitle());
        downloadResInfoPO.setProgress(0);
        downloadResInfoPO.setFileName(resourcesDTO.getResName());
        downloadResInfoPO.setResId(resourcesDTO.getResId());
        downloadResInfoPO.setProjId(resourcesDTO.getPrjId());
        downloadResInfoPO.setFilePath(resourcesDTO.getPath());
        downloadResInfoPO.setVersionId(resourcesDTO.getVersionId());
        downloadResInfoPO.setFileLength(resourcesDTO.getResSize());
        downloadResInfoPO.setPrjTitle(resourcesDTO.getPrjTitle());
        downloadResInfoPO.setJobId(resourcesDTO.getJobId());
        // The stored creation time is the DTO value multiplied by 10000 in long arithmetic, e.g.
        // 123 becomes 1230000.
        downloadResInfoPO.setCreateTs(resourcesDTO.getCreateTs() * 10000L);
        // The job id set above is replaced on the next line: an empty DTO job id becomes the
        // composite prjId_resId_versionId, e.g. p1, r2 and version 3 give p1_r2_3.
        downloadResInfoPO.setAuthorId(resourcesDTO.getAuthorId());
        // Without a job id, build one from project, resource and version ids
        downloadResInfoPO.setJobId(StringUtils.isEmpty(resourcesDTO.getJobId()) ? resourcesDTO.getPrjId() + "_" + resourcesDTO.getResId() + "_" + resourcesDTO.getVersionId() : resourcesDTO.getJobId());
        downloadResInfoPO.setPreviewStatus(resourcesDTO.getPreviewStatus());
        downloadResInfoPO.setPreviewType(resourcesDTO.getPreviewType());
        UserDTO userDTO = resourcesDTO.getLastOptUser();
        // A null last-operating user maps to null here, because toUserPO returns null for null
        // input.
        UserPO userPO = toUserPO(resourcesDTO.getLastOptUser());
        downloadResInfoPO.setLastOptUser(userPO);
        // The key is generated last, once every field including the final job id is set.
        downloadResInfoPO.generatePrimaryKey();
        return downloadResInfoPO;
    }

    /**
     * Returns null for a null record; otherwise maps the stored download record back to a resource
     * DTO.
     */
    public static ResourcesDTO toResourcesDTO(DownloadResInfoPO downloadResInfo) {
        if (downloadResInfo == null) {
            return null;
        }
        ResourcesDTO resourcesDTO = new ResourcesDTO();
        resourcesDTO.setPrsId(downloadResInfo.getPrsId());
        resourcesDTO.setResExtension(downloadResInfo.getFileExtension());
        resourcesDTO.setPrsTitle(downloadResInfo.getPrsTitle());
        resourcesDTO.setResName(downloadResInfo.getFileName());
        resourcesDTO.setResId(downloadResInfo.getResId());
        resourcesDTO.setPrjId(downloadResInfo.getProjId());
        resourcesDTO.setPath(downloadResInfo.getFilePath());
        // The stored version id is converted to an Integer through Integer.valueOf.
        resourcesDTO.setVersionId(Integer.valueOf(downloadResInfo.getVersionId()));
        resourcesDTO.setResSize(downloadResInfo.getFileLength());
        resourcesDTO.setPrjTitle(downloadResInfo.getPrjTitle());
        resourcesDTO.setJobId(downloadResInfo.getJobId());
        resourcesDTO.setCreateTs(downloadResInfo.getCreateTs());
        resourcesDTO.setAuthorId(downloadResInfo.getAuthorId());
        resourcesDTO.setPreviewStatus(downloadResInfo.getPreviewStatus());
        // intValue unboxes the preview type, so the record must hold a non-null preview type or
        // this throws NullPointerException.
        resourcesDTO.setPreviewType(downloadResInfo.getPreviewType().intValue());
        UserPO userPO = downloadResInfo.getLastOptUser();
        UserDTO userDTO = toUserDTO(userPO);
        resourcesDTO.setLastOptUser(userDTO);
        return resourcesDTO;
    }

    /**
     * Returns null for null input; otherwise copies each user field onto a new UserPO and
     * generates its key.
     */
    public static UserPO toUserPO(UserDTO userDTO) {
        if (userDTO == null) {
            return null;
        }
        UserPO userPO = new UserPO();
        userPO.setLastLoginTs(userDTO.getLastLoginTs());
        userPO.setUserId(userDTO.getUserId());
        userPO.setUserEmail(userDTO.getUserEmail());
        // The PO's true name comes from the DTO's alternate display name, not from a true-name
        // field.
        userPO.setTrueName(userDTO.getAltDisplayName());
        userPO.setNamePinyin(userDTO.getNamePinyin());
        userPO.setUserTel(userDTO.getUserTel());
        userPO.setUserPhoto(userDTO.getUserPhoto());
        userPO.setUserPhotoThum(userDTO.getUserPhotoThum());
        userPO.setUserSex(userDTO.getUserSex());
        userPO.setBirthDay(userDTO.getBirthDay());
        userPO.setAddress(userDTO.getAddress());
        // The PO's user name comes from the DTO's display name.
        userPO.setUserName(userDTO.getDisplayName());
        userPO.setLastLoginIp(userDTO.getLastLoginIp());
        userPO.setPwErrorCnt(userDTO.getPwErrorCnt());
        userPO.setPostTitle(userDTO.getPostTitle());
        userPO.setPostDetail(userDTO.getPostDetail());
        userPO.setQualification(userDTO.getQualification());
        userPO.setCompanyName(userDTO.getCompanyName());
        userPO.setUserStatus(userDTO.getUserStatus());
        userPO.setEmailConfirmYn(userDTO.getEmailConfirmYn());
        userPO.setPhoneConfirmYn(userDTO.getPhoneConfirmYn());
        userPO.setCreateTs(userDTO.getCreateTs());
        userPO.setModifyTs(userDTO.getModifyTs());
        userPO.setRoleCd(userDTO.getRoleCd());
        userPO.setActive(userDTO.getActive());
        userPO.setAccessToken(userDTO.getAccessToken());
        userPO.setFinishInfo(userDTO.getFinishInfo());
        userPO.setUpdateTime(userDTO.getUpdateTime());
        userPO.setQualificationChinese(userDTO.getQualificationChinese());
        userPO.setPostTitleChinese(userDTO.getPostTitleChinese());
        userPO.setInProject(userDTO.isInProject());
        userPO.generatePrimaryKey();
        return userPO;
    }

    /**
     * Returns null for null input; unlike toUserPO it copies true name and user name straight
     * across and generates no key.
     */
    public static UserDTO toUserDTO(UserPO userPO) {
        if (userPO == null) {
            return null;
        }
        UserDTO userDTO = new UserDTO();
        userDTO.setLastLoginTs(userPO.getLastLoginTs());
        userDTO.setUserId(userPO.getUserId());
        userDTO.setUserEmail(userPO.getUserEmail());
        userDTO.setTrueName(userPO.getTrueName());
        userDTO.setNamePinyin(userPO.getNamePinyin());
        userDTO.setUserTel(userPO.getUserTel());
        userDTO.setUserPhoto(userPO.getUserPhoto());
        userDTO.setUserPhotoThum(userPO.getUserPhotoThum());
        userDTO.setUserSex(userPO.getUserSex());
        userDTO.setBirthDay(userPO.getBirthDay());
        userDTO.setAddress(userPO.getAddress());
        userDTO.setUserName(userPO.getUserName());
        userDTO.setLastLoginIp(userPO.getLastLoginIp());
        userDTO.setPwErrorCnt(userPO.getPwErrorCnt());
        userDTO.setPostTitle(userPO.getPostTitle());
        userDTO.setPostDetail(userPO.getPostDetail());
        userDTO.setQualification(userPO.getQualification());
        userDTO.setCompanyName(userPO.getCompanyName());
        userDTO.setUserStatus(userPO.getUserStatus());
        userDTO.setEmailConfirmYn(userPO.getEmailConfirmYn());
        userDTO.setPhoneConfirmYn(userPO.getPhoneConfirmYn());
        userDTO.setCreateTs(userPO.getCreateTs());
        userDTO.setModifyTs(userPO.getModifyTs());
        userDTO.setRoleCd(userPO.getRoleCd());
        userDTO.setActive(userPO.getActive());
        userDTO.setAccessToken(userPO.getAccessToken());
        userDTO.setFinishInfo(userPO.getFinishInfo());
        userDTO.setUpdateTime(userPO.getUpdateTime());
        userDTO.setQualificationChinese(userPO.getQualificationChinese());
        userDTO.setPostTitleChinese(userPO.getPostTitleChinese());
        userDTO.setInProject(userPO.isInProject());
        return userDTO;
    }

    /**
     * Usable as an RxJava map step; a null wrapper yields null, and any other wrapper yields its
     * list.
     */
    public static <T> Func1<PagingWrapperDTO<T>, List<T>> pagingWrapperToList() {
        return new Func1<PagingWrapperDTO<T>, List<T>>() {
            @Override
            public List<T> call(PagingWrapperDTO<T> pagingWrapperDTO) {
                if (pagingWrapperDTO == null) {
                    return null;
                }
                return pagingWrapperDTO.getList();
            }
        };
    }

    /**
     * The label must be non-null, since getDiscussId is called on it with no check. The discuss id
     * becomes the action id, and the whole label is stored as JSON through Gson.
     */
    public static StoreEventPO toRemoveMarkItemEvent(LabelDTO labelDTO) {
        StoreEventPO po = new StoreEventPO();
        po.setActionType("REMOVE_MARK_ITEM");
        po.setActionId(labelDTO.getDiscussId());
        po.setActionInfo(GsonUtil.toJson(labelDTO));
        po.generatePrimaryKey();
        return po;
    }

    /**
     * Carries only an action type; the action id is left unset.
     */
    public static StoreEventPO homeNormalRefreshEvent() {
        StoreEventPO po = new StoreEventPO();
        po.setActionType("HOME_NORMAL_REFRESH");
        po.generatePrimaryKey();
        return po;
    }

    /**
     * Like homeNormalRefreshEvent, this sets only the action type and no action id.
     */
    public static StoreEventPO homeArchiveRefreshEvent() {
        StoreEventPO po = new StoreEventPO();
        po.setActionType("HOME_ARCHIVE_REFRESH");
        po.generatePrimaryKey();
        return po;
    }

    /**
     * Records a move action keyed by the resource id.
     */
    public static StoreEventPO moveResItemEvent(String resId) {
        StoreEventPO po = new StoreEventPO();
        po.setActionType("MOVE_RES_ITEM");
        po.setActionId(resId);
        po.generatePrimaryKey();
        return po;
    }

    /**
     * Records a copy action keyed by the resource id.
     */
    public static StoreEventPO copyResItemEvent(String resId) {
        StoreEventPO po = new StoreEventPO();
        po.setActionType("COPY_RES_ITEM");
        po.setActionId(resId);
        po.generatePrimaryKey();
        return po;
    }

    /**
     * Records a member update keyed by the project id.
     */
    public static StoreEventPO updatePrjMemberEvent(String prjId) {
        StoreEventPO po = new StoreEventPO();
        po.setActionType("UPDATE_PRJ_MEMBER");
        po.setActionId(prjId);
        po.generatePrimaryKey();
        return po;
    }

    /**
     * Records a detail update keyed by the project id.
     */
    public static StoreEventPO updatePrjDetailEvent(String prjId) {
        StoreEventPO po = new StoreEventPO();
        po.setActionType("UPDATE_PRJ_DETAIL");
        po.setActionId(prjId);
        po.generatePrimaryKey();
        return po;
    }

    /**
     * Records an approve-list update keyed by the given id.
     */
    public static StoreEventPO updateApproveListEvent(String id) {
        StoreEventPO po = new StoreEventPO();
        po.setActionType("UPDATE_APPROVE_LIST");
        po.setActionId(id);
        po.generatePrimaryKey();
        return po;
    }
}
