package com.hyphenate.easeim.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hyphenate.easeim.common.db.entity.SensitiveWordsEntity;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat user's own database, one per chat user id: the profiles of the people they chat with and
 * the sensitive words. initDb opens it; the id of the last one opened is kept across restarts.
 */
public class DemoDbHelper {
    private static final String PREFS = "em_db";
    private static DemoDbHelper instance;

    private final Context context;
    private final MutableLiveData<Boolean> databaseCreated = new MutableLiveData<>();
    private final UserDao userDao = new UserDao();
    private final SensitiveWordDao sensitiveWordDao = new SensitiveWordDao();
    private SQLiteOpenHelper helper;
    private String user;

    private DemoDbHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DemoDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DemoDbHelper(context);
        }
        return instance;
    }

    /** Opens the database of this chat user (creating it the first time) and tells observers it is there. */
    public synchronized void initDb(String user) {
        if (helper == null || !user.equals(this.user)) {
            open(user);
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("user", user).apply();
        }
        databaseCreated.postValue(true);
    }

    /** The chat user whose database was opened last, or null. */
    public String getuserInfo() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("user", null);
    }

    public LiveData<Boolean> getDatabaseCreatedObservable() {
        return databaseCreated;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public SensitiveWordDao getSensitiveWordDao() {
        return sensitiveWordDao;
    }

    /** The open database; the last user's after a restart (an empty one before any login). */
    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            open(String.valueOf(getuserInfo()));
        }
        return helper.getWritableDatabase();
    }

    private void open(String user) {
        if (helper != null) {
            helper.close();
        }
        this.user = user;
        helper = new SQLiteOpenHelper(context, "em_" + user + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE users (username TEXT PRIMARY KEY, nickname TEXT, avatar TEXT, contact INTEGER)");
                db.execSQL("CREATE TABLE sensitive_words (word TEXT PRIMARY KEY)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public class UserDao {
        /** The stored profile of this chat user, or null. */
        public EaseUser loadUserInfoById(String username) {
            try (Cursor c = db().rawQuery("SELECT nickname, avatar, contact FROM users WHERE username = ?", new String[]{username})) {
                if (!c.moveToFirst()) {
                    return null;
                }
                EaseUser user = new EaseUser(username);
                user.setNickname(c.getString(0));
                user.setAvatar(c.getString(1));
                user.setContact(c.getInt(2));
                return user;
            }
        }

        /** Stores the profiles, replacing those of the same user names. */
        public void insert(EaseUser... users) {
            for (EaseUser user : users) {
                ContentValues values = new ContentValues();
                values.put("username", user.getUsername());
                values.put("nickname", user.getNickname());
                values.put("avatar", user.getAvatar());
                values.put("contact", user.getContact());
                db().insertWithOnConflict("users", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    public class SensitiveWordDao {
        public List<SensitiveWordsEntity> loadSensitiveWords() {
            List<SensitiveWordsEntity> words = new ArrayList<>();
            try (Cursor c = db().rawQuery("SELECT word FROM sensitive_words", null)) {
                while (c.moveToNext()) {
                    words.add(new SensitiveWordsEntity(c.getString(0)));
                }
            }
            return words;
        }

        /** Replaces the stored words by these. */
        public void insert(List<SensitiveWordsEntity> words) {
            SQLiteDatabase db = db();
            db.beginTransaction();
            try {
                db.delete("sensitive_words", null, null);
                for (SensitiveWordsEntity word : words) {
                    ContentValues values = new ContentValues();
                    values.put("word", word.getWord());
                    db.insertWithOnConflict("sensitive_words", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
