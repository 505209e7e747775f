/*
 * Holds a native detector handle and frees it on close; a missing native library makes class
 * loading fail.
 */
package com.youdao.note.tool.img;

import java.io.Closeable;

public class RealTimeDetector implements Closeable {
        static {
            System.loadLibrary("Edge");
        }

        private long nativeHandle;

        private native int[] _detect(long handler, long mat);

        private native int[] _detectYUV420(long handler, byte[] yuv, int width, int height);

        private static native byte[] _process(String file, int rows, int cols, int[] points);

        private static native long _create();

        private native void _delete(long handler);

        private native void _setMaxLostFrame(long handler, int frames);

        private native void _setMinTrackingFrame(long handler, int frames);

        @Override
        public void close() {
            // Zeroing the handle after deletion leaves no stale address in the field.
            _delete(nativeHandle);
            nativeHandle = 0;
        }
    }
