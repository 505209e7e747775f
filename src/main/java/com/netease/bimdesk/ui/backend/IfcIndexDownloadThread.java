/*
 * Prepares an IFC model download from a BIM server and hands the geometry stream to a
 * WebSocketDownloadThread. run starts an asynchronous lookup of server address, token and project
 * id, then waits on a latch. The callback runs blocking requests for the last revision, the JSON
 * streaming serializer and a download topic, then queues the topic data download. The response is
 * saved as MetaData.txt, and a WebSocketDownloadThread started on the executor counts the latch
 * down; failure paths mark the record with status 3 and also count it down. fakeStep advances 0 to
 * 4 through these stages, and saveDownloadStatus turns it into progress.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.data.entity.BimServerDTO;
import com.netease.bimdesk.data.entity.BimServerInfoDTO;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.data.executor.DefaultThreadPool;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

import rx.schedulers.Schedulers;

/**
 * 负责 BIM原始文件 解析索引，然后获取模型文件 的下载
 *
 */
public class IfcIndexDownloadThread extends Thread {

    /**
     * 下载文件本地存储路径
     */
    private File localFile;

    /**
     * Server token from the server info, sent with every BIM server request.
     */
    private String token;

    /**
     * Bimserver的服务地址
     */
    private String serverUrl;
    /**
     * BimServer项目Id
     */
    private String poid;

    /**
     * Shared download record; its fake step, progress, poid, roid and local path are filled in
     * stage by stage.
     */
    private DownloadResInfoPO downloadInfo;

    /**
     * BimServer查询定义信息
     */
    private String queryDefinition = "{\"defines\":{\"Representation\":{\"type\":\"IfcProduct\"," +
            "\"fields\":[\"Representation\",\"geometry\"]},\"ContainsElementsDefine\":" +
            "{\"type\":\"IfcSpatialStructureElement\",\"field\":\"ContainsElements\",\"include\":" +
            "{\"type\":\"IfcRelContainedInSpatialStructure\",\"field\":\"RelatedElements\"," +
            "\"includes\":[\"IsDecomposedByDefine\",\"ContainsElementsDefine\",\"Representation\"]}}," +
            "\"IsDecomposedByDefine\":{\"type\":\"IfcObjectDefinition\",\"field\":\"IsDecomposedBy\"," +
            "\"include\":{\"type\":\"IfcRelDecomposes\",\"field\":\"RelatedObjects\"," +
            "\"includes\":[\"IsDecomposedByDefine\",\"ContainsElementsDefine\",\"Representation\"]}}}," +
            "\"queries\":[{\"type\":\"IfcProject\",\"includes\":[\"IsDecomposedByDefine\"," +
            "\"ContainsElementsDefine\"]},{\"type\":\"IfcRepresentation\",\"includeAllSubtypes\":true}," +
            "{\"type\":\"IfcProductRepresentation\"},{\"type\":\"IfcPresentationLayerWithStyle\"},{\"type\":" +
            "\"IfcProduct\",\"includeAllSubtypes\":true},{\"type\":\"IfcProductDefinitionShape\"},{\"type\":" +
            "\"IfcPresentationLayerAssignment\"},{\"type\":\"IfcRelAssociatesClassification\"," +
            "\"includes\":[{\"type\":\"IfcRelAssociatesClassification\",\"field\":\"RelatedObjects\"}," +
            "{\"type\":\"IfcRelAssociatesClassification\",\"field\":\"RelatingClassification\"}]}," +
            "{\"type\":\"IfcSIUnit\"},{\"type\":\"IfcPresentationLayerAssignment\"}]}";
    /**
     * Created in run before the first request, so every callback that counts it down finds it set.
     */
    private CountDownLatch latch;

    /**
     * Read once in the constructor and stored as the record's app user id.
     */
    private String userId;
    /**
     * Set only once the index file is saved; getDownloadInfo reads from it while it is alive.
     */
    private WebSocketDownloadThread thread;
    /**
     * Runs the WebSocketDownloadThread, so this thread can end once the handoff is done.
     */
    private DefaultThreadPool executor;

    // 执行接口调用
    BimRepository service;

