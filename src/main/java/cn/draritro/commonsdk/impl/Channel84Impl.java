package cn.draritro.commonsdk.impl;

// MZYW, id 84: no channel SDK of its own, runs the 3k account system (KkkCommonSdk)
public class Channel84Impl extends KkkCommonSdk {

}
