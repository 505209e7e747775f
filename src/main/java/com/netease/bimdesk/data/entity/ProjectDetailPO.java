/*
 * Stores one project's details as a Realm row. Plain fields hold the title, images, timestamps,
 * sizes and type, and two links point to an AuthorPO and to the current user's
 * ProjectMemberInfoPO. Each field has a getter and a setter, while the row key comes from
 * IPrimaryKeyObject. generatePrimaryKey copies prjId into primaryKey, so callers must set prjId
 * first and call it again if prjId changes. getPrimaryKey returns whatever was last generated, or
 * null before the first call. The class is also Serializable, so the same object can go wherever
 * Java serialization is expected.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 项目详情
 */
public class ProjectDetailPO extends RealmObject implements IPrimaryKeyObject, Serializable {

    /**
     * Kept on the row beside the project data, but it plays no part in the key, which is built
     * from prjId alone.
     */
    private int _orderInDb;
    /**
     * Also outside the key: two rows with the same prjId but different _appUserId values get the
     * same primaryKey.
     */
    private String _appUserId; // 记录用户Id（非项目Id）
    /**
     * Realm identifies the row by this field. It has no setter and is filled only by
     * generatePrimaryKey, so it stays null until that runs.
     */
    @PrimaryKey
    private String primaryKey;
    private int    prjStatus;
    /**
     * Linked Realm object rather than copied fields; authorId below is stored separately, and
     * nothing in this class keeps the two in step.
     */
    private AuthorPO author;
    private String   prjId;
    private String   prjTitle;
    private String   prjLabel;
    private String   prjDesc;
    private String   prjNotice;
    private int      prjColor;
    private String   authorId;
    private String   prjImg;
    private String   prjImgThum;
    private String   teamId;
    /**
     * The four timestamps are stored as raw longs, and any one never set reads back as zero.
     */
    private long     createTs;
    private long     archiveTs;
    private long     modifyTs;
    private long     deleteTs;
    private long     capacity;
    private long     memberCount;

    /**
     * prjTypeId is a long here, while ProjectTypePO stores an int prjTypeId and keys its rows by
     * its text form, e.g. 5 becomes "5".
     */
    private long prjTypeId;
    private long prjTypeEndTs;

    private String shortUrl;
    private String qrCodeUrl;
    private long   prjType;

    /**
     * Realm link to a ProjectMemberInfoPO row, whose own key is prjId joined with userId.
     */
    private ProjectMemberInfoPO memberInfo;

    private int freezeStatus;   // 冻结状态
    private int isSample;        // 是否样例项目

    private String enpId;   // 企业ID
    
    public int get_orderInDb() {
        return _orderInDb;
    }

    public void set_orderInDb(int _orderInDb) {
        this._orderInDb = _orderInDb;
    }

    public String get_appUserId() {
        return _appUserId;
    }

    public void set_appUserId(String _appUserId) {
        this._appUserId = _appUserId;
    }

    public int getPrjStatus() {
        return prjStatus;
    }

    public AuthorPO getAuthor() {
        return author;
    }

    public void setAuthor(AuthorPO author) {
        this.author = author;
    }

    public String getEnpId() {
        return enpId;
    }

    public void setEnpId(String enpId) {
        this.enpId = enpId;
    }

    public void setPrjStatus(int prjStatus) {
        this.prjStatus = prjStatus;
    }

    public String getPrjId() {
        return prjId;
    }

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    public String getPrjTitle() {
        return prjTitle;
    }

    public void setPrjTitle(String prjTitle) {
        this.prjTitle = prjTitle;
    }

    public String getPrjLabel() {
        return prjLabel;
    }

    public void setPrjLabel(String prjLabel) {
        this.prjLabel = prjLabel;
    }

    public String getPrjDesc() {
        return prjDesc;
    }

    public void setPrjDesc(String prjDesc) {
        this.prjDesc = prjDesc;
    }

    public String getPrjNotice() {
        return prjNotice;
    }

    public void setPrjNotice(String prjNotice) {
        this.prjNotice = prjNotice;
    }

    public int getPrjColor() {
        return prjColor;
    }

    public void setPrjColor(int prjColor) {
        this.prjColor = prjColor;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getPrjImg() {
        return prjImg;
    }

    public void setPrjImg(String prjImg) {
        this.prjImg = prjImg;
    }

    public String getPrjImgThum() {
        return prjImgThum;
    }

    public void setPrjImgThum(String prjImgThum) {
        this.prjImgThum = prjImgThum;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public long getCreateTs() {
        return createTs;
    }

    public void setCreateTs(long createTs) {
        this.createTs = createTs;
    }

    public long getArchiveTs() {
        return archiveTs;
    }

    public void setArchiveTs(long archiveTs) {
        this.archiveTs = archiveTs;
    }

    public long getModifyTs() {
        return modifyTs;
    }

    public void setModifyTs(long modifyTs) {
        this.modifyTs = modifyTs;
    }

    public long getDeleteTs() {
        return deleteTs;
    }

    public void setDeleteTs(long deleteTs) {
        this.deleteTs = deleteTs;
    }

    public long getCapacity() {
        return capacity;
    }

    public void setCapacity(long capacity) {
        this.capacity = capacity;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    public long getPrjTypeId() {
        return prjTypeId;
    }

    public void setPrjTypeId(long prjTypeId) {
        this.prjTypeId = prjTypeId;
    }

    public long getPrjTypeEndTs() {
        return prjTypeEndTs;
    }

    public void setPrjTypeEndTs(long prjTypeEndTs) {
        this.prjTypeEndTs = prjTypeEndTs;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public long getPrjType() {
        return prjType;
    }

    public void setPrjType(long prjType) {
        this.prjType = prjType;
    }

    public ProjectMemberInfoPO getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(ProjectMemberInfoPO memberInfo) {
        this.memberInfo = memberInfo;
    }

    public int getFreezeStatus() {
        return freezeStatus;
    }

    public void setFreezeStatus(int freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    /**
     * Returns the raw int flag; no boolean accessor exists, so callers compare the number
     * themselves.
     */
    public int getIsSample() {
        return isSample;
    }

    public void setIsSample(int sample) {
        isSample = sample;
    }

    /**
     * Returns null until generatePrimaryKey has run, and still returns the old key if prjId was
     * changed after that call.
     */
    @Override
    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Copies prjId as it is: prjId "p42" gives primaryKey "p42", and a null prjId leaves the key
     * null.
     */
    @Override
    public void generatePrimaryKey() {
        primaryKey = prjId;
    }
}
