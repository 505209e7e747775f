/*
 * Carries one notice for a list: common fields such as event id, timestamps, type, project, user
 * and raw content, plus four optional structured payloads (ContentObj, LabelContentObj,
 * SysContentObj, ApproveContentObj) that callers read through getters and can replace through
 * setters. The isEventType checks sort a notice into groups by the leading decimal digits of
 * eventType, and isRead turns readYn into a flag. Through Visitable the item hands itself to a
 * ViewTypeVisitor to get its list view type. equals, hashCode and toString cover all thirteen
 * fields, so the setters change a notice's hash and equality.
 */
package com.netease.bimdesk.data.entity;

import com.netease.bimdesk.ui.view.adapter2.ViewTypeVisitor;
import com.netease.bimdesk.ui.view.adapter2.Visitable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NoticesMessageDTO implements Visitable {
    private String eventId;
    /**
     * Kept as a String, unlike createTs, which is a long; equals compares it as text.
     */
    private String modifyTs;
    private long createTs;
    /**
     * Numeric code whose decimal prefix decides which isEventType check passes; 0 when defaulted.
     */
    private int eventType;
    private String prjId;
    private String userId;
    /**
     * Raw content text, held next to the four payload objects below; nothing in this class keeps
     * the two in step.
     */
    private String content;

    /**
     * Each payload object may be null; the no-argument constructor leaves all four null.
     */
    private ContentObj contentObj;
    private LabelContentObj labelContentObj;
    private SysContentObj sysContentObj;
    private ApproveContentObj approveContentObj;

    /**
     * Read flag as an int: isRead treats only 1 as read, so 0, 2 or -1 all count as unread.
     */
    private int readYn;
    private int receiveYn;

    /**
     * Stores each argument as given, with no checks; any of the object references may be null.
     */
    public NoticesMessageDTO(String eventId, String modifyTs, long createTs, int eventType, String prjId, String userId, String content, ContentObj contentObj, LabelContentObj labelContentObj, SysContentObj sysContentObj, ApproveContentObj approveContentObj, int readYn, int receiveYn) {
        this.eventId = eventId;
        this.modifyTs = modifyTs;
        this.createTs = createTs;
        this.eventType = eventType;
        this.prjId = prjId;
        this.userId = userId;
        this.content = content;
        this.contentObj = contentObj;
        this.labelContentObj = labelContentObj;
        this.sysContentObj = sysContentObj;
        this.approveContentObj = approveContentObj;
        this.readYn = readYn;
        this.receiveYn = receiveYn;
    }

    // Every argument whose bit is set in defaultMask is replaced by its default (null or 0)
    public NoticesMessageDTO(String eventId, String modifyTs, long createTs, int eventType, String prjId, String userId, String content, ContentObj contentObj, LabelContentObj labelContentObj, SysContentObj sysContentObj, ApproveContentObj approveContentObj, int readYn, int receiveYn, int defaultMask, DefaultConstructorMarker marker) {
        // Bit n, counted from 0, picks the n-th parameter in declaration order: 0x1 resets
        // eventId, 0x800 resets readYn and 0x1000 resets receiveYn.
        this((defaultMask & 1) != 0 ? null : eventId, (defaultMask & 2) != 0 ? null : modifyTs, (defaultMask & 4) == 0 ? createTs : 0L,
                (defaultMask & 8) != 0 ? 0 : eventType, (defaultMask & 0x10) != 0 ? null : prjId, (defaultMask & 0x20) != 0 ? null : userId,
                (defaultMask & 0x40) != 0 ? null : content, (defaultMask & 0x80) != 0 ? null : contentObj,
                (defaultMask & 0x100) != 0 ? null : labelContentObj, (defaultMask & 0x200) != 0 ? null : sysContentObj,
                (defaultMask & 0x400) != 0 ? null : approveContentObj, (defaultMask & 0x800) != 0 ? 0 : readYn,
                (defaultMask & 0x1000) != 0 ? 0 : receiveYn);
    }

    public final String getEventId() { return this.eventId; }

    public final long getCreateTs() { return this.createTs; }

    public final int getEventType() { return this.eventType; }

    public final String getContent() { return this.content; }

    /**
     * Payload setters swap the reference in place; because equals and hashCode read these fields,
     * change them only while the notice is not a key in a hash-based collection.
     */
    public final void setContentObj(ContentObj contentObj) { this.contentObj = contentObj; }

    public final ContentObj getContentObj() { return this.contentObj; }

    public final void setLabelContentObj(LabelContentObj labelContentObj) { this.labelContentObj = labelContentObj; }

    public final LabelContentObj getLabelContentObj() { return this.labelContentObj; }

    public final void setSysContentObj(SysContentObj sysContentObj) { this.sysContentObj = sysContentObj; }

    public final SysContentObj getSysContentObj() { return this.sysContentObj; }

    public final void setApproveContentObj(ApproveContentObj approveContentObj) { this.approveContentObj = approveContentObj; }

    public final ApproveContentObj getApproveContentObj() { return this.approveContentObj; }

    /**
     * Writing 1 here makes isRead return true; any other value makes it false.
     */
    public final void setReadYn(int readYn) { this.readYn = readYn; }

    public final boolean isRead() { return this.readYn == 1; }

    /**
     * eventType and the constant are both turned into decimal strings before the StringsKt.startsWith
     * call, so 11 becomes "11" and takes every type that begins with it, such as 110201.
     * isEventType100401 compares the int directly instead.
     */
    public final boolean isEventType11() { return StringsKt.startsWith(String.valueOf(this.eventType), String.valueOf(11), false); }

    /**
     * Same prefix test as isEventType11: 12 and 120301 pass, 112 and 21 do not.
     */
    public final boolean isEventType12() { return StringsKt.startsWith(String.valueOf(this.eventType), String.valueOf(12), false); }

    public final boolean isEventType13() { return StringsKt.startsWith(String.valueOf(this.eventType), String.valueOf(13), false); }

    /**
     * Also true for 100401, since "100401" begins with "10"; isEventType100401 is the only check
     * here that singles out that one code. A negative eventType never passes any prefix check,
     * because its string starts with a minus sign.
     */
    public final boolean isEventType10() { return StringsKt.startsWith(String.valueOf(this.eventType), String.valueOf(10), false); }

    public final boolean isEventType100401() { return this.eventType == 100401; }

    @Override
    public int accept(ViewTypeVisitor typeFactory) {
        return typeFactory.getViewType(this);
    }

    /**
     * 8191 is 0x1FFF, the low thirteen bits set, one per field, so every field starts as null or 0
     * regardless of the placeholder arguments.
     */
    public NoticesMessageDTO() {
        this((String)null, (String)null, 0L, 0, (String)null, (String)null, (String)null, (NoticesMessageDTO.ContentObj)null, (NoticesMessageDTO.LabelContentObj)null, (NoticesMessageDTO.SysContentObj)null, (NoticesMessageDTO.ApproveContentObj)null, 0, 0, 8191, (DefaultConstructorMarker)null);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; nested payloads print through their own
        // toString.
        return "NoticesMessageDTO(eventId=" + this.eventId + ", modifyTs=" + this.modifyTs + ", createTs=" + this.createTs + ", eventType=" + this.eventType + ", prjId=" + this.prjId + ", userId=" + this.userId + ", content=" + this.content + ", contentObj=" + this.contentObj + ", labelContentObj=" + this.labelContentObj + ", sysContentObj=" + this.sysContentObj + ", approveContentObj=" + this.approveContentObj + ", readYn=" + this.readYn + ", receiveYn=" + this.receiveYn + ")";
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash over the same thirteen fields that equals compares, in the same
        // order, so equal notices get equal hashes; null fields add 0.
        int result = this.eventId != null ? this.eventId.hashCode() : 0;
        result = result * 31 + (this.modifyTs != null ? this.modifyTs.hashCode() : 0);
        long createTs = this.createTs;
        // Folds the long into an int by XOR of its high and low halves: createTs 0x100000001 gives
        // 1 ^ 1 = 0.
        result = result * 31 + (int)(createTs ^ createTs >>> 32);
        result = result * 31 + this.eventType;
        result = result * 31 + (this.prjId != null ? this.prjId.hashCode() : 0);
        result = result * 31 + (this.userId != null ? this.userId.hashCode() : 0);
        result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
        result = result * 31 + (this.contentObj != null ? this.contentObj.hashCode() : 0);
        result = result * 31 + (this.labelContentObj != null ? this.labelContentObj.hashCode() : 0);
        result = result * 31 + (this.sysContentObj != null ? this.sysContentObj.hashCode() : 0);
        result = result * 31 + (this.approveContentObj != null ? this.approveContentObj.hashCode() : 0);
        result = result * 31 + this.readYn;
        result = result * 31 + this.receiveYn;
        // Intermediate products overflow and wrap silently; that only scatters the hash.
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise o must be a NoticesMessageDTO, so null or
        // another type gives false.
        if (this != o) {
            if (o instanceof NoticesMessageDTO) {
                NoticesMessageDTO dto = (NoticesMessageDTO)o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value; the nested payload classes here define no equals, so payloads
                // compare by identity.
                if (Intrinsics.areEqual(this.eventId, dto.eventId) && Intrinsics.areEqual(this.modifyTs, dto.modifyTs) && this.createTs == dto.createTs && this.eventType == dto.eventType && Intrinsics.areEqual(this.prjId, dto.prjId) && Intrinsics.areEqual(this.userId, dto.userId) && Intrinsics.areEqual(this.content, dto.content) && Intrinsics.areEqual(this.contentObj, dto.contentObj) && Intrinsics.areEqual(this.labelContentObj, dto.labelContentObj) && Intrinsics.areEqual(this.sysContentObj, dto.sysContentObj) && Intrinsics.areEqual(this.approveContentObj, dto.approveContentObj) && this.readYn == dto.readYn && this.receiveYn == dto.receiveYn) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Approval payload: operator, project id and title, and a prsId/prsTitle pair; it offers
     * getters only.
     */
    public static final class ApproveContentObj {
        private String eventId;
        private String prjId;
        private String prsId;
        private long createTs;
        private int eventType;
        private String link;
        private String message;
        private String prjTitle;
        private String prsTitle;
        private UserDTO operator;

        public final UserDTO getOperator() {
            return this.operator;
        }

        public final int getEventType() {
            return this.eventType;
        }

        public final String getPrjTitle() {
            return this.prjTitle;
        }

        public final String getPrsId() {
            return this.prsId;
        }

        public final String getPrjId() {
            return this.prjId;
        }

        public final String getPrsTitle() {
            return this.prsTitle;
        }
    }

    /**
     * System notice payload: noticeContent text with relLink; setEventId is its only setter.
     */
    public static final class SysContentObj {
        private String noticeContent;
        private String relLink;
        private String eventId;
        private long createTs;
        private int eventType;
        private String link;
        private String message;

        public final String getEventId() {
            return this.eventId;
        }

        public final void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public final String getNoticeContent() {
            return this.noticeContent;
        }

        public final String getRelLink() {
            return this.relLink;
        }
    }

    /**
     * Label payload: the resource, the discuss entry, a comment and a replyComment, plus operator
     * and link; getters only.
     */
    public static final class LabelContentObj {
        private String prjId;
        private long createTs;
        private int eventType;
        private String link;
        private String message;
        private String prjTitle;
        private String eventId;
        private ResourcesDTO resource;
        private LabelDTO discuss;
        private CommentDTO comment;
        private CommentDTO replyComment;
        private String replyType;
        private UserDTO operator;

        public final String getPrjTitle() {
            return this.prjTitle;
        }

        public final int getEventType() {
            return this.eventType;
        }

        public final UserDTO getOperator() {
            return this.operator;
        }

        public final String getLink() {
            return this.link;
        }

        public final ResourcesDTO getResource() {
            return this.resource;
        }

        public final LabelDTO getDiscuss() {
            return this.discuss;
        }

        public final CommentDTO getComment() {
            return this.comment;
        }

        public final CommentDTO getReplyComment() {
            return this.replyComment;
        }
    }

    /**
     * Resource change payload: resource with its parentResource and targetResource, newValue for
     * the changed value and the operator; operatorObj has no getter.
     */
    public static final class ContentObj {
        private ResourcesDTO resource;
        private ResourcesDTO parentResource;
        private ResourcesDTO targetResource;
        private String link;
        private String message;
        private String newValue;
        private String eventId;
        private long createTs;
        private int eventType;
        private String modifyTs;
        private String prjId;
        private String prjTitle;
        private UserDTO operator;
        private UserDTO operatorObj;

        public final String getPrjId() {
            return this.prjId;
        }

        public final String getPrjTitle() {
            return this.prjTitle;
        }

        public final int getEventType() {
            return this.eventType;
        }

        public final String getNewValue() {
            return this.newValue;
        }

        public final UserDTO getOperator() {
            return this.operator;
        }

        public final ResourcesDTO getResource() {
            return this.resource;
        }

        public final ResourcesDTO getParentResource() {
            return this.parentResource;
        }

        public final ResourcesDTO getTargetResource() {
            return this.targetResource;
        }

        public final String getLink() {
            return this.link;
        }

        public final String getMessage() {
            return this.message;
        }
    }
}
