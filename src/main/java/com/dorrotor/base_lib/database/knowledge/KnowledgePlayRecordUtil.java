/*
 * Keeps the play record for each goods id up to date. Every method looks up the existing row with
 * rawQuery. If none exists it inserts a new record, and otherwise it updates the found record in
 * place. Type 1 records carry a course title and type 2 records carry a relation id and title.
 * Each write goes through NgmmDatabaseManager, which also posts the study event.
 */
package com.dorrotor.base_lib.database.knowledge;

import android.content.Context;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.ColumnGoodsRelationBean;
import com.dorrotor.base_lib.bean.KnowledgeBean;
import com.dorrotor.base_lib.database.NgmmDatabaseManager;
import com.dorrotor.base_lib.greendao.bean.KnowledgePlayRecord;

public class KnowledgePlayRecordUtil {

    public static void updateCollumRecord(Context mContext,long goodsId,ColumnGoodsRelationBean bean){
        int taskType = bean.getType();
        // Only bean types 2 and 3 are recorded; any other type returns without writing.
        if(taskType != 2 &&  taskType != 3){
            return;
        }
        KnowledgePlayRecord playRecord  = NgmmDatabaseManager.getInstance(mContext).rawQuery(goodsId);
        if(playRecord == null){
            KnowledgePlayRecord mKnowledgePlayRecord = new KnowledgePlayRecord();
            mKnowledgePlayRecord.setGoodsId(goodsId);
            mKnowledgePlayRecord.setType(2);
            mKnowledgePlayRecord.setRelationId(bean.getId());
            mKnowledgePlayRecord.setRelationTitle(bean.getName());
            // sourceType copies the bean type, so it is always 2 or 3 here.
            mKnowledgePlayRecord.setSourceType(bean.getType());
            NgmmDatabaseManager.getInstance(mContext).insertKnowledgeColumnRecord(mKnowledgePlayRecord);
        }else {
            // The update path does not change the record's type. A record stored as type 1 gets
            // these relation fields but still reports its course title from queryRecentTitle.
            playRecord.setRelationId(bean.getId());
            playRecord.setRelationTitle(bean.getName());
            playRecord.setSourceType(bean.getType());
            NgmmDatabaseManager.getInstance(mContext).updateKnowledgeColumnRecord(playRecord);
        }
    }

    public static void updateSimpleRecord(Context mContext,long goodsId,KnowledgeBean bean){
        if(bean.getType() != 1){
            return;
        }
        // Both checks must pass. For example, type 1 with sourceType 1 writes nothing.
        if(bean.getSourceType() != 2 && bean.getSourceType() != 3){
            return;
        }
        KnowledgePlayRecord playRecord  = NgmmDatabaseManager.getInstance(mContext).rawQuery(goodsId);
        if(playRecord == null){
            KnowledgePlayRecord mKnowledgePlayRecord = new KnowledgePlayRecord();
            mKnowledgePlayRecord.setGoodsId(goodsId);
            mKnowledgePlayRecord.setType(1);
            mKnowledgePlayRecord.setCourseTitle(bean.getName());
            NgmmDatabaseManager.getInstance(mContext).insertKnowledgeColumnRecord(mKnowledgePlayRecord);
        }else {
            // Only the course title changes. The type and the relation fields already stored stay
            // as they are.
            playRecord.setCourseTitle(bean.getName());
            NgmmDatabaseManager.getInstance(mContext).updateKnowledgeColumnRecord(playRecord);
        }
    }

    /**
     * Unlike the other overloads, this one applies no filter and always records sourceType 2.
     */
    public static void updateSimpleRecord(Context mContext,long goodsId,long relationId,String relationTitle){
        KnowledgePlayRecord playRecord  = NgmmDatabaseManager.getInstance(mContext).rawQuery(goodsId);
        if(playRecord == null){
            KnowledgePlayRecord mKnowledgePlayRecord = new KnowledgePlayRecord();
            mKnowledgePlayRecord.setGoodsId(goodsId);
            mKnowledgePlayRecord.setType(2);
            mKnowledgePlayRecord.setRelationId(relationId);
            mKnowledgePlayRecord.setRelationTitle(relationTitle);
            mKnowledgePlayRecord.setSourceType(2);
            NgmmDatabaseManager.getInstance(mContext).insertKnowledgeColumnRecord(mKnowledgePlayRecord);
        }else {
            playRecord.setRelationId(relationId);
            playRecord.setRelationTitle(relationTitle);
            playRecord.setSourceType(2);
            NgmmDatabaseManager.getInstance(mContext).updateKnowledgeColumnRecord(playRecord);
        }
    }

    public static String getRecntPlayInfo(long goodsId){
        // Uses the application context instead of a passed one; it only matters if this call is
        // the one that creates the instance.
        return NgmmDatabaseManager.getInstance(BaseApplication.appContext).queryRecentTitle(goodsId);
    }

    /**
     * 是否刚刚播放的音频
     *
     * @param goodsId
     * @param relationId
     * @return
     */
    public static boolean isRecentPlay(Context mContext,long goodsId, long relationId) {
        KnowledgePlayRecord playRecord  = NgmmDatabaseManager.getInstance(mContext).rawQuery(goodsId);
        // True only for a type 2 record whose relation id equals relationId. The type is checked
        // first, so a type 1 record never reaches the relation id comparison.
        if (playRecord != null && 2 == playRecord.getType() && playRecord.getRelationId().longValue() == relationId) {
            return true;
        }
        return false;
    }
}
