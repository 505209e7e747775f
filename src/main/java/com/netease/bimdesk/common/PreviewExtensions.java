package com.netease.bimdesk.common;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * File extensions (lower case, no dot) the app can open in a viewer.
 */
public final class PreviewExtensions {

    public static final Set<String> IMAGE_EXTENSIONS = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "bmp", "gif"));

    public static final Set<String> extensions = new HashSet<>(Arrays.asList(
            "ifc", "rvt", "skp", "dwg", "dwf", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt",
            "jpg", "jpeg", "png", "bmp", "gif"));

    public static final class Encodings {
        public static final Charset CHARSET = Charset.forName("UTF-8");
    }
}
