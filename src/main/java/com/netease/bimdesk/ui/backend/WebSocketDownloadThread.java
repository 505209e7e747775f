/*
 * Downloads a model's binary geometry from a BIM server over a WebSocket. The thread turns the
 * oids in a local index file into a GeometryInfo query, gets the streaming serializer plugin and a
 * topic id from the repository, then opens the socket and sends the topic id, a download action
 * and the token. A single-thread executor appends each binary frame to source.txt and writes its
 * length as a line in sourceOffset.txt; a frame whose type byte is 6 ends the stream, writes
 * finish.txt, sets status 4 and closes the socket. run blocks on finishLatch, which onClose and
 * the early setup failures count down; failures set status 3 and show a toast. Progress comes from
 * a fake step and the frame count and is saved only when it grows.
 */
package com.netease.bimdesk.ui.backend;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.netease.bimdesk.R;
import com.netease.bimdesk.common.PreviewExtensions;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.BimServerDTO;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.executor.DefaultThreadPool;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URI;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

/**
 * WebSocket下载
 */

class WebSocketDownloadThread extends Thread implements Runnable {

    /**
     * Number of binary frames received so far; it is incremented on the socket's thread and read
     * by the executor when progress is computed.
     */
    private int receivedCount = 0;
    /**
     * Number of entries in the index file, passed to calculateProgress together with
     * receivedCount.
     */
    private int indexCount = 0;
    private WebSocketClient socket;
    /**
     * Created at the start of run; counting it down is what lets run return.
     */
    private CountDownLatch finishLatch;
    private String token;
    /**
     * downloadDir, sourceFile and offsetFile are set in onOpen, so saveChunk depends on onOpen
     * having run first.
     */
    private File downloadDir;
    private File sourceFile;
    private File offsetFile;
    private String indexPath;
    /**
     * Fetched in startDownload and sent in the onOpen request.
     */
    private BimServerDTO.BimTopicID topicId;
    private BimRepository repository;
    private DownloadResInfoPO downloadInfo;
    private String serverUrl;
    private String userId;
    private String roid;
    /**
     * Created with a size of 1 in the constructor; saveChunk hands every frame write and progress
     * update to it.
     */
    private DefaultThreadPool executor;

    /**
     * If the index path is empty or any required argument is null, the constructor returns early
     * and leaves every field unset, including downloadInfo and executor.
     */
    public WebSocketDownloadThread(BimRepository repository, String localIndexPath, String token, String serverUrl,
                                   String roid, DownloadResInfoPO downloadInfo) {
        if (StringUtils.isEmpty((CharSequence) localIndexPath) || repository == null
            || token == null || roid == null || downloadInfo == null) {
            return;
        }
        if (serverUrl == null) {
            return;
        }
        this.indexPath = localIndexPath;
        this.repository = repository;
        this.token = token;
        this.roid = roid;
        this.serverUrl = serverUrl;
        this.downloadInfo = downloadInfo;
        // The user id keys the download directory and the traffic accounting.
        userId = AppInfo.getInstance().getUserId();
        executor = new DefaultThreadPool(1);
    }

    @Override
    public void run() {
        try {
            finishLatch = new CountDownLatch(1);

            startDownload();

            // Keeps the thread alive while the socket works on its own threads, until onClose or
            // an early failure in startDownload counts the latch down.
            finishLatch.await();
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.warnWithThrowable("DRS/WSWT", "Error", e);
            if (downloadInfo.getStatus() != 4) {
                reportFailure();
            }
        }
    }

    private void connectSocket() throws Exception {
        String[] schemes = serverUrl.split("://");
        String socketUrl = "";
        if (schemes.length == 2) {
            socketUrl = ("http".equals(schemes[0]) ? "ws://" : "wss://") + schemes[1] + "/stream";
        }
        URI uri = new URI(socketUrl);
        // Uses Draft_6455 with no extra headers and a 15000 ms connect timeout.
        socket = new WebSocketClient(uri, new Draft_6455(), null, 15 * 1000) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                JSONObject socketData = new JSONObject();
                try {
                    socketData.put("topicId", topicId.getResult());
                    socketData.put("action", "download");
                    socketData.put("token", token);
                    String sendData = socketData.toString();
                    DebugLog.verboseWithTag("DRS/WSWT", "#sendSoap: " + sendData);
                    downloadDir = DownloadTaskUtils.getDownloadFile("ifc", downloadInfo.getPrimaryKey(), userId);

                    offsetFile = new File(downloadDir, "sourceOffset.txt");
                    sourceFile = new File(downloadDir, "source.txt");

                    FileUtil.resetFile(offsetFile.getAbsolutePath());
                    FileUtil.resetFile(sourceFile.getAbsolutePath());

                    send(sendData);
                    NetTrafficService.trackUpload(userId, downloadInfo.getProjId(), sendData.getBytes(PreviewExtensions.Encodings.CHARSET).length);
                } catch (Exception e) {
                    e.printStackTrace();
                    reportFailure();
                    closeSocket();
                }
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                super.onMessage(bytes);
                byte[] data = bytes.array();
                saveChunk(data, receivedCount);

                receivedCount++;

                NetTrafficService.trackDownload(userId, downloadInfo.getProjId(), data.length);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                DebugLog.verboseWithTag("DRS/WSWT", "#onClose: " + reason + remote);
                if (remote) {
                    if (downloadInfo.getStatus() != 4) {
                        reportFailure();
                    }
                }

                finishLatch.countDown();
            }

