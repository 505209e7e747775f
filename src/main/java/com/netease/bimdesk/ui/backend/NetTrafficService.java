/*
 * Buffers network traffic records that arrive through startService, saves them to the repository
 * in batches and uploads saved rows on a timer. Each record is queued in pendingRecords. A save
 * runs on persistExecutor once more than 20 records are waiting and an interval has passed since
 * the last successful save, and persistFlag allows only one save in flight at a time. A Handler
 * fires every interval, submits an upload on uploadExecutor and reschedules itself; when an upload
 * finds nothing to send, it asks for a save of whatever is buffered. Uploads merge stored rows by
 * key, post them and delete them only after the post succeeds.
 */
package com.netease.bimdesk.ui.backend;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.netease.bimdesk.data.executor.ConfigurableThreadPool;
import com.netease.bimdesk.data.entity.NetTrafficItemBO;
import com.netease.bimdesk.data.entity.NetTrafficItemPO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.NetTrafficComponent;
import com.netease.bimdesk.ui.di2.NetTrafficServiceComponent;
import com.netease.bimdesk.util.DebugLog;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetTrafficService extends Service {

    /**
     * Unbounded queue shared with PersistTask, which drains it at the start of a save and puts
     * records back if the save fails.
     */
    LinkedBlockingQueue<NetTrafficItemBO> pendingRecords = new LinkedBlockingQueue<>();
    /**
     * repository, persistExecutor and uploadExecutor are package-visible and are not assigned in
     * this class; all their uses come after injectDependencies runs in onCreate.
     */
    BimRepository repository;
    AtomicBoolean persistFlag;
    ConfigurableThreadPool persistExecutor;
    UploadHandler uploadHandler;
    ConfigurableThreadPool uploadExecutor;
    /**
     * -1 means no save has finished yet, so the first interval check passes at once (-1 + 60000 is
     * below any current time); it is written on the save thread, hence volatile.
     */
    volatile long lastUploadTime = -1;
    long uploadIntervalMs = 60 * 1000;

    /**
     * Marks the record with transType 0 and flowType 4 for the fixed API path; trackDownload below
     * differs only in using transType 1. The timestamp set here is later used to log how long the
     * record took to reach the service.
     */
    public static void trackUpload(String userId, String prjId, long flowSize) {
        DebugLog.verboseWithTag("NetTrafficService", "#trackBimServerUpload.prjId: " + prjId);
        NetTrafficItemBO trafficItemBO = new NetTrafficItemBO();
        trafficItemBO.setUserId(userId);
        trafficItemBO.setPrjId(prjId);
        trafficItemBO.setTransType(0);
        trafficItemBO.setFlowSize(flowSize);
        trafficItemBO.setApiUrl("/v1/api/view/ifc");
        trafficItemBO.setFlowType(4);
        trafficItemBO.setTimestamp(System.currentTimeMillis());
        saveRecord(BimApplication.getInstance(), trafficItemBO);
    }

    public static void trackDownload(String userId, String prjId, long contentLength) {
        DebugLog.verboseWithTag("NetTrafficService", "#trackBimServerDownload.prjId: " + prjId);
        NetTrafficItemBO trafficItemBO = new NetTrafficItemBO();
        trafficItemBO.setUserId(userId);
        trafficItemBO.setPrjId(prjId);
        trafficItemBO.setTransType(1);
        trafficItemBO.setFlowSize(contentLength);
        trafficItemBO.setApiUrl("/v1/api/view/ifc");
        trafficItemBO.setFlowType(4);
        trafficItemBO.setTimestamp(System.currentTimeMillis());
        saveRecord(BimApplication.getInstance(), trafficItemBO);
    }

    /**
     * The record is sent as an extra through startService, so it is handled later on the service's
     * main thread, and the service is created first if it is not running.
     */
    public static void saveRecord(Context context, NetTrafficItemBO trafficItemBO) {
        Intent intent = new Intent(context, NetTrafficService.class);
        intent.setAction("com.netease.bimdesk.ui.backend.NetTrafficService.KEY_SAVE");
        intent.putExtra("com.netease.bimdesk.ui.backend.NetTrafficService.KEY_DATA", trafficItemBO);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.persistFlag = new AtomicBoolean();
        injectDependencies();
        this.uploadHandler = new UploadHandler(this);
        this.uploadHandler.sendEmptyMessageDelayed(0, uploadIntervalMs);
    }

    private void injectDependencies() {
        NetTrafficComponent
                .builder()
                .appComponent(BimApplication.getInstance().getAppComponent())
                .module(new NetTrafficServiceComponent.NetTrafficServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.netease.bimdesk.ui.backend.NetTrafficService.KEY_SAVE".equals(intent.getAction())) {

            NetTrafficItemBO newRecord = intent.getParcelableExtra("com.netease.bimdesk.ui.backend.NetTrafficService.KEY_DATA");
            handleNewRecord(newRecord);

        }
        return START_STICKY;
    }

    private void handleNewRecord(NetTrafficItemBO newRecord) {
        DebugLog.verboseWithTag("NetTrafficService", "#handleReceiveNewRecord: timeConsumed: " + " "
                + (System.currentTimeMillis() - newRecord.getTimestamp()) + " / " + newRecord.getApiUrl());
        this.pendingRecords.add(newRecord);
        maybePersist();
    }

    // 待持久化记录超过20条且距上次持久化已超过间隔时执行持久化
    private void maybePersist() {
        // Example: with 21 records queued and the last save at time t, a record arriving at t+30 s
        // only waits, while one arriving at t+61 s starts a save; 20 queued records never trigger
        // a save here.
        if (!persistFlag.get() && pendingRecords.size() > 20
                && lastUploadTime + uploadIntervalMs < System.currentTimeMillis()) {
            persistRecords();
        }
    }

    private void persistRecords() {
        // compareAndSet makes the claim atomic, so callers that race past the checks start only
        // one PersistTask.
        if (!persistFlag.compareAndSet(false, true))
            return;
        // The live queue is passed, not a copy; records added after the task drains it wait for
        // the next save.
        persistExecutor.submit(new PersistTask(repository, pendingRecords, new PersistCallback() {
            @Override
            public void onStart() {
                NetTrafficService.this.persistFlag.set(true);
                DebugLog.verboseWithTag("NetTrafficService", "PersistentThread#onStart");
            }

            @Override
            public void onSaved() {
                NetTrafficService.this.persistFlag.set(false);
                // Only success moves lastUploadTime; after onFailed, the requeued records can be
                // saved again as soon as the interval since the last success allows.
                NetTrafficService.this.lastUploadTime = System.currentTimeMillis();
                DebugLog.verboseWithTag("NetTrafficService", "PersistentThread#onSavedSuccess");
            }

            @Override
            public void onFailed() {
                NetTrafficService.this.persistFlag.set(false);
                DebugLog.verboseWithTag("NetTrafficService", "PersistentThread#onFailed");
            }
        }));
    }

    private void uploadRecords() {
        // Runs on the thread whose Looper the Handler was built on, which is the main thread in
        // onCreate; the next message is posted right after submitting, so uploads start once per
        // interval however long each one takes.
        uploadExecutor.submit(new UploadTask(repository, new UploadTask.UploadCallback() {
            @Override
            public void onNoDataPrepared() {
                DebugLog.verboseWithTag("NetTrafficService", "UploadNetTrafficThreadCallback#onNoDataPrepared");
                // persistRecords skips the size and interval checks, so this path saves even a
                // small buffer; it runs on the upload thread.
                if (!NetTrafficService.this.persistFlag.get())
                    persistRecords();
            }
        }));
        uploadHandler.sendEmptyMessageDelayed(0, uploadIntervalMs);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private interface PersistCallback {
        void onStart();

        void onSaved();

        void onFailed();
    }

    private static class UploadHandler extends Handler {
        /**
         * Held weakly so a pending delayed message does not keep the service reachable; once the
         * service is collected, the message does nothing and, with no new message posted, the
         * cycle stops.
         */
        private WeakReference<NetTrafficService> serviceRef;

        public UploadHandler(NetTrafficService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            if (this.serviceRef.get() == null)
                return;
            this.serviceRef.get().uploadRecords();
        }
    }

    private static class PersistTask implements Runnable {
        private LinkedBlockingQueue<NetTrafficItemBO> records;
        private BimRepository repository;
        private PersistCallback callback;

        public PersistTask(BimRepository repository, LinkedBlockingQueue<NetTrafficItemBO> records,
                           PersistCallback callback) {
            this.records = records;
            this.repository = repository;
            this.callback = callback;
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            callback.onStart();
            java.util.LinkedList<NetTrafficItemBO> recordsList = new LinkedList<>();
            // drainTo moves everything queued into a local list in one call, so records arriving
            // during the save stay in the shared queue.
            this.records.drainTo(recordsList);

            try {
                // The merged items are also appended to recordsList, which is what the catch block
                // returns to the shared queue.
                List<NetTrafficItemBO> statics = NetTrafficItemBO.mergeByKey(recordsList);
                recordsList.addAll(statics);

                Long unsyncedTimestamp = repository.getLastSyncTime().toBlocking().first();

                List<NetTrafficItemPO> statics1 = toPoList(statics);

                repository.saveTrafficItems(statics1, unsyncedTimestamp).toBlocking().first();
                callback.onSaved();
            } catch (RuntimeException e) {
                this.records.addAll(recordsList);
                callback.onFailed();
            }
        }

        public List<NetTrafficItemPO> toPoList(List<NetTrafficItemBO> boList) {
            LinkedList<NetTrafficItemPO> result = new LinkedList<>();
            for (NetTrafficItemBO source : boList) {
                result.add(toPo(source));
            }
            boList.clear();
            return result;
        }

        private NetTrafficItemPO toPo(NetTrafficItemBO source) {
            {
                NetTrafficItemPO netTrafficItemPO = new NetTrafficItemPO();
                netTrafficItemPO.setPrjId(source.getPrjId());
                netTrafficItemPO.setUserId(source.getUserId());
                netTrafficItemPO.setApiUrl(source.getApiUrl());
                netTrafficItemPO.setFlowType(source.getFlowType());
                netTrafficItemPO.setFlowSize(source.getFlowSize());
                netTrafficItemPO.setViewType(source.buildKey());
                netTrafficItemPO.setTransType(source.getTransType());
                netTrafficItemPO.setTimestamp(source.getTimestamp());
                // Called after every field is copied, including viewType, which comes from
                // source.buildKey().
                netTrafficItemPO.generatePrimaryKey();
                return netTrafficItemPO;
            }
        }
    }

    private static class UploadTask implements Runnable {
        BimRepository repository;
        UploadTask.UploadCallback callback;

        public UploadTask(BimRepository repository, UploadCallback callback) {
            this.repository = repository;
            this.callback = callback;
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            DebugLog.verboseWithTag("NetTrafficService", "UploadNetTrafficThread#run");
            // Read before the try block, so an exception here escapes run() without calling the
            // callback.
            Long unsyncedTimestamp = repository.getLastSyncTime().toBlocking().first();
            try {
                // The same currentTs is passed to listTrafficItems, removeRecord and
                // deleteTrafficItem, which ties the three calls to one cut-off.
                long currentTs = System.currentTimeMillis();
                List<NetTrafficItemPO> netTrafficItemPoList = repository.listTrafficItems(currentTs).toBlocking().first();
                // An empty list, or one where every API URL contains the flow-statics path, counts
                // as nothing to send: removeRecord gets the earlier sync time and the service is
                // asked to save its buffer.
                if (netTrafficItemPoList.isEmpty()) {
                    repository.removeRecord(unsyncedTimestamp);
                    callback.onNoDataPrepared();
                } else if (this.allFlowStatics(netTrafficItemPoList)) {
                    repository.removeRecord(unsyncedTimestamp);
                    callback.onNoDataPrepared();
                } else {
                    repository.removeRecord(currentTs);
                    List<NetTrafficItemBO> netTrafficItemBoList = this.toBoList(netTrafficItemPoList);
                    List<NetTrafficItemBO> netTrafficItemBOs = NetTrafficItemBO.mergeByKey(netTrafficItemBoList);
                    // Rows are turned back into BOs and merged by key before one blocking post; a
                    // null or false result returns without deleting any rows.
                    Boolean postResult = repository.saveTrafficBo(netTrafficItemBOs)
                            .toBlocking().first();
                    if (postResult == null || !postResult) {
                        repository.removeRecord(unsyncedTimestamp);
                        return;
                    }
                    repository.deleteTrafficItem(currentTs).toBlocking().first();
                }

            } catch (Exception e) {
                repository.removeRecord(unsyncedTimestamp);
                return;
            }
        }

        private boolean allFlowStatics(List<NetTrafficItemPO> netTrafficItemPoList) {
            for (NetTrafficItemPO netTrafficItemPO : netTrafficItemPoList) {
                if (!netTrafficItemPO.getApiUrl().contains("flow/external/flow-statics"))
                    return false;
            }
            return true;
        }

        private List<NetTrafficItemBO> toBoList(List<NetTrafficItemPO> poList) {
            List<NetTrafficItemBO> boList = new LinkedList<>();
            for (NetTrafficItemPO netTrafficItemPO : poList) {
                boList.add(this.toBo(netTrafficItemPO));
            }
            return boList;
        }

        private NetTrafficItemBO toBo(NetTrafficItemPO netTrafficItemPO) {
            NetTrafficItemBO bo = new NetTrafficItemBO();
            bo.setTimestamp(netTrafficItemPO.getTimestamp());
            bo.setPrjId(netTrafficItemPO.getPrjId());
            bo.setUserId(netTrafficItemPO.getUserId());
            bo.setApiUrl(netTrafficItemPO.getApiUrl());
            bo.setTransType(netTrafficItemPO.getTransType());
            bo.setFlowType(netTrafficItemPO.getFlowType());
            bo.setFlowSize(netTrafficItemPO.getFlowSize());
            return bo;
        }

        interface UploadCallback {
            void onNoDataPrepared();
        }
    }
}
