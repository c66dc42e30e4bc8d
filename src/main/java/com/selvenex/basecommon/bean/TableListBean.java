/*
 * Models one row of a multi-type list: a detail record with value fields for a string, a number,
 * an int-coded boolean, a list and media, plus a module id, status, title and a list of
 * TableListItemBean options. Implementing MultiItemEntity lets a BaseRecyclerViewAdapterHelper
 * multi-type adapter ask each row for its view type, which getItemType answers with kvtype. Apart
 * from that method and the null fallback in getDetailValueString, the accessors store and return
 * values unchanged.
 */
package com.selvenex.basecommon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * log: 表格切换列表
 */
public class TableListBean implements MultiItemEntity {

    private int detailId;
    private int detailKVType;
    private String detailValueString;
    private String detailLeftMedia;
    private String detailRightMedia;
    private String detailValueNumber;
    /**
     * An int rather than a boolean, so readers compare it against numbers; it reads 0 until set.
     */
    private int detailValueBool;
    private String detailValueList;
    //表示多媒体数据集合
    private String detailMediaImages;
    private String valueList;
    /**
     * getItemType reads kvtype, not detailKVType. They are separate fields, and nothing in this
     * class keeps them in step.
     */
    private int kvtype;
    private int valueMax;
    private int farmerId;

    public int getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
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
        // Replaces null with "" and writes it back into the field. After the first read the field
        // holds "", so later reads skip this branch. An empty string that was set explicitly
        // passes through untouched.
        if(detailValueString == null){
            detailValueString="";
        }
        return detailValueString;
    }

    public void setDetailValueString(String detailValueString) {
        this.detailValueString = detailValueString;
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

    public String getValueList() {
        return valueList;
    }

    public void setValueList(String valueList) {
        this.valueList = valueList;
    }

    public int getKvtype() {
        return kvtype;
    }

    public void setKvtype(int kvtype) {
        this.kvtype = kvtype;
    }

    public int getValueMax() {
        return valueMax;
    }

    public void setValueMax(int valueMax) {
        this.valueMax = valueMax;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TableListItemBean> getTableListItemBeanList() {
        return tableListItemBeanList;
    }

    public void setTableListItemBeanList(List<TableListItemBean> tableListItemBeanList) {
        this.tableListItemBeanList = tableListItemBeanList;
    }

    /**
     * These fields back the accessors above. tableListItemBeanList stays null until set, and its
     * getter returns the stored list itself rather than a copy.
     */
    private int id;
    private int moduleId;
    private int status;
    private String title;
    private List<TableListItemBean> tableListItemBeanList;

    /**
     * The adapter picks a layout by this value, so each kvtype that reaches it needs a matching
     * layout registered there. A row whose kvtype was never set reports type 0.
     */
    @Override
    public int getItemType() {
        return kvtype;
    }

    /**
     * Static nested class for the entries of tableListItemBeanList. isSelect is an int flag, and
     * nothing here limits how many entries in one list are selected.
     */
    public static class TableListItemBean {

        private int id;
        private String name;
        private int isSelect;
        private String itemName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
