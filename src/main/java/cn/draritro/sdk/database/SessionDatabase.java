package cn.draritro.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.draritro.sdk.entry.Session;
import cn.draritro.sdk.util.AesCipher;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONObject;

/**
 * 保存最近一次登录会话（含密码，加密后保存，自动登录使用）
 */
public class SessionDatabase extends SQLiteOpenHelper {

	private static final String TABLE = "session";
	private static SessionDatabase instance;

	private SessionDatabase(Context context) {
		super(context, "kkk_session.db", null, 1);
	}

	public static synchronized SessionDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new SessionDatabase(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public synchronized Session getLastSession() {
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "data" }, null, null, null, null,
				"_id DESC", "1");
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			JSONObject json = new JSONObject(cursor.getString(0));
			Session session = new Session();
			for (Field f : Session.class.getFields()) {
				if (!Modifier.isStatic(f.getModifiers()) && json.has(f.getName())) {
					Object value = json.get(f.getName());
					f.set(session, isPassword(f) ? new AesCipher().decrypt((String) value, "AES_KEY_16_BYTES") : value);
				}
			}
			return session;
		} catch (Exception e) {
			return null;
		} finally {
			cursor.close();
		}
	}

	public synchronized void saveSession(Session session) {
		if (session == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			for (Field f : Session.class.getFields()) {
				if (!Modifier.isStatic(f.getModifiers()) && f.get(session) != null) {
					Object value = f.get(session);
					json.put(f.getName(), isPassword(f) ? new AesCipher().encrypt((String) value, "AES_KEY_16_BYTES") : value);
				}
			}
			ContentValues values = new ContentValues();
			values.put("data", json.toString());
			SQLiteDatabase db = getWritableDatabase();
			db.delete(TABLE, null, null);
			db.insert(TABLE, null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** password、newPassword */
	private static boolean isPassword(Field f) {
		return f.getName().toLowerCase().endsWith("password");
	}
}
