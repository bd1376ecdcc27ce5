/*
 * Opens the bundled china_citys_name.sqlite database, initializing AssetsDatabaseManager with the
 * application before asking it for the database by file name.
 */
package com.weldemex.kuozhi.v6.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

public class DBManager {

	/**
	 * 获取数据库文件china_citys_name.sqlite的SQLiteDatabase对象
	 */
	public static SQLiteDatabase getdb(Application cx) {
		AssetsDatabaseManager.initManager(cx);
		//获取数据管理实例
		AssetsDatabaseManager mg=AssetsDatabaseManager.getManager();
		//获取china_citys_name.sqlite中SQLiteDatabase对象
		return mg.getDatabase("china_citys_name.sqlite");
	}
}
