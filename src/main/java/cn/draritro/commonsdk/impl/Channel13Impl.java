package cn.draritro.commonsdk.impl;

// UC, id 13: no channel SDK of its own, runs the 3k account system (KkkCommonSdk)
public class Channel13Impl extends KkkCommonSdk {

}
