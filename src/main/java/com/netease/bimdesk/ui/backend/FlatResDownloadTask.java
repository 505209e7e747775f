/*
 * Downloads a 2D image as a set of tiles, one request per tile, resuming from whatever state the
 * stored download record holds. On a first run, loadRemoteInfo fetches the level layout, saves one
 * tile record per tile, initialises the download record and then calls downloadTiles. Later runs
 * dispatch on the record's status to refresh the image URL, to continue the tiles or to finish.
 * Each tile body is written under the record's local path with a name derived from its full URL,
 * so tiles already on disk are skipped. Progress goes through saveProgress, which saves the
 * record, reloads it into resInfo and broadcasts the status. run, onCancel and doWork share the
 * cancelled and failed flags.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.ImageUrlUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.Flat2DTilePO;
import com.netease.bimdesk.data.entity.FlatLevelsDTO;
import com.netease.bimdesk.data.entity.FlatTileDTO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

public class FlatResDownloadTask extends DownloadThread {
    /**
     * Tile being worked on, the only one updateTileStatus writes; release clears it so late status
     * writes are ignored.
     */
    private Flat2DTilePO currentTile;
    private static final String TAG = "DRS/Flat";
    /**
     * Size of the reusable copy buffer, 512 KiB.
     */
    private static final int YO_KB = 512 * 1024;
    /**
     * Set before release on error so saveProgress writes the failed status even when the
     * percentage has not grown.
     */
    private boolean failed = false;
    /**
     * Volatile because onCancel runs on another thread than the download loop that reads it.
     */
    private volatile boolean cancelled = false;
    /**
     * One buffer per task, reused for every tile copy.
     */
    private byte[] cacheContainer = new byte[YO_KB];

    public FlatResDownloadTask(BimRepository service, DownloadResInfoPO resInfo) {
        super(service, resInfo);
    }

    @Override
    public void run() {
        super.run();
        try {
            // Reset so a run after an earlier failure starts with the normal progress gate.
            failed = false;
            dispatchByStatus();
        } catch (ServiceException e) {
            failed = true;
            try {
                // Writes failed status 2 unless the task was cancelled, and cancels any request
                // still open.
                release();
            } catch (ServiceException ioe) {
                DebugLog.warnWithThrowable(TAG, "FlatResDownloadTask#run#onError", e);
            }
            DebugLog.warnWithThrowable(TAG, "FlatResDownloadTask#run", e);
        }
    }

    private void release() throws ServiceException {
        // A cancelled task keeps its status; only real errors record status 2.
        if (!cancelled) {
            setFailedStatus();
        }
        if (call != null) {
            call.cancel();
        }
        currentTile = null;
    }

    private void setFailedStatus() throws ServiceException {
        resInfo.setStatus(2);
        saveProgress();
    }

    private void dispatchByStatus() throws ServiceException {
        // Status 0 with fake step 2 means the tiles were already saved, so only the URL is
        // refreshed. Statuses 2 and 3 also refresh the URL before retrying, 1 continues the tiles
        // and 4 only rewrites the finished state. Any other value does nothing.
        switch (resInfo.getStatus()) {
            case 0:
                if (resInfo.getFakeStep() == 2) {
                    prepareAndDownload();
                } else {
                    loadRemoteInfo();
                }
                break;
            case 1:
                downloadTiles();
                break;
            case 2:
                prepareAndDownload();
                break;
            case 3:
                prepareAndDownload();
                break;
            case 4:
                finishDownload();
                break;
        }
    }

    private void prepareAndDownload() throws ServiceException {
        updateOriginImage();
        saveProgress();
        downloadTiles();
    }

    private String appendPrjId(String oringal, String prjId) {
        return ImageUrlUtils.appendParam(oringal, "prjId", prjId);
    }

    private void updateOriginImage() throws ServiceException {
        // Blocks for a fresh image URL for the job; an empty result aborts the task.
        String out = fileRepository.getRemoteUrl(resInfo.getJobId()).toBlocking().first();
        if (StringUtils.isEmpty(out)) {
            throw newTaskError("#updateOriginImage Failed");
        }
        out = appendPrjId(out, resInfo.getProjId());
        resInfo.setUrl(out);
        resInfo.setStatus(1);
        // Status 1 is saved before the tiles start, so a restart resumes with downloadTiles.
        saveAndReload();
    }

    private void downloadTiles() throws ServiceException {
        String url = resInfo.getUrl();
        // Tile records are read back from storage, so the loop covers exactly the tiles saveTiles
        // stored for this record and user.
        List<Flat2DTilePO> allTasks = fileRepository.listFlatTiles(resInfo.getPrimaryKey(), resInfo.get_appUserId()).toBlocking().first();
        boolean tileFailed = false;
        for (Flat2DTilePO t : allTasks) {
            currentTile = t;
            // Each tile URL is the image URL with the tile's parameter joined by "&".
            String fullUrl = url + "&" + t.getParam();
            // 已下载过则跳过
            File target = new File(resInfo.getLocalPath(), encodeFileKey(fullUrl) + ".1");
            if (target.exists()) {
                // A tile found on disk still counts as a step, so step progress reaches the tile
                // total on resumed runs too.
                updateTileStatus(4);
                advanceStep();
                continue;
            }

            // Stored in call so release can cancel this request from onCancel.
            call = fileRepository.downloadPreview(fullUrl, null);
            try {
                retrofit2.Response<ResponseBody> resp = call.execute();
                // A non-success response marks the tile with status 3 and the loop moves on
                // without advancing the step; the task then fails once the loop ends. An exception
                // aborts the task at once.
                if (resp.isSuccessful()) {
                    saveTileBody(resp.body(), fullUrl);
                    updateTileStatus(4);
                    DebugLog.debugWithTag(TAG, "downloadOnTile success: " + currentTile.getParam());
                    advanceStep();
                    continue;
                }
                updateTileStatus(3);
                tileFailed = true;
            } catch (Exception e) {
                call = null;
                updateTileStatus(3);
                throw newTaskError("#downloadOnTile: " + e.getMessage());
            }
        }
        // Reached only after every tile was tried; finishDownload is called only when no tile
        // failed.
        if (tileFailed) {
            throw newTaskError("#downloadOnTile: some tiles failed");
        }
        finishDownload();
    }

    private void finishDownload() throws ServiceException {
        resInfo.setStatus(4);
        DebugLog.infoWithTag(TAG, "#downloadOnTile All Success!");
        saveProgress();
    }

    private void updateTileStatus(int statusCode) {
        // After cancel or release the tile is not saved any more.
        if (cancelled || currentTile == null) {
            return;
        }
        currentTile.setStatus(statusCode);
        // The saved copy replaces the current tile, so later updates act on the stored version.
        currentTile = fileRepository.saveFlatTile(currentTile).toBlocking().first();
    }

    private void advanceStep() throws ServiceException {
        // One step per finished tile; saveProgress derives the percentage from this count.
        resInfo.setStepProgress(resInfo.getStepProgress() + 1);
        saveProgress();
    }

    private String encodeFileKey(String url) {
        // The digest of the full URL gives each tile a fixed file name across runs.
        return StringUtils.digestUrl(url);
    }

    private void saveTileBody(ResponseBody body, String url) throws ServiceException {
        InputStream input = body.byteStream();
        File target = new File(resInfo.getLocalPath(), encodeFileKey(url) + ".1");
        writeStreamToFile(input, target);
    }

    private void writeStreamToFile(InputStream in, File target) throws ServiceException {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            int count;
            // The loop copies until read returns -1. Both streams are closed in finally, and an
            // IOException deletes the partial tile and becomes a ServiceException.
            while ((count = in.read(cacheContainer)) != -1) {
                out.write(cacheContainer, 0, count);
            }
        } catch (IOException e) {
            target.delete();
            throw newTaskError("#createNewFile: " + e.getMessage());
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Order matters: tiles are saved before the record, since the saved tile count becomes the
     * record's local file count, and the record is reloaded before downloadTiles reads its URL.
     */
    private void loadRemoteInfo() throws ServiceException {
        FlatLevelsDTO levelsDTO = readDataFromRemote();
        if (EmptyUtils.isEmpty(levelsDTO)) {
            throw newTaskError("#readDataFromRemote");
        }
        // The prjId parameter is added once here; it is stored as the record's URL.
        levelsDTO.setOriginImage(appendPrjId(levelsDTO.getOriginImage(), resInfo.getProjId()));
        int statusCode = saveTiles(levelsDTO);
        // Zero tiles also aborts, because saveTiles returns the list size and the check is "<= 0".
        if (statusCode <= 0) {
            throw newTaskError("#updateInfoBySubTasks");
        }
        if (!updateInfoByInit(levelsDTO, statusCode)) {
            throw newTaskError("#updateInfoByInit @count: " + statusCode);
        }
        if (!reloadInfo()) {
            throw newTaskError("#reloadInfo");
        }
        saveProgress();

        downloadTiles();
    }

    private void saveProgress() throws ServiceException {
        int progress = DownloadTaskUtils.getStepPercent(resInfo);
        int status = resInfo.getStatus();
        // The write and broadcast are skipped when the percentage has not grown, unless the task
        // failed, was cancelled or finished; a stored 40 and a new 40 with none of these flags
        // write nothing.
        if (progress > resInfo.getProgress() || failed || cancelled || status == 4) {
            resInfo.setProgress(progress);
            saveAndReload();
            DownloadTaskUtils.sendStatusBroadcast(resInfo.getPrimaryKey(), resInfo.getStatus(), resInfo);
        }
    }

    private ServiceException newTaskError(String message) {
        return new ServiceException(-1, message);
    }

    private boolean reloadInfo() {
        // TestSubscriber with awaitTerminalEvent turns the asynchronous query into a blocking one
        // on this thread.
        rx.observers.TestSubscriber<DownloadResInfoPO> subscriber = new rx.observers.TestSubscriber<>();
        fileRepository.getDownloadInfo(resInfo.getPrimaryKey(), resInfo.get_appUserId()).subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        List<DownloadResInfoPO> out = subscriber.getOnNextEvents();
        if (EmptyUtils.isEmpty(out)) {
            return false;
        }
        // resInfo is replaced by the stored copy, so any change not saved before this call is
        // lost.
        resInfo = out.get(0);
        return true;
    }

    private FlatLevelsDTO readDataFromRemote() {
        FlatLevelsDTO out = fileRepository.getFlatLevelsById(resInfo.getJobId()).toBlocking().first();
        if (EmptyUtils.isEmpty(out)) {
            return null;
        }
        out.setParentId(resInfo.getPrimaryKey());
        return out;
    }

    /**
     * Returns the number of tile records saved, or -1 when the save emits nothing or false.
     */
    private int saveTiles(FlatLevelsDTO levelsDTO) {
        new rx.observers.TestSubscriber<>();
        List<Flat2DTilePO> out = buildTiles(levelsDTO);
        rx.observers.TestSubscriber<Boolean> subscriber = new rx.observers.TestSubscriber<>();
        fileRepository.saveFlatTiles(out).subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        List<Boolean> outData = subscriber.getOnNextEvents();
        if (EmptyUtils.isEmpty(outData)) {
            return -1;
        }
        if (!outData.get(0)) {
            return -1;
        }
        // Example: two levels with 1 and 4 tiles give 5 records and a return of 5.
        return out.size();
    }

    private void saveAndReload() throws ServiceException {
        saveInfo();
        // The result of the reload is ignored; if it finds nothing, resInfo keeps the object just
        // saved.
        reloadInfo();
    }

    private void saveInfo() throws ServiceException {
        rx.observers.TestSubscriber<Boolean> subscriber = new rx.observers.TestSubscriber<>();
        fileRepository.saveDownloadInfo(resInfo).subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        List<Boolean> outData = subscriber.getOnNextEvents();
        if (EmptyUtils.isEmpty(outData)) {
            throw newTaskError("#saveInfo");
        }
        if (!outData.get(0)) {
            throw newTaskError("#saveInfo");
        }
    }

    /**
     * Resets progress and step count to 0 and sets status 1 with fake step 2, the state
     * dispatchByStatus later reads as tiles already built. Returns false when the save emits
     * nothing or false.
     */
    private boolean updateInfoByInit(FlatLevelsDTO levelsDTO, int localCount) {
        new rx.observers.TestSubscriber<>();
        String url = levelsDTO.getOriginImage();
        // save origin info
        resInfo.setUrl(url);
        resInfo.setOriginHeight(levelsDTO.getHeight());
        resInfo.setOriginWidth(levelsDTO.getWidth());
        resInfo.setLevels(levelsDTO.getTotalLevel());
        // The user id set here is the one buildTiles and later tile queries use.
        resInfo.set_appUserId(AppInfo.getInstance().getUserId());
        resInfo.setLocalFileCount(localCount);
        resInfo.setProgress(0);
        resInfo.setStepProgress(0);
        resInfo.setStatus(1);
        resInfo.setFakeStep(2);
        rx.observers.TestSubscriber<Boolean> subscriber = new rx.observers.TestSubscriber<>();
        fileRepository.saveDownloadInfo(resInfo).subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        List<Boolean> outData = subscriber.getOnNextEvents();
        if (EmptyUtils.isEmpty(outData)) {
            return false;
        } else {
            return outData.get(0);
        }
    }

    private List<Flat2DTilePO> buildTiles(FlatLevelsDTO levelsDTO) {
        List<Flat2DTilePO> outputs = new LinkedList<>();
        String levelParentId = levelsDTO.getParentId();
        int totalLevel = levelsDTO.getTotalLevel();
        List<List<FlatTileDTO>> tiles = levelsDTO.getLevelTiles();
        // Assumes getLevelTiles holds at least totalLevel lists; level numbers are their 0-based
        // positions.
        for (int level = 0; level < totalLevel; level++) {
            List<FlatTileDTO> levelTiles = tiles.get(level);
            int count = levelTiles.size();
            for (int i = 0; i < count; i++) {
                FlatTileDTO tilePO = levelTiles.get(i);
                Flat2DTilePO outPO = new Flat2DTilePO();
                outPO.setParentId(levelParentId);
                outPO.setLevel(level);
                outPO.setParam(tilePO.getParam());
                outPO.setX(tilePO.getX());
                outPO.setY(tilePO.getY());
                outPO.setUserId(resInfo.get_appUserId());
                // The tile id is a digest of parent id, tile parameter and user id, so the same
                // tile of the same record and user always gets the same id.
                outPO.setFlatId(StringUtils.digest(new String[]{levelParentId, tilePO.getParam(), outPO.getUserId()}));
                outPO.setStatus(0);
                outputs.add(outPO);
            }
        }
        return outputs;
    }

    @Override
    protected void onCancel() {
        try {
            // The flag is set before release so release skips the failed status and tile updates
            // stop at once.
            cancelled = true;
            release();
            if (!interrupted()) {
                // Interrupting ends blocking waits on this thread, so the download loop stops
                // sooner.
                interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.warnWithThrowable(TAG, "#cancel()", e);
        }

    }

    @Override
    protected void doWork() {
        try {
            // Saves and broadcasts the current state under the same gate as other progress writes,
            // so repeated calls with no new progress do nothing.
            saveProgress();
        } catch (ServiceException e) {
            e.printStackTrace();
        }
    }

}
