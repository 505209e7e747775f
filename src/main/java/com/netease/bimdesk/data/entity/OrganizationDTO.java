/*
 * One organization the user belongs to, pairing a role string with the OrganizationInfoDTO
 * details; as an IPickerViewData it shows the organization name in a picker, and equality covers
 * both fields.
 */
package com.netease.bimdesk.data.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class OrganizationDTO implements IPickerViewData, Serializable {
    private String role;
    private OrganizationInfoDTO enpInfo;

    public final OrganizationInfoDTO getEnpInfo() {
        return this.enpInfo;
    }

    @Override
    public String getPickerViewText() {
        // Expects enpInfo to be set: with a null enpInfo this call throws NullPointerException.
        return this.enpInfo.getEnpNm();
    }

    @Override
    public String toString() {
        return "OrganizationDTO(role=" + this.role + ", enpInfo=" + this.enpInfo + ")";
    }

    @Override
    public int hashCode() {
        String role = this.role;
        // The result is the role hash times 31 plus the enpInfo hash, nulls counting as 0, so both
        // null gives 0.
        int result = (role != null ? role.hashCode() : 0) * 31;
        OrganizationInfoDTO enpInfo = this.enpInfo;
        return result + (enpInfo != null ? enpInfo.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OrganizationDTO) {
                OrganizationDTO dto = (OrganizationDTO)o;
                if (Intrinsics.areEqual(this.role, dto.role) && Intrinsics.areEqual(this.enpInfo, dto.enpInfo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
