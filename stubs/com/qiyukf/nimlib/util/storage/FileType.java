// Stand-in for the Qiyu customer-service SDK (com.qiyukf.nimlib.util.storage.FileType): the kinds of stored files and their folders.
package com.qiyukf.nimlib.util.storage;

public enum FileType {
    TYPE_TEMP("temp"), TYPE_THUMB_IMAGE("thumb");

    final String folder;

    FileType(String folder) {
        this.folder = folder;
    }
}
