package com.selvenex.wish.bean;

/**
 * One form module of the application list: its id and tab name.
 */
public class TableItemBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
