/*
 * Holds an int interval and a boolean newUser flag with plain accessors; they default to 0 and
 * false until set.
 */
package com.selvenex.basecommon.bean;

public class PurchasedBean {


    private int interval;
    private boolean newUser;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }
}
