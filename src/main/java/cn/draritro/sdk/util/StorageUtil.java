/*
 * Reads and writes SDK files on external storage: encrypted init data and a UTMA value in a shared
 * Android/data directory, cache file paths, saved accounts, and APK install intents. Text files go
 * through writeFile and readFile. These create the file if it is missing, and encrypt or decrypt
 * the whole content with AesCipher under one fixed key, stored as a single hex line. The read and
 * write methods first check that external storage is mounted, and otherwise return an empty
 * string, null or false. The static sdkDir is set by createDirectories and checked by
 * getCacheFile.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import cn.draritro.sdk.entry.Account;

public class StorageUtil {
	public static final String TAG = StorageUtil.class.getSimpleName();

	private static File sdkDir;

	public static File getCacheFile(int type, String key) {
		File cacheFile = null;
		// A null key, unmounted storage, or a failure to set sdkDir gives null.
		if (isSdCardMounted() && key != null) {
			if (sdkDir == null) {
				createDirectories();
				if (sdkDir == null) {
					return null;
				}
			}
			// The path is built under Android/data on external storage; this method creates
			// neither that cache directory nor the file.
			File cacheDir = new File(
					Environment.getExternalStorageDirectory() + "/Android/data/3kwan/",
					"cache");
			// Only the text after the last '/' is kept: type 2 and key "a/b/img.png" give
			// "_2_img.png". A key without '/' is used whole, since lastIndexOf returns -1.
			String name = "_" + type + "_"
					+ key.substring(key.lastIndexOf("/") + 1);
			cacheFile = new File(cacheDir, name);
		}
		return cacheFile;
	}

	public static String readInitData(Context context) {
		String ret = "";
		if (isSdCardReady()) {
		    String fileName = Environment.getExternalStorageDirectory()
                    + "/Android/data/3kwan/INIT.DAT";
			File saveData = new File(fileName);
			// A missing file keeps the empty-string default, while readFile returns null when
			// storage is not ready or decryption fails.
			if (saveData.exists() && saveData.isFile()) {
				ret = readFile(fileName);
			}
		}else{
  		  Logger2.log("init save data faile no sd");
  	  }
		return ret;
	}
	public static String readFile(String fileName){
	    if (!isSdCardReady()) {
			return null;
		}
	    String result = null;
	    StringBuffer sb = new StringBuffer();
        
        // Creating the file first means a missing path reads as an empty string rather than
        // throwing FileNotFoundException.
        ensureFileExists(fileName);
        BufferedReader br;
        try {
            br = new BufferedReader(new FileReader(new File(fileName)));
            String data = "";
            // Lines are joined without separators, which fits the single hex line that writeFile
            // produces. Non-empty text is decrypted with the fixed key, and an empty file comes
            // back as "".
            while ((data = br.readLine()) != null) {
                sb.append(data);
            }
            result = sb.toString();
            if(result !=null && !result.equals("")){
                result = new AesCipher().decrypt(result, "AES_KEY_16_BYTES");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		return result;
	}

	public static void saveInitData(Context context, String data) {
		if (isSdCardReady()) {
		    boolean isSuc= writeFile(data ,Environment.getExternalStorageDirectory()
                    + "/Android/data/3kwan/INIT.DAT");
		    // Failure is only logged; callers get no result from this method.
		    if(!isSuc){
        	    Logger2.log("init save data faile");
            }
		} else {
			Logger2.log("init save data faile no sd");
		}
		
	}

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	public static void installApk(Context context, File file) {
	  Logger2.log("安装包 ---> " + file);
		if (context != null && file != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Uri.fromFile builds a file URI. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
			// activity start the installer.
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public static boolean isApkFile(File file) {
		// Only the name suffix is checked; the file's contents are not inspected.
		return file != null && file.exists() && file.isFile()
				&& file.getName().endsWith(".apk");
	}
	
	  public static boolean writeFile(String content, String fileName) {
	    if (!isSdCardReady()) {
	      return false;
	    }
	    
	    boolean success = false;
	    ensureFileExists(fileName);
	    try {
	        FileWriter fw = new FileWriter(new File(fileName), false);
	        // The file is overwritten with the hex ciphertext. If encryption fails, encrypt
	        // returns null, and FileWriter.write(null) then throws NullPointerException, so the
	        // method returns false.
	        fw.write(new AesCipher().encrypt(content, "AES_KEY_16_BYTES"));
	        fw.flush();
	        fw.close();
	        success = true;
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	    return success;
	  }
	  
  public static Account loadUserInfo(Context context) {
    Account user = null;
    // The per-package properties file takes precedence. Only when it is absent is the shared
    // USER.DAT read, using getFirstAccountAlt instead of getFirstAccount.
    String fileName = Environment.getExternalStorageDirectory()+File.separator+context.getPackageName()+File.separator+ "kkk_user_info.properties";
        
    if (isSdCardReady()) {
        if (!new File(fileName).exists()) {
            Logger2.log("新版公共用户数据");
            String fileName2 = Environment.getExternalStorageDirectory() + "/Android/data/3kwan/USER.DAT";
            File saveData = new File(fileName2);
            if (saveData.exists()) {
                AccountManager manager = AccountManager.getInstance(fileName2);
                user = manager.getFirstAccountAlt(context);
            }
        }else{
            AccountManager manager = AccountManager.getInstance(fileName);
            user = manager.getFirstAccount(context);
        }
    }
    
    return user;
  }
  
  public static Account loadUserInfo(Context context,String userName) {
	Account user = null;
	String fileName = Environment.getExternalStorageDirectory()+File.separator+context.getPackageName()+File.separator+ "kkk_user_info.properties";
	
	if (isSdCardReady()) {
		// Uses the same file precedence as the single-argument overload, matching by name with
		// findAccountByName for the shared file and findAccount for the per-package file.
		if (!new File(fileName).exists()) {
		    Logger2.log("新版公共用户数据");
			String fileName2 = Environment.getExternalStorageDirectory() + "/Android/data/3kwan/USER.DAT";
		    File saveData = new File(fileName2);
            if (saveData.exists()) {
            	AccountManager manager = AccountManager.getInstance(fileName2);
            	user = manager.findAccountByName(context, userName);
            }
		}else{
			AccountManager manager = AccountManager.getInstance(fileName);
	    	user = manager.findAccount(context, userName);
		}
	}
    return user;
  }
  
  public static void createDirectories() {
	  Logger2.log("init director");
    if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      Logger2.log("sdcard not mounted---------------");
      Log.d("wy", "sdcard not mounted -----------");
      return;
    }
    // mkdir creates only the last directory. A path that exists as a plain file counts as missing,
    // and mkdir then fails on it, which is logged.
    sdkDir = new File(Environment.getExternalStorageDirectory(), "3kwan");
    if (!sdkDir.exists() || sdkDir.isFile()) {
      if (!sdkDir.mkdir()) {
        Logger2.log("创建douwan目录失败");
        return;
      }
    }

    File pkgDir = new File(sdkDir, "cache");
    if (!pkgDir.exists() || pkgDir.isFile()) {
      if (!pkgDir.mkdir()) {
    	  Logger2.log("创建cache目录失败");
        return;
      }
    }
  }
  
  // creates missing parent directories and the file itself; the result is always false
  private static boolean ensureFileExists(String fileName) {
    try {
    	Logger2.log(TAG, "fileName ="+ fileName);
      // The directory part is everything up to and including the last '/', so "/x/y/f.dat" gives
      // "/x/y/". mkdirs then creates any missing parents.
      String filePath = fileName.substring(0, fileName.lastIndexOf("/") + 1 );
      File file = new File(filePath);
      if (!file.exists() || !file.isDirectory()) {
    	  file.mkdirs();
      }
      file = new File(fileName);
      if (!file.exists() && !file.isFile()) {
    	  // If the parent could not be created, createNewFile throws IOException; the exception is
    	  // printed here, and the caller's open then fails inside its own try.
    	  file.createNewFile();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
  
  public static String readUtma(Context context){
	  String values = null;
	    if (isSdCardReady()) {
	      String fileName = Environment.getExternalStorageDirectory()
	              + "/Android/data/3kwan/UTMA.DAT";
	      File saveData = new File(fileName);
          // A missing file and a failed read both give null; unlike readInitData, there is no
          // empty-string default.
          if (saveData.exists()) {
            values = readFile(fileName);
          }
	    }
	    return values;
  }
  
  public static void saveUtma(Context context, String domain){
	  try {
		  if (isSdCardReady()) {
			  String fileName = Environment.getExternalStorageDirectory()
	                    + "/Android/data/3kwan/UTMA.DAT";
			  // writeFile's boolean result is not checked and any exception is swallowed, so a
			  // caller gets no signal that saving failed.
			  File sd = new File(Environment.getExternalStorageDirectory() + "/Android/data/3kwan/");
			  if(!sd.exists()){
				  sd.mkdirs();
			  }
			  writeFile(domain ,fileName);
		  }
	  } catch (Exception e) {
	  }
  }

  private static boolean isSdCardReady(){
	  boolean isReady = false;
	  try {
	      // Any exception from the state check leaves isReady false, the same result as unmounted
	      // storage.
	      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			  isReady = true;
		  }else{
			  Logger2.log(TAG,"SDCard无法正常使用...");
			  isReady = false;
		  }
	  }catch (Exception e) {
	      e.printStackTrace();
	  }
	  return isReady;
  }
}
