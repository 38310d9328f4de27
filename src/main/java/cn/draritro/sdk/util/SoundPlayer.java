/*
 * Plays short sound resources through one shared SoundPool limited to two streams on the system
 * stream. The first play of a resource only starts loading it. onLoadComplete plays every sample
 * as soon as it loads, so that first request still sounds. Later plays use the cached sample id.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPlayer implements SoundPool.OnLoadCompleteListener {

    private static SoundPlayer instance                         = null;
    private HashMap<Integer, Integer> loadedSounds  = new HashMap<Integer, Integer>();
    private SoundPool soundPool;
    private Context context;

    private SoundPlayer(Context context) {
        this.context = context.getApplicationContext();
        this.soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 0);
        soundPool.setOnLoadCompleteListener(this);
    }

    public static SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context.getApplicationContext());
        }
        return instance;
    }

    public void load(int resId) {
        // Maps the resource id to the SoundPool sample id. From here on, isLoaded is true even
        // before decoding has finished.
        loadedSounds.put(resId, soundPool.load(context, resId, 1));
    }

    public boolean isLoaded(int resId) {
        return loadedSounds.containsKey(resId);
    }

    public void play(int resId) {
        if (isLoaded(resId)) {
            soundPool.play(loadedSounds.get(resId), 1, 1, 0, 0, 1);
        } else {
            load(resId);
        }
    }

    @Override public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        soundPool.play(sampleId, 1, 1, 0, 0, 1);
    }
}
