/*
 * Serializable details of one organization: ids, name, author, remark, and creation and modify
 * times. Only enpId and enpNm have getters; toString, hashCode and equals cover all seven fields,
 * so two instances are equal exactly when every field matches.
 */
package com.netease.bimdesk.data.entity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class OrganizationInfoDTO implements Serializable {
    private String enpId;
    private String stkId;
    private String enpNm;
    private String authorId;
    private String remark;
    private long createTs;
    private long modifyTs;

    public final String getEnpId() {
        return this.enpId;
    }

    public final String getEnpNm() {
        return this.enpNm;
    }

    @Override
    public String toString() {
        return "OrganizationInfoDTO(enpId=" + this.enpId + ", stkId=" + this.stkId + ", enpNm=" + this.enpNm + ", authorId=" + this.authorId + ", remark=" + this.remark + ", createTs=" + this.createTs + ", modifyTs=" + this.modifyTs + ")";
    }

    @Override
    public int hashCode() {
        String text = this.enpId;
        // Chains the seven fields with multiplier 31, starting from the enpId hash; a null String
        // adds 0.
        int result = text != null ? text.hashCode() : 0;
        text = this.stkId;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        text = this.enpNm;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        text = this.authorId;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        text = this.remark;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        long timestamp = this.createTs;
        // Each long is folded to an int by XOR of its high and low 32 bits, as Long.hashCode does:
        // a createTs of 5 contributes 5 ^ 0 = 5.
        result = result * 31 + (int)(timestamp ^ timestamp >>> 32);
        timestamp = this.modifyTs;
        result = result * 31 + (int)(timestamp ^ timestamp >>> 32);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OrganizationInfoDTO) {
                OrganizationInfoDTO dto = (OrganizationInfoDTO)o;
                // Strings compare null-safely through Intrinsics.areEqual, times with ==; one
                // differing field, such as modifyTs, makes the result false.
                if (Intrinsics.areEqual(this.enpId, dto.enpId) && Intrinsics.areEqual(this.stkId, dto.stkId) && Intrinsics.areEqual(this.enpNm, dto.enpNm) && Intrinsics.areEqual(this.authorId, dto.authorId) && Intrinsics.areEqual(this.remark, dto.remark) && this.createTs == dto.createTs && this.modifyTs == dto.modifyTs) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
