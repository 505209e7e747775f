/*
 * Maps permission checks on an integer status flag to fixed bit positions. Each canX or
 * isManageable wrapper delegates to an isFlagN method that reads bit N alone, so the checks are
 * independent of one another.
 */
package com.netease.bimdesk.domain.util;

/**
 * Tests single bits of a status flag value.
 */
public class StatusFlags {

    /**
     * Shifts bit 3 down to position 0 and masks off the rest. For statusFlag 24 (binary 11000),
     * bits 3 and 4 are set, so isFlag3 and isFlag4 return true and isFlag5 returns false.
     */
    public static boolean isFlag3(int statusFlag) {
        return 1 == (statusFlag >> 3 & 1);
    }

    public static boolean isFlag4(int statusFlag) {
        return 1 == (statusFlag >> 4 & 1);
    }

    public static boolean isFlag5(int statusFlag) {
        return 1 == (statusFlag >> 5 & 1);
    }

    public static boolean isFlag6(int statusFlag) {
        return 1 == (statusFlag >> 6 & 1);
    }

    public static boolean isFlag7(int statusFlag) {
        return 1 == (statusFlag >> 7 & 1);
    }

    public static boolean isFlag8(int statusFlag) {
        return 1 == (statusFlag >> 8 & 1);
    }

    public static boolean isFlag9(int statusFlag) {
        return 1 == (statusFlag >> 9 & 1);
    }

    public static boolean isFlag10(int statusFlag) {
        return 1 == (statusFlag >> 10 & 1);
    }

    public static boolean isFlag13(int statusFlag) {
        return 1 == (statusFlag >> 13 & 1);
    }

    /**
     * The wrappers below use this layout: download 3, preview 4, upload 5, create 6, delete 7,
     * move 8, rename 9, manageable 10 and edit 13. Bits 0 to 2, 11 and 12 are not read by this
     * class.
     */
    public static boolean canDownload(int statusFlag) {
        return isFlag3(statusFlag);
    }

    public static boolean canPreview(int statusFlag) {
        return isFlag4(statusFlag);
    }

    public static boolean canUpload(int statusFlag) {
        return isFlag5(statusFlag);
    }

    public static boolean canCreate(int statusFlag) {
        return isFlag6(statusFlag);
    }

    public static boolean canDelete(int statusFlag) {
        return isFlag7(statusFlag);
    }

    public static boolean canMove(int statusFlag) {
        return isFlag8(statusFlag);
    }

    public static boolean canRename(int statusFlag) {
        return isFlag9(statusFlag);
    }

    public static boolean isManageable(int statusFlag) {
        return isFlag10(statusFlag);
    }

    public static boolean canEdit(int statusFlag) {
        return isFlag13(statusFlag);
    }
}
