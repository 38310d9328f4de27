/*
 * Subclasses YsdkImpl with an empty body, so it behaves as YsdkImpl does.
 */
package cn.draritro.commonsdk.impl;

public class DefaultChannelSdk extends YsdkImpl {

}
