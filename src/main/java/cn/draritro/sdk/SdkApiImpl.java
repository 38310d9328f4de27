/*
 * Implements the SDK entry points that a game calls for startup, login, charging, role reporting,
 * exit and session queries. Most state is shared through static fields on KkkService (isLogin,
 * mSession, loginCallBack, initResult, roleData, commonCallBack), while fromId, gameId, mContext
 * and isLands are set here by init. So init must run before login or charging for the service and
 * the intent extras to be filled. A charge runs showChargeView, then checkCharge on the server,
 * then doPay (a real-name gate, then a charge-limit gate, both shown through one reusable
 * BaseHintDialog), then goPay. goPay builds an intent for a charge activity in a separate package
 * and launches it directly or after plugin install and update checks.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;

import cn.draritro.sdk.api.AnimationCallBack;
import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.api.Common3KCallBack;
import cn.draritro.sdk.api.ExitCallBack;
import cn.draritro.sdk.api.InitCallBack;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.download.DownloadListener2;
import cn.draritro.sdk.download.DownloadTask;
import cn.draritro.sdk.entry.Announcement;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.sdk.entry.RoleData;
import cn.draritro.sdk.entry.InitResponse;
import cn.draritro.sdk.ui.BaseHintDialog;
import cn.draritro.sdk.ui.TipsDialog;
import cn.draritro.sdk.ui.UpdateDialog;
import cn.draritro.sdk.ui.floatview.FloatBallManager;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.DeviceInfo;
import cn.draritro.sdk.util.StorageUtil;
import cn.draritro.sdk.util.ToastUtil2;
import cn.draritro.sdk.util.SdkUtils;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.utils.TbsLogClient;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkApiImpl implements SdkApi {

    /*这里控制H5支付开关 */
    private static final boolean H5_PAY_VERSION = false;


    /**
     * Set only by init and read by the background runnables and the plugin download paths, so it
     * is null if those run before init.
     */
    private Context mContext;
    /**
     * Taken from KkkinitInfo in init, passed to KkkService.getInitData and sent as the "from_id"
     * extra in goPay; gameId is handled the same way as "game_id".
     */
    private String fromId;
    private String gameId;
    /**
     * Only the two-argument showChargeView sets this; once true it stays true for this instance,
     * so every later goPay takes the goToChargeActivtity route.
     */
    private boolean isExternalPay;

    /**
     * Forwarded to the charge activity as the "commonIsLand" extra.
     */
    private boolean isLands = false;

    /**
     * Single slot for the current hint dialog: each show method dismisses and replaces it, and
     * click listeners read the field when clicked, so they dismiss whichever dialog is current
     * then.
     */
    private BaseHintDialog baseHintDialog = null;

    /**
     * One-shot pass for the real-name gate: set when the user picks continue in the mode 2 dialog,
     * then cleared by the doPay pass that uses it, so the next charge asks again.
     */
    private boolean realNameContinued = false;

    /**
     * Clears the login state before stopping the service, so after this showFloatWindow does
     * nothing until a new login sets isLogin again.
     */
    @Override
    public void DoRelease(Context context) {
        KkkService.isLogin = false;
        KkkService.mSession = null;

        context.stopService(new Intent(context, KkkService.class));


        FloatBallManager.getInstance().destroy();
    }

    public void animation(Context context, AnimationCallBack callBack) {
    }

    @Override
    public void controlFlowView(boolean show) {
        // Showing is further guarded by login state in showFloatWindow; hiding only collapses the
        // ball and does not destroy it as DoRelease does.
        if (show) {
            showFloatWindow();//打开悬浮球
        } else {
            cancelFloatWindow();//关闭悬浮球
        }
    }

    @Override
    public void createFloatView(int[] position) {

    }

    private void cancelFloatWindow() {
        FloatBallManager.getInstance().collapseBall();
    }

    private void showFloatWindow() {
        // With no logged-in session this silently does nothing, so calling controlFlowView(true)
        // before login has no effect.
        if (KkkService.isLogin && KkkService.mSession != null) {
            FloatBallManager.getInstance().showBall();
        }
    }

    @Override
    public void init(final Activity activity, final Context context,
                     KkkinitInfo kkkinitInfo,
                     final InitCallBack callBack) {
        this.mContext = context;
        fromId = kkkinitInfo.getFromId();
        gameId = kkkinitInfo.getGameId();

        // Only ever moves isLands to true; a later init whose info reports false leaves the
        // earlier value in place.
        if (kkkinitInfo.isLandS()){
            isLands = true;
        }

        Logger2.log("fromid: " + fromId + "gameID: " + gameId);
        // The maintenance notice request is started before, and runs alongside, the service start
        // and init-data fetch below.
        dealDownTimeNotice(activity, context);
        // 加载对应的android.os.Handler的Thread
        HandlerThread ht = new HandlerThread("3kwansdk", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        ht.start();
        Handler h = new Handler(ht.getLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, KkkService.class);
                mContext.startService(intent);

                // Passes false where the retry in showloginView passes true; the result reaches
                // the game through callBack.
                KkkService.getInitData(activity, false, mContext, fromId, gameId, callBack);
            }
        });

    }

    @Override
    public void initPluginInApplication(Context context) {
        // Every exception from QbSdk setup is swallowed, so a failure here never stops the host
        // application from starting.
        try {
            // Wraps the log client so that errors while writing logs to disk are dropped instead
            // of thrown.
            QbSdk.setTbsLogClient(new TbsLogClient(context) {
                @Override
                public void writeLogToDisk() {
                    try {
                        super.writeLogToDisk();
                    } catch (Exception e) {
                    }
                }
            });
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

                @Override
                public void onViewInitFinished(boolean finished) {
                    Logger2.log("X5 onViewInitFinished is " + finished);
                }

                @Override
                public void onCoreInitFinished() {
                    Logger2.log("X5 InitFinished");
                }
            };

            // The listener and the pre-init callback only log; nothing in this class waits for
            // them.
            QbSdk.setTbsListener(new TbsListener() {

                @Override
                public void onInstallFinish(int code) {
                    Logger2.log("app", "onInstallFinish is " + code);
                }

                @Override
                public void onDownloadProgress(int progress) {
                    Logger2.log("X5 onDownloadProgress:" + progress);
                }

                @Override
                public void onDownloadFinish(int code) {
                    Logger2.log("X5 onDownloadFinish is " + code);
                }
            });

            // Called last so the log client and listeners are registered before environment
            // initialisation begins.
            QbSdk.initX5Environment(context, cb);
        } catch (Exception e) {
        }
    }


    /**
     * Shows the maintenance tips dialog only when the response parses to an Announcement, the
     * current time falls between its start and end times, and its content is non-empty; otherwise
     * the response is ignored.
     */
    private void dealDownTimeNotice(final Activity activity,
                                    final Context context) {

        ApiClient.getInstance(context).fetchDownTimeNotice(new ApiCallback2() {

            @Override
            public void onResult(String resp) {
                final Announcement announcement = Announcement.parse(resp);

                if (announcement != null && SdkUtils.isInTimeRange(announcement.getStartTime(), announcement.getEndTime())
                        && !TextUtils.isEmpty(announcement.getContent())) {

                    DialogHelper.showTipsDialog(activity, context, "系统维护公告", announcement.getContent(), "好的, 我知道了");
                }

            }
        });

    }

    @Override
    public void showloginView(final Activity activity, final Context context,
                              final LoginCallBack callBack) {

        // Three paths: init already done, or cached init data present, goes straight to
        // loginRequest; otherwise init is rerun on a fresh background thread behind a loading
        // dialog.
        if (!KkkService.isInit) {// 如果初始化没有完成

            if (KkkService.getInitData(activity, context) == null) {
                final Dialog loadingDialog = DialogHelper.showLoadingDialog(activity, context, "正在初始化...", false);

                // 加载对应的android.os.Handler的Thread
                HandlerThread ht = new HandlerThread("3kwansdk", android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ht.start();
                Handler h = new Handler(ht.getLooper());
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        // Retry of the init fetch using the fromId and gameId saved by init;
                        // result 0 continues to login, and any other result reports failure to the
                        // game.
                        KkkService.getInitData(activity, true, mContext, fromId, gameId, new InitCallBack() {

                            @Override
                            public void callback(int result, String respString) {
                                loadingDialog.dismiss();
                                if (result == 0) {
                                    loginRequest(activity, context, callBack);
                                } else {
                                    // Failure is reported as code 1 with null user fields and a
                                    // message saying initialisation failed and login is not
                                    // possible.
                                    callBack.callback(1, null, null, null, "初始化异常, 无法登陆");
                                }
                            }
                        });
                    }
                });
            } else {
                loginRequest(activity, context, callBack);
            }
        } else {
            loginRequest(activity, context, callBack);
        }
    }

    // 调用登录
    private void loginRequest(Activity activity, Context context,
                              LoginCallBack callBack) {
        // Starts the float ball manager and the red dot and logger tasks before the login screen
        // opens; the ball itself stays hidden because isLogin is reset just below.
        FloatBallManager.getInstance().start(activity, context);

        KkkService.startRedDotTask(context);

        KkkService.startLoggerTask(context);

        KkkService.isLogin = false;
        // LoginActivity reaches the game through this static callback, so it must be stored before
        // the activity starts.
        KkkService.loginCallBack = callBack;

        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is needed because context may be a non-Activity context, from which
        // startActivity would otherwise fail.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);


    }

    /*******************************则是充值接口********************************/

    @Override
    public void showChargeView(final Activity activity, final Context context,
                               final KkkPayInfo payInfo) {

        // Pay-only requests skip the login check and both server-side gates; all others need a
        // logged-in session and go through checkCharge and doPay.
        if (payInfo.getIsOnlyPay()) {
            goPay(context, payInfo);
        } else {
            if (KkkService.isLogin && KkkService.mSession != null) {

                // The amount is multiplied by 100 before the check, so an amount of 6 is sent as
                // 600; the raw response is handed to doPay undecrypted.
                ApiClient.getInstance(context).checkCharge(payInfo.getAmount() * 100, KkkService.mSession.sessionId,
                        new ApiCallback2() {

                            @Override
                            public void onResult(String resp) {
                                Logger2.log("result:" + resp);
                                doPay(activity, context, payInfo, resp);
                            }
                        });

            } else {
                ToastUtil2.showToast(context, "请先登录");
            }
        }
    }

    /*
    对外的支付方式
     */
    @Override
    public void showChargeView(Activity activity, KkkPayInfo payInfo) {

        // Uses the activity as both arguments and switches this instance to the external launch
        // route used by goPay.
        isExternalPay = true;
        showChargeView(activity,activity,payInfo);
    }

    // 校验
    private void doPay(final Activity activity, final Context context, final KkkPayInfo payInfo,
                       final String decrypt) {
        // Decrypts the checkCharge response and applies two gates in order. Any missing key or bad
        // JSON ends in the catch, with no dialog, no callback and no payment.
        String decryptResult;
        try {
            decryptResult = ApiClient.getInstance(context).decryptResponse(
                    decrypt);
            Logger2.log("decryptResult:" + decryptResult);

            boolean isPass = false;
            JSONObject jsonObject = new JSONObject(decryptResult);
            int charge_real_name_cfg = jsonObject.getInt("charge_real_name_cfg");
            //0-不限制，1-弹窗提示，2-弹窗警告，前往实名验证
            if (charge_real_name_cfg == 0 || realNameContinued) {
                realNameContinued = false;
                isPass = true;
            } else if (charge_real_name_cfg == 1) {
                // Mode 1 blocks the charge: its dialog builds its own single action to the account
                // page, so no listeners are passed and isPass stays false.
                showChargeCheckRealName(activity, context, charge_real_name_cfg, null, null);

            }
            else if (charge_real_name_cfg == 2) {
                showChargeCheckRealName(activity, context, charge_real_name_cfg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (baseHintDialog != null) {
                            baseHintDialog.dismiss();
                        }
                        realNameContinued = true;
                        // Re-enters with the already-fetched response, so the server is not asked
                        // again.
                        doPay(activity, context, payInfo, decrypt);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (baseHintDialog != null) {
                            baseHintDialog.dismiss();
                        }
                        // Opens the account page with arguments 3, 1, the same target as the mode
                        // 1 dialog's action.
                        AccountActivity.startAccountActivity(context, 3, 1, null);
                    }
                });
            }
            // Second gate from charge_limit_cfg: mode 0 pays at once, mode 1 only shows a blocking
            // dialog, mode 2 offers continue or settings, and any other mode does nothing.
            if (isPass) {
                // Re-parses the same decrypted string, so it holds the same data as jsonObject.
                JSONObject jsonObject1 = new JSONObject(decryptResult);
                JSONObject checkResult = jsonObject1.getJSONObject("charge_limit_cfg");
                int charge_type_cfg = checkResult.getInt("type");
                int charge_mode_cfg = checkResult.getInt("mode");
                if (charge_mode_cfg == 0) {
                    goPay(context, payInfo);
                } else if (charge_mode_cfg == 1) {
                    showChargeCheck(activity, context, charge_mode_cfg, charge_type_cfg, null, null);
                } else if (charge_mode_cfg == 2) {
                    showChargeCheck(activity, context, charge_mode_cfg, charge_type_cfg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (baseHintDialog != null) {
                                baseHintDialog.dismiss();
                            }
                            goPay(context, payInfo);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (baseHintDialog != null) {
                                baseHintDialog.dismiss();
                            }
                            AccountActivity.startAccountActivity(context, 3, 2, null);
                        }
                    });
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * report_type 1 shows a single-action dialog that ignores the given listeners; report_type 2
     * shows two buttons wired to them; any other value leaves baseHintDialog null after dismissing
     * the old one.
     */
    private void showChargeCheckRealName(final Activity activity, final Context context, int report_type, final View.OnClickListener confirmClick,
                                         final View.OnClickListener cancelClick) {
        // Dismisses and clears any current dialog first, so only one hint dialog is open at a
        // time.
        if (baseHintDialog != null) {
            baseHintDialog.dismiss();
            baseHintDialog = null;
        }


        if (report_type == 1) {
            baseHintDialog = new BaseHintDialog(activity, context);
            baseHintDialog.setTitle("请完善您的个人信息");
            baseHintDialog.setContent("根据国家政策要求,游戏充值时需使用有效身份证进行实名制验证,请补充提交您的个人信息");
            baseHintDialog.setAction("填写我的实名信息");
            baseHintDialog.setActionClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (baseHintDialog != null) {
                        baseHintDialog.dismiss();
                    }
                    AccountActivity.startAccountActivity(context, 3, 1, null);
                }
            });
            baseHintDialog.show();

        }

        if (report_type == 2) {
            baseHintDialog = new BaseHintDialog(activity, context);
            baseHintDialog.setTitle("请完善您的个人信息");
            baseHintDialog.setContent("根据国家政策要求,游戏充值时需使用有效身份证进行实名制验证,请补充提交您的个人信息");
            baseHintDialog.showBottomAction();
            // The labels and the listeners on the next line are given in the same order: continue
            // charging first, fill in information second.
            baseHintDialog.setAction("继续充值", "填写信息");
            baseHintDialog.setBottomActionClick(confirmClick, cancelClick);
            baseHintDialog.show();
        }

    }

    /**
     * round_type is the limit mode and limit_type the limit type from doPay. Type 0 asks the user
     * to set a daily limit; any other type says the limit is exceeded and adds a close image.
     */
    private void showChargeCheck(final Activity activity, final Context context, int round_type, int limit_type, final View.OnClickListener confirmClick,
                                 final View.OnClickListener cancelClick) {

        if (baseHintDialog != null) {
            baseHintDialog.dismiss();
            baseHintDialog = null;
        }

        // Mode 1 always ends at a single action that opens the account page with 3, 2, so the
        // charge does not go ahead from this dialog.
        if (round_type == 1) {
            baseHintDialog = new BaseHintDialog(activity, context);

            if (limit_type == 0) {
                baseHintDialog.setTitle("请设置每日充值限额");
                baseHintDialog.setContent("根据国家政策要求,游戏账号充值前需对每日充值额度进行限定");
                baseHintDialog.setAction("前往设置限额");
            } else {
                baseHintDialog.setTitle("超过充值限额");
                baseHintDialog.setContent("您的充值总金额已超过您设置的充值限制，建议前往设置中心进行限额修改");
                baseHintDialog.setAction("调整充值限额");
                baseHintDialog.showCloseImage();
            }
            baseHintDialog.setActionClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (baseHintDialog != null) {
                        baseHintDialog.dismiss();
                    }
                    AccountActivity.startAccountActivity(context, 3, 2, null);
                }
            });
            baseHintDialog.show();

        } else if (round_type == 2) {
            baseHintDialog = new BaseHintDialog(activity, context);
            // In mode 2 only type 0 offers a continue choice through the supplied listeners; an
            // exceeded limit gets a single action that opens settings, so the charge cannot
            // continue from here.
            if (limit_type == 0) {
                baseHintDialog.setTitle("请设置每日充值限额");
                baseHintDialog.setContent("根据国家政策要求,游戏账号充值前需对每日充值额度进行限定");
                baseHintDialog.setAction("继续充值", "前往设置");
                baseHintDialog.setBottomActionClick(confirmClick, cancelClick);
                baseHintDialog.showBottomAction();
            } else {
                baseHintDialog.setTitle("超过充值限额");
                baseHintDialog.setContent("您的充值总金额已超过您设置的充值限制，建议前往设置中心进行限额修改");
                baseHintDialog.setAction("调整限额设置");
                baseHintDialog.showCloseImage();
                baseHintDialog.setActionClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (baseHintDialog != null) {
                            baseHintDialog.dismiss();
                        }
                        AccountActivity.startAccountActivity(context, 3, 2, null);
                    }
                });
            }

            // One show call covers both mode 2 branches.
            baseHintDialog.show();


        }
    }


    //马上充值
    private void goPay(final Context context, final KkkPayInfo payInfo) {
        // Builds the intent for ChargeAcitivity in the plugin package. payInfo is modified in
        // place (uid and client secret), so the caller's object carries these values after the
        // call.
        Intent intent = new Intent();

        // Both forms set the same package and class as the intent's component; isExternalPay
        // changes the launch route below, not the target.
        if (isExternalPay) {
            intent.setComponent(new ComponentName("cn.kkk5.charge.widget", "cn.draritro.sdk.ChargeAcitivity"));
        } else {
            intent.setClassName("cn.kkk5.charge.widget", "cn.draritro.sdk.ChargeAcitivity");
        }

        if (payInfo.getIsOnlyPay()) {
            // Pay-only requests use the role id as uid; otherwise uid and user name come from the
            // session, and without a session they are left unchanged.
            payInfo.setUid(payInfo.getRoleId());
            intent.putExtra("isOnlyCharge", true);
            intent.putExtra("userName", payInfo.getRoleName());
        } else {
            if (KkkService.mSession != null) {
                payInfo.setUid(KkkService.mSession.oldId);
                intent.putExtra("userName", KkkService.mSession.userName);
            }
            intent.putExtra("isOnlyCharge", false);
        }
        // The decoded secret is written back into payInfo; it is not placed in the intent here.
        payInfo.setClientSecret(SdkUtils.decodeText(payInfo.getClientSecret()));

        intent.putExtra("from_id", fromId);
        intent.putExtra("game_id", gameId);
        intent.putExtra("uid", payInfo.getUid());
        intent.putExtra("area_id", payInfo.getServerId());
        intent.putExtra("area_name", payInfo.getServerName());
        intent.putExtra("role_id", payInfo.getRoleId());

        intent.putExtra("callback_info", payInfo.getCallbackInfo());
        intent.putExtra("notify_url", payInfo.getCallbackURL());
        intent.putExtra("timestamp", payInfo.getTimesTamp());
        intent.putExtra("sign", payInfo.getSin());
        intent.putExtra("fee", payInfo.getAmount());
        intent.putExtra("commonIsLand", isLands);

        // Only a zero amount adds pay_type=false; for any other amount the extra is absent.
        if (payInfo.getAmount() == 0) {
            intent.putExtra("pay_type", false);
        }
        // The external route checks for the plugin and its version before launching; the internal
        // route launches directly.
        if (isExternalPay) {
            goToChargeActivtity(context, intent);
        } else {
            goChargeApk(context, intent);
        }
    }


    /**
     * Shows a non-cancelable update dialog; the download starts only when its button is tapped,
     * which swaps the button for a progress bar.
     */
    private void downFile(final Context context, final InitResponse initResp, final File file) {

        final UpdateDialog updateDialog = new UpdateDialog(context, "新版本更新:" + initResp.payConfig.versionName, initResp.payConfig.content);
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();

        updateDialog.setBtOnclickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                updateDialog.button.setVisibility(View.GONE);
                updateDialog.progressBar.setVisibility(View.VISIBLE);

                // Built with mContext rather than the context argument, so init must have run.
                DownloadTask task = new DownloadTask(mContext, initResp.payConfig.updateUrl, file, 0);
                task.setMode(1);
                task.setTitle("3k游戏快捷支付");
                task.setListener(new DownloadListener2() {

                    @Override
                    public void onProgressChanged(DownloadTask task, long oldByteCount) {
                        updateDialog.setProgress(task.getProgress());
                        // The dialog closes when progress reaches 100; status changes are not
                        // handled, so it reacts to progress only. Installing the downloaded file
                        // is not started here.
                        if (task.getProgress() == 100) {// 下载完成
                            if (updateDialog.isShowing()) {
                                updateDialog.cancel();
                            }
                        }
                    }

                    @Override
                    public void onStatusChanged(DownloadTask task, int status) {

                    }

                });
                task.start();
            }
        });

    }

    /*
    更新插件
     */
    private void downUpdateApk(final Context context, Intent intent, InitResponse initResp) {


        // When DeviceInfo.getNetworkType returns "3", a versioned update file is installed or
        // downloaded; for any other value the installed plugin is launched, or the bundled plugin
        // file is loaded if none is installed.
        if (DeviceInfo.getNetworkType(mContext).equals("3")) {
            // Every ".apk" is removed from the file name before the version is appended, so
            // fileName "charge.apk" with versionName "2.0" becomes "charge_2.0.apk".
            String mFileName = initResp.payConfig.fileName.replace(".apk", "") + "_" + initResp.payConfig.versionName + ".apk";
            // 加载本地
            File localFile;
            // Without mounted external storage the file goes in the app cache dir; otherwise in a
            // 3kwan/charge folder under external storage.
            if (!StorageUtil.isSdCardMounted()) {//内部存储
                File cacheDir = mContext.getCacheDir();
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                localFile = new File(cacheDir, mFileName);
            } else {//外部存储
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/3kwan/charge");
                if (!dir.exists() || dir.isFile()) {
                    dir.mkdirs();
                }

                localFile = new File(dir, mFileName);
            }

            // A valid APK from an earlier download is installed again without downloading;
            // otherwise downFile asks the user and downloads.
            if (StorageUtil.isApkFile(localFile)) {
                SdkUtils.installApk(mContext, localFile);
            } else {
                downFile(context, initResp, localFile);
            }
        } else {
            if (SdkUtils.isPackageInstalled(mContext, "cn.kkk5.charge.widget")) {
                goChargeApk(context, intent);
            } else {
                SdkUtils.loadPluginFile(mContext, "kkk_sdk_v4.2.2_charge.apk");
            }
        }
    }

    /*
    对外提供的方式，直接跳转到activity即可
     */
    private void goToChargeActivtity(final Context context, Intent intent) {

        // A missing initResult, or a payConfig that is missing or has state false, takes the
        // server-switch-off path.
        InitResponse initResp = KkkService.initResult;

        if (initResp != null && initResp.payConfig != null && initResp.payConfig.state) {//服务器开关开
            if (!SdkUtils.isPackageInstalled(context, "cn.kkk5.charge.widget")) {//没有安装插件
                // With the switch on: a missing plugin, or an installed one older than
                // payConfig.version, is updated from the server when that version is above 7, else
                // from the bundled file. Each of these returns without launching the charge.
                // Trace: installed 8, server 9 triggers downUpdateApk.
                if (initResp.payConfig.version > 7) {//下载更新
                    downUpdateApk(context, intent, initResp);
                    return;
                } else {
                    SdkUtils.loadPluginFile(mContext, "kkk_sdk_v4.2.2_charge.apk");
                    return;
                }
            } else {//安装过插件
                // If the installed version is equal to or above the server's, control falls
                // through to goChargeApk.
                if (initResp.payConfig.version > SdkUtils.getVersionCode(context, "cn.kkk5.charge.widget")) {//有更新
                    if (initResp.payConfig.version > 7) {//下载更新
                        downUpdateApk(context, intent, initResp);
                        return;
                    } else {
                        SdkUtils.loadPluginFile(mContext, "kkk_sdk_v4.2.2_charge.apk");
                        return;

                    }
                }
            }//安装过插件
        } else {//服务器开关关
            if (!SdkUtils.isPackageInstalled(context, "cn.kkk5.charge.widget")) {//没有安装插件
                SdkUtils.loadPluginFile(context, "kkk_sdk_v4.2.2_charge.apk");
                return;

            } else {//安装了插件
                // With the switch off, an installed plugin below version 7 is reloaded from the
                // bundled file, and because there is no return the installed plugin is still
                // launched below.
                if (SdkUtils.getVersionCode(context, "cn.kkk5.charge.widget") < 7) {
                    SdkUtils.loadPluginFile(context, "kkk_sdk_v4.2.2_charge.apk");
                }
            }//安装了插件

        }//服务器开关关


        goChargeApk(context, intent);
    }

    //跳转到充值界面
    private void goChargeApk(final Context context, Intent intent) {

        // Adds payment prompt and channel extras from the cached init result when present; without
        // it the charge activity gets none of them.
        if (KkkService.initResult != null) {
            intent.putExtra("tips", KkkService.initResult.payPrompt);
            intent.putExtra("charge_chanle", KkkService.initResult.payList);
            intent.putExtra("charge_Ctype", KkkService.initResult.payUseSft);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = context.getPackageManager();
        // resolveActivity returns null when no activity matches, so the toast replaces an
        // ActivityNotFoundException from startActivity.
        if (intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent);
        } else {
            ToastUtil2.showToast(context, "充值失败, 插件未安装");
        }
    }


    /*****************************则是充值接口****************************************/
    @Override
    public void showPersonView(Context context) {//打开个人中心

        // The personal center needs a logged-in session; otherwise only a login toast is shown.
        if (KkkService.isLogin && KkkService.mSession != null) {
            AccountActivity.startAccountActivity(context,
                    3);
        } else {
            ToastUtil2.showToast(context, "请先登录");
        }
    }

    @Override
    public void sendExtendDataRoleCreate(Context context, RoleData roleData) {

        // A null roleData is ignored; otherwise it replaces the stored role.
        if (roleData != null) {
            Logger2.log("****角色创建统计**");
            Logger2.log(roleData.toString());

            // 先保存角色数据
            KkkService.roleData = roleData;
        }

    }


    @Override
    public void submitExtendDataRoleLogin(Context context, RoleData roleData) {

        // Writes the same static field as sendExtendDataRoleCreate, so whichever call comes last
        // wins.
        if (roleData != null) {

            Logger2.log("****角色登录统计**");
            Logger2.log(roleData.toString());

            // 先保存角色数据
            KkkService.roleData = roleData;

        }

    }

    @Override
    public void showReLogionView(Context context, LoginCallBack callback) {

        // Hides the ball and clears the session before the auto-login logic reruns, so that logic
        // starts from a logged-out state.
        controlFlowView(false);
        KkkService.isLogin = false;
        KkkService.mSession = null;
        KkkService.autoLoadUser(context);//重新触发一次自动登录逻辑
        // Stored before the activity starts so the login screen reports to the new callback; type
        // 1 is passed to LoginActivity.
        KkkService.loginCallBack = callback;

        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    @Override
    public void setCommon3KSdkCallBack(Common3KCallBack comm3KCallBack) {
        // A null argument keeps the previously registered callback.
        if (comm3KCallBack != null) {
            KkkService.commonCallBack = comm3KCallBack;
        }

    }

    @Override
    public void showExitView(final Activity activity, final Context context,
                             final ExitCallBack callBack) {

        // The dialog only reports the choice; exiting is left to the game.
        TipsDialog dialog = DialogHelper.showTipsDialogWithCancel(activity, context,
                "退出游戏提示", "您确认立即退出游戏吗？",
                "立即退出", "暂不");

        dialog.setOnConfirmListener(new TipsDialog.TipsActionListener() {
            @Override
            public void onConfirm() {
                // Confirm reports code 0 with an "exit game" message; closing reports code 2 with
                // "continue game".
                callBack.onFinish("退出游戏", 0);
            }
        });


        dialog.setOnCloseListener(new TipsDialog.TipsCloseListener() {
            @Override
            public void onClose() {
                callBack.onFinish("继续游戏", 2);
            }
        });
    }


    @Override
    public void setDebuggable(boolean isDebug) {

        // Switches the static Logger2 flag, so the setting applies to all logging calls sharing
        // Logger2.
        Logger2.debuggable = (isDebug);
    }


    @Override
    public String getUid() {
        // The getters fall back when no session exists: an empty uid or phone, false for real
        // name, and 0 for age.
        return KkkService.mSession == null ? "" : KkkService.mSession.oldId;
    }

    @Override
    public String getUserPhone() {
        return KkkService.mSession != null ? KkkService.mSession.mobile : "";
    }

    @Override
    public boolean isRealName() {
        // Only realNameStatus 1 counts as verified; any other value returns false.
        return KkkService.mSession != null && KkkService.mSession.realNameStatus == 1;

    }

    @Override
    public int getUserAge() {

        return KkkService.mSession != null ? KkkService.mSession.age : 0;
    }
}