            @Override
            public void onError(Exception ex) {
                DebugLog.verboseWithTag("DRS/WSWT", "#onError: " + ex.getMessage());
                if ("ssl == null".equals(ex.getMessage())) {
                    return;
                }
                reportFailure();
                closeSocket();
            }
        };
        // Only wss connections get the trust manager built from the bundled certificate.
        if (socketUrl.startsWith("wss")) {
            applyTrustManager(socket);
        }
        socket.connect();
    }

    /**
     * Builds the trust managers from the single-certificate keystore and sets the socket created
     * by a TLS context on the client. Failures while loading the keystore or initialising the
     * factory propagate to run, but failures while creating the context or socket are only
     * printed.
     */
    private void applyTrustManager(WebSocketClient mWebSocketClient) throws Exception {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(loadCertificate());
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            mWebSocketClient.setSocket(sslContext.getSocketFactory().createSocket());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the bundled X.509 certificate from the app assets and stores it under the alias
     * "trust" in an empty PKCS12 keystore from the "BC" provider. The asset stream is closed in
     * every case, and errors are rethrown.
     */
    private KeyStore loadCertificate() throws Exception {
        Context c = BimApplication.getInstance();
        AssetManager assetManager = c.getAssets();
        InputStream caInput = assetManager.open("cjyjz.com.crt");
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate ca = cf.generateCertificate(caInput);
            KeyStore keyStore = KeyStore.getInstance("PKCS12", "BC");
            keyStore.load(null, null);
            keyStore.setCertificateEntry("trust", ca);
            return keyStore;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            caInput.close();
        }
    }

    /**
     * The local close does not trigger reportFailure in onClose; the status is then set to 2
     * asynchronously.
     */
    public void cancelDownload() {
        closeSocket();
        DownloadTaskUtils.updateStatusAsync(2, downloadInfo, repository);
    }

    public void closeSocket() {
        // Does nothing before connectSocket has created the client or while the client has no
        // connection.
        boolean conditionNotNull = socket != null && socket.getConnection() != null;
        if (conditionNotNull) {
            socket.close();
        }
    }

    /**
     * Each setup step raises the fake step (5 after the plugin, 6 after the topic id) and reports
     * progress. A missing plugin or topic id reports failure and releases the latch itself,
     * because no socket will exist to do it.
     */
    private void startDownload() throws Exception {

        // Built first, so a missing index file fails with an IllegalStateException before any
        // network call.
        String bodyString = buildIndexQuery();

        BimServerDTO.BimSerializerPlugin plugin = repository.getSerializerPlugin(serverUrl, token,
            "org.bimserver.serializers.binarygeometry.BinaryGeometryMessagingStreamingSerializerPlugin3",
            downloadInfo.getProjId());
        if (plugin == null) {
            DebugLog.verboseWithTag("DRS/WSWT", "未能获取几何信息解析器！");
            reportFailure();
            finishLatch.countDown();
            return;
        } else {
            downloadInfo.setFakeStep(5);
            reportProgress();
        }
        topicId = repository.fetchBimTopicId(serverUrl, token, plugin.getOid(), bodyString, roid,
            downloadInfo.getProjId());
        if (topicId == null || topicId.getResult() == null) {
            DebugLog.verboseWithTag("DRS/WSWT", "未能获取会话topicID！");
            reportFailure();
            finishLatch.countDown();
            return;
        } else {
            downloadInfo.setFakeStep(6);
            reportProgress();
        }
        // connect returns at once; the download continues in the client callbacks above.
        connectSocket();
    }

    /**
     * Builds the geometry query body holding the oids listed in the local index file.
     *
     * @return the query as a JSON string
     */
    private String buildIndexQuery() {
        Gson gson = new Gson();
        BimServerDTO.QueryClass bodyQuery;
        // Template query with an empty oids list, filled below from the index file.
        String topicDefineStr = "{\"type\":\"GeometryInfo\",\"oids\":[],\"include\":{\"type\":\"GeometryInfo\",\"field\":\"data\"}}";

        bodyQuery = gson.fromJson(topicDefineStr, BimServerDTO.QueryClass.class);
        // This list belongs to bodyQuery, so the oids added below appear in the serialized result.
        List<BigInteger> VertexBufferOids = bodyQuery.getOids();
        FileReader indexFile = null;
        try {
            indexFile = new FileReader(new File(indexPath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        BimServerDTO.IndexResultClass index;
        try {
            index = gson.fromJson(indexFile, BimServerDTO.IndexResultClass.class);
        } finally {
            try {
                indexFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        List<BimServerDTO.IndexClass> indexList = index.getObjects();
        // An empty index leaves oids empty and indexCount at 0.
        if (!CollectionUtils.isEmpty(indexList)) {
            indexCount = indexList.size();
            for (BimServerDTO.IndexClass anIndexList : indexList) {
                // Each index is parsed as a decimal BigInteger; a non-numeric value throws
                // NumberFormatException, which run catches.
                VertexBufferOids.add(new BigInteger(anIndexList.getIndex()));
            }
        }
        return gson.toJsonTree(bodyQuery).toString();
    }

    /**
     * Saves only a strictly larger progress value: if 40 is stored and 40 is computed, nothing is
     * saved or broadcast. The status broadcast is sent only after a successful save.
     */
    private void reportProgress() {
        int progress = DownloadTaskUtils.calculateProgress(downloadInfo.getFakeStep(), receivedCount, indexCount);
        if (progress > downloadInfo.getProgress()) {
            downloadInfo.setProgress(progress);
        } else { // 进度只增不减
            return;
        }
        repository.saveDownloadInfo(downloadInfo).subscribe(new ErrorSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                super.onNext(isSuccess);
                if (isSuccess){
                    DownloadTaskUtils.sendStatusBroadcast(downloadInfo.getPrimaryKey(), downloadInfo.getStatus(), downloadInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.verboseWithTag("DRS/WSWT", "保存文件下载状态失败：" + e.getMessage());
            }
        });
    }

    /**
     * Sets status 3 asynchronously and shows the failure toast; it is called from the socket
     * callbacks, from the executor and from run.
     */
    private void reportFailure() {
        DownloadTaskUtils.updateStatusAsync(3, downloadInfo, repository);
        ToastHelper.showShortToast(R.string.download_failed_tip);
    }

    /**
     * Save download frames to local
     *
     * @param bytes      数据帧
     * @param frameIndex frame index
     */
    private void saveChunk(final byte[] bytes, final int frameIndex) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Appends the raw frame bytes to source.txt.
                    FileUtil.writeBytes(sourceFile, bytes, true);
                    // Appends one line holding the frame's byte length, so sourceOffset.txt has
                    // one line for each frame appended to source.txt.
                    FileUtil.writeString(offsetFile.getAbsolutePath(),
                            bytes.length + System.getProperty("line.separator"), true);
                    downloadInfo.setFakeStep(7);
                    // Checked after the frame is written, so the final frame is also stored.
                    if (isEndOfStream(bytes)) {
                        // Records a local file count of 4 in both the download info and
                        // finish.txt.
                        downloadInfo.setLocalFileCount(4);
                        FileUtil.writeString(new File(downloadDir, "finish.txt").getAbsolutePath(),
                                "4", true);

                        downloadInfo.setFakeStep(8);

                        DownloadTaskUtils.updateStatusAsync(4, downloadInfo, repository);
                        DebugLog.verboseWithTag("DRS/WSWT", "文件下载完毕！");
                        // This local close releases finishLatch through onClose without reporting
                        // a failure.
                        closeSocket();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.verboseWithTag("DRS/WSWT", e.getMessage());
                    reportFailure();
                    closeSocket();
                }

                // Runs after every frame, whether it succeeded or failed.
                reportProgress();
            }
        });
    }

    /**
     * 判断是否为最后一批数据
     *
     * @param oneFrame 数据帧
     * @return 是否为最后一批数据
     */
    public Boolean isEndOfStream(byte[] oneFrame) throws Exception {
        // Reads the first 8 bytes as a big-endian long that is not used, then one type byte; a
        // type of 6 marks the last frame. A frame shorter than 9 bytes throws EOFException.
        boolean isEnd = false;
        DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(oneFrame));
        Long objectId = dataInputStream.readLong();
        byte messageType = dataInputStream.readByte();
        if (messageType == 6) {
            isEnd = true;
            DebugLog.verboseWithTag("DRS/WSWT", "数据已经到了结尾：" + messageType);
        }
        return isEnd;
    }

    public DownloadResInfoPO getDownloadInfo() {
        return downloadInfo;
    }

}
