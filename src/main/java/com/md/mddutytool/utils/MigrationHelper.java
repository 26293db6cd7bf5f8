/*
 * Works on a list of greenDAO Dao classes, running each step over the whole list before starting
 * the next. A table copy exists only for tables that were present before the call, so a table
 * absent beforehand is just created empty.
 */
package com.md.mddutytool.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级：先把旧表数据复制到临时表，删除并按新结构重建表，再把新旧表共有的列导回。
 */
public class MigrationHelper {

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDb, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDb);
        List<String> copied = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // Checks sqlite_master so that a table that does not exist yet is skipped instead of
            // failing the copy.
            Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            boolean exists = c.moveToFirst() && c.getInt(0) > 0;
            c.close();
            if (exists) {
                // Clears any leftover copy so that CREATE TABLE ... AS cannot fail on an existing
                // name.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                copied.add(table);
            }
        }
        // dropTable gets true for IF EXISTS. createTable gets false, so it runs without IF NOT
        // EXISTS, which cannot clash because every table was just dropped.
        invoke(daoClasses, "dropTable", db, true);
        invoke(daoClasses, "createTable", db, false);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String temp = config.tablename + "_TEMP";
            if (!copied.contains(config.tablename)) {
                continue;
            }
            // LIMIT 0 returns no rows but still reports the copy's column names.
            Cursor c = db.rawQuery("SELECT * FROM \"" + temp + "\" LIMIT 0", null);
            List<String> oldColumns = Arrays.asList(c.getColumnNames());
            c.close();
            StringBuilder cols = new StringBuilder();
            // If the old columns are _id, NAME, AGE and the new ones are _id, NAME, PHONE, only
            // "_id","NAME" are copied. AGE is lost and PHONE is left empty.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    cols.append(cols.length() == 0 ? "" : ",").append('"').append(column).append('"');
                }
            }
            if (cols.length() > 0) {
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + cols + ") SELECT " + cols + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    /** 调用各 Dao 生成的静态 dropTable / createTable(Database, boolean)。 */
    private static void invoke(Class<? extends AbstractDao<?, ?>>[] daoClasses, String method, Database db, boolean flag) {
        try {
            for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
            }
        } catch (Exception e) {
            throw new RuntimeException(method + " failed", e);
        }
    }
}
