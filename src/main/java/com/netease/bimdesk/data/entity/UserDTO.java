/*
 * Holds one user's profile, login and role data as a value object that can pass between Android
 * components as a Parcelable or a Serializable, and that list views read through the visitor and
 * indexable-list interfaces. Identity rests on userId alone: equals, hashCode, compareTo and
 * compareUserId read only that field. writeToParcel and the Parcel constructor must keep the same
 * field order, because a Parcel is read back by position. Display and index names come from
 * userName, with trueName as the fallback.
 */
package com.netease.bimdesk.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.ui.view.adapter2.ViewTypeVisitor;
import com.netease.bimdesk.ui.view.adapter2.Visitable;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

public class UserDTO implements Parcelable, Visitable, Serializable, Comparable, IndexableEntity {
	/**
	 * Read by getRoldId and isRoldIdZero; it is not in the Parcel stream, so a copy rebuilt from a
	 * Parcel holds 0.
	 */
	private int _roldId;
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
	private int roleCd; //角色

	/**
	 * Boxed so that "not set" can be null; writeValue and readValue carry that null through a
	 * Parcel.
	 */
	private Boolean active; //是否处于激活状态
	private String accessToken; //用户登录的token
	/**
	 * Boxed like active, so null means unset and survives parceling.
	 */
	private Boolean finishInfo; //是否已经完成新用户信息完善
	/**
	 * Has a getter but no setter here; inside this class only the Parcel constructor assigns it.
	 */
	private TokenInfoDTO tokenInfo; //token信息

	private long _updateTime; //个人信息更新时间
	private String _qualificationChinese;
	private String _postTitleChinese;
	/**
	 * Only a getter is offered; within this class it is filled by the Parcel constructor, and
	 * writeToParcel writes it into every parcelled copy.
	 */
	private String _password; //登录密码

