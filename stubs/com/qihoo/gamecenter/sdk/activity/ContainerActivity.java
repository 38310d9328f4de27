// Stand-in for the Qihoo 360 game SDK (com.qihoo.gamecenter.sdk): the SDK's screen, named by the adapter's intents.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
