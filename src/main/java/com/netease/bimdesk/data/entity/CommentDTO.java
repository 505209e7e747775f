/*
 * Serializable record of a comment on a discussion. Its ids tie it to a project, version and
 * resource, and it also holds the author, reply targets, @-mentioned users, its state and create
 * and modify times. Getters return stored fields unchanged.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;
import java.util.List;

public class CommentDTO implements Serializable {
    //评论
    private String discussId;//批注id
    private String commentId;
    private String commitId;

    private String prjId;
    private int versionId;//版本Id

    private String resId;

    private String commentContent;
    private long createTs;//创建时间
    /**
     * UserDTO must itself be Serializable, or Java serialization of a comment that holds one
     * fails.
     */
    private UserDTO commitUser;//上传者信息

    private String replyCommentId;//回复批注评论Id
    private UserDTO replyUser;//回复给某人

    private String replyMember;//回复给谁
    private List<UserDTO> atMemberInfos;//@的用户信息

    private String commentState;//评论状态
    private long modifyTs;//修改时间

    public String getDiscussId() {
        return discussId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommitId() {
        return commitId;
    }

    public String getPrjId() {
        return prjId;
    }

    public int getVersionId() {
        return versionId;
    }

    public String getResId() {
        return resId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public long getCreateTs() {
        return createTs;
    }

    public UserDTO getCommitUser() {
        return commitUser;
    }

    public UserDTO getReplyUser() {
        return replyUser;
    }

    /**
     * Returns the stored list reference itself, so changes made by a caller show up in this
     * object.
     */
    public List<UserDTO> getAtMemberInfos() {
        return atMemberInfos;
    }
}
