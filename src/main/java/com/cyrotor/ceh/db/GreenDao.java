/*
 * Keeps one process-wide holder for the current database and its DaoSession. initGreenDao opens
 * the file for the current user and project and creates a new session, and getDaoSession returns
 * null until that has run.
 */
package com.cyrotor.ceh.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.db.update.MyOpenHelper;

public class GreenDao {
    private DaoSession daoSession;
    private SQLiteDatabase database;

    private static class SingletonInstance{
        private static GreenDao INSTANCE = new GreenDao();
    }

    private GreenDao(){

    }

    public static GreenDao get(){
        return SingletonInstance.INSTANCE;
    }

    /**
     * 初始化GreenDao
     */
    public void initGreenDao(Context context,String projectCode) {
        // The file name joins the user id, the project code and a fixed suffix, e.g. id 7 and code
        // "A1" give "7A1Screening.db".
        MyOpenHelper helper = new MyOpenHelper(context, DatCenter.getInstance().getCurrentUser().id + projectCode + "Screening.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        // The old database is closed only when a different one was opened, so reopening the same
        // file leaves it open.
        if (database != null && database != db) {
            database.close();
        }
        database = db;
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }
    public DaoSession getDaoSession(){
        return daoSession;
    }
}
