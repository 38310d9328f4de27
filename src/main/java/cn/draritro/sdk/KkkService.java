/*
 * Holds the SDK's shared static state (init response, current session, callbacks, role data) and
 * the routines that fill it. Init data comes either from the cached response through the
 * synchronized getInitData(Activity, Context) or from the server through ApiClient.initSdk. A
 * response that parses with code 0 sets isInit, queues downloads of float-menu images, shows any
 * init notice and restores the last user into mSession; only the network path writes the response
 * back to the cache. Two daemon Timers, started by static methods and cancelled in onDestroy,
 * upload logs and poll red-dot state. The Service returns no binder.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.api.Common3KCallBack;
import cn.draritro.sdk.api.InitCallBack;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.api.RedDotCallBack;
import cn.draritro.sdk.database.SessionDatabase;
import cn.draritro.sdk.download.DownloadTask;
import cn.draritro.sdk.entry.Account;
import cn.draritro.sdk.entry.InitNotice;
import cn.draritro.sdk.entry.InitResponse;
import cn.draritro.sdk.entry.RoleData;
import cn.draritro.sdk.entry.Session;
import cn.draritro.sdk.ui.TipsDialog;
import cn.draritro.sdk.ui.floatview.FloatBallManager;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.StorageUtil;
import cn.draritro.sdk.util.ToastUtil2;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 该类实现初始化数据及登录操作
 */
public class KkkService extends Service {

    // true已经初始化 false还未初始化
    public static boolean isInit = false;

    // true已经登陆
    public static boolean isLogin = false;

    /**
     * Current user session, filled by autoLoadUser only while it is null; LoginActivity checks it
     * to pick the auto-login page and SdkCenterManger reads its realNameUrl.
     */
    public static Session mSession = null;

    /**
     * Stays null until a response with code 0 has been parsed, and is reset to null on any failed
     * parse, so readers must null-check it.
     */
    public static InitResponse initResult;
    public static LoginCallBack loginCallBack;
    public static Common3KCallBack commonCallBack;
    public static RoleData roleData;

