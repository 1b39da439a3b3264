/*
 * greenDAO entity behind DBManager's key-value store: each row holds one key and the JSON text of
 * its value, with an autoincrement id as the primary key.
 */
package com.dorrotor.base_lib.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One stored value of DBManager: the value's JSON under its key.
 */
@Entity
public class TableModel {
    /**
     * A null id lets greenDAO assign the next key on insert; the key field itself carries no
     * unique constraint here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String key;
    private String value;

    public TableModel(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public TableModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
