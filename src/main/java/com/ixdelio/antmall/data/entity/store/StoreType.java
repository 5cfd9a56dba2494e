/*
 * Holds one store type as a name and an int scid. The scid is 0 and the name is null until they
 * are set, since the no-argument constructor leaves both at their defaults.
 */
package com.ixdelio.antmall.data.entity.store;

public class StoreType {

    private String name;
    private int scid;

    public StoreType() {
    }

    public String getName() {
        return name;
    }

    public int getScid() {
        return scid;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setScid(int scid) {
        this.scid = scid;
    }

}
