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

    /** What ResourcesDTO.isPreviewableExtension reads: its callers show the file as an image. */
    public static final Set<String> extensions = IMAGE_EXTENSIONS;

    public static final class Encodings {
        public static final Charset CHARSET = Charset.forName("UTF-8");
    }
}
