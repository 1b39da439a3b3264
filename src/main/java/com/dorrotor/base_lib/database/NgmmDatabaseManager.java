/*
 * Gives shared access to KnowledgePlayRecord rows in "ngmm.db" through one lazily created
 * instance. Both insert and update log the goods id, write the record, and then post a
 * KnowledgeStudyEvent. queryRecentTitle reads the first record for a goods id and picks which
 * title to return from that record's type.
 */
package com.dorrotor.base_lib.database;

import android.content.Context;

import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.knowledge.KnowledgeStudyEvent;
import com.dorrotor.base_lib.greendao.DaoMaster;
import com.dorrotor.base_lib.greendao.DaoSession;
import com.dorrotor.base_lib.greendao.KnowledgePlayRecordDao;
import com.dorrotor.base_lib.greendao.NgmmDaoHelper;
import com.dorrotor.base_lib.greendao.bean.KnowledgePlayRecord;
import com.dorrotor.base_lib.utils.nlog.NLog;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class NgmmDatabaseManager {

    private KnowledgePlayRecordDao mKnowledgeColumnPlayRecordDao;

    private static Context sContext;
    private static NgmmDatabaseManager sInstance;

    private NgmmDatabaseManager(Context context){
        // Only the application context is kept. Contexts passed to later getInstance calls are
        // ignored once the instance exists.
        sContext = context.getApplicationContext();
        NgmmDaoHelper ngmmDaoHelper = new NgmmDaoHelper(sContext, "ngmm.db", null);
        Database db = ngmmDaoHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mKnowledgeColumnPlayRecordDao = daoSession.getKnowledgePlayRecordDao();
    }

    public static NgmmDatabaseManager getInstance(Context context){
        // Double-checked creation: the lock is taken only while sInstance is still null, and the
        // second check stops two threads from each building an instance.
        if(sInstance == null){
            synchronized (NgmmDatabaseManager.class){
                if(sInstance == null){
                    sInstance = new NgmmDatabaseManager(context);
                }
            }
        }
        return sInstance;
    }

    public void insertKnowledgeColumnRecord(KnowledgePlayRecord mKnowledgeColumnRecord){
        NLog.info("WYJZ","insertKnowledgeColumnRecord(" + " " + mKnowledgeColumnRecord.getGoodsId() + " )");
        mKnowledgeColumnPlayRecordDao.insert(mKnowledgeColumnRecord);
        // The event is posted after the DAO call returns, so subscribers reading the table see the
        // new data.
        EventBusX.post(new KnowledgeStudyEvent());
    }

    public void updateKnowledgeColumnRecord(KnowledgePlayRecord mKnowledgeColumnRecord){
        NLog.info("WYJZ","updateKnowledgeColumnRecord(" + " " + mKnowledgeColumnRecord.getGoodsId() + " )");
        mKnowledgeColumnPlayRecordDao.update(mKnowledgeColumnRecord);
        EventBusX.post(new KnowledgeStudyEvent());
    }

    public String queryRecentTitle(long goodsId){
        NLog.info("WYJZ","queryRecentTitle(" + " " + goodsId + " )");
        KnowledgePlayRecord mKnowledgeColumnRecord = rawQuery(goodsId);
        if(mKnowledgeColumnRecord != null){
            // Type 1 returns the course title and type 2 returns the relation title. Any other
            // type, or no record at all, returns an empty string.
            if(mKnowledgeColumnRecord.getType() == 1){
                return mKnowledgeColumnRecord.getCourseTitle();
            }else if(mKnowledgeColumnRecord.getType() == 2){
                return mKnowledgeColumnRecord.getRelationTitle();
            }
        }
        return "";
    }

    public KnowledgePlayRecord rawQuery(long goodsId){
        // Several rows can share a goods id because insert does not check for one. Only the first
        // row in the list is used.
        List<KnowledgePlayRecord> list = mKnowledgeColumnPlayRecordDao.queryBuilder().where(KnowledgePlayRecordDao.Properties.GoodsId.eq(goodsId)).list();
        if (list != null && list.size() >= 1) {
            return list.get(0);
        }
        return null;
    }

}
