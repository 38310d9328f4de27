/*
 * HashMap preloaded with three SDK keys, each mapped to a Chinese display label.
 */
package cn.draritro.control;

import java.util.HashMap;

final class SdkNameMap extends HashMap<String, String> {

    SdkNameMap() {
        super();
        put("hwIDOpenSDK","华为帐号");
        put("HiAnalytics","华为统计");
        put("HuaweiPaySDK","华为支付");
    }
}
