/*
 * Supplies tile bitmaps to a TileView by reading a FlatLevelBO from each tile's data, which maps
 * the tile's row and column to an image path. getBitmap points that path at a previously
 * downloaded local copy when one exists, and otherwise keeps the remote path. It then loads the
 * image synchronously through Picasso over the injected OkHttp client. After the first tile loads
 * successfully, a load event is posted once on the event bus, and reset() re-arms that. The userId
 * and parentId fields are written in getBitmap before resolveLocalPath reads them to choose the
 * download directory.
 */
package com.netease.bimdesk.ui.flat;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.netease.bimdesk.message.CloudApiEventFactory;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.domain.bo.FlatLevelBO;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.qozix.tileview.graphics.BitmapProvider;
import com.qozix.tileview.tiles.Tile;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.OkHttpClient;

public class FlatTileLoader implements BitmapProvider {

    /**
     * Built once in the constructor, so every download goes through the OkHttp client that was
     * passed in.
     */
    Picasso picasso;

    private String parentId;
    private String userId;

    /**
     * True once the load event has been posted; clearCache sets it and reset clears it.
     */
    private boolean cacheCleared = false;

    public FlatTileLoader(OkHttpClient okHttpClient, Context context) {
        initClient(okHttpClient, context);
    }

    public void reset() {
        cacheCleared = false;
    }

    private void initClient(OkHttpClient okHttpClient, Context context) {
        picasso = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(okHttpClient))
                .build();
    }

    @Override
    public Bitmap getBitmap(Tile tile, Context context) {
        Object data = tile.getData();

        // A tile without a FlatLevelBO payload gets a null bitmap.
        if (!(data instanceof FlatLevelBO)) {
            return null;
        }

        FlatLevelBO flatLevelBO = (FlatLevelBO) data;
        int row = tile.getRow();
        int col = tile.getColumn();
        String urlPath = flatLevelBO.queryByIndex(row, col).getImagePath();

        Bitmap bitmap;
        try {

            // The user id is fetched only while the field is empty, and later tiles reuse the
            // cached value.
            if (StringUtils.isEmpty(userId)) {
                userId = AppInfo.getInstance().getUserId();
            }

            // This must be set before resolveLocalPath runs, because it selects the per-level
            // download directory.
            parentId = flatLevelBO.getParentId();

            // get() blocks the calling thread, and NO_CACHE with NO_STORE keeps tiles out of
            // Picasso's memory cache for both reads and writes.
            bitmap = picasso.load(resolveLocalPath(urlPath))
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .tag("")
                    .get();

        } catch (Throwable t) {
            // Any failure, such as a network error, yields a null tile, and the warning is logged
            // only when debug logging is on.
            if (DebugLog.isDebugEnabled()) {
                DebugLog.warnWithThrowable("FlatViewer/BMP", "#getBitmap", t);
            }
            return null;
        }

        // only once, after the first successfully loaded tile
        if (!cacheCleared) {
            clearCache();
        }

        return bitmap;
    }

    /**
     * Returns a file URI for "<digest>.1" in the download directory when that file exists;
     * otherwise it returns the original path. For example, a digest of "abc" looks for "abc.1".
     */
    private String resolveLocalPath(String path) {
        String pathName = StringUtils.digestUrl(path);
        File file = DownloadTaskUtils.getDownloadFile("flat", parentId, userId);
        if (file != null) {

            if (!file.exists()) {
                return path;
            }

            File localFile = new File(file, String.format("%s.1", pathName));
            if (localFile.exists()) {
                return Uri.fromFile(localFile).toString();
            }
        }

        return path;
    }

    /**
     * Synchronized with a recheck, so parallel tile threads post the event at most once per reset.
     */
    private synchronized void clearCache() {
        if (cacheCleared) {
            return;
        }
        EventBusUtil.post(CloudApiEventFactory.createLoadEvent());
        cacheCleared = true;
    }
}
