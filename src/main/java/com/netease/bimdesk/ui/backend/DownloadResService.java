/*
 * Runs resource downloads as a started Android service. The static helpers check a request, add
 * the current user id and an action string to an Intent, and onStartCommand routes it to start,
 * cancel or delete handling. Start requests are split by preview type into three task kinds that
 * share one thread pool: preview-model tasks are kept in queuedTasks, and flat and normal tasks in
 * activeTasks, both keyed by primary key. A local broadcast receiver drops finished or stopped
 * tasks from the maps. On destroy, preview tasks with status 1 are set to status 2 before the
 * receiver is unregistered.
 */
package com.netease.bimdesk.ui.backend;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.netease.bimdesk.data.executor.DefaultThreadPool;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.StringUtils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件下载服务
 * 1.预览类模型的下载任务记录在预览任务队列中{@link IfcIndexDownloadThread}
 * 2.平模及普通下载任务记录在另一任务队列中{@link DownloadThread}
 */
public class DownloadResService extends Service {

    /**
     * Static, yet replaced by a new LocalBinder in every onCreate, so onBind returns whichever
     * instance was made last.
     */
    private static LocalBinder binder;
    private DefaultThreadPool downloadExecutor; // 下载任务线程池
    /**
     * Overwritten by every incoming command from its "userID" extra, so removeDownloadRecord uses
     * the id carried by the most recent command.
     */
    private String userId;
    private LocalBroadcastManager broadcastManager; // 消息广播管理器
    private BroadcastReceiver statusReceiver; // 状态变更监控接受器
    private ConcurrentHashMap<String, IfcIndexDownloadThread> queuedTasks; // 预览模型下载任务
    /**
     * Holds both flat and normal tasks, so a flat and a normal task with the same primary key
     * share one entry and the later put replaces the earlier one.
     */
    private ConcurrentHashMap<String, DownloadThread> activeTasks; // 平模及普通下载任务
    private BimRepository repository;

    public DownloadResService() {
    }

    /**
     * 开始下载任务
     */
    public static void startDownload(Context context, DownloadResInfoPO resInfo) {
        // Requests without a job id or primary key are dropped here, before any Intent is built,
        // because the primary key is the map key for every task the service tracks.
        if (resInfo == null
                || StringUtils.isEmpty(resInfo.getJobId())
                || StringUtils.isEmpty(resInfo.getPrimaryKey())) {
            DebugLog.verboseWithTag("DRS", "DownloadResInfoPO 缺少关键Key值");
            return;
        }
        // The user id is read on the caller's side and carried as an extra; onStartCommand stamps
        // it onto the record before dispatch.
        String userId = AppInfo.getInstance().getUserId();
        Intent i = new Intent(context, DownloadResService.class);
        i.setAction("com.netease.bimdesk.ui.backend.ACTION_START_DOWNLOAD");
        i.putExtra("key_res", resInfo);
        i.putExtra("userID", userId);
        context.startService(i);
    }

    /**
     * 取消下载任务
     */
    public static void cancelDownload(Context context, DownloadResInfoPO resInfo) {
        if (resInfo == null
                || StringUtils.isEmpty(resInfo.getJobId())
                || StringUtils.isEmpty(resInfo.getPrimaryKey())) {
            return;
        }
        Intent i = new Intent(context, DownloadResService.class);
        String userId = AppInfo.getInstance().getUserId();
        i.setAction("com.netease.bimdesk.ui.backend.ACTION_CANCEL_DOWNLOAD");
        i.putExtra("key_res", resInfo);
        i.putExtra("userID", userId);
        context.startService(i);
    }

    /**
     * 删除已下载资源
     */
    public static void deleteOldFile(Context context, String prjId, String resId, Integer latestVersion) {
        if (context == null
                || StringUtils.isEmpty(prjId)
                || StringUtils.isEmpty(resId)
                || latestVersion == null) {
            return;
        }
        String userId = AppInfo.getInstance().getUserId();
        Intent i = new Intent(context, DownloadResService.class);
        i.setAction("com.netease.bimdesk.ui.backend.ACTION_DELETE_OLD_FILE");
        i.putExtra("prjId", prjId);
        i.putExtra("resId", resId);
        i.putExtra("latestVersion", latestVersion);
        i.putExtra("userID", userId);
        context.startService(i);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.repository = ((BimApplication) getApplication()).getAppComponent().repository();
        this.downloadExecutor = new DefaultThreadPool();
        this.queuedTasks = new ConcurrentHashMap<>();
        this.activeTasks = new ConcurrentHashMap<>();
        binder = new LocalBinder();

        registerStatusReceiver();
    }

