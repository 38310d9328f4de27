/*
 * Keeps a static map from file path to decoded Bitmap and wraps bitmaps in drawables scaled for
 * the screen density. loadBitmap holds the map's lock across both lookup and decoding, so
 * concurrent loads run one after another. The density is read once and then cached in a static
 * field.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {

	public static Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public static Bitmap loadBitmap(Context context, String url) {
		
		Bitmap bitmap = null;
		synchronized (cache) {
			if(cache.containsKey(url)){
				bitmap = cache.get(url);
			}else{
				File f;
				try {
					f = new File(url);
					// A missing path or a directory returns null without touching the map. A file
					// that BitmapFactory cannot decode yields null, and that null is stored under
					// the path, so later calls get null straight from the map.
					if(!f.exists() || f.isDirectory()){
						return null;
					}
					bitmap = BitmapFactory.decodeFile(url);
					cache.put(url, bitmap);
				} catch (Exception e) {
					// fall back to a blank placeholder, not cached
					bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.RGB_565);
				} finally {
					InputStream is = null;
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return bitmap;
	}
	
	private static int screenDensity;

	  public static Drawable toScaledDrawable(Context context, Bitmap bitmap) {
	    // The density is read from the default display only on the first call; later calls reuse
	    // it whatever context they pass.
	    if (screenDensity == 0) {
	      DisplayMetrics dm = new DisplayMetrics();
	      WindowManager wm = (WindowManager) context
	          .getSystemService(Context.WINDOW_SERVICE);
	      wm.getDefaultDisplay().getMetrics(dm);
	      screenDensity = dm.densityDpi;
	    }

	    // scale relative to an hdpi (240 dpi) baseline
	    float ratio = screenDensity * 1.0f / DisplayMetrics.DENSITY_HIGH;
	    BitmapDrawable bd = new BitmapDrawable(bitmap);
	    // The target density works out to density squared over 240. On a 480 dpi screen the ratio
	    // is 2 and the target is 960; on a 240 dpi screen it stays 240.
	    bd.setTargetDensity((int) (screenDensity * ratio));
	    return bd;
	  }
}
