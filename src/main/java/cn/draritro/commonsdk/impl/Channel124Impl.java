package cn.draritro.commonsdk.impl;

// 努比亚 (Nubiya), id 124: no channel SDK of its own, runs the 3k account system (KkkCommonSdk)
public class Channel124Impl extends KkkCommonSdk {

}
