package cn.draritro.commonsdk.impl;

// 努比亚 (Nubiya)，id 124：没有自己的渠道SDK，使用3k账号系统（KkkCommonSdk）
public class Channel124Impl extends KkkCommonSdk {

}
