// Stand-in for Tencent MTA statistics (com.tencent.stat): when reports are sent.
package com.tencent.stat;

public enum StatReportStrategy {
	APP_LAUNCH
}
