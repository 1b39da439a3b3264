/*
 * Keeps a key-value store of objects in the "ngmm.db" database. Each TableModel row holds a string
 * key and the fastjson text of one value. save turns the value into JSON and writes it into the
 * row for its key, creating the row if needed. get reads the row back and parses it into the class
 * the caller asks for. The overloads that take no key use the class's full name as the key.
 * findAll and deleteAll match keys either exactly or with a SQL LIKE pattern.
 */
package com.dorrotor.base_lib.database;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.greendao.DaoMaster;
import com.dorrotor.base_lib.greendao.DaoSession;
import com.dorrotor.base_lib.greendao.NgmmDaoHelper;
import com.dorrotor.base_lib.greendao.TableModelDao;
import com.dorrotor.base_lib.greendao.bean.TableModel;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBManager {
    private DaoSession daoSession;
    private Class<TableModel> mEntryTable = TableModel.class;

    /**
     * The JVM runs Holder's initializer only on the first getInstance call, so the session is
     * built lazily and once. BaseApplication.appContext must already be set by that point.
     */
    private static class Holder{
        private static DBManager instance = new DBManager();
    }

    public static DBManager getInstance() {
        return Holder.instance;
    }

    private DBManager() {
        // This helper opens the database file that NgmmDatabaseManager also opens, but this class
        // keeps its own DaoSession.
        NgmmDaoHelper ngmmDaoHelper = new NgmmDaoHelper(BaseApplication.appContext, "ngmm.db", null);
        Database db = ngmmDaoHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * 保存整个对象
     *
     * @param value   查询key的value
     * @return 保存是否成功
     */
    public <T> boolean save(T value) {
        if (value == null) {
            return false;
        }
        // The key is the runtime class name. For example, an instance of a.b.Foo is stored under
        // "a.b.Foo". get(Class) and delete(Class) only find it when they are given that same
        // class.
        String key = value.getClass().getName();
        return save(key, value);
    }

    /**
     * 保存整个对象
     *
     * @param key     查询key
     * @param value   查询key的value
     * @return 保存是否成功
     */
    public <T> boolean save(String key, T value) {
        if (value == null || TextUtils.isEmpty(key)) {
            return false;
        }

        try {
            TableModel replaceModel;
            // unique() allows at most one row per key. If more than one row matches, the error
            // lands in the catch below and save returns false.
            TableModel model = daoSession.queryBuilder(mEntryTable)
                    .where(TableModelDao.Properties.Key.eq(key))
                    .unique();
            if (model != null) {
                model.setValue(JSON.toJSONString(value));
                replaceModel = model;
            } else {
                // A new row is made by reflection, which needs a no-argument constructor. Any
                // reflection error is also caught below.
                replaceModel = mEntryTable.newInstance();
                replaceModel.setKey(key);
                replaceModel.setValue(JSON.toJSONString(value));
            }
            // An existing row is changed on the loaded entity and then written back, rather than
            // inserted a second time, so each key keeps one row.
            daoSession.insertOrReplace(replaceModel);

            return true;

        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * 取值(默认取类的全名作为key)
     *
     * @param clazz 取值的类型类
     * @return
     */
    public <T> T get(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }

        String key = clazz.getName();
        return get(key, clazz);
    }

    /**
     * 取值
     *
     * @param key
     * @param clazz
     * @return
     */
    public <T> T get(String key, Class<T> clazz) {
        if (clazz == null) {
            return null;
        }

        // Unlike save, errors here are not caught. A key with duplicate rows, or a stored value
        // that cannot be parsed, throws to the caller.
        TableModel model = daoSession.queryBuilder(mEntryTable)
                .where(TableModelDao.Properties.Key.eq(key))
                .unique();

        if (model == null) {
            return null;
        }

        return JSON.parseObject(model.getValue(), clazz);
    }

    /**
     * 默认值false
     * @param key
     * @return
     */
    public boolean getBoolean(String key) {
        // A missing key gives false. For example, save("k", true) stores "true", and
        // getBoolean("k") then parses it back to true.
        Boolean value = get(key,Boolean.class);
        if (value == null)
            return false;
        return value.booleanValue();
    }

    /**
     * 默认值0
     * @param key
     * @return
     */
    public long getLong(String key) {
        // A missing key gives 0. For example, after save("n", 5L), getLong("n") returns 5.
        Long value = get(key,Long.class);
        if (value == null)
            return 0;
        return value.longValue();
    }

    public String getString(String key) {
        return get(key,String.class);
    }

    /**
     * Returns null, not an empty list, when no row matches. When isLinkFind is true the key is
     * used as a LIKE pattern, so the caller supplies wildcards such as "user_%".
     */
    public <T> List<T> findAll(String key, Class<T> clazz, boolean isLinkFind) {
        List<T> list = null;

        QueryBuilder builder = daoSession.queryBuilder(mEntryTable);
        if (isLinkFind) {
            //likeFind
            builder.where(TableModelDao.Properties.Key.like(key));
        } else {
            builder.where(TableModelDao.Properties.Key.eq(key));
        }

        List<TableModel> results = builder.build().list();
        if (!CollectionUtils.isEmpty(results)) {
            list = new ArrayList<T>(results.size());
            for (TableModel result : results) {
                T item = JSON.parseObject(result.getValue(), clazz);
                list.add(item);
            }
        }

        return list;
    }

    /**
     * 删除对象
     *
     * @param clazz
     * @return
     */
    public <T> boolean delete(Class<T> clazz) {
        if (clazz == null) {
            return false;
        }
        String key = clazz.getName();
        return delete(key);
    }

    /**
     * Deletes by exact key and returns true whether or not a row existed. Entities already loaded
     * in the session's identity scope are not detached.
     */
    public boolean delete(String key) {
        daoSession.queryBuilder(mEntryTable)
                .where(TableModelDao.Properties.Key.eq(key))
                .limit(1)
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        return true;
    }

    public boolean deleteAll(String key, boolean isLinkFind) {
        QueryBuilder builder = daoSession.queryBuilder(mEntryTable);
        if (isLinkFind) {
            //likeFind
            builder.where(TableModelDao.Properties.Key.like(key));
        } else {
            builder.where(TableModelDao.Properties.Key.eq(key));
        }
        builder.buildDelete().executeDeleteWithoutDetachingEntities();

        return true;
    }

}
