/*
 * Holds an ID, a related ID and a business symbol. The three-argument constructor sets all of
 * them, while the empty constructor leaves the IDs at 0 and the symbol null.
 */
package com.dorrotor.base_lib.net.req;

public class DeleteMyFollowReadReq {
    private long id;
    private long relaId;
    private String bizSymbol;

    public DeleteMyFollowReadReq() {
    }

    /**
     * id comes before relaId; both are long, so swapped arguments still compile.
     */
    public DeleteMyFollowReadReq(long id, long relaId, String bizSymbol) {
        this.id = id;
        this.relaId = relaId;
        this.bizSymbol = bizSymbol;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }
}
