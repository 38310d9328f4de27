// Stand-in for the Mango TV game SDK (com.hunantv.imgo.activity.sdk): the paid order handed to PayCallBack.paySuccess.
package com.hunantv.imgo.activity.sdk.bean;

public class OrderInfo {
}
