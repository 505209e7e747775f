// Stand-in for the Qiyu customer-service SDK (com.qiyukf.nimlib.util.storage.FilePaths): where a file of a given type is written.
package com.qiyukf.nimlib.util.storage;

import com.qiyukf.nim.uikit.UIKitContext;

import java.io.File;

public class FilePaths {
    /** The path of fileName in the type's folder under the app's cache folder. */
    public static String getWritePath(String fileName, FileType type) {
        File dir = new File(UIKitContext.getContext().getCacheDir(), type.folder);
        return new File(dir, fileName).getPath();
    }
}
