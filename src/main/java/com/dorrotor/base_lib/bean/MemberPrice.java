/*
 * Plain holder for one member pricing record: a membership flag and three long amounts. They are
 * set and read through accessors, with no checks or arithmetic between them.
 */
package com.dorrotor.base_lib.bean;

public class MemberPrice {

    /**
     * Exposed as isMember()/setMember(), so the JavaBeans property is named member; it defaults to
     * false.
     */
    private boolean isMember;

    private long memberPrice;

    private long memberDiscount;

    private long memberRebate;

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public long getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(long memberPrice) {
        this.memberPrice = memberPrice;
    }

    public long getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(long memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public long getMemberRebate() {
        return memberRebate;
    }

    public void setMemberRebate(long memberRebate) {
        this.memberRebate = memberRebate;
    }
}