    /**
     * Created lazily by the start methods; a non-null timer makes its start method do nothing, so
     * only one schedule of each task runs.
     */
    private static Timer loggerTimer;
    private static Timer redDotTimer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Restores a session only when none is held. It first tries the last session in
     * SessionDatabase and marks it phone-registered if the stored account for that user name says
     * so. Otherwise it builds a session from the stored account and saves it to the database, so
     * the next call takes the first path. With neither source, mSession stays null.
     */
    public static void autoLoadUser(Context context) {
        SessionDatabase db = SessionDatabase.getInstance(context);
        // 数据库中没有会话时从本地存储读取
        if (mSession == null) {
            Session session = db.getLastSession();
            Account account;
            if (session != null) {
                account = StorageUtil.loadUserInfo(context, session.userName);
                if (account != null && account.isPhoneReg()) {
                    session.isPhoneReg = true;
                }
                mSession = session;
            } else {
                account = StorageUtil.loadUserInfo(context);
                if (account != null) {
                    mSession = new Session();
                    mSession.userName = account.getUserName();
                    mSession.password = account.getPassword();
                    mSession.isPhoneReg = account.isPhoneReg();
                    mSession.mobile = account.getMobile();
                    db.saveSession(mSession);
                }
            }
        } else {
            Logger2.log("init no user");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Menu items are cached under 1-based slots, each with a normal and a selected image. A 3-item
     * menu checks slots 1, 2 and 3 twice each, so at most six downloads start, and only for files
     * not already present.
     */
    protected static void downloadFloatImages(Context context) {
        if (initResult != null && initResult.getMenuList() != null) {
            for (int i = 1; i <= initResult.getMenuList().size(); i++) {
                String normal = initResult.getMenuList().get(i - 1).getImageUrl();
                String selected = initResult.getMenuList().get(i - 1).getSelectedImageUrl();
                File file = StorageUtil.getCacheFile(i, normal);
                if (file != null && !file.exists()) {
                    new DownloadTask(context, normal, file, 0).execute();
                }
                File file2 = StorageUtil.getCacheFile(i, selected);
                if (file2 != null && !file2.exists()) {
                    new DownloadTask(context, selected, file2, 0).execute();
                }
            }
        }

        // The menu ad image uses slot 0, so it never shares a slot with a menu item, which starts
        // at 1.
        if (initResult.getMenuAdConfig() != null) {
            String imageUrl = initResult.getMenuAdConfig().getImageUrl();
            File file = StorageUtil.getCacheFile(0, imageUrl);
            if (file != null && !file.exists()) {
                new DownloadTask(context, imageUrl, file, 0).execute();
            }
        }
    }

    /**
     * Synchronized so concurrent first callers parse the cache once. Once initResult is set it is
     * returned at once, with no further side effects. An unreadable cache or a non-zero code
     * leaves initResult null and returns null.
     */
    public static synchronized InitResponse getInitData(final Activity activity, final Context context) {
        // 从缓存文件中加载初始化数据
        if (initResult == null) {
            String data = StorageUtil.readInitData(context);
            initResult = InitResponse.parse(data);
            if (initResult == null || initResult.getCode() != 0) {
                initResult = null;
                return null;
            }
            isInit = true;
            downloadFloatImages(context);
            showInitNotice(activity, context, initResult.getInitNotice());
            autoLoadUser(context);
        }
        return initResult;
    }

    /**
     * With notifyResult true, the callback reports the real outcome from inside the response
     * handler. With it false, the callback gets success immediately after the request is sent, and
     * a later failure only clears initResult without any toast or callback.
     */
    protected static void getInitData(final Activity activity, final boolean notifyResult, final Context context,
            final String appId, final String appKey, final InitCallBack callback) {
        ApiClient.getInstance(context).initSdk(appId, appKey, new ApiCallback2() {
            @Override
            public void onResult(String response) {
                initResult = InitResponse.parse(response);
                if (initResult == null || initResult.getCode() != 0) {
                    if (notifyResult) {
                        String message = "网络异常, 初始化失败";
                        if (initResult != null) {
                            message = "初始化失败, " + initResult.getMessage();
                        }
                        ToastUtil2.showToast(context, message);
                        callback.callback(1, "初始化失败");
                    }
                    initResult = null;
                    return;
                }

                isInit = true;
                if (notifyResult) {
                    callback.callback(0, "初始化成功");
                }
                downloadFloatImages(context);
                showInitNotice(activity, context, initResult.getInitNotice());
                autoLoadUser(context);

                // The cache is written only after a successful result, so the offline loader
                // always reads the last good response.
                StorageUtil.saveInitData(context, response);
            }
        });
        // This runs before the asynchronous response arrives, so the caller is told init succeeded
        // before the server has answered.
        if (!notifyResult) {
            callback.callback(0, "初始化成功");
        }
    }

    /**
     * Does nothing without a session. Otherwise it asks the server and passes both flags to the
     * float ball only when at least one is true.
     */
    public static void redDotUpdate(Context context) {
        if (mSession != null) {
            ApiClient.getInstance(context).checkRedDot(context, new RedDotCallBack() {
                @Override
                public void onResult(boolean needCustomerDot, boolean needActivityDot) {
                    if (needCustomerDot || needActivityDot) {
                        Logger2.log("检测到红点需要更新");
                        FloatBallManager.getInstance().showRedDots(needCustomerDot, needActivityDot);
                    } else {
                        Logger2.log("红点无需更新");
                    }
                }
            });
        }
    }

    /**
     * First logs the notice display (log type 0), then picks portrait or landscape content from
     * the current orientation. Non-empty content goes to the notice ad dialog. Otherwise a tips
     * dialog is shown whose button text depends on whether the notice has a URL.
     */
    private static void showInitNotice(final Activity activity, final Context context, final InitNotice notice) {
        if (notice != null) {
            ApiClient.getInstance(context).sendNoticeLog(0, notice.getId(), 0);
            String message;
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                message = notice.getPortraitContent();
            } else {
                message = notice.getLandscapeContent();
            }
            if (!TextUtils.isEmpty(message)) {
                DialogHelper.showNoticeAd(activity, context, message, notice.getUrl(), notice.getTitle());
            } else {
                String actionText;
                final boolean hasAction = !TextUtils.isEmpty(notice.getUrl());
                if (hasAction) {
                    actionText = "查看详情";
                } else {
                    actionText = "好的, 我知道了";
                }

                DialogHelper.showTipsDialog(activity, context, notice.getTitle(), notice.getContent(), actionText)
                        .setOnConfirmListener(new TipsDialog.TipsActionListener() {
                            @Override
                            public void onConfirm() {
                                // Only a notice with a URL acts on confirm: it logs the click
                                // (type 1), then opens the URL in an external viewer when urlType
                                // is "1", or in WebviewPageActivity otherwise.
                                if (hasAction) {
                                    ApiClient.getInstance(context).sendNoticeLog(1, notice.getId(), 0);
                                    if ("1".equals(notice.getUrlType())) {
                                        Uri uri = Uri.parse(notice.getUrl());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        context.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(context, WebviewPageActivity.class);
                                        intent.putExtra("webview_url", notice.getUrl());
                                        intent.putExtra("flag", 1);
                                        context.startActivity(intent);
                                    }
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onDestroy() {
        // stopForeground(false) drops the foreground state but leaves any notification shown; both
        // timers are cancelled before super.onDestroy.
        stopForeground(false); // 退出前台服务状态
        Logger2.log("KKKService onDestroy");
        stopRedDotTask();
        stopLoggerTask();
        super.onDestroy();
    }

    /**
     * Daemon timer, so it never keeps the process alive; the first run is immediate, then it
     * repeats every 3*60*1000 = 180000 ms, three minutes.
     */
    public static void startLoggerTask(Context context) {
        if (loggerTimer == null) {
            LoggerTask loggerTask = new LoggerTask(context);
            loggerTimer = new Timer(true);
            loggerTimer.schedule(loggerTask, 0, 3 * 60 * 1000);
        }
    }

    public void stopLoggerTask() {
        if (loggerTimer != null) {
            loggerTimer.cancel();
        }
    }

    public static void startRedDotTask(Context context) {
        if (redDotTimer == null) {
            RedDotTask task = new RedDotTask(context);
            redDotTimer = new Timer(true);
            // First check runs at once, then every 10*60*1000 = 600000 ms, ten minutes.
            redDotTimer.schedule(task, 0, 10 * 60 * 1000);
        }
    }

    public void stopRedDotTask() {
        if (redDotTimer != null) {
            redDotTimer.cancel();
        }
    }

    /**
     * Runs on the timer's background thread and sends three logs in a fixed order on each run.
     */
    private static class LoggerTask extends TimerTask {

        private Context context;

        public LoggerTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            ApiClient.getInstance(context).sendFloatViewLog();
            ApiClient.getInstance(context).sendRegStepLog();
            ApiClient.getInstance(context).sendMenuLog();
        }

    }

    /**
     * Delegates each run to redDotUpdate, which skips the server call while no session exists.
     */
    private static class RedDotTask extends TimerTask {

        private Context context;

        public RedDotTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            redDotUpdate(context);
        }

    }

}
