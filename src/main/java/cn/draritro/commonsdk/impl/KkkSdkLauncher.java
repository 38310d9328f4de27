/*
 * Builds the init and payment requests for SdkCenterManger from the common SDK data. init picks
 * the from id, game id and orientation. pay copies the charge fields into a KkkPayInfo and opens
 * the charge view.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.control.ServerUrls;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;

/**
 *
 * 上层渠道实现 和 KkkSdk 集中交互
 */
public class KkkSdkLauncher {

    /**
     * This method is static synchronized, so concurrent init calls run one at a time on the class
     * lock.
     */
    public static synchronized void init(Activity context, CommonSdkInitInfo commonInitInfo){

        Logger.d("kkk plugin init ");
        KkkinitInfo kkkinitInfo = new KkkinitInfo();
        // A value of -1 means no from id was given, and the channel id stored through
        // PhoneInfoUtil is used instead.
        if (commonInitInfo.getFromId3k() != -1) {
            kkkinitInfo.setFromId("" + commonInitInfo.getFromId3k());
        }else{
            kkkinitInfo.setFromId("" + PhoneInfoUtil.getChanleIdSp(context));
        }
        Logger.d("kkk init chanleId "+kkkinitInfo.getFromId());

        kkkinitInfo.setGameId("" + PhoneInfoUtil.getAppIdSp(context));
        kkkinitInfo.setLandS(commonInitInfo.isLandScape());

        SdkCenterManger.getInstance().init(context, kkkinitInfo, new InitLogCallback());
    }

    public static void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        KkkPayInfo payInfo = new KkkPayInfo();
        // The uid comes from the CommonBackLoginInfo singleton, so pay expects a login to have
        // filled it.
        payInfo.setUid(CommonBackLoginInfo.getInstance().userId);
        payInfo.setIsOnlyPay(true);
        // The charge amount is divided by 100 before being sent; for example, 600 becomes 6.
        payInfo.setAmount(chargeInfo.getAmount() / 100);
        payInfo.setCallbackInfo(chargeInfo.getOrderId());
        // Channel id 33 selects ServerUrls.qqNotifyUrl as the callback URL, and every other id
        // gets yybNotifyUrl.
        if (PhoneInfoUtil.getplatformChanleId(activity)==33) {
            payInfo.setCallbackURL(ServerUrls.qqNotifyUrl);
        }else{
            payInfo.setCallbackURL(ServerUrls.yybNotifyUrl);
        }
        payInfo.setServerId(chargeInfo.getServerId());
        payInfo.setServerName(chargeInfo.getServerName());
        payInfo.setRoleId(chargeInfo.getRoleId());
        // The timestamp is the current time in milliseconds, sent as text.
        payInfo.setTimesTamp("" + System.currentTimeMillis());
        payInfo.setClientSecret(PhoneInfoUtil.getAppkeySp(activity));

        SdkCenterManger.getInstance().showChargeView(activity, payInfo);
    }
}
