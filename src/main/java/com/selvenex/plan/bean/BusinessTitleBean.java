/*
 * Holds the text shown on a title row of BusinessMultiAdapter.
 */
package com.selvenex.plan.bean;

public class BusinessTitleBean {


    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
