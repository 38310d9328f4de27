/*
 * Holds the server endpoints the SDK calls as mutable static strings. Fifteen of them start null
 * and are filled together by one of three setters, for the demo, test or production hosts.
 * Whichever setter ran last decides all fifteen, so a setter must run before any request reads
 * them. The two bind-phone URLs and the SDK name map are set once at class load, and no setter
 * changes them.
 */
package cn.draritro.control;

import java.util.HashMap;

public class ServerUrls {


    /**
     * Null until setDemoUrls, setTestUrls or setProductionUrls runs.
     */
    public static String payUrl;
    public static String incomeWayUrl;
    public static String loginUrl;
    public static String roleAddUrl;
    public static String roleLoginUrl;
    public static String roleLevelUrl;
    public static String errorLogUrl;
    public static String refreshTokenUrl;
    public static String initUrl;
    public static String noticeUrl;
    public static String payNotifyUrl;

    /**
     * The four notify URLs differ only by their channel query parameter; bdNotifyUrl carries its
     * channel and ac parameters without ct.
     */
    public static String notifyUrl;
    public static String qqNotifyUrl;
    public static String yybNotifyUrl;
    public static String bdNotifyUrl;
    /**
     * Both bind-phone URLs are set here on the production user host and keep that value in every
     * environment, since no setter assigns them.
     */
    public static String checkBindPhoneUrl = "https://user.gamesdk.example/?ct=user&ac=check_bind_phone";
    public static String bindPhoneUrl = "https://user.gamesdk.example/?ct=user&ac=bind_phone";

    /**
     * The final keyword fixes only the reference; the shared SdkNameMap is an ordinary HashMap
     * whose entries any caller can change.
     */
    public final static HashMap<String, String> sdkNames = new SdkNameMap();
    /**
     * 开发环境url
     */
    public static void setDemoUrls() {
        // Demo hosts add a demo suffix to each service subdomain, while noticeUrl points instead
        // to a static demo JSON file on the shared files host.
        payUrl =  "https://paydemo.gamesdk-dev.example?ct=pay&ac=make_order";
        incomeWayUrl = "https://paydemo.gamesdk-dev.example/?ct=pay&ac=income_way";
        loginUrl = "https://userdemo.gamesdk-dev.example/?ct=user&ac=login";
        roleAddUrl = "https://roledemo.gamesdk-dev.example/?ct=role&ac=add";
        roleLoginUrl = "https://roledemo.gamesdk-dev.example/?ct=role&ac=login";
        roleLevelUrl = "https://roledemo.gamesdk-dev.example/?ct=role&ac=level";
        errorLogUrl = "https://logdemo.gamesdk-dev.example/?ct=monitor&ac=error";
        refreshTokenUrl = "https://sdkdemo.gamesdk-dev.example/?ct=init&ac=refresh_token";
        initUrl = "https://sdkdemo.gamesdk-dev.example/?ct=init";
        noticeUrl = "https://files.gamesdk.example/sdk/notice.demo.json";
        payNotifyUrl = "https://paydemo.gamesdk-dev.example/?ct=pay&ac=notify";

        notifyUrl = "https://paydemo.gamesdk-dev.example/?ct=notify&channel=official";
        qqNotifyUrl = "https://paydemo.gamesdk-dev.example/?ct=notify&channel=qqofficial&income_way=official";
        yybNotifyUrl = "https://paydemo.gamesdk-dev.example/?ct=notify&channel=yybofficial&income_way=official";
        bdNotifyUrl = "https://paydemo.gamesdk-dev.example/?channel=bdcps&ac=notify";
    }

    /**
     * 测试环境url
     */
    public static void setTestUrls() {
        // Assigns the same fifteen fields as setDemoUrls, switching each service to its test
        // subdomain and the notice file to its test variant.
        payUrl =  "https://paytest.gamesdk-dev.example?ct=pay&ac=make_order";
        incomeWayUrl = "https://paytest.gamesdk-dev.example/?ct=pay&ac=income_way";
        loginUrl = "https://usertest.gamesdk-dev.example/?ct=user&ac=login";
        roleAddUrl = "https://roletest.gamesdk-dev.example/?ct=role&ac=add";
        roleLoginUrl = "https://roletest.gamesdk-dev.example/?ct=role&ac=login";
        roleLevelUrl = "https://roletest.gamesdk-dev.example/?ct=role&ac=level";
        errorLogUrl = "https://logtest.gamesdk-dev.example/?ct=monitor&ac=error";
        refreshTokenUrl = "https://sdktest.gamesdk-dev.example/?ct=init&ac=refresh_token";
        initUrl = "https://sdktest.gamesdk-dev.example/?ct=init";
        noticeUrl = "https://files.gamesdk.example/sdk/notice.test.json";
        payNotifyUrl = "https://paytest.gamesdk-dev.example/?ct=pay&ac=notify";

        notifyUrl = "https://paytest.gamesdk-dev.example/?ct=notify&channel=official";
        qqNotifyUrl = "https://paytest.gamesdk-dev.example/?ct=notify&channel=qqofficial&income_way=official";
        yybNotifyUrl = "https://paytest.gamesdk-dev.example/?ct=notify&channel=yybofficial&income_way=official";
        bdNotifyUrl = "https://paytest.gamesdk-dev.example/?channel=bdcps&ac=notify";
    }



    /**
     * 部署环境url
     */
    public static void setProductionUrls() {
        // Production values drop the environment suffix and the dev domain. Calling this after
        // another setter replaces all fifteen fields, though not the bind-phone pair.
        payUrl = "https://pay.gamesdk.example/?ct=pay&ac=make_order";
        incomeWayUrl = "https://pay.gamesdk.example/?ct=pay&ac=income_way";
        loginUrl = "https://user.gamesdk.example/?ct=user&ac=login";
        roleAddUrl = "https://role.gamesdk.example/?ct=role&ac=add";
        roleLoginUrl = "https://role.gamesdk.example/?ct=role&ac=login";
        roleLevelUrl = "https://role.gamesdk.example/?ct=role&ac=level";
        errorLogUrl = "https://log.gamesdk.example/?ct=monitor&ac=error";
        refreshTokenUrl = "https://sdk.gamesdk.example/?ct=init&ac=refresh_token";
        initUrl = "https://sdk.gamesdk.example/?ct=init";
        noticeUrl = "https://files.gamesdk.example/sdk/notice.json";
        payNotifyUrl = "https://pay.gamesdk.example/?ct=pay&ac=notify";

        notifyUrl = "https://pay.gamesdk.example/?ct=notify&channel=official";
        qqNotifyUrl = "https://pay.gamesdk.example/?ct=notify&channel=qqofficial&income_way=official";
        yybNotifyUrl = "https://pay.gamesdk.example/?ct=notify&channel=yybofficial&income_way=official";
        bdNotifyUrl = "https://pay.gamesdk.example/?channel=bdcps&ac=notify";
    }

}
