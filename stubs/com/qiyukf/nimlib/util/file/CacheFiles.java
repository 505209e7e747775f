// Stand-in for the Qiyu customer-service SDK (com.qiyukf.nimlib.util.file.CacheFiles): creates and deletes cache files.
package com.qiyukf.nimlib.util.file;

import java.io.File;
import java.io.IOException;

public class CacheFiles {
    /** Creates the file (and its folders) if missing; null when it cannot be made. */
    public static File createFile(String path) {
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
