/*
 * Runs photo uploads as a started service whose work is driven by intents. Static helpers validate
 * input and send ACTION_START, ACTION_CYCLE or ACTION_CLEAR; onStartCommand ignores every intent
 * while no user id is set, hands new files to SaveTask on one pool and, on a cycle, submits
 * UploadTaskThread to another pool, tracking the futures so cancelAll can stop them. The tasks
 * receive this service as their callback: they report outcomes into uploadStatus and a shared
 * latch, progress and retries as local broadcasts on ACTION_MSG, and whether to schedule the next
 * cycle through pendingCount and running.
 */
package com.netease.bimdesk.ui.backend;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.netease.bimdesk.message.DownloadTaskInfo;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.NetworkUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.PhotoFilePO;
import com.netease.bimdesk.data.entity.UploadCheckDTO;
import com.netease.bimdesk.data.executor.ConfigurableThreadPool;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.GetCurrentUserUseCase;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.DaggerUploadServiceComponent;
import com.netease.bimdesk.ui.di2.UploadServiceComponent;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class UploadService extends Service implements UploadTaskCallback{

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null so the service cannot be bound; it only runs through startService.
        return null;
    }

    @Inject
    BimRepository fileRepository;


    @Inject
    ConfigurableThreadPool uploadExecutor;

    @Inject
    ConfigurableThreadPool cycleExecutor;

    @Inject
    GetCurrentUserUseCase checker;

    UploadServiceComponent uploadComponent;

    /**
     * Checks run in order: null data, then the local file, then the two ids; the intent is sent
     * only when all pass, and the return value is always 0.
     */
    public static int startUpload(Context context, PhotoFilePO data) throws NullPointerException, IllegalArgumentException, FileNotFoundException {
        if (data == null) {
            throw new NullPointerException("PhotoFilePO MUST NOT be null!");
        }
        String path = data.getLocalPath();
        if (!FileUtil.isFile(path)) {
            throw new FileNotFoundException(path + " Not Found!");
        }
        if (StringUtils.isEmpty(data.getPResId()) || StringUtils.isEmpty(data.getPrjId())) {
            throw new IllegalArgumentException("PhotoFilePO prjId MUST NOT be empty!");
        }

        Intent i = new Intent(context, UploadService.class);
        i.setAction("com.netease.bimdesk.ui.backend.UploadService.ACTION_START");
        i.putExtra(KEY_DATA, data);
        context.startService(i);

        return 0;

    }

    public static void startCycle(Context context) {
        Intent i = new Intent(context, UploadService.class);
        i.setAction("com.netease.bimdesk.ui.backend.UploadService.ACTION_CYCLE");
        context.startService(i);
        // A message with a null key is broadcast in this same call, not after the service has
        // handled the cycle.
        sendMessage(context, DownloadTaskInfo.createWithKey(null));
    }

    public static void clearUploads(Context context) {
        Intent i = new Intent(context, UploadService.class);
        i.setAction("com.netease.bimdesk.ui.backend.UploadService.ACTION_CLEAR");
        context.startService(i);
    }

    public static final String KEY_DATA = "KEY_DATA";


    @Override
    public void onCreate() {
        super.onCreate();
        initComponent();
    }

    private void initComponent() {
        uploadComponent = DaggerUploadServiceComponent.builder()
                .setAppModule(BimApplication.getInstance().getAppComponent())
                .setComponentModule(new UploadServiceComponent.UploadServiceModule(this))
                .build();
        // Injection happens in onCreate, so the repository, both pools and checker are set before
        // any onStartCommand.
        uploadComponent.inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // 账号为空时不处理任何任务
        String uid = AppInfo.getInstance().getUserId();
        // Returning here drops the intent; it is not kept for later.
        if (StringUtils.isEmpty(uid)) {
            return super.onStartCommand(intent, flags, startId);
        }

        // Each action is compared separately against its constant; a null intent does nothing.
        if (intent != null && ACTION_START.equals(intent.getAction())) {
            PhotoFilePO data = (PhotoFilePO) intent.getSerializableExtra(KEY_DATA);
            enqueueUpload(data);
        }
        if (intent != null && ACTION_CYCLE.equals(intent.getAction())) {
            recycle();
        }
        if (intent != null && ACTION_CLEAR.equals(intent.getAction())) {
            cancelAll();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void recycle() {
        DebugLog.verboseWithTag("Upload/Service", "Start #recycle");
        tryUpload();
    }

    private void enqueueUpload(PhotoFilePO data) {
        uploadExecutor.execute(new SaveTask(this, fileRepository, data));
    }

    private void tryUpload() {

        // Finished futures are dropped first so the list holds only tasks still pending or
        // running.
        pruneFutures();

        if (NetworkUtils.isNetworkConnected()) {
            if (NetworkUtils.isWifi()) {
                submitTask();
            } else {
                // Off Wi-Fi, a cycle is submitted only when checker emits true; a false result
                // submits nothing.
                checker.execute(new ErrorSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            submitTask();
                        }
                    }
                });
            }
        }
    }

    /**
     * Synchronized together with pruneFutures and cancelAll, since all three touch the futures
     * list.
     */
    private synchronized void submitTask() {
        Future future = cycleExecutor.submit(new UploadTaskThread(fileRepository, this));
        this.futures.add(future);
    }

    private synchronized void pruneFutures() {
        Iterator<Future<?>> iterator = this.futures.iterator();

        while (iterator.hasNext()) {
            Future<?> future = iterator.next();
            if (future.isDone()) {
                iterator.remove();
            }
        }
    }

    /**
     * Counts finish notifications not yet consumed by runNext; together with running it decides
     * whether runNext starts another cycle.
     */
    private final AtomicInteger pendingCount = new AtomicInteger();

    public static final String ACTION_START = "com.netease.bimdesk.ui.backend.UploadService.ACTION_START";
    public static final String ACTION_CYCLE = "com.netease.bimdesk.ui.backend.UploadService.ACTION_CYCLE";
    public static final String ACTION_CLEAR = "com.netease.bimdesk.ui.backend.UploadService.ACTION_CLEAR";
    public static final String ACTION_MSG = "com.netease.bimdesk.ui.backend.UploadService.ACTION_MSG";

    private List<Future<?>> futures = new ArrayList<>();

    private volatile boolean running = true;
    CountDownLatch latch;

    @Override
    public void registerLatch(CountDownLatch latch) {
        // Each new latch replaces the previous one; the outcome callbacks count down whichever is
        // current.
        this.latch = latch;
    }

    @Override
    public void notifyFinished() {
        // Example: two finishes raise pendingCount to 2; runNext then lowers it to 1 and, being
        // above 0, starts another cycle.
        pendingCount.incrementAndGet();
        running = true;
        tryUpload();
    }

    @Override
    public void runNext() {
        // Once onNoTaskFound clears running and pendingCount falls to 0 or below, runNext stops
        // scheduling.
        if (pendingCount.decrementAndGet() > 0 || running) {
            tryUpload();
        }
    }

    @Override
    public void onNoTaskFound() {
        running = false;
    }


    Map<String, Integer> uploadStatus = new HashMap<>();

    @Override
    public int getUploadStatus(String prjId) {
        // remove makes each status readable once; the key passed in is matched against the
        // requestSign keys the outcome callbacks stored.
        return uploadStatus.remove(prjId);
    }

    @Override
    public void onCanceled(UploadCheckDTO data, String requestSign) {
        // Stores 1 for canceled, 3 for failure and 2 for success, then counts down the latch,
        // which registerLatch must have set beforehand.
        uploadStatus.put(requestSign, 1);
        latch.countDown();
    }

    @Override
    public void onFailure(UploadCheckDTO data, String requestSign) {
        uploadStatus.put(requestSign, 3);
        latch.countDown();
    }

    @Override
    public void onProgress(String requestSign, long currentOffset, long totalLength) {

        // A zero total would divide by zero below.
        if (totalLength == 0) {
            return;
        }

        // The percentage is computed in long before the cast, e.g. 512 of 2048 bytes gives 51200 /
        // 2048 = 25.
        broadcast(DownloadTaskInfo.createWithTotal(requestSign, (int) (currentOffset * 100 / totalLength)));
    }

    @Override
    public void onSuccess(UploadCheckDTO data, String requestSign) {
        uploadStatus.put(requestSign, 2);
        latch.countDown();
    }

    @Override
    public void markUploaded(String requestSign) {
        broadcast(DownloadTaskInfo.createWithKey(requestSign));
    }

    @Override
    public void updateError(String requestSign, int retryCount) {
        broadcast(DownloadTaskInfo.createWithRetry(requestSign, retryCount));
    }

    private void broadcast(DownloadTaskInfo info) {
        sendMessage(this, info);
    }

    public static void sendMessage(Context context, DownloadTaskInfo info) {
        Intent intent = new Intent(ACTION_MSG);
        intent.putExtra("msg", info);
        // Sent through LocalBroadcastManager, so only receivers in this process registered for
        // ACTION_MSG get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public synchronized void cancelAll() {
        Iterator<Future<?>> iterator = this.futures.iterator();

        while (iterator.hasNext()) {
            Future<?> future = iterator.next();
            if (!future.isDone()) {
                // Running tasks are interrupted, and every future, done or not, is removed from
                // the list.
                future.cancel(true);
            }
            iterator.remove();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
