/*
 * Application entry that runs a startup chosen by process. onCreate looks up the current process
 * name. The main process, whose name equals the package name, takes the full path; any other
 * process takes a reduced path of router, utilities, environment and logging. In the main path,
 * ARouter is initialised and injects globalService before anything uses it. Then it brings up the
 * environment, global config, logging, the remote log client, crash reporting, the database, the
 * Flutter service, and the push, online and audio services. The class also holds the process-wide
 * appContext and the lazily built ShareInfo that activities and fragments observe.
 */
package com.dorrotor.base_lib.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.base.crash.BuglyCrashCallback;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.database.NgmmDatabaseManager;
import com.dorrotor.base_lib.service.IFlutterXService;
import com.dorrotor.base_lib.service.INgmmPlayerService;
import com.dorrotor.base_lib.service.IOnlineService;
import com.dorrotor.base_lib.service.IPushService;
import com.dorrotor.base_lib.service.IGlobalService;
import com.dorrotor.base_lib.service.ISLSDataService;
import com.dorrotor.base_lib.tracker.sensordata.SensorsDataMgr;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.DeviceUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.Utils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

public class BaseApplication extends Application {
    /**
     * Read on every log call by the Logger adapter, and applied to NLog in initLogService.
     */
    public static boolean isDebug = true;
    public static int serverEnv = 2;
    private static final String LOG_ATG = "BaseApplication";
    /**
     * Set in onCreate; static code that reads it earlier sees null.
     */
    public static Context appContext;

    private static ShareInfo shareInfo;

    /**
     * Filled by ARouter.getInstance().inject(this) with the router's IGlobalService provider;
     * initGlobalConfig skips it when null.
     */
    @Autowired
    IGlobalService globalService;
    @Override
    public void onCreate() {
        super.onCreate();

        // getProcessName returns an empty string when the pid is not found, which fails the
        // package name comparison and leads to the remote path.
        String processName = getProcessName(android.os.Process.myPid());


        String packageName = getPackageName();

        NLog.info(LOG_ATG, "processName = " + processName);

        appContext = getApplicationContext();


        if (processName.equals(packageName)) {
            runOnMainProcess();
        }else {
            runOnRemoteProcess();
        }
    }

    /**
     * 在主进程内进行的初始化操作
     */
    private void runOnMainProcess() {
        NLog.info(LOG_ATG, "runOnMainProcess()");

        NLog.info(LOG_ATG, "start = " + System.currentTimeMillis());
        //阿里路由
        ARouter.openLog();
        // Router setup and injection must come before initGlobalConfig and every navigation call
        // below, since those depend on the router.
        ARouter.openDebug();
        ARouter.init(this);
        ARouter.getInstance().inject(this);
        NLog.info(LOG_ATG, "end = " + System.currentTimeMillis());

        //初始化环境
        initEnv(this);

        Utils.init(BaseApplication.this);

        //初始化Global Config Data
        initGlobalConfig();

        //初始化Log服务
        initLogService();
        // SLS logs: asyncUploadLog drops every log until the client is set up.
        ISLSDataService slsDataService = ARouter.getInstance().navigation(ISLSDataService.class);
        if (slsDataService != null) {
            slsDataService.setupSLSClient();
        }

        //初始化crash服务
        initCrashService(this);

        //初始化GreenDao数据库
        NgmmDatabaseManager.getInstance(this);

        //初始化FlutterXService
        initFlutterXService(this);

        // Push and customer service: nothing else starts them before a login binds the account.
        IPushService pushService = ARouter.getInstance().navigation(IPushService.class);
        if (pushService != null) {
            pushService.initPushService(this);
        }
        IOnlineService onlineService = ARouter.getInstance().navigation(IOnlineService.class);
        if (onlineService != null) {
            onlineService.initData(this);
        }
        // Binds the audio service once, so the first play after start finds its player.
        INgmmPlayerService playerService = ARouter.getInstance().navigation(INgmmPlayerService.class);
        if (playerService != null) {
            playerService.initAudioEnv(this);
        }
    }

    /**
     * Looks up the Flutter service through the router; when it is present, its debug flag is
     * turned off and its startup runs with this application, otherwise Flutter startup is skipped.
     */
    private void initFlutterXService(BaseApplication application) {
        Object obj = ARouter.getInstance().navigation(IFlutterXService.class);
        if (obj !=null) {
            IFlutterXService flutterXService = (IFlutterXService) obj;
            flutterXService.setDebug(false);
            flutterXService.flutterInitialization(application);
        }
    }

    /**
     * 在子进程是进行的初始化操作
     */
    private void runOnRemoteProcess() {
        //阿里路由
        ARouter.openLog();
        // Other processes get the router, utilities, environment and logging, but no crash
        // reporting, database or module services.
        ARouter.openDebug();
        ARouter.init(this);
        ARouter.getInstance().inject(this);

        Utils.init(BaseApplication.this);

        //初始化环境
        initEnv(this);

        //初始化Log服务
        initLogService();
    }

    private void initEnv(Application application) {
        // The server environment is fixed at 2 here, not read from serverEnv; the analytics
        // manager is initialised in the same step.
        AppUrlAddress.setEnv(2);
        SensorsDataMgr.getInstance().init(application, true);
    }

    /**
     * 初始化全局配置信息
     */
    public void initGlobalConfig() {
        // Does nothing when globalService is null, for example if called before injection.
        if (globalService != null) {
            globalService.initData();
        }
    }

    /**
     * 初始化log服务
     */
    private void initLogService() {
        NLog.setLogSwitch(isDebug);

        // Pretty output without thread info, showing 5 stack frames after skipping 1.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)//不显示线程信息
                .methodOffset(1)
                .methodCount(5)
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isDebug;
            }
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before onCreate, so classes placed in them can load during
        // startup.
        MultiDex.install(this);
    }

    /**
     * 初始化crash服务
     */
    private void initCrashService(Application application) {
        // Bugly is set up with a crash callback, then tagged with the device's Android id, the
        // logged-in user id and the version code, so that reports carry user and build.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        strategy.setCrashHandleCallback(new BuglyCrashCallback());
        CrashReport.initCrashReport(getApplicationContext(), strategy);
        String androidId = DeviceUtils.getAndroidId(appContext);
        CrashReport.putUserData(appContext, "androidId", androidId);
        CrashReport.setUserId(String.valueOf(LoginUtils.getUserId()));
        CrashReport.setAppVersion(application, String.valueOf(AppUtils.getAppVersionCode(application)));
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    public String getProcessName(int pid) {
        // Scans the running processes for the pid; returns an empty string when the list is null
        // or has no match.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null)
            return "";
        for (ActivityManager.RunningAppProcessInfo procInfo : runningAppProcesses) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return "";
    }

    public static ShareInfo getShareInfo() {
        // Double-checked creation under the class lock, so concurrent first calls build one
        // ShareInfo. It is built with appContext, so the first call must come after onCreate.
        if (shareInfo == null) {
            synchronized (BaseApplication.class) {
                if (shareInfo == null) {
                    shareInfo = new ShareInfo(appContext);
                }
            }
        }
        return shareInfo;
    }

}
