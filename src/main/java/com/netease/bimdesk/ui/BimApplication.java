/*
 * Application entry point that wires the app's services at startup and holds process-wide state.
 * onCreate runs a fixed sequence: it builds the Dagger component and injects fields, registers on
 * the event bus, sets up Realm and analytics, and branches by process in initLogin. It then builds
 * the shared query string and installs the crash handler and emoji support. The main process also
 * starts the customer-service, image, sharing, URS and NIM SDKs, turns NIM custom notifications
 * into system notifications, and starts the message-queue thread. Event-bus subscriptions keep the
 * latest server time and notice counts for other code to read.
 */
package com.netease.bimdesk.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.text.emoji.EmojiCompat;
import android.support.text.emoji.bundled.BundledEmojiCompatConfig;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.gson.Gson;
import com.netease.bimdesk.message.CloudApiRequestSuccessEvent;
import com.netease.bimdesk.util.AesEncryptor;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DeviceInfo;
import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.util.ProcessUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.AppConfig;
import com.netease.bimdesk.data.entity.PushMessageDTO;
import com.netease.bimdesk.data.entity.YunXinUserDTO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.data.net.BimCacheKeyFactory;
import com.netease.bimdesk.data.net.UrlStreamHandlerFactory;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.LoginYunXinUseCase;
import com.netease.bimdesk.domain.util.PushNotifier;
import com.netease.bimdesk.ui.backend.Cleaner;
import com.netease.bimdesk.ui.backend.FrescoImageLoader;
import com.netease.bimdesk.ui.backend.UploadMigration;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.di2.DaggerAppComponent;
import com.netease.bimdesk.ui.base.AppModule;
import com.netease.bimdesk.ui.base.ApplicationHolder;
import com.netease.bimdesk.ui.errors.ActivityUtils;
import com.netease.bimdesk.ui.errors.CustomerServiceHelper;
import com.netease.bimdesk.ui.view.activity.FirstActivity;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.activity.LoginActivity;
import com.netease.loginapi.URSdk;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.api.Unicorn;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.greenrobot.eventbus.Subscribe;

import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;

import javax.inject.Inject;

public class BimApplication extends MultiDexApplication {

    protected AppComponent appComponent;
    protected static BimApplication instance;
    private static final byte[] keyBuffer = new byte[64];
    private long startTime;
    private long serverCopyTime;
    /**
     * Four slots, matching indices 0 to 3 that PushNotifier.countUnread writes; updateNoticesCnt
     * replaces the whole array.
     */
    private int[] noticesCounts = new int[4];
    @Inject
    AesEncryptor configStore;
    @Inject
    Cleaner messageQueueHolder;
    @Inject
    UrlStreamHandlerFactory urlStreamHandlerFactory;
    Gson gson;
    protected String commonQuery = null;

    public long getServerCopyTime() {
        return serverCopyTime;
    }

    LoginYunXinUseCase userDomain;

    /**
     * Captured when the instance is constructed, before setCrashHandler installs its own handler,
     * so the crash handler can still hand crashes to the previous default.
     */
    Thread.UncaughtExceptionHandler defaultExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler();

    /**
     * instance is set only in onCreate, so calls made before that point throw.
     */
    public static BimApplication getInstance() {
        if (instance == null) {
            throw new NullPointerException("app not create or be terminated!");
        }
        return instance;
    }

    @Override
    public void onCreate() {
        startTime = System.currentTimeMillis();
        if ("prod".equals("prod")) {
            MultiDex.install(this);
        }
        super.onCreate();
        instance = this;
        // initComponent must run first. It builds appComponent and injects configStore,
        // messageQueueHolder and urlStreamHandlerFactory, and initLogin and initNetEaseSdk read
        // these.
        initComponent();
        // Registering early lets the @Subscribe methods below receive server-time and notice-count
        // events from startup on.
        EventBusUtil.register(this);
        initRealm();
        initServices();
        initLogin();
        initCommonQuery();

        // Installed after initialisation, so a failure during the steps above still goes to the
        // previous handler.
        setCrashHandler();
        EmojiCompat.init(new BundledEmojiCompatConfig(this));
    }

    /**
     * messageQueueHolder runs as a Runnable on its own thread. It is started only from
     * initNetEaseSdk, that is, in the main process.
     */
    private void startMessageQueueThread() {
        new Thread(messageQueueHolder).start();
    }

    protected void initServices() {
        StatisUtils.initAnalytics(this);
        StatisUtils.init();
    }

