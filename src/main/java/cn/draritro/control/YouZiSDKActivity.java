/*
 * An empty Activity subclass with no behaviour of its own.
 */
package cn.draritro.control;

import android.app.Activity;

public class YouZiSDKActivity extends Activity {
}
