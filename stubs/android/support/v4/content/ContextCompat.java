// Stand-in for android.support.v4.content.ContextCompat (support library r21+; support-v4 r7 on the classpath lacks it): getDrawable only.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

	public static Drawable getDrawable(Context context, int id) {
		return context.getResources().getDrawable(id);
	}
}
