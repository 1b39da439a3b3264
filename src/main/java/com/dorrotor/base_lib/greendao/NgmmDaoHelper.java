package com.dorrotor.base_lib.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the app's greenDAO database ("ngmm.db"). The schema is at its first version, so an
 * upgrade has nothing to carry over: DevOpenHelper's drop and re-create.
 */
public class NgmmDaoHelper extends DaoMaster.DevOpenHelper {

    public NgmmDaoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
