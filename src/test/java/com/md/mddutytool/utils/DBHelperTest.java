/*
 * Checks the database helper singleton in two ways: its session creates the database file and the
 * schedule table and round-trips a row, and its upgrade carries rows from an older, narrower
 * SCHEDULE table into the current layout. Before each test, reflection clears the static instance
 * so getInstance builds a new helper. Each test reads back through the DAO only after detachAll,
 * so the values come from SQLite rather than from objects the DAO still holds in memory.
 */
package com.md.mddutytool.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.md.mddutytool.model.dao.DaoSession;
import com.md.mddutytool.model.dao.ScheduleDao;
import com.md.mddutytool.model.entity.Schedule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /** The helper is a process-wide singleton bound to the Application, which each test replaces. */
    @Before
    public void resetSingleton() throws Exception {
        // The field is not public, so setAccessible is needed first; the target argument is null
        // because the field is static.
        Field instance = DBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static Schedule schedule(String date, String name, String job, int gc) {
        // The id is left null so the DAO assigns one on insert; sales is derived as gc * 30, so gc
        // 40 gives the 1200 that the first test reads back.
        return new Schedule(null, date, gc, gc * 30, "08:00 – 12:00", 1, job, 2, name);
    }

    @Test
    public void sessionCreatesDatabaseAndStoresSchedules() {
        DaoSession session = DBHelper.getInstance().getDaoSession();
        assertEquals("ENERGY_MONITOR", DBHelper.dbFile.getName());
        assertTrue(DBHelper.dbFile.exists());
        // The query counts sqlite_master entries of type table with the DAO's table name, so the
        // assertion below requires exactly one such table.
        Cursor c = session.getDatabase().rawQuery(
                "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{ScheduleDao.TABLENAME});
        assertTrue(c.moveToFirst() && c.getInt(0) == 1);
        c.close();

        ScheduleDao dao = session.getScheduleDao();
        dao.insert(schedule("2024-05-01", "王明", "值班经理", 40));
        // Clearing the identity scope makes the query below build fresh entities from the stored
        // columns instead of returning the inserted instance.
        session.getScheduleDao().detachAll();
        List<Schedule> rows = dao.queryBuilder().where(ScheduleDao.Properties.Name.eq("王明")).list();
        assertEquals(1, rows.size());
        assertEquals("2024-05-01", rows.get(0).getDate());
        assertEquals(Integer.valueOf(1200), rows.get(0).getSales());
        assertEquals("值班经理", rows.get(0).getJob());
    }

    @Test
    public void upgradeFromOlderTableKeepsRows() {
        DBHelper helper = DBHelper.getInstance();
        DaoSession session = helper.getDaoSession();
        SQLiteDatabase db = helper.getWritableDatabase();
        // This swaps the current table for a four-column one with no JOB or SALES columns; SQLite
        // numbers the two inserted rows 1 and 2, so ordering by Id keeps insertion order.
        db.execSQL("DROP TABLE SCHEDULE");
        db.execSQL("CREATE TABLE SCHEDULE (_id INTEGER PRIMARY KEY, DATE TEXT, GC INTEGER, NAME TEXT)");
        db.execSQL("INSERT INTO SCHEDULE (DATE, GC, NAME) VALUES (?, ?, ?)", new Object[]{"2024-05-01", 40, "王明"});
        db.execSQL("INSERT INTO SCHEDULE (DATE, GC, NAME) VALUES (?, ?, ?)", new Object[]{"2024-05-02", 20, "李娜"});

        // The upgrade is called directly on the same database the session already uses, so the
        // session's DAO sees the rebuilt table.
        helper.onUpgrade(db, 1, 2);

        session.getScheduleDao().detachAll();
        List<Schedule> rows = session.getScheduleDao().queryBuilder().orderAsc(ScheduleDao.Properties.Id).list();
        assertEquals(2, rows.size());
        assertEquals("王明", rows.get(0).getName());
        assertEquals(Integer.valueOf(20), rows.get(1).getGc());
        // The old table had no JOB column, so a migrated row carries null there.
        assertNull(rows.get(1).getJob());
        // A full insert after the upgrade, bringing the count to 3, shows the rebuilt table
        // accepts every current column.
        session.getScheduleDao().insert(schedule("2024-05-03", "张伟", "厨房", 10));
        assertEquals(3, session.getScheduleDao().count());
    }
}
