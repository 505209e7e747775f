/*
 * Pairs a project id with a resource id as a value object, with no setters. It uses the Kotlin
 * runtime's Intrinsics for null checks and equality. The two-argument constructor throws if either
 * argument is null. The no-argument and mask constructors substitute empty strings instead. equals
 * and hashCode both use both fields, so equal pairs hash alike and can serve as map keys.
 */
package com.netease.bimdesk.data.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResParamDTO {

    private String prjId;
    private String resId;

    public ResParamDTO(String prjId, String resId) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        Intrinsics.checkParameterIsNotNull(resId, "resId");
        this.prjId = prjId;
        this.resId = resId;
    }

    // Default-argument constructor: each set bit in the mask replaces that argument with ""
    public ResParamDTO(String prjId, String resId, int defaultsMask, DefaultConstructorMarker marker) {
        // Worked example: mask 3 sets both bits and gives ("", ""). Mask 2 keeps the given prjId
        // and replaces only resId. The result still passes through the null-checking constructor.
        this((defaultsMask & 1) != 0 ? "" : prjId, (defaultsMask & 2) != 0 ? "" : resId);
    }

    public ResParamDTO() {
        this("", "");
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ResParamDTO)) return false;
        ResParamDTO paramDTO = (ResParamDTO) obj;
        if (!(Intrinsics.areEqual(prjId, paramDTO.prjId))) return false;
        if (!(Intrinsics.areEqual(resId, paramDTO.resId))) return false;
        return true;
    }

    @Override public int hashCode() {
        final String prjId = this.prjId;
        // The hash is 31 * hash(prjId) + hash(resId), with a null field counting as 0. For
        // example, with both ids "", it is 31 * 0 + 0 = 0.
        int result = ((prjId != null) ? prjId.hashCode() : 0) * 31;
        final String resId = this.resId;
        int hash = result + ((resId != null) ? resId.hashCode() : 0);
        return hash;
    }

    @Override public String toString() {
        return "ResParamDTO(prjId=" + prjId + ", resId=" + resId + ")";
    }
}