    /**
     * 注册任务结果状态监听器
     */
    private void registerStatusReceiver() {
        this.broadcastManager = LocalBroadcastManager.getInstance(this);
        this.statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                // Missing extras give status -1 and a null key; -1 matches neither check below,
                // and stopTaskById returns at once for an empty key.
                int status = intent.getIntExtra("STATUS", -1);
                String primaryKey = intent.getStringExtra("PRIMARYKEY");

                // Statuses 2, 3, 4 and 5 all remove the task from whichever map holds it; any
                // other value leaves the maps as they are.
                if (status == 4
                        || status == 5
                        || status == 2
                        || status == 3) {
                    stopTaskById(primaryKey);
                }

                // Only status 4 leads to the DRS_DOWNLOAD_OK broadcast, which is sent after the
                // removal above, so the task is already out of the maps.
                if (status == 4) {
                    broadcastDownloadOk(primaryKey);
                }
            }
        };
        // Registered on LocalBroadcastManager, so only broadcasts with this action sent through
        // that manager in this process arrive here.
        this.broadcastManager.registerReceiver(statusReceiver, new IntentFilter("com.netease.bimdesk.action.update.downloadtask"));
    }

    private void broadcastDownloadOk(String primaryKey) {
        Intent i = new Intent("com.netease.bimdesk.action.DRS_DOWNLOAD_OK");
        i.putExtra("PRIMARYKEY", primaryKey);
        // Uses the service's own sendBroadcast rather than the local manager, so it travels as a
        // normal system broadcast and receivers registered on the local manager do not get it.
        super.sendBroadcast(i);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // For a sticky service, the system may deliver a null intent after a restart; such calls
        // only return START_STICKY.
        if (intent != null) {
            userId = intent.getStringExtra("userID");
            DownloadResInfoPO resInfo = (DownloadResInfoPO) intent.getSerializableExtra("key_res");
            if ("com.netease.bimdesk.ui.backend.ACTION_START_DOWNLOAD".equals(intent.getAction())) {
                resInfo.set_appUserId(userId);
                dispatchDownload(resInfo);
            } else if ("com.netease.bimdesk.ui.backend.ACTION_CANCEL_DOWNLOAD".equals(intent.getAction())) {
                cancelTask(resInfo);
            } else if ("com.netease.bimdesk.ui.backend.ACTION_DELETE_OLD_FILE".equals(intent.getAction())) {
                String prjId = intent.getStringExtra("prjId");
                String resId = intent.getStringExtra("resId");
                int latestVersion = intent.getIntExtra("latestVersion", -1);
                deleteRemoteFile(repository, userId, prjId, resId, latestVersion);
            }
            DebugLog.debugWithTag("DRS", "DownloadResService started....");
        }
        return START_STICKY;
    }

    private void deleteRemoteFile(BimRepository repository, String userId, String prjId, String resId, Integer latestVersion) {
        // The removal runs on the Rx io scheduler and is observed on the main thread; its result
        // is ignored and only an error is logged.
        DownloadTaskUtils.removeTaskAndFile(repository, userId, prjId, resId, latestVersion)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<Object>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DebugLog.verbose(throwable.getMessage());
                    }
                });
    }

    /**
     * 区分预览类型执行相应的下载任务
     *
     * @param resInfo 下载任务
     */
    private void dispatchDownload(DownloadResInfoPO resInfo) {
        if (resInfo == null) {
            return;
        }

        // previewType 0 goes to the preview queue, 1 to flat download and any other value to
        // normal download; the boxed value is unboxed here, so it must not be null.
        int previewType = resInfo.getPreviewType().intValue();
        if (previewType == 0) { // ifc类型模型
            startPreviewDownload(resInfo);
        } else if (previewType == 1) { // 查看平模
            startFlatDownload(resInfo);
        } else { // 普通下载
            startNormalDownload(resInfo);
        }
    }

    /**
     * 平模下载
     */
    private void startFlatDownload(DownloadResInfoPO resInfo) {
        // Locking activeTasks makes the duplicate check and the put below one step for every
        // caller that locks the same map.
        synchronized (this.activeTasks) {
            String primaryKey = resInfo.getPrimaryKey();
            // A request is dropped only when its key is already mapped to a task whose record has
            // status 1; a mapped task with any other status, say 2, is replaced below.
            if (this.activeTasks != null
                    && this.activeTasks.size() > 0
                    && this.activeTasks.get(primaryKey) != null
                    && this.activeTasks.get(primaryKey).getResInfo() != null
                    && this.activeTasks.get(primaryKey).getResInfo().getStatus() == 1) {
                return;
            }

            // 记录创建时间
            if (resInfo.getTaskCreateTime() == 0) {
                resInfo.setTaskCreateTime(DateUtils.currentTimeSeconds());
            }

            // 构建本地文件对象
            File localFile = null;
            // A failure to build the file is only printed, and the record then keeps whatever
            // local path it already held.
            try {
                localFile = DownloadTaskUtils.getDownloadFile("flat", resInfo.getPrimaryKey(), AppInfo.getInstance().getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (localFile != null) {
                resInfo.setLocalPath(localFile.getAbsolutePath());
            }

            // 更新下载状态
            if (resInfo.getStatus() == 0) {
                // Only a record still at status 0 is written, and synchronously; the preview and
                // normal paths always write status 0 asynchronously.
                DownloadTaskUtils.updateStatus(0, resInfo, repository);
            }

            // 平模下载
            FlatResDownloadTask flatResDownloadTask = new FlatResDownloadTask(repository, resInfo);
            this.downloadExecutor.execute(flatResDownloadTask);
            // The map holds the running task itself, which is how cancelTask and stopTaskById
            // reach onCancel later.
            this.activeTasks.put(primaryKey, flatResDownloadTask);
        }
    }

    /**
     * 预览模型下载
     */
    private void startPreviewDownload(DownloadResInfoPO resInfo) {
        // Same lock and duplicate rule as the flat path, but checked against queuedTasks through
        // getDownloadInfo().
        synchronized (this.queuedTasks) {
            String primaryKey = resInfo.getPrimaryKey();
            if (this.queuedTasks != null
                    && this.queuedTasks.size() > 0
                    && this.queuedTasks.get(primaryKey) != null
                    && this.queuedTasks.get(primaryKey).getDownloadInfo() != null
                    && this.queuedTasks.get(primaryKey).getDownloadInfo().getStatus() == 1) {
                return;
            }

            // 记录创建时间
            if (resInfo.getTaskCreateTime() == 0) {
                resInfo.setTaskCreateTime(DateUtils.currentTimeSeconds());
            }

            // 更新下载状态
            DownloadTaskUtils.updateStatusAsync(0, resInfo, repository);

            // 将下载记录添加到队列等待下载
            IfcIndexDownloadThread dt = new IfcIndexDownloadThread(repository, resInfo, this.downloadExecutor);
            this.downloadExecutor.execute(dt);
            // Preview tasks go only into queuedTasks, which is why cancelTask must route by the
            // same previewType to find them.
            this.queuedTasks.put(primaryKey, dt);
        }
    }

    /**
     * 普通下载 异步任务
     */
    private void startNormalDownload(DownloadResInfoPO resInfo) {
        // Same lock, duplicate rule and file handling as startFlatDownload, with the "normal" file
        // kind and a task built through NormalDownloadTask.Builder.
        synchronized (this.activeTasks) {
            String primaryKey = resInfo.getPrimaryKey();
            if (this.activeTasks != null
                    && this.activeTasks.size() > 0
                    && this.activeTasks.get(primaryKey) != null
                    && this.activeTasks.get(primaryKey).getResInfo() != null
                    && this.activeTasks.get(primaryKey).getResInfo().getStatus() == 1) {
                return;
            }

            // 记录创建时间
            if (resInfo.getTaskCreateTime() == 0) {
                resInfo.setTaskCreateTime(DateUtils.currentTimeSeconds());
            }

            // 构建本地文件对象
            File localFile = null;
            try {
                localFile = DownloadTaskUtils.getDownloadFile("normal", resInfo.getPrimaryKey(), AppInfo.getInstance().getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (localFile != null) {
                resInfo.setLocalPath(localFile.getAbsolutePath());
            }

            // 更新下载状态
            DownloadTaskUtils.updateStatusAsync(0, resInfo, repository);

            // 普通下载
            NormalDownloadTask normalDownloadTask = new NormalDownloadTask.Builder()
                    .setParams(repository, resInfo)
                    .build();
            this.downloadExecutor.execute(normalDownloadTask);
            this.activeTasks.put(primaryKey, normalDownloadTask);
        }
    }

    /**
     * 取消某类任务: 仅当存在该任务时才执行取消操作
     *
     * @param resInfo 下载任务的描述信息{@link DownloadResInfoPO}
     */
    private void cancelTask(DownloadResInfoPO resInfo) {
        if (resInfo == null) {
            return;
        }
        int previewType = resInfo.getPreviewType().intValue();
        // Any non-zero type is looked up in activeTasks, matching dispatchDownload, which puts
        // both type 1 and every other non-zero type there.
        if (previewType != 0) { // 非模型预览
            synchronized (this.activeTasks) {
                String primaryKey = resInfo.getPrimaryKey();
                if (this.activeTasks != null
                        && this.activeTasks.size() > 0
                        && this.activeTasks.get(primaryKey) != null) {
                    // remove returns the mapped task, which is then told to cancel; the record is
                    // removed only when a task was found, so cancelling an unknown key changes
                    // nothing.
                    this.activeTasks.remove(primaryKey).onCancel();
                    removeDownloadRecord(resInfo);
                }
            }
        } else { // IfcIndex模型预览
            synchronized (this.queuedTasks) {
                String primaryKey = resInfo.getPrimaryKey();
                if (this.queuedTasks != null
                        && this.queuedTasks.size() > 0
                        && this.queuedTasks.get(primaryKey) != null) {
                    this.queuedTasks.remove(primaryKey);
                    removeDownloadRecord(resInfo);
                }
            }
        }
    }

    /**
     * 当前下载完成或出错都要从对应队列中删除
     */
    private void stopTaskById(String primaryKey) {
        if (StringUtils.isEmpty(primaryKey)) {
            return;
        }
        // Both maps are checked, each under its own lock, because the key alone does not say which
        // kind of task it names; if both held it, resInfo ends as the preview record.
        DownloadResInfoPO resInfo = null;
        synchronized (this.activeTasks) {
            if (this.activeTasks != null
                    && this.activeTasks.size() > 0
                    && this.activeTasks.get(primaryKey) != null) {
                DownloadThread dt = this.activeTasks.remove(primaryKey);
                resInfo = dt.getResInfo();
                // Called for every removing status, including 4, so a task's onCancel also runs
                // after it has finished.
                dt.onCancel();
            }
        }

        synchronized (this.queuedTasks) {
            if (this.queuedTasks != null
                    && this.queuedTasks.size() > 0
                    && this.queuedTasks.get(primaryKey) != null) {
                IfcIndexDownloadThread dt = this.queuedTasks.remove(primaryKey);
                resInfo = dt.getDownloadInfo();
            }
        }

        if (EmptyUtils.isNotEmpty(resInfo) && resInfo.getStatus() == 4) {
            resInfo.getFileName();
        }
    }

    /**
     * 删除下载记录
     */
    private void removeDownloadRecord(final DownloadResInfoPO resInfo) {
        // Subscribed without any scheduler call, so it runs wherever the repository's observable
        // runs; userId here is the field set by the latest command.
        this.repository.updateDownloadInfo(resInfo, userId)
                .subscribe(new ErrorSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DebugLog.verbose(throwable.getMessage());
                    }

                    @Override
                    public void onNext(Boolean isUpdated) {
                        super.onNext(isUpdated);
                        if (isUpdated) {
                            // A true result sends status 5 for the key, which the receiver above
                            // turns into a stopTaskById call that finds the key already gone and
                            // does nothing.
                            DownloadTaskUtils.sendStatusBroadcast(resInfo.getPrimaryKey(),
                                    5,
                                    resInfo);
                            resInfo.getPreviewType().intValue();
                        }

                    }
                });

        // 平模任务需额外处理对应的Setting记录
        if (resInfo.getPreviewType().intValue() == 1) {
            this.repository.updateSetting(resInfo.getPrimaryKey(), resInfo.get_appUserId());
        }
    }

    @Override
    public void onDestroy() {
        // Statuses are adjusted while the maps are still filled, and then the receiver is
        // unregistered so no later status broadcast reaches a destroyed service.
        pauseActiveDownloads();
        this.broadcastManager.unregisterReceiver(statusReceiver);
        super.onDestroy();
    }

    /**
     * 服务销毁时调整下载中预览任务的状态
     */
    private void pauseActiveDownloads() {
        DebugLog.error("下载服务器被杀死，调整任务下载情况！");
        // Only preview tasks are touched: each one with status 1 is moved to status 2
        // asynchronously, and tasks in activeTasks are left as they are.
        if (this.queuedTasks != null && this.queuedTasks.size() > 0) {
            for (String primaryKey : this.queuedTasks.keySet()) {
                DownloadResInfoPO resInfo = this.queuedTasks.get(primaryKey).getDownloadInfo();
                if (resInfo.getStatus() == 1) {
                    DownloadTaskUtils.updateStatusAsync(2, resInfo, this.repository);
                }
            }
        }
    }

    public class LocalBinder extends Binder {

    }
}
