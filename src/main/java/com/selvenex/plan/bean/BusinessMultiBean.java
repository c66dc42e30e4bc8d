/*
 * Wraps either a title or a business entry together with an item type, so that
 * BusinessMultiAdapter can pick a layout for each row through MultiItemEntity.getItemType.
 */
package com.selvenex.plan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BusinessMultiBean implements MultiItemEntity {


    /**
     * Both fields are public as well as having accessors; the adapter reads only the field that
     * matches the item type.
     */
    public BusinessBean businessBeans;
    public BusinessTitleBean title;

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CONTENT = 2;

    /**
     * Defaults to 0, which matches neither constant, until setItemType is called.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public BusinessTitleBean getTitle() {
        return title;
    }

    public void setTitle(BusinessTitleBean title) {
        this.title = title;
    }

    public BusinessBean getBusinessBeans() {
        return businessBeans;
    }

    public void setBusinessBeans(BusinessBean businessBeans) {
        this.businessBeans = businessBeans;
    }

    @Override
    public int getItemType() {
        return itemType;
    }



}
