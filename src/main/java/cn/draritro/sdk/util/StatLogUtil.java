/*
 * Builds pipe-separated summaries of click counters kept through SpHelper, and zeroes those
 * counters again. There are three families of counters: a 10-by-2 grid of "log_i_j" keys, eight
 * "log2_i" keys, and four "log_account_*" keys that recordAccountLog increments. Each build method
 * has a reset method for the same keys. When editionIsNewer is set, buildLogSummary also saves the
 * current menu names under "menu_i", so the next summary labels its counters with the names saved
 * by this call.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import cn.draritro.sdk.KkkService;

public class StatLogUtil {

  public static String buildLogSummary(Boolean editionIsNewer,Context context) {
    StringBuilder builder = new StringBuilder();
    // Row 0 is labelled as the float button, row 9 as the ad, and rows 1 to 8 by menu name;
    // counters that are zero are skipped.
    for (int i = 0; i < 10; i++) {
      for (int j = 0; j < 2; j++) {
        int times = SpHelper.getInt(context, "log_" + i + "_" + j);
        if (times != 0) {
          if (0 == i) {
            builder.append("浮标" + "-" + i+ "-" + j + ":" + times + "|");
          } else if (9 == i) {
            builder.append("广告" + "-" + i+ "-" + j+ ":" + times+ "|");
            // A non-zero count in row 9, column 0 ends the inner loop, so column 1 of row 9 is
            // reported only when column 0 is zero.
            break;
          } else {
            if(editionIsNewer){
              // When editionIsNewer is set, a name saved by an earlier call takes priority, and
              // continue skips the live menu lookup.
              String log = SpHelper.getString(context, "menu_" + i);
              if(!TextUtils.isEmpty(log)){
                builder.append(log + "-" + i+ "-" + j + ":" + times + "|");
                continue;
              }
            }
            if(KkkService.initResult != null){
              if(KkkService.initResult.getMenuList() != null){
                // Row i maps to menu entry i-1, so row 3 uses the third item. A null initResult or
                // menu list silently drops the counter, and a list shorter than i throws
                // IndexOutOfBoundsException.
                builder.append(KkkService.initResult.getMenuList().get(i - 1).getName() + "-" + i+ "-" + j + ":" + times + "|");
              }
            }
            
          }
        }
      }
    }
    if(editionIsNewer){
      if(KkkService.initResult != null){
        if(KkkService.initResult.getMenuList() != null){
          // The names are saved under menu_1 to menu_n only after the summary is built, so this
          // call's labels still come from the previously saved names.
          for(int i=1;i<KkkService.initResult.getMenuList().size()+1;i++){
            SpHelper.putString(context, "menu_" + i,KkkService.initResult.getMenuList().get(i-1).getName());
          }
        }
      }
    }

    // Drops the final '|' that each appended entry ends with, so an empty summary stays empty.
    if(0<builder.length()){
      int index = builder.length()-1;
      builder.deleteCharAt(index);
    }
    return builder.toString();
  }

  public static void resetLogs(Context context) {
    for (int i = 0; i < 10; i++) {
      for (int j = 0; j < 2; j++) {
        SpHelper.putInt(context, "log_" + i + "_" + j, 0);
      }
    }
  }
  
  public static void recordAccountLog(Context context, int index) {
    String key = null;
    // An index outside 0 to 3 leaves key null, and that null key is then passed to SpHelper for
    // both the read and the write.
    switch (index) {
    case 0:
      key = "log_account_hot";
      break;
    case 1:
      key = "log_account_gift";
      break;
    case 2:
      key = "log_account_gonglue";
      break;
    case 3:
      key = "log_account_my";
      break;
    }

    int log = SpHelper.getInt(context, key);
    log++;
    SpHelper.putInt(context, key, log);
    Logger2.log(key+":"+log,"sendLog");
  }
  
  public static String buildLog2Summary(Context context) {
    StringBuilder builder = new StringBuilder();
    // Reads keys log2_1 through log2_8. Counts of 5 for key 2 and 1 for key 7 give "2:5|7:1" once
    // the trailing bar is removed.
    for (int i = 1; i < 9; i++) {
        int times = SpHelper.getInt(context, "log2_" + i);
        if(times != 0){
            builder.append(i+":"+times+"|");
        }
    }
    if(0<builder.length()){
      int index = builder.length()-1;
      builder.deleteCharAt(index);
    }
    return builder.toString();
  }

  public static void resetLog2(Context context) {
    for (int i = 1; i < 9; i++) {
        SpHelper.putInt(context, "log2_" + i, 0);
    }
  }
  
  public static String buildMenuLogSummary(Context context) {
    StringBuilder builder = new StringBuilder();
    
    int hotLog = SpHelper.getInt(context, "log_account_hot");
    if(0<hotLog){
        builder.append("热点" + ":" + hotLog+ "|");
    }
    int giftLog = SpHelper.getInt(context, "log_account_gift");
    if(0<giftLog){
        builder.append("礼包" + ":" + giftLog+ "|");
    }
    int gonglueLog = SpHelper.getInt(context, "log_account_gonglue");
    if(0<gonglueLog){
        builder.append("攻略" + ":" + gonglueLog+ "|");
    }
    int accountLog = SpHelper.getInt(context, "log_account_my");
    if(0<accountLog){
        // The account entry has no trailing bar and no trimming follows, so the result ends in '|'
        // when the account count is zero but an earlier count is not.
        builder.append("账号" + ":" + accountLog);
    }
    
    Logger2.log("getMenuLog:"+builder.toString(),"sendLog");
    return builder.toString();
    
  }
  
  
  public static void resetMenuLogs(Context context) {
    SpHelper.putInt(context, "log_account_hot", 0);
    SpHelper.putInt(context, "log_account_gift", 0);
    SpHelper.putInt(context, "log_account_gonglue", 0);
    SpHelper.putInt(context, "log_account_my", 0);
  }
  
}
