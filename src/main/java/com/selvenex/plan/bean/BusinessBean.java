package com.selvenex.plan.bean;

import java.io.Serializable;

/**
 * A service provider (salesman, company, bank, insurer) that can be picked for a breeding plan.
 * The field names are also the keys of the plan posted back to the server.
 */
public class BusinessBean implements Serializable {

    private int id;
    private int type;
    private int status;
    private String name;
    private String address;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
