package cn.draritro.commonsdk.impl;

// vivo (VIVO), id 22: no channel SDK of its own, runs the 3k account system (KkkCommonSdk)
public class Channel22Impl extends KkkCommonSdk {

}
