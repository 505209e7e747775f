/*
 * Stores a user record in Realm, keyed by primaryKey, which generatePrimaryKey fills from userId.
 * It holds most of UserDTO's profile fields, plus a password, a passwordSalt and a logout time
 * kept locally. It has no token info, owner flag or role id. Extending RealmObject makes it a
 * Realm model class, and Serializable lets instances be passed as plain objects. Apart from
 * generatePrimaryKey, every member is a plain field accessor.
 */
package com.netease.bimdesk.data.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class UserPO extends RealmObject implements IPrimaryKeyObject,Serializable {
	/**
	 * Realm's unique key for the record; when it is set through generatePrimaryKey it equals
	 * userId, giving one record per user id.
	 */
	@PrimaryKey
	private String primaryKey;
	/**
	 * Stored alongside passwordSalt exactly as the caller gives them; this class does no
	 * transformation of either.
	 */
	private String password;
	private String passwordSalt;
	/**
	 * A separate field from emailConfirmYn below, with its own accessors. Setting one leaves the
	 * other unchanged, so code that maps into or out of this class must choose which one to fill.
	 */
	private int emailConfrimYn;
	/**
	 * Has no counterpart in UserDTO; it exists only in the stored record.
	 */
	private long _logOutTime;
	private long lastLoginTs; // 用户活跃时间
	private String userId; // 用户ID
	private String userEmail; // 用户邮箱
	private String userTel; // 用户电话
	private String userPhoto; // 用户头像链接
	private String userPhotoThum; // 用户头像缩略图链接
	private String userSex; // 性别
	private int birthDay; //生日
	private String address; //地址
	private String userName; // 用户昵称
	private String trueName; // 用户名字
	private String namePinyin;//名字拼音
	private String lastLoginIp; // 最后一次登录IP

	private int pwErrorCnt; // 密码错误次数

	private String postTitle; // 职位
	private String postDetail;
	private String qualification; //从业资格
	private String companyName; // 公司

	private int userStatus; // 用户账号状态
	private int emailConfirmYn; //Email确认状态
	private int phoneConfirmYn; //手机确认状态
	private long createTs;
	private long modifyTs;
	private int roleCd;

	/**
	 * Boxed, so a stored record can hold null for "not set", as in UserDTO.
	 */
	private Boolean active; //是否处于激活状态
	private String accessToken; //用户登录的token
	private Boolean finishInfo;

	private long _updateTime;
	private String _qualificationChinese;
	private String _postTitleChinese;
	/**
	 * Persisted with the record here, whereas UserDTO's Parcel form leaves it out.
	 */
	private boolean isInProject;//用户是否在项目中

	public String getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPasswordSalt() {
		return passwordSalt;
	}

	public void setPasswordSalt(String passwordSalt) {
		this.passwordSalt = passwordSalt;
	}

	public int getEmailConfrimYn() {
		return emailConfrimYn;
	}

	public void setEmailConfrimYn(int emailConfrimYn) {
		this.emailConfrimYn = emailConfrimYn;
	}

	public long getLogOutTime() {
		return _logOutTime;
	}

	public void setLogOutTime(long logOutTime) {
		_logOutTime = logOutTime;
	}

	public long getLastLoginTs() {
		return lastLoginTs;
	}

	public void setLastLoginTs(long lastLoginTs) {
		this.lastLoginTs = lastLoginTs;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Does not touch primaryKey; see generatePrimaryKey.
	 */
	public void setUserId(String mUserId) {
		this.userId = mUserId;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String mUserEmail) {
		this.userEmail = mUserEmail;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public String getNamePinyin() {
		return namePinyin;
	}

	public void setNamePinyin(String namePinyin) {
		this.namePinyin = namePinyin;
	}

	public String getUserTel() {
		return userTel;
	}

	public void setUserTel(String mUserTel) {
		this.userTel = mUserTel;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public void setUserPhoto(String mUserPhoto) {
		this.userPhoto = mUserPhoto;
	}

	public String getUserPhotoThum() {
		return userPhotoThum;
	}

	public void setUserPhotoThum(String mUserPhotoThum) {
		this.userPhotoThum = mUserPhotoThum;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String mUserSex) {
		this.userSex = mUserSex;
	}

	public int getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(int birthDay) {
		this.birthDay = birthDay;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLastLoginIp() {
		return lastLoginIp;
	}

	public void setLastLoginIp(String mLastLoginIp) {
		this.lastLoginIp = mLastLoginIp;
	}

	public int getPwErrorCnt() {
		return pwErrorCnt;
	}

	public void setPwErrorCnt(int mPwErrorCnt) {
		this.pwErrorCnt = mPwErrorCnt;
	}

	public String getPostTitle() {
		return postTitle;
	}

	public void setPostTitle(String mPostTitle) {
		this.postTitle = mPostTitle;
	}

	public String getPostDetail() {
		return postDetail;
	}

	public void setPostDetail(String mPostDetail) {
		this.postDetail = mPostDetail;
	}

	public String getQualification() {
		return qualification;
	}

	public void setQualification(String qualification) {
		this.qualification = qualification;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String mCompanyName) {
		this.companyName = mCompanyName;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(int mUserStatus) {
		this.userStatus = mUserStatus;
	}

	/**
	 * Reads emailConfirmYn, not emailConfrimYn; the two are independent.
	 */
	public int getEmailConfirmYn() {
		return emailConfirmYn;
	}

	public void setEmailConfirmYn(int mEmailConfirmYn) {
		this.emailConfirmYn = mEmailConfirmYn;
	}

	public int getPhoneConfirmYn() {
		return phoneConfirmYn;
	}

	public void setPhoneConfirmYn(int mPhoneConfirmYn) {
		this.phoneConfirmYn = mPhoneConfirmYn;
	}

	public long getCreateTs() {
		return createTs;
	}

	public void setCreateTs(long mCreateTs) {
		this.createTs = mCreateTs;
	}

	public long getModifyTs() {
		return modifyTs;
	}

	public void setModifyTs(long mModifyTs) {
		this.modifyTs = mModifyTs;
	}

	public int getRoleCd() {
		return roleCd;
	}

	public void setRoleCd(int roleCd) {
		this.roleCd = roleCd;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public Boolean getFinishInfo() {
		return finishInfo;
	}

	public void setFinishInfo(Boolean finishInfo) {
		this.finishInfo = finishInfo;
	}

	public long getUpdateTime() {
		return _updateTime;
	}

	public void setUpdateTime(long updateTime) {
		_updateTime = updateTime;
	}

	public String getQualificationChinese() {
		return _qualificationChinese;
	}

	public void setQualificationChinese(String qualificationChinese) {
		_qualificationChinese = qualificationChinese;
	}

	public String getPostTitleChinese() {
		return _postTitleChinese;
	}

	public void setPostTitleChinese(String postTitleChinese) {
		_postTitleChinese = postTitleChinese;
	}

	/**
	 * Copies the current userId into primaryKey, so it must run after setUserId. A later setUserId
	 * does not update the key, and a null userId produces a null key.
	 */
	public void generatePrimaryKey() {
		primaryKey = userId;
	}

	public boolean isInProject() {
		return isInProject;
	}

	public void setInProject(boolean inProject) {
		isInProject = inProject;
	}
}
