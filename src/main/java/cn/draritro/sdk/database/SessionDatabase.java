package cn.draritro.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.draritro.sdk.entry.Session;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONObject;

/**
 * 保存最近一次登录会话（含密码，自动登录使用）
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
					f.set(session, json.get(f.getName()));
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
					json.put(f.getName(), f.get(session));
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
}