    private void initFresco() {
        ImagePipelineConfig config =
                ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true)
                        .setCacheKeyFactory(BimCacheKeyFactory.getInstance()).build();
        Fresco.initialize(this, config);
    }

    private void initNetEaseSdk() {
        // userDomain is assigned only here, so onUserLogin depends on the main-process path having
        // run first.
        userDomain = getAppComponent().getUserDomain();
        Unicorn.init(this, "", CustomerServiceHelper.createOptions(), new FrescoImageLoader(this));
        initFresco();
        initShareSdk();
        initUrsSdk();
        // NIM is initialised here without login info; the core process initialises it with
        // credentials in initLogin.
        NIMClient.init(instance, null, null);
        // 设置登录状态监听
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(createStatusObserver(), true);
        //观察自定义通知
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification message) {
                handleCustomNotification(message);
            }

            public void handleCustomNotification(CustomNotification notification) {
                if (notification == null) {
                    return;
                }
                DebugLog.verboseWithTag("", "receive custom notification: " + notification.getContent()+ " from :"+notification.getSessionId()+"/"+notification.getSessionType());
                // Content is parsed as JSON into a PushMessageDTO with the shared Gson. A null
                // result is dropped; otherwise PushNotifier shows the message and posts it on the
                // event bus.
                if(!TextUtils.isEmpty(notification.getContent())){
                    PushMessageDTO msg = getGson().fromJson(notification.getContent(), PushMessageDTO.class);
                    if(msg!=null) {
                        PushNotifier.sendPushNotification(instance, msg);
                    }
                }

            }
        }, true);
        startMessageQueueThread();
    }

    public void initUrsSdk() {
        DebugLog.verbose("BimApplicationURS初始化");
        try {
            // Failures from URSdk.createAPI are logged and swallowed, so startup continues.
            URSdk.createAPI(this, "test", "111", "111");
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.verbose("" + e.getMessage());
        }
    }

    protected void initLogin() {
        // Only the core and main processes do work here. The core process logs in and initialises
        // NIM with the returned account and token, or with null info when the DTO is null. The
        // main process starts the SDKs, and any other process does neither.
        if (ProcessUtils.isCoreProcess(instance)) {
            appComponent.getLoginUseCase().execute(new ErrorSubscriber<YunXinUserDTO>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A ServiceException carries its own error text, which is logged instead of
                    // the generic message.
                    DebugLog.error(e instanceof ServiceException
                            ? ((ServiceException) e).getErrorMessage() : e.getMessage());
                }

                @Override
                public void onNext(YunXinUserDTO yunXinUserDTO) {
                    LoginInfo loginInfo = yunXinUserDTO != null ? new LoginInfo(yunXinUserDTO.getAccount(), yunXinUserDTO.getToken()) : null;
                    NIMClient.init(instance, loginInfo, null);
                }
            });
        } else if (ProcessUtils.isMainProcess(instance)) {
            initNetEaseSdk();
        }
    }

    public Observer<StatusCode> createStatusObserver() {
        return new Observer<StatusCode>() {
            public void onEvent(StatusCode code) {
                handleStatus(code);
            }

            public void handleStatus(StatusCode code) {
                String statusMessage = null;
                // Statuses that will not auto-login run the user-domain use case and stop. The
                // five listed connection states only log, and every other status is ignored.
                if (code.wontAutoLogin()) {
                    // 被踢出、账号被禁用、密码错误等情况，需要重新登录且不会自动登录
                    appComponent.getUserDomain().execute(new ErrorSubscriber<Boolean>() {

                        @Override
                        public void onNext(Boolean val) {
                            super.onNext(val);
                            val.booleanValue();
                        }
                    });
                    return;
                } else if (code == StatusCode.NET_BROKEN) {
                    // 网络断开
                    statusMessage = "";
                } else if (code == StatusCode.UNLOGIN) {
                    // 未登录
                    statusMessage = "";
                } else if (code == StatusCode.CONNECTING) {
                    // 连接中
                    statusMessage = "";
                } else if (code == StatusCode.LOGINING) {
                    // 登录中
                    statusMessage = "";
                } else if (code == StatusCode.LOGINED) {
                    // 登录成功
                    statusMessage = "";
                } else {
                    return;
                }
                DebugLog.verbose(statusMessage);
            }
        };
    }


    protected void initRealm() {
        Realm.init(this);
        // Existing databases with an older schema version are upgraded through UploadMigration
        // when Realm opens them, so raising schemaVersion requires matching migration steps.
        Realm.setDefaultConfiguration(
                new RealmConfiguration.Builder().name("")
                        .schemaVersion(1017L)
                        .migration(new UploadMigration()).build());
    }

    protected void initComponent() {
        appComponent =
                DaggerAppComponent.builder().setModule(new AppModule())
                        .setLegacyModule(new ApplicationHolder(this)).build();
        appComponent.inject(this);
        // Must follow inject, because it needs urlStreamHandlerFactory.
        setUrlHandler();
    }

    private void setUrlHandler() {
        try {
            // The JVM accepts a URL stream handler factory only once per process and throws an
            // Error on a second call. For that reason Throwable is caught rather than Exception.
            URL.setURLStreamHandlerFactory(urlStreamHandlerFactory);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public AesEncryptor getConfigStore() {
        return this.configStore;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    protected void initCommonQuery() {
        // The string is built once per instance; later calls keep the existing one.
        if (!StringUtils.isEmpty(commonQuery)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Produces key=value pairs joined by '&', e.g.
        // platform=<type>&osVersion=<version>&…&os=android&resolution=<res>. Values are appended
        // as returned, without URL encoding.
        commonQuery = sb.append("platform=")
                .append(DeviceInfo.getDeviceType())
                .append("&osVersion=")
                .append(DeviceInfo.getOsVersion())
                .append("&deviceModel=")
                .append(DeviceInfo.getModel())
                .append("&deviceId=")
                .append(DeviceInfo.getDeviceId())
                .append("&network=")
                .append(DeviceInfo.getNetworkType())
                .append("&channel=")
                .append(DeviceInfo.getAppChannel())
                .append("&appVersion=")
                .append(DeviceInfo.getAppVersion())
                .append("&areaCode=")
                .append(DeviceInfo.getCarrierName())
                .append("&protocolVersion=")
                .append(AppConfig.appVersion)
                .append("&os=android&resolution=")
                .append(DeviceInfo.getScreenResolution()).toString();
    }

    public String getCommonQuery() {
        return commonQuery;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Subscribe
    public void updateServerCopyTime(CloudApiRequestSuccessEvent event) {
        // Overwritten on every successful cloud API event, so it holds the server time from the
        // most recent one.
        serverCopyTime = event.getServerTime();
    }

    @Subscribe
    public void updateNoticesCnt(int[] counts) {
        // Stores the posted array itself, so getNoticesCounts returns that same reference and
        // later writes by the poster show through.
        noticesCounts = counts;
    }

    public int[] getNoticesCounts() {
        return noticesCounts;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unregistering here balances the register call in onCreate.
        releaseServices();
    }

    protected void releaseServices() {
        EventBusUtil.unregister(this);
        StatisUtils.release();
    }

    protected void onPostInit() {

    }

    public void reinitFresco() {
        // Re-initialises Fresco with default settings rather than the downsampling config from
        // initFresco. It then re-runs initRealm and calls onPostInit, which is empty here and
        // which subclasses may override.
        Fresco.initialize(this);
        initRealm();
        // 初始化其他sdk
        onPostInit();
    }

    private void initShareSdk() {
        ShareSDK.initSDK(this,"");
        HashMap<String,Object> wechatMap=new HashMap<String,Object>();
        wechatMap.put("","4");
        wechatMap.put("SortId","4");
        wechatMap.put("AppId","");
        wechatMap.put("BypassApproval","false");
        wechatMap.put("Enable","true");
        ShareSDK.setPlatformDevInfo(Wechat.NAME, wechatMap);
        HashMap<String,Object> qqMap=new HashMap<String,Object>();
        qqMap.put("","7");
        qqMap.put("SortId","7");
        qqMap.put("AppId","");
        qqMap.put("AppSecret","");
        qqMap.put("ShareByAppClient","true");
        qqMap.put("Enable","true");
        ShareSDK.setPlatformDevInfo(QQ.NAME,qqMap);
    }

    public void onUserLogin(YunXinUserDTO yunXinUser) {
        // The user is stored on the use case before execute, so the run sees the new user.
        userDomain.setYunXinUser(yunXinUser);
        userDomain.execute(new ErrorSubscriber());
    }

    public BlockingQueue<Cleaner.Job> getMessageQueue() {
        // The queue belongs to messageQueueHolder, the Runnable started by
        // startMessageQueueThread.
        return messageQueueHolder.getQueue();
    }

    private void setCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable ex) {
                DebugLog.warnWithThrowable("BimApplication", "#uncaughtException", ex);
                Context context = BimApplication.getInstance().getBaseContext();
                String topActivityName = ActivityUtils.getTopActivityName(context);
                // When the top activity is the home, login or first screen, the crash goes to the
                // previous default handler. Elsewhere the app schedules FirstActivity and exits.
                if (!StringUtils.isEmpty(topActivityName) && (topActivityName.equals(HomeActivity.class.getName())
                        || topActivityName.equals(LoginActivity.class.getName())
                        || topActivityName.equals(FirstActivity.class.getName()))) {
                    DebugLog.verboseWithTag("BimApplication", "");
                    defaultExceptionHandler.uncaughtException(t, ex);
                } else {
                    Intent intent = new Intent(context, FirstActivity.class);
                    // FLAG_ONE_SHOT lets the PendingIntent fire once. The RTC alarm set for the
                    // current time launches FirstActivity after System.exit(2) ends the process.
                    PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                    AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 0, restartIntent); // 0s重新启动
                    DebugLog.verboseWithTag("BimApplication", "");
                    System.exit(2);
                }
            }
        });
    }
}
