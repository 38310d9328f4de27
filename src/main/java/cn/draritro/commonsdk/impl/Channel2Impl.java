package cn.draritro.commonsdk.impl;

// 豌豆荚 (WANDOUJIA)，id 2：没有自己的渠道SDK，使用3k账号系统（KkkCommonSdk）
public class Channel2Impl extends KkkCommonSdk {

}
