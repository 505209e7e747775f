/*
 * Wraps one list row as a view-type code plus an untyped payload, so a single adapter list can mix
 * rows of different kinds. Each typed getter checks the code against the kinds it accepts and
 * throws through throwDataConvertError on a mismatch before casting. getResourceDTO instead tests
 * the payload's class and returns null when it doesn't match. Mapper builds these objects, and
 * CreateNewFolderVO is the payload for NEW_FOLDER rows.
 */
package com.netease.bimdesk.ui.vo;

import com.netease.bimdesk.data.entity.CommentDTO;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.FollowUserDTO;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.UserDTO;

import java.io.Serializable;
import java.util.UnknownFormatFlagsException;

/**
 * 列表项数据，与viewTypeCode一起使用，按viewTypeCode取出对应类型的数据
 */
public class BaseVO implements Serializable {
    private static final int TABLE = 100;
    private static final int TABLE_CARD = 101;
    public static final int FLODER = 102;
    public static final int FILE = 103;
    public static final int HORIZON_PEOPLE_FOLLOWER = 104;
    public static final int PROJECT_TITLE = 105;
    public static final int DIVIDE_LINE_ONE = 106;
    public static final int OFFLINE_FIFE = 107;
    public static final int FILE_MARK_LIST_ITEM = 108 ;//文件关联的标注列表
    public static final int PRJ_MARK_LIST_ITEM = 109 ;//项目关联的标注列表
    public static final int MARK_DETAIL_ITEM = 110 ;//标注详情信息
    public static final int MARK_COMMENT = 111 ;//标注评论数据
    public static final int HORIZON_PEOPLE_MEMBERS = 112;
    public static final int FLODER_CHOOSE = 113;
    public static final int FILE_LIST_SEARCH = 114;//用户文件搜索
    public static final int FILE_ATTATCH = 115;
    public static final int VERTICAL_PEOPLE_MEMBERS = 116; // 新建项目选择项目成员
    public static final int HORIZON_PEOPLE_NORMAL = 117;
    public static final int CIRCLE_ADD = 118; //新建项目选择关注人-group+
    public static final int CIRCLE_MINUS = 119; //新建项目选择关注人-group-
    public static final int STRING_NOTHING = 121 ;// str 唯一
    public static final int NEW_FOLDER = 1116 ;// 新建文件夹时，额外的信息作为Item加入recyclerView.
    /**
     * Fixed at construction with no setter, so a row's kind never changes, though setResourceDTO
     * can replace the payload.
     */
    private int viewTypeCode;

    private Object mItemData;

    public int getViewTypeCode(){
        return viewTypeCode;
    }

    public BaseVO(int viewTypeCode,Object itemData) {
        mItemData = itemData;
        this.viewTypeCode = viewTypeCode;
    }

    public Object getItemData() {
        return mItemData;
    }

    /**
     * Never returns normally: it always throws UnknownFormatFlagsException with the requested type
     * in the message, so callers use it as a statement and its return type is never used.
     */
    private LabelDTO throwDataConvertError(String type){
        throw new UnknownFormatFlagsException(String.format("data can not convert to %s! check the ViewType! ",type));
    }

    /**
     * Checks the payload's class rather than the view type, so any row holding a ResourcesDTO
     * yields it and every other row yields null without throwing.
     */
    public ResourcesDTO getResourceDTO() {
        if (mItemData instanceof ResourcesDTO)
        {return (ResourcesDTO) mItemData;}
        else
        {return null;}
    }

    public void setResourceDTO(ResourcesDTO itemData) {
        mItemData = itemData;
    }

    /**
     * The code check guards only the kind. If a HORIZON_PEOPLE_FOLLOWER row holds another class,
     * the cast still fails with ClassCastException, and a null payload passes through as null.
     */
    public FollowUserDTO getFollowUserDTO() {
        if (viewTypeCode != HORIZON_PEOPLE_FOLLOWER) {
            throwDataConvertError("FollowUserDTO");
        }
        return (FollowUserDTO) mItemData;
    }


    /**
     * Accepts three codes: HORIZON_PEOPLE_MEMBERS, VERTICAL_PEOPLE_MEMBERS and
     * HORIZON_PEOPLE_NORMAL. A FILE row (103), for example, throws.
     */
    public UserDTO getUserDTO() {
        if (viewTypeCode != HORIZON_PEOPLE_MEMBERS && viewTypeCode != VERTICAL_PEOPLE_MEMBERS && viewTypeCode != HORIZON_PEOPLE_NORMAL) {
            throwDataConvertError("UserDTO");
        }
        return (UserDTO) mItemData;
    }

    /**
     * 获得标注信息
     */
    public LabelDTO getLabelDTO() {
        if (viewTypeCode != FILE_MARK_LIST_ITEM && viewTypeCode != PRJ_MARK_LIST_ITEM && viewTypeCode != MARK_DETAIL_ITEM) {
            throwDataConvertError("LabelDTO");
        }
        return (LabelDTO) mItemData;
    }
    public CommentDTO getCommentDTO(){
        if (viewTypeCode != MARK_COMMENT) {
            throwDataConvertError("CommentDTO");
        }
        return (CommentDTO) mItemData;

    }

    public String getProjectTitle() {
        if (viewTypeCode != PROJECT_TITLE) {
            throwDataConvertError("String");
        }
        return (String) mItemData;
    }

    public String getCircleTag() {
        if (viewTypeCode != CIRCLE_ADD && viewTypeCode != CIRCLE_MINUS) {
            throwDataConvertError("String");
        }
        // Uses string concatenation instead of a cast, so an Integer payload 5 becomes "5" and a
        // null payload becomes the text "null".
        return mItemData + "";
    }
    public String getString() {
        if (viewTypeCode != STRING_NOTHING) {
            throwDataConvertError("String");
        }
        return (String) mItemData;
    }
    public DownloadResInfoPO getDownloadResInfoPO() {
        if (viewTypeCode != OFFLINE_FIFE) {
            throwDataConvertError("DownloadResInfoPO");
        }
        return (DownloadResInfoPO) mItemData;
    }
    public String getPrjId(){
        if(viewTypeCode != FILE_LIST_SEARCH){
            throwDataConvertError("FILE_LIST_SEARCH");
        }
        return (String) mItemData;
    }

    public CreateNewFolderVO getCreateFolderInfo(){
        if (viewTypeCode != NEW_FOLDER){
            throwDataConvertError("NEW_FOLDER");
        }
        return (CreateNewFolderVO) mItemData;
    }

}
