package cn.draritro.commonsdk.impl;

// UC，id 13：没有自己的渠道SDK，使用3k账号系统（KkkCommonSdk）
public class Channel13Impl extends KkkCommonSdk {

}
