/*
 * Immutable holder for one optional hint text, with value equality. Two instances are equal when
 * their hintContent strings are equal or both null, and hashCode and toString are built from that
 * same single field.
 */
package com.netease.bimdesk.data.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectHintDTO {

    private String hintContent;

    public final String getHintContent() {
        return this.hintContent;
    }

    public ProjectHintDTO(String hintContent) {
        this.hintContent = hintContent;
    }

    public ProjectHintDTO() {
        // Passes mask 1, so the three-argument constructor discards its null argument and sets
        // hintContent to null.
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    // Default-argument constructor: bit 0 of mask means hintContent was omitted
    public ProjectHintDTO(String hintContent, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the given hintContent is ignored and null is used instead; with mask 0 the
        // given value is kept.
        this((mask & 1) != 0 ? (String) null : hintContent);
    }

    public int hashCode() {
        String content = this.hintContent;
        // A null hint hashes to 0, which keeps hashCode consistent with equals, since
        // Intrinsics.areEqual treats two nulls as equal.
        return content != null ? content.hashCode() : 0;
    }

    public boolean equals(Object o) {
        boolean result;
        // The same instance is equal at once. Otherwise only another ProjectHintDTO whose
        // hintContent passes Intrinsics.a is equal.
        if (this != o) {
            if (o instanceof ProjectHintDTO) {
                ProjectHintDTO other = (ProjectHintDTO) o;
                if (Intrinsics.areEqual((Object) this.hintContent, (Object) other.hintContent)) {
                    result = true;
                    return result;
                }
            }

            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public String toString() {
        return "ProjectHintDTO(hintContent=" + hintContent + ")";
    }
}
