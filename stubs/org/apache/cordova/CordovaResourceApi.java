// Stand-in for Cordova Android (org.apache.cordova.CordovaResourceApi): the result of opening a resource for the web view.
package org.apache.cordova;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.InputStream;

/**
 * Unlike Cordova Android's class, which opens and remaps URIs, this stub has no methods.
 */
public class CordovaResourceApi {

    public static final class OpenForReadResult {
        public final Uri uri;
        public final InputStream inputStream;
        public final String mimeType;
        public final long length;
        public final AssetFileDescriptor assetFd;

        public OpenForReadResult(Uri uri, InputStream inputStream, String mimeType, long length, AssetFileDescriptor assetFd) {
            this.uri = uri;
            this.inputStream = inputStream;
            this.mimeType = mimeType;
            this.length = length;
            this.assetFd = assetFd;
        }
    }
}
