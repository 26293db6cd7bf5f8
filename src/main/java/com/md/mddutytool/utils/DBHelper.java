/*
 * Singleton greenDAO open helper for the ENERGY_MONITOR database, built on the application
 * context. getDaoSession goes through getDaoMaster, which creates the database when its file is
 * missing, runs table creation with IF NOT EXISTS, and then caches one DaoMaster and one
 * DaoSession for later calls. Errors during that setup are swallowed. Schema upgrades migrate only
 * the Schedule table through MigrationHelper.
 */
package com.md.mddutytool.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.md.mddutytool.common.APP;
import com.md.mddutytool.model.dao.DaoMaster;
import com.md.mddutytool.model.dao.DaoSession;
import com.md.mddutytool.model.dao.ScheduleDao;

import java.io.File;

public class DBHelper extends DaoMaster.OpenHelper {

    private static DBHelper instance;
    private static final String DATABASE_NAME = "ENERGY_MONITOR";
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    public static File dbFile;

    private DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    //防止多线程调用
    public synchronized static DBHelper getInstance() {
        if (null == instance) {
            // Uses the application context, so the helper can outlive any activity.
            instance = new DBHelper(APP.getInstance(), DATABASE_NAME,
                    null);
            // dbFile is set only here, so getInstance must run before dbAlreadyExits, which
            // dereferences it.
            dbFile = APP.getInstance().getDatabasePath(DATABASE_NAME);
        }
        return instance;
    }

    public DaoMaster getDaoMaster(){
        // Only true on first use, before any open has created the file; exceptions from initDB are
        // ignored and opening is retried just below.
        if (!dbAlreadyExits()) {
            try {
                initDB();
            } catch (Exception e){}

        }
        if(daoMaster == null){
            daoMaster = new DaoMaster(getWritableDatabase());
        }

        return daoMaster;
    }

    public DaoSession getDaoSession(){
        // The session is created once and reused, so every caller shares the same greenDAO
        // identity scope.
        daoMaster = getDaoMaster();
        if(daoSession == null){
            daoSession = daoMaster.newSession();
        }

        return daoSession;
    }

    /**
     * 初始化数据库,生成指定的表
     * @throws SQLiteException
     */
    public void initDB() throws SQLiteException{
        getWritableDatabase();
        if (dbAlreadyExits()) {
            generateMissTables();
        }
    }

    /**
     * 生成丢失的表
     */
    public void generateMissTables() {
        if (daoMaster == null) {
            daoMaster = new DaoMaster(getWritableDatabase());
            // The true flag makes table creation use IF NOT EXISTS, leaving existing tables and
            // data untouched; it runs only while daoMaster has not been cached yet.
            daoMaster.createAllTables(getWritableDb(), true);
        }
    }


    public boolean dbAlreadyExits() {
        if (dbFile.exists()) {
            return true;
        }
        return false;
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Migrates only the Schedule table on every version bump, whatever oldVersion and
        // newVersion are.
        MigrationHelper.migrate(db, ScheduleDao.class);
    }

}
