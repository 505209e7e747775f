/*
 * Holds seven enterprise values fixed at construction, five strings and two Long timestamps, with
 * value-based equals, hashCode and toString. The mask constructor swaps selected arguments for
 * defaults and forwards to the full constructor. The no-argument constructor calls it with every
 * bit set. There are no setters, and enpNm is the only field with a getter.
 */
package com.netease.bimdesk.data.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EnterpriseInfoDTO {
    private String enpId;
    private String stkId;
    private String enpNm;
    private String authorId;
    private String remark;
    private Long createTs;
    private Long modifyTs;

    public EnterpriseInfoDTO(String enpId, String stkId, String enpNm, String authorId, String remark, Long createTs, Long modifyTs) {
        this.enpId = enpId;
        this.stkId = stkId;
        this.enpNm = enpNm;
        this.authorId = authorId;
        this.remark = remark;
        this.createTs = createTs;
        this.modifyTs = modifyTs;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public EnterpriseInfoDTO(String enpId, String stkId, String enpNm, String authorId, String remark, Long createTs, Long modifyTs, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 turn enpId, stkId, enpNm, authorId and remark into null. Bits 32
        // and 64 turn createTs and modifyTs into 0L, and the marker is ignored. For example, mask
        // 96 keeps the five strings as passed and sets both timestamps to 0.
        this((1 & mask) != 0 ? (String) null : enpId, (2 & mask) != 0 ? (String) null : stkId, (4 & mask) != 0 ? (String) null : enpNm, (8 & mask) != 0 ? (String) null : authorId, (16 & mask) != 0 ? (String) null : remark, (32 & mask) != 0 ? Long.valueOf(0L) : createTs, (64 & mask) != 0 ? Long.valueOf(0L) : modifyTs);
    }

    public final String getEnpNm() {
        return this.enpNm;
    }

    public EnterpriseInfoDTO() {
        // Mask 127 sets all seven bits, so the strings end up null but both timestamps become 0L
        // rather than the null passed in.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (Long) null, (Long) null, 127, (DefaultConstructorMarker) null);
    }

    /**
     * A different reference is equal only if it is an EnterpriseInfoDTO whose seven fields all
     * match. Intrinsics.areEqual treats two nulls as equal and compares the Longs by value, and
     * null or another type yields false.
     */
    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof EnterpriseInfoDTO) {
                EnterpriseInfoDTO that = (EnterpriseInfoDTO) other;
                if (Intrinsics.areEqual(this.enpId, that.enpId) && Intrinsics.areEqual(this.stkId, that.stkId) && Intrinsics.areEqual(this.enpNm, that.enpNm) && Intrinsics.areEqual(this.authorId, that.authorId) && Intrinsics.areEqual(this.remark, that.remark) && Intrinsics.areEqual(this.createTs, that.createTs) && Intrinsics.areEqual(this.modifyTs, that.modifyTs)) {
                    return true;
                }
            }
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Folds the seven fields in equals order with factor 31, counting null as 0, so equal objects
     * hash alike. An all-null object hashes to 0, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        String text = this.enpId;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.stkId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.enpNm;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.authorId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.remark;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Long time = this.createTs;
        result = (result + (time != null ? time.hashCode() : 0)) * 31;
        time = this.modifyTs;
        return result + (time != null ? time.hashCode() : 0);
    }

    /**
     * Null strings and timestamps print as null, for example createTs=null.
     */
    @Override
    public String toString() {
        String enpIdText = String.valueOf(this.enpId);
        String stkIdText = String.valueOf(this.stkId);
        String enpNmText = String.valueOf(this.enpNm);
        String authorIdText = String.valueOf(this.authorId);
        String remarkText = String.valueOf(this.remark);
        Long createTime = this.createTs;
        return "EnterpriseInfoDTO(enpId=" + enpIdText + ", stkId=" + stkIdText + ", enpNm=" + enpNmText + ", authorId=" + authorIdText + ", remark=" + remarkText + ", createTs=" + createTime + ", modifyTs=" + this.modifyTs + ")";
    }
}
