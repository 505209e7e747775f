// Stand-in for the Qiyu customer-service SDK (com.qiyukf.nimlib.util.file.FileUtils): file name helpers.
package com.qiyukf.nimlib.util.file;

public class FileUtils {
    /** The text after the last dot of the file name, or "" when it has none. */
    public static String getExtension(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
