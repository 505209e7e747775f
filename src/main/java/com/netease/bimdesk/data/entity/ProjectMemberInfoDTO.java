/*
 * Carries the current user's membership record for one project: favourite flag and time, nickname,
 * user id, application, approval and leave times, role and approval status. It has the same fields
 * and accessors as ProjectMemberInfoPO but no Realm base class and no primary key, so it is a
 * plain Serializable object.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

/**
 * 自己在项目中的成员信息
 */

public class ProjectMemberInfoDTO implements Serializable {

    private String userTag;
    /**
     * Together with userId this names the record, and the Realm counterpart builds its key by
     * joining the two strings.
     */
    private String prjId;
    /**
     * An int flag rather than a boolean; a value never set reads as 0.
     */
    private int starYn;             // 是否收藏
    private long starTs;             // 收藏时间
    private String nickName;        // 昵称
    private String userId;          // 用户ID
    private long applicationTs;     // 申请时间
    private long approvalTs;        // 通过时间
    private long leaveTs;           // 离开时间
    /**
     * roleCd and memStatus are raw int codes, and this class puts no check on their range.
     */
    private int roleCd;             // 角色
    private int memStatus;          // 用户项目审批状态

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public String getPrjId() {
        return prjId;
    }

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    public int getStarYn() {
        return starYn;
    }

    public void setStarYn(int starYn) {
        this.starYn = starYn;
    }

    public long getStarTs() {
        return starTs;
    }

    public void setStarTs(long starTs) {
        this.starTs = starTs;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getApplicationTs() {
        return applicationTs;
    }

    public void setApplicationTs(long applicationTs) {
        this.applicationTs = applicationTs;
    }

    public long getApprovalTs() {
        return approvalTs;
    }

    public void setApprovalTs(long approvalTs) {
        this.approvalTs = approvalTs;
    }

    public long getLeaveTs() {
        return leaveTs;
    }

    public void setLeaveTs(long leaveTs) {
        this.leaveTs = leaveTs;
    }

    public int getRoleCd() {
        return roleCd;
    }

    public void setRoleCd(int roleCd) {
        this.roleCd = roleCd;
    }

    public int getMemStatus() {
        return memStatus;
    }

    public void setMemStatus(int memStatus) {
        this.memStatus = memStatus;
    }
}