    public IfcIndexDownloadThread(BimRepository service, DownloadResInfoPO downloadInfo, DefaultThreadPool executor) {
        // With a null service, record or executor the constructor returns before assigning
        // anything, so every field stays null.
        if (service == null || downloadInfo == null) {
            return;
        }
        if (executor == null) {
            return;
        }
        this.service = service;
        this.downloadInfo = downloadInfo;
        this.executor = executor;
        this.userId = AppInfo.getInstance().getUserId();
    }

    @Override
    public void run() {
        super.run();
        try {
            // The count of 1 lets either the handoff or a failure release the wait below.
            latch = new CountDownLatch(1);
            fetchServerInfo();
            // Blocks this thread until the asynchronous chain hands off or fails.
            latch.await();
        } catch (Exception e) {
            e.printStackTrace();
            onDownloadFailed();
            DebugLog.verboseWithTag("DRS/PT", "下载文件失败！");
        }
    }

    /**
     * 获取bimserver地址信息和项目poid
     */
    private void fetchServerInfo() {
        // Runs on an IO scheduler and delivers on a new thread, so the blocking calls in
        // downloadIndex never run on this thread.
        service.getBimServerInfo(downloadInfo.getJobId(), downloadInfo.getProjId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ErrorSubscriber<BimServerInfoDTO>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        String errorMessage = error.getMessage();
                        if (error instanceof ServiceException) {
                            errorMessage = ((ServiceException) error).getErrorMessage();
                        }
                        DebugLog.verbose(errorMessage);
                        onDownloadFailed();
                    }

                    @Override
                    public void onNext(BimServerInfoDTO serverInfo) {
                        super.onNext(serverInfo);

                        if (serverInfo == null) {
                            onDownloadFailed();
                            return;
                        }
                        token = serverInfo.getToken();
                        // Without a domain the server address is used alone; with one the service
                        // id is appended, so "host" and "s1" give "host/s1".
                        if (!serverInfo.getUseDomain()) {
                            serverUrl = serverInfo.getServer();
                        } else {
                            String sId = serverInfo.getServiceId();
                            serverUrl = serverInfo.getServer() + "/" + sId;
                        }

                        // The project id is kept as a string, the form the later requests take.
                        poid = "" + serverInfo.getPoid();
                        downloadInfo.setPoid(poid);
                        try {
                            downloadIndex();
                        } catch (Exception e) {
                            e.printStackTrace();
                            onDownloadFailed();
                            DebugLog.verboseWithTag("DRS/PT", "下载文件失败！");
                        }
                    }
                });
    }

    /**
     * 获取原始文件索引信息
     *
     * @throws Exception
     */
    private void downloadIndex() throws Exception {
        DebugLog.debugWithTag("DRS/PT", "DownloadIFCIndexThread stated....");
        downloadInfo.setStatus(1);
        downloadInfo.setFakeStep(0);
        saveDownloadStatus();
        // Blocking call for the project's revisions; only the last revision id is used below.
        BimServerDTO.BimRoid roid = service.getRevisionId(serverUrl, token, poid, downloadInfo.getProjId());
        if (null == roid) {
            DebugLog.debugWithTag("DRS/PT", "未能获取文件的版本号！");
            onDownloadFailed();
            return;
        }
        final int roidId = roid.getLastRevisionId();
        downloadInfo.setRoid(String.valueOf(roidId));
        downloadInfo.set_appUserId(userId);
        downloadInfo.setFakeStep(1);
        saveDownloadStatus();
        // The streaming JSON serializer is requested by its plugin class name; its oid is needed
        // both to request the topic and to download it.
        BimServerDTO.BimSerializerPlugin serializerPlugin =
                service.getSerializerPlugin(serverUrl, token, "org.bimserver.serializers.JsonStreamingSerializerPlugin",
                        downloadInfo.getProjId());
        if (null == serializerPlugin) {
            DebugLog.debugWithTag("DRS/PT", "未能获取几何信息解析器！");
            onDownloadFailed();
            return;
        }
        downloadInfo.setFakeStep(2);
        saveDownloadStatus();
        // Asks the server to prepare a download of the given revision with the JSON query in
        // queryDefinition; the returned topic id names that download.
        BimServerDTO.BimTopicID topicID = service.requestDownloadTopic(serverUrl, token, serializerPlugin.getOid(),
                queryDefinition, roidId + "", downloadInfo.getProjId());
        if (null == topicID || null == topicID.getResult()) {
            DebugLog.debugWithTag("DRS/PT", "未能获取会话topicID！");
            onDownloadFailed();
            return;
        }
        downloadInfo.setFakeStep(3);
        saveDownloadStatus();
        // 下载几何信息
        service.downloadTopicData(serverUrl, token, topicID.getResult(),
                serializerPlugin.getOid(), downloadInfo.getProjId()).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Without a response the callback returns at once.
                if (null == response) {
                    return;
                }
                ResponseBody body = response.body();
                if (body == null) {
                    onDownloadFailed();
                    return;
                }
                try {
                    File destFile = saveIndexFile(body.byteStream());
                    if (destFile == null) {
                        return;
                    }
                    String indexPath = destFile.getAbsolutePath();
                    // The record stores the folder, while the WebSocket thread is given the path
                    // of the index file itself.
                    downloadInfo.setLocalPath(localFile.getAbsolutePath());
                    downloadInfo.setFakeStep(4);
                    saveDownloadStatus();

                    thread = new WebSocketDownloadThread(service, indexPath, token, serverUrl,
                            roidId + "", downloadInfo);
                    executor.execute(thread);
                    // Counted down only after the WebSocket thread is queued, so run returns once
                    // the handoff is done.
                    latch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.debugWithTag("DRS/PT", "#索引文件保存出错:" + e.getMessage());
                    onDownloadFailed();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                DebugLog.debugWithTag("DRS/PT", "#downloadIndexs下载出错:" + t.getMessage());
                onDownloadFailed();
            }
        });
    }

    private void saveDownloadStatus() {
        // Progress is derived from the fake step alone, with the two other arguments fixed at 0.
        int progress = DownloadTaskUtils.calculateProgress(downloadInfo.getFakeStep(), 0, 0);
        // Writes only when progress grows; a stage whose value does not exceed the stored progress
        // is neither saved nor broadcast.
        if (progress <= downloadInfo.getProgress()) {
            return;
        }

        downloadInfo.setProgress(progress);
        service.saveDownloadInfo(downloadInfo)
                .subscribe(new ErrorSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);

                        if (success) {
                            int status = downloadInfo.getStatus();
                            // The broadcast is sent only after the save reports success, so
                            // listeners see the stored state.
                            DownloadTaskUtils.sendStatusBroadcast(downloadInfo.getPrimaryKey(), status, downloadInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        DebugLog.debugWithTag("DRS/PT", "保存下载任务状态失败：" + error.getMessage());
                    }
                });
    }

    private void onDownloadFailed() {
        // Status 3 is written asynchronously and not awaited before the latch is released.
        DownloadTaskUtils.updateStatusAsync(3, downloadInfo, service);
        ToastHelper.showShortToast(R.string.download_failed_tip);
        // Releases run's wait on failure as well.
        latch.countDown();
    }


    /**
     * 保存索引文件到手机SDCard中
     */
    private File saveIndexFile(final InputStream stream) throws Exception {
        // IFC索引位置
        localFile = DownloadTaskUtils.getDownloadFile("ifc",
                downloadInfo.getPrimaryKey(), userId);
        final File metaFile = new File(localFile, "MetaData.txt");
        // An old index file is removed first, so no earlier content is left behind.
        if (metaFile.exists()) {
            metaFile.delete();
        }
        // The copy runs here, so the file is fully written before the WebSocket thread reads it.
        FileUtil.writeStream(metaFile.getAbsolutePath(), stream);
        DebugLog.verboseWithTag("DRS/PT", "#downloadIndexs下载的索引文件为:" + metaFile.getAbsolutePath() + metaFile.length());
        return metaFile;
    }

    public DownloadResInfoPO getDownloadInfo() {
        // While the WebSocket thread runs, its copy of the record is returned, since it is the one
        // that keeps changing.
        if (thread != null && thread.isAlive()) {
            return thread.getDownloadInfo();
        } else {
            return downloadInfo;
        }
    }
}
