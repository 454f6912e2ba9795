/*
 * One membership benefit: an id, a display name and a count num that stays 0 until set.
 */
package com.cmcm.cmgame.membership.bean;

/** A benefit of the membership and how many are left. */
public class Benefit {
    private String id;
    private String name;
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
