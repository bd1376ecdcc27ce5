/*
 * Keeps video and document download records in a SQLite file, through one instance whose helper
 * createDataBase builds once. Every read and write goes through db(), which throws until
 * createDataBase has run and otherwise opens the writable database, creating both tables on first
 * use. Rows have no key column. Each write first updates the row matched on its pair of ids
 * through match() and inserts only when nothing matched, inside one transaction, so this class
 * never adds a second row for the same pair. Reads return all rows of a table, newest insertion
 * first.
 */
package com.aliyun.player.alivcplayerexpand.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aliyun.player.alivcplayerexpand.DocDownloadBean;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The download records, kept in a SQLite database: one table of video downloads (one row per
 * video and user) and one of document downloads (one row per lesson and user). Safe to use from
 * any thread once createDataBase has run.
 */
public class DatabaseManager {

    /**
     * The file name under the app's database directory; changing it starts a new, empty database.
     */
    private static final String DB_NAME = "aliyun_download.db";
    private static final String MEDIA = "download_media";
    private static final String DOC = "download_doc";

    private static final DatabaseManager INSTANCE = new DatabaseManager();

    /**
     * Null until createDataBase runs; it is set once under the instance lock and never replaced.
     */
    private SQLiteOpenHelper helper;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    /** Opens (making it the first time) the database; later calls do nothing. */
    public synchronized void createDataBase(Context context) {
        if (helper != null) {
            return;
        }
        // Version 1: onCreate runs only when the database file does not exist yet, on the first
        // getWritableDatabase call, not here.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + MEDIA + " (vid TEXT NOT NULL, title TEXT, user_id TEXT, task_id TEXT,"
                        + " classroom_id TEXT, classroom_title TEXT, course_id TEXT, course_title TEXT,"
                        + " save_path TEXT, size INTEGER NOT NULL DEFAULT 0, progress INTEGER NOT NULL DEFAULT 0,"
                        + " status TEXT NOT NULL)");
                db.execSQL("CREATE TABLE " + DOC + " (task_id TEXT, user_id TEXT, classroom_id TEXT,"
                        + " classroom_title TEXT, course_id TEXT, course_title TEXT, title TEXT, save_path TEXT,"
                        + " size INTEGER NOT NULL DEFAULT 0, progress INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized with createDataBase, so a caller on another thread sees the helper once it is
     * set.
     */
    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            throw new IllegalStateException("createDataBase has not run");
        }
        return helper.getWritableDatabase();
    }

    /** "column = ?" with the value added to args, or "column IS NULL" for null (which can't be bound). */
    private static String match(String column, String value, List<String> args) {
        // In SQL, NULL = NULL is not true, so a bound null would match no row and every write with
        // a null id would add a new row. For vid "v1" and no user, the result is "vid = ? AND
        // user_id IS NULL" with args ["v1"].
        if (value == null) {
            return column + " IS NULL";
        }
        args.add(value);
        return column + " = ?";
    }

    /**
     * Stores the video download, replacing the row of the same video and user; true when there was
     * no such row.
     */
    public boolean insertOrUpdate(AliyunDownloadMediaInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("title", info.getTitle());
        values.put("user_id", info.getUserId());
        values.put("task_id", info.getTaskId());
        values.put("classroom_id", info.getClassroomId());
        values.put("classroom_title", info.getClassroomTitle());
        values.put("course_id", info.getCourseId());
        values.put("course_title", info.getCourseTitle());
        values.put("save_path", info.getSavePath());
        values.put("size", info.getSize());
        values.put("progress", info.getProgress());
        // Stored as the enum constant's name, which selectAll turns back with valueOf, so renaming
        // a Status constant leaves older rows holding a name valueOf no longer accepts.
        values.put("status", info.getStatus().name());
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            List<String> args = new ArrayList<>();
            String where = match("vid", info.getVid(), args) + " AND " + match("user_id", info.getUserId(), args);
            // update returns the number of rows changed; 0 means no row for this video and user
            // existed, so the values are inserted instead.
            boolean added = db.update(MEDIA, values, where, args.toArray(new String[0])) == 0;
            if (added) {
                // insertOrThrow throws on failure, which skips setTransactionSuccessful, so
                // endTransaction rolls the transaction back and nothing is stored.
                db.insertOrThrow(MEDIA, null, values);
            }
            db.setTransactionSuccessful();
            return added;
        } finally {
            db.endTransaction();
        }
    }

    public void delete(AliyunDownloadMediaInfo info) {
        List<String> args = new ArrayList<>();
        String where = match("vid", info.getVid(), args) + " AND " + match("user_id", info.getUserId(), args);
        // Matches the same way as insertOrUpdate, so a record stored with no user is removed by an
        // entry whose user id is null.
        db().delete(MEDIA, where, args.toArray(new String[0]));
    }

    /** Every video download, newest first. */
    public List<AliyunDownloadMediaInfo> selectAll() {
        List<AliyunDownloadMediaInfo> list = new ArrayList<>();
        // The column indices below follow this projection's order, so a column added here must
        // keep the getters' indices in step. rowid DESC lists the newest insertion first; an
        // update keeps a row's rowid, so an updated download keeps its place.
        try (Cursor c = db().query(MEDIA, new String[]{"vid", "user_id", "task_id", "classroom_id",
                "classroom_title", "course_id", "course_title", "save_path", "size", "progress", "status", "title"},
                null, null, null, null, "rowid DESC")) {
            while (c.moveToNext()) {
                AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
                info.setVid(c.getString(0));
                info.setUserId(c.getString(1));
                info.setTaskId(c.getString(2));
                info.setClassroomId(c.getString(3));
                info.setClassroomTitle(c.getString(4));
                info.setCourseId(c.getString(5));
                info.setCourseTitle(c.getString(6));
                info.setSavePath(c.getString(7));
                info.setSize(c.getLong(8));
                info.setProgress(c.getInt(9));
                info.setStatus(AliyunDownloadMediaInfo.Status.valueOf(c.getString(10)));
                info.setTitle(c.getString(11));
                list.add(info);
            }
        }
        return list;
    }

    /** Stores the document download, replacing the row of the same lesson and user. */
    public void insertDoc(DocDownloadBean bean) {
        ContentValues values = new ContentValues();
        values.put("task_id", bean.getTaskId());
        values.put("user_id", bean.getUserId());
        values.put("classroom_id", bean.getClassroomId());
        values.put("classroom_title", bean.getClassroomTitle());
        values.put("course_id", bean.getCourseId());
        values.put("course_title", bean.getCourseTitle());
        values.put("title", bean.getmTitle());
        values.put("save_path", bean.getmSavePath());
        values.put("size", bean.getmSize());
        values.put("progress", bean.getmProgress());
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            List<String> args = new ArrayList<>();
            String where = match("task_id", bean.getTaskId(), args) + " AND " + match("user_id", bean.getUserId(), args);
            // The same update-then-insert as insertOrUpdate, keyed on lesson and user instead of
            // video and user.
            if (db.update(DOC, values, where, args.toArray(new String[0])) == 0) {
                db.insertOrThrow(DOC, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Every document download, newest first. */
    public List<DocDownloadBean> selectAllDoc() {
        List<DocDownloadBean> list = new ArrayList<>();
        // The indices below follow this projection, and rowid DESC again puts the latest insertion
        // first.
        try (Cursor c = db().query(DOC, new String[]{"task_id", "user_id", "classroom_id", "classroom_title",
                "course_id", "course_title", "title", "save_path", "size", "progress"},
                null, null, null, null, "rowid DESC")) {
            while (c.moveToNext()) {
                DocDownloadBean bean = new DocDownloadBean();
                bean.setTaskId(c.getString(0));
                bean.setUserId(c.getString(1));
                bean.setClassroomId(c.getString(2));
                bean.setClassroomTitle(c.getString(3));
                bean.setCourseId(c.getString(4));
                bean.setCourseTitle(c.getString(5));
                bean.setmTitle(c.getString(6));
                bean.setmSavePath(c.getString(7));
                bean.setmSize(c.getLong(8));
                bean.setmProgress(c.getInt(9));
                list.add(bean);
            }
        }
        return list;
    }
}
