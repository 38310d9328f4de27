package cn.draritro.commonsdk.impl;

// MZYW，id 84：没有自己的渠道SDK，使用3k账号系统（KkkCommonSdk）
public class Channel84Impl extends KkkCommonSdk {

}
