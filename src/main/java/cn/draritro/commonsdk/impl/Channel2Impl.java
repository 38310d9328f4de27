package cn.draritro.commonsdk.impl;

// 豌豆荚 (WANDOUJIA), id 2: no channel SDK of its own, runs the 3k account system (KkkCommonSdk)
public class Channel2Impl extends KkkCommonSdk {

}
