// Stand-in for Tencent YSDK (com.tencent.ysdk): a user info query result.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
