/*
 * Handles schema upgrades by creating only the tables that do not yet exist; both version numbers
 * are ignored, so every upgrade runs the same step.
 */
package com.cyrotor.ceh.db.update;

import android.content.Context;

import com.cyrotor.ceh.db.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级时保留已有数据：已有的表不动，只建缺少的表
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
