/*
 * greenDAO entity for the recent play of one knowledge goods, read and written by its DAO through
 * the all-fields constructor, the no-argument constructor and the setters. Which fields carry
 * meaning depends on type: type 1 uses courseTitle, and type 2 uses relationId, relationTitle and
 * sourceType; goodsId names the goods in both cases.
 */
package com.dorrotor.base_lib.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The recent play of a knowledge goods: type 1 keeps the course title, type 2 the relation (id,
 * title and source type) that was played.
 */
@Entity
public class KnowledgePlayRecord {
    /**
     * Long rather than long, so a record inserted with a null id gets the next autoincrement key
     * from greenDAO, which then writes that key back through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    private long goodsId;
    private int type;
    private String courseTitle;
    /**
     * Boxed so that a type 1 record, which has no relation, can keep this column null.
     */
    private Long relationId;
    private String relationTitle;
    private int sourceType;

    public KnowledgePlayRecord(Long id, long goodsId, int type, String courseTitle,
            Long relationId, String relationTitle, int sourceType) {
        this.id = id;
        this.goodsId = goodsId;
        this.type = type;
        this.courseTitle = courseTitle;
        this.relationId = relationId;
        this.relationTitle = relationTitle;
        this.sourceType = sourceType;
    }

    public KnowledgePlayRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCourseTitle() {
        return this.courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public Long getRelationId() {
        return this.relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public String getRelationTitle() {
        return this.relationTitle;
    }

    public void setRelationTitle(String relationTitle) {
        this.relationTitle = relationTitle;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
