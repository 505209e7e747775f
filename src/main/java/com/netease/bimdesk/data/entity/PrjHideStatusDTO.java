/*
 * Wraps a project's hidden status as an int; isHidden reports true only for 1, and equality and
 * hash both rest on that one int.
 */
package com.netease.bimdesk.data.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrjHideStatusDTO {
    private int hiddenStatus;

    public PrjHideStatusDTO(int hiddenStatus) {
        this.hiddenStatus = hiddenStatus;
    }

    // A set bit 1 in defaultMask replaces hiddenStatus with its default 0
    public PrjHideStatusDTO(int hiddenStatus, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? 0 : hiddenStatus);
    }

    public final boolean isHidden() {
        // 0, 2 or any value other than 1 counts as not hidden.
        return this.hiddenStatus == 1;
    }

    public PrjHideStatusDTO() {
        // Mask 1 sets the only default bit, so the status starts at 0 and isHidden is false.
        this(0, 1, null);
    }

    @Override
    public String toString() {
        return "PrjHideStatusDTO(hiddenStatus=" + this.hiddenStatus + ")";
    }

    @Override
    public int hashCode() {
        // The hash is the status itself, for example 1 for a hidden project.
        int result = this.hiddenStatus;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PrjHideStatusDTO) {
                PrjHideStatusDTO dto = (PrjHideStatusDTO)o;
                if (this.hiddenStatus == dto.hiddenStatus) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