	/**
	 * Parcelled as a single byte, 1 for true and 0 for false.
	 */
	private boolean isOwner;
	/**
	 * Left out of writeToParcel, so a copy rebuilt from a Parcel always has false here.
	 */
	private boolean isInProject;//用户是否在项目中
	/**
	 * Sorts by userId string order through compareUserId; the argument is cast, so any object that
	 * is not a UserDTO throws ClassCastException.
	 */
	@Override
	public int compareTo(@NonNull Object o) {
		return compareUserId((UserDTO) o);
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

	public void setUserId(String userEmail) {
		this.userId = userEmail;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String mUserEmail) {
		this.userEmail = mUserEmail;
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

	public int getRoldId() {
		return _roldId;
	}

	public void setRoldId(int roldId) {
		_roldId = roldId;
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

	public TokenInfoDTO getTokenInfo() {
		return tokenInfo;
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

	public String getPassword() {
		return _password;
	}

	public boolean isOwner() {
		return isOwner;
	}

	/**
	 * Prefers the nickname userName and falls back to trueName when StringUtils.isEmpty reports
	 * userName empty; the fallback may itself be null. Example: userName null and trueName "Alex"
	 * gives "Alex".
	 */
	public String getDisplayName() {
		if (StringUtils.isEmpty((CharSequence) userName)) {
			return trueName;
		}
		return userName;
	}

	/**
	 * Same fallback as getDisplayName with the order reversed: trueName first, then userName.
	 */
	public String getAltDisplayName() {
		if (StringUtils.isEmpty((CharSequence) trueName)) {
			return userName;
		}
		return trueName;
	}

	/**
	 * True for every roleCd except 1 and 2; for example 0 or 3 gives true, 2 gives false. The
	 * result is boxed but never null.
	 */
	public Boolean isRegularRole() {
		return roleCd != 2 && roleCd != 1;
	}

	public UserDTO() {
	}

	/**
	 * Lexicographic String.compareTo on userId; this object's userId must be non-null, and a null
	 * another.userId also throws NullPointerException.
	 */
	public int compareUserId(@NonNull UserDTO another) {
		return userId.compareTo(another.userId);
	}

	/**
	 * Describe the kinds of special objects contained in this
	 * Parcelable instance's marshaled representation. For example, if the
	 * object will include a file descriptor in the output of
	 * {@link #writeToParcel(android.os.Parcel, int)}, the return value of this
	 * method must include the
	 * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
	 *
	 * @return a bitmask indicating the set of special object types marshaled
	 * by this Parcelable object instance.
	 * @see #CONTENTS_FILE_DESCRIPTOR
	 */
	@Override
	public int describeContents() {
		// Nothing in the stream is a file descriptor, so no special-content bits are set.
		return 0;
	}

	/**
	 * Flatten this object in to a Parcel.
	 *
	 * @param dest  The Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written.
	 *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes is the wire format: the Parcel constructor reads the same
		// sequence. Adding, removing or moving a write needs the identical change there, or every
		// later field is read shifted into the wrong slot.
		dest.writeLong(this.lastLoginTs);
		dest.writeString(this.userId);
		dest.writeString(this.userEmail);
		dest.writeString(this.trueName);
		dest.writeString(this.namePinyin);
		dest.writeString(this.userTel);
		dest.writeString(this.userPhoto);
		dest.writeString(this.userPhotoThum);
		dest.writeString(this.userSex);
		dest.writeInt(this.birthDay);
		dest.writeString(this.address);
		dest.writeString(this.userName);
		dest.writeString(this.lastLoginIp);
		dest.writeInt(this.pwErrorCnt);
		dest.writeString(this.postTitle);
		dest.writeString(this.postDetail);
		dest.writeString(this.qualification);
		dest.writeString(this.companyName);
		dest.writeInt(this.userStatus);
		dest.writeInt(this.emailConfirmYn);
		dest.writeInt(this.phoneConfirmYn);
		dest.writeLong(this.createTs);
		dest.writeLong(this.modifyTs);
		dest.writeInt(this.roleCd);
		// writeValue records the value's type, so a null Boolean is kept and comes back as null.
		dest.writeValue(this.active);
		dest.writeString(this.accessToken);
		dest.writeValue(this.finishInfo);
		// TokenInfoDTO must be Parcelable; it is read back with its own class loader in the
		// constructor.
		dest.writeParcelable(this.tokenInfo, flags);
		dest.writeLong(this._updateTime);
		dest.writeString(this._qualificationChinese);
		dest.writeString(this._postTitleChinese);
		dest.writeString(this._password);
		dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
	}

	/**
	 * Used by CREATOR to rebuild an instance; reads fields in exactly the writeToParcel order.
	 * _roldId and isInProject are absent from the stream and keep their defaults.
	 */
	protected UserDTO(Parcel in) {
		this.lastLoginTs = in.readLong();
		this.userId = in.readString();
		this.userEmail = in.readString();
		this.trueName = in.readString();
		this.namePinyin = in.readString();
		this.userTel = in.readString();
		this.userPhoto = in.readString();
		this.userPhotoThum = in.readString();
		this.userSex = in.readString();
		this.birthDay = in.readInt();
		this.address = in.readString();
		this.userName = in.readString();
		this.lastLoginIp = in.readString();
		this.pwErrorCnt = in.readInt();
		this.postTitle = in.readString();
		this.postDetail = in.readString();
		this.qualification = in.readString();
		this.companyName = in.readString();
		this.userStatus = in.readInt();
		this.emailConfirmYn = in.readInt();
		this.phoneConfirmYn = in.readInt();
		this.createTs = in.readLong();
		this.modifyTs = in.readLong();
		this.roleCd = in.readInt();
		// readValue returns Object, hence the cast; a written null reads back as null.
		this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.accessToken = in.readString();
		this.finishInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.tokenInfo = in.readParcelable(TokenInfoDTO.class.getClassLoader());
		this._updateTime = in.readLong();
		this._qualificationChinese = in.readString();
		this._postTitleChinese = in.readString();
		this._password = in.readString();
		// Any byte other than 1 reads as false.
		this.isOwner = in.readByte() == 1;
	}

	/**
	 * Android's Parcelable contract looks up this static field to rebuild single instances and
	 * arrays.
	 */
	public static final Creator<UserDTO> CREATOR = new Creator<UserDTO>() {
		@Override
		public UserDTO createFromParcel(Parcel source) {
			return new UserDTO(source);
		}

		@Override
		public UserDTO[] newArray(int size) {
			return new UserDTO[size];
		}
	};

	/**
	 * Two users are equal only when the argument is a UserDTO with a non-null userId equal to
	 * this.userId; every other field is ignored. If this.userId is null, String.equals(null) gives
	 * false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof UserDTO)) {
			return false;
		}

		boolean retVal = false;

		UserDTO other = (UserDTO) obj;
		if (other.getUserId() == null) {
			return false;
		}
		if (obj instanceof UserDTO) {
			retVal = other.getUserId().equals(this.userId);
		}
		return retVal;
	}

	@Override
	public int hashCode() {
		// Hashes only userId, with 0 for null, so objects that equals treats as equal share a hash
		// code.
		return userId == null ? 0 : userId.hashCode();
	}

	/**
	 * Since 0 is also the default, this is true for any object whose _roldId was never set,
	 * including copies rebuilt from a Parcel.
	 */
	public boolean isRoldIdZero() {
		return _roldId == 0;
	}

	@Override
	public int accept(ViewTypeVisitor visitor) {
		return visitor.getViewType(this);
	}

	@Override
	public void setFieldPinyinIndexBy(String pinyin) {

	}

	/**
	 * Gives the indexable list the same name as getDisplayName: userName, or trueName when
	 * userName is empty.
	 */
	@Override
	public String getFieldIndexBy() {
		if (StringUtils.isEmpty((CharSequence) userName)) {
			return trueName;
		}
		return userName;
	}

	/**
	 * Overwrites userName, so it also changes what getDisplayName and getAltDisplayName return.
	 */
	@Override
	public void setFieldIndexBy(String name) {
		userName = name;
	}

	public boolean isInProject() {
		return isInProject;
	}

	public void setInProject(boolean inProject) {
		isInProject = inProject;
	}
}
