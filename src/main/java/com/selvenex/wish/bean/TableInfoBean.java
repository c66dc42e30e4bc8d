/*
 * Serializable holder for one stored detail value of a farmer. Gson fills it from JSON when
 * WishPresenter parses the selectDetailValue response. Gson matches fields by name here because no
 * renaming annotations are present. Renaming a field therefore silently stops that JSON key from
 * being read.
 */
package com.selvenex.wish.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or changing
 * fields breaks deserialization of instances that were serialized earlier.
 */
public class TableInfoBean implements Serializable {

    /**
     * Primitive int fields stay 0 when the JSON omits them. A missing id cannot be told apart from
     * an id of 0.
     */
    private int id;
    private int detailId;
    private int detailKVType;
    /**
     * A value can be carried in several forms, and detailKVType is the only field that tells them
     * apart. The number form is kept as a String and the boolean form as an int, exactly as
     * received.
     */
    private String detailValueString;
    private int status;
    /**
     * Kept as the raw string from the response, with the field name spelled as it stands. Gson
     * performs no date parsing on it.
     */
    private String creatTime;
    private int farmerId;
    private String detailLeftMedia;
    private String detailRightMedia;
    private String detailValueNumber;
    private int detailValueBool;
    /**
     * Both the list and the media images are single strings. Any structure inside them is left to
     * the caller to split or parse.
     */
    private String detailValueList;
    private String detailMediaImages;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public int getDetailKVType() {
        return detailKVType;
    }

    public void setDetailKVType(int detailKVType) {
        this.detailKVType = detailKVType;
    }

    public String getDetailValueString() {
        return detailValueString;
    }

    public void setDetailValueString(String detailValueString) {
        this.detailValueString = detailValueString;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public int getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public String getDetailLeftMedia() {
        return detailLeftMedia;
    }

    public void setDetailLeftMedia(String detailLeftMedia) {
        this.detailLeftMedia = detailLeftMedia;
    }

    public String getDetailRightMedia() {
        return detailRightMedia;
    }

    public void setDetailRightMedia(String detailRightMedia) {
        this.detailRightMedia = detailRightMedia;
    }

    public String getDetailValueNumber() {
        return detailValueNumber;
    }

    public void setDetailValueNumber(String detailValueNumber) {
        this.detailValueNumber = detailValueNumber;
    }

    public int getDetailValueBool() {
        return detailValueBool;
    }

    public void setDetailValueBool(int detailValueBool) {
        this.detailValueBool = detailValueBool;
    }

    public String getDetailValueList() {
        return detailValueList;
    }

    public void setDetailValueList(String detailValueList) {
        this.detailValueList = detailValueList;
    }

    public String getDetailMediaImages() {
        return detailMediaImages;
    }

    public void setDetailMediaImages(String detailMediaImages) {
        this.detailMediaImages = detailMediaImages;
    }
}
