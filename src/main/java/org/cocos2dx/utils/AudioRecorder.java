/*
 * Records microphone audio to an MPEG-4/AAC file under the app's files directory in a record
 * folder, keeping one recorder and its state in static fields shared by every method. startRecord
 * builds and configures the recorder through initRecorderEnv, then prepares and starts it.
 * stopRecord stops and releases it and returns the file path, and between the two calls
 * getRecordDB samples the current level. getRecordDuration afterwards measures whatever file
 * sSavePath names by loading it into a MediaPlayer. checkCanRecord probes microphone setup with a
 * throwaway recorder.
 */
package org.cocos2dx.utils;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint("InlinedApi")
public class AudioRecorder {
	/**
	 * Non-null only from a successful initRecorderEnv until stopRecord or a failed start releases
	 * it; startRecord refuses to begin while it is set.
	 */
	public static MediaRecorder sRecorder = null;
   
	public static Boolean   sIsRecording = false; 
	
	/**
	 * Cleared when configuration fails but kept after stopping, so stopRecord and
	 * getRecordDuration can still use the last path.
	 */
	public static String        sSavePath = "";
	
	public static int sRecordDuration = 0;
	
	public static int sLuaFunction = 0;
	
	//这个参数可以定义最小音量
	private static int BASE = 600;
	
	/**
	 * 创建存放录音的目录，如果创建目录出错，返回false
	 */
	public static boolean initRecorderEnv(int _id) {
		boolean ret = false;
		//1.初始化标志设置为false
		sIsRecording = false;
		//2.创建存放录音的路径
		String sdCardPath = Cocos2dxActivity.getContext().getFilesDir().getAbsolutePath() + "/record";
		boolean isOk = SystemUtils.createDirectory(sdCardPath);
		if (!isOk) {
			Log.v("coco2dx", "create path error. " + sdCardPath);
			return ret;
		}
		//3.设置录音命名规则
		String format = "/self_%d.mp4";
		// With id 7 the file becomes the record folder plus /self_7.mp4, so reusing an id
		// overwrites the earlier recording.
		sSavePath = sdCardPath + String.format(format,_id);
		
		//4.设置录音保存路劲，初始化录音信息
		try {
			sRecorder = new MediaRecorder();
			// MediaRecorder needs the source, then the output format, then the encoder and output
			// file, in this order before prepare.
			sRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			sRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			sRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			sRecorder.setOutputFile(sSavePath);
		} catch (Exception e) {
			Log.v("recorder", "init media recorder error.");
			sSavePath 	 = "";
			sIsRecording = false ;
			sRecorder.release();
			sRecorder = null ;
			return ret;
		}
		//5.初始化录音环境成功，下面就可以调用startRecord()
		ret = true;
		Log.v("cocos2dx", "android init media recorder envirement success!");
		
		return ret;
	}
	
	/**
	 * 开始录音，录音结束后，需要调用stopRecord,否则无法正常播放。
	 */
	public static boolean startRecord(int _id) throws IllegalStateException, IOException {
		boolean ret = false;
		
		// Only one recording at a time: a live recorder or a set flag returns false without
		// disturbing the current session.
		if (sRecorder != null || true == sIsRecording) {
			Log.v("cocos2dx", "start record,andorid is recording");
			return ret;
		}
		
		ret = initRecorderEnv(_id);
		
		if (!ret) {
			return ret;
		}
		sIsRecording = true;

		boolean started = false;
		// Exceptions from prepare or start still reach the caller, but the finally block first
		// releases the recorder and clears the flag so a later startRecord is not blocked.
		try {
			sRecorder.prepare();
			sRecorder.start();
			started = true;
		} finally {
			if (!started) {
				sIsRecording = false;
				sRecorder.release();
				sRecorder = null;
			}
		}
		
		Log.v("cocos2dx", "android start record");
		
		return ret;
	}
	
	/**
	 * 停止录音。停止不成功，返回空字符串
	 */
	public static String stopRecord(){
		int stopOk  = 1;
		if (false == sIsRecording) {
			Log.v("cocos2dx", "stop record, android is not recording");
			return "";
		}

		if (null == sRecorder) {
			Log.v("coco2dx", "stop record, recorder is null");
			return "";
		}
		
		try {
			// stop can throw, for instance when no audio was captured; the finally block releases
			// and nulls the recorder either way, so it is never reused.
			sRecorder.stop();
		} catch (Exception e) {
			Log.v("coco2dx", "stop record, exception");
			stopOk = 0 ;
		} finally{
			sIsRecording = false;
			sRecorder.release();
			sRecorder = null ;
		}
		if (stopOk == 1) {
			Log.v("coco2dx", "stop record,success.return path:" + sSavePath);
			return sSavePath;
		}
		return "";
	}
	
	
	/**
	 * 获取录音时间.返回值单位为秒
	 */
	public static int getRecordDuration(){
		MediaPlayer player = new MediaPlayer();
		int        duration = 0;
		try {
			player.setDataSource(sSavePath);
			player.prepare();
			// getDuration is in milliseconds and integer division truncates, so 2999 ms gives 2
			// seconds.
			duration = player.getDuration()/1000;
			player.release();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}catch (IllegalStateException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
		Log.v("coco2dx", "get record duration, duration time is"  + " " + duration);
		return duration;
	}
	
	/**
	 * Turns the peak amplitude into a rough decibel value above BASE: 6000 gives 6000/600 = 10 and
	 * 20·log10(10) = 20, while anything below 1200 yields a quotient of 1 or less and returns 0,
	 * as does not recording.
	 */
	public static int getRecordDB() {
		if (sRecorder == null || true != sIsRecording) {
			return 0;
		}
		
		int temp = sRecorder.getMaxAmplitude()/BASE;
		int db = 0;
		if(temp > 1)
			db = (int) (20 * Math.log10(temp));
		
		return db;
	}
	
	/**
	 * Returns false only when configuring a microphone recorder throws an Exception, since other
	 * Throwables leave the result true; the probe is released and never prepared or started.
	 */
	public static boolean checkCanRecord() {
		MediaRecorder temp = null;
		boolean ret = true;
		
		try {
			temp = new MediaRecorder();
			temp.setAudioSource(MediaRecorder.AudioSource.MIC);
			temp.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			temp.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
		} catch (Exception e) {
			ret = false;
		} catch (Throwable e) {
			// 其他错误不影响结果，仍返回true
		}
		finally {
			if (temp != null) {
				temp.release();
			}
		}
		
		return ret;
	}
}
