/*
 * Holds a signature record with two user ids, storage bucket name and id, timestamps and a URL,
 * and gives it value semantics. equals compares all seven fields, using Kotlin's
 * Intrinsics.areEqual so that two null strings count as equal. hashCode mixes the same fields, so
 * equal objects hash alike. toString prints the fields in Kotlin data-class style.
 */
package com.netease.bimdesk.data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureInfoDTO {

    private String userId;
    private String drawUserId;
    private String bucketName;
    private String bucketId;
    private long createTs;
    private long modifyTs;
    private String signatureUrl;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SignatureInfoDTO)) return false;

        SignatureInfoDTO that = (SignatureInfoDTO) o;

        if (!Intrinsics.areEqual(userId, that.userId)) return false;
        if (!Intrinsics.areEqual(drawUserId, that.drawUserId))
            return false;
        if (!Intrinsics.areEqual(bucketName, that.bucketName))
            return false;
        if (!Intrinsics.areEqual(bucketId, that.bucketId))
            return false;
        if (createTs != that.createTs) return false;
        if (modifyTs != that.modifyTs) return false;
        return Intrinsics.areEqual(signatureUrl, that.signatureUrl);

    }

    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (drawUserId != null ? drawUserId.hashCode() : 0);
        result = 31 * result + (bucketName != null ? bucketName.hashCode() : 0);
        result = 31 * result + (bucketId != null ? bucketId.hashCode() : 0);
        // Folds each long into an int by XORing its high and low 32 bits, the same way
        // Long.hashCode does. For example, createTs 1 contributes 1 and createTs 4294967296 also
        // contributes 1.
        result = 31 * result + (int) (createTs ^ (createTs >>> 32));
        result = 31 * result + (int) (modifyTs ^ (modifyTs >>> 32));
        result = 31 * result + (signatureUrl != null ? signatureUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SignatureInfoDTO(userId=" + userId +
                ", drawUserId=" + drawUserId +
                ", bucketName=" + bucketName +
                ", bucketId=" + bucketId +
                ", createTs=" + createTs +
                ", modifyTs=" + modifyTs +
                ", signatureUrl=" + signatureUrl + ")";
    }
}
