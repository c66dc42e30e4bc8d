package com.selvenex.basecommon.bean;

import java.io.Serializable;

/**
 * Shopping cart. Its entries are stored as JSON by MySharePreferencesUtils and carried inside the
 * Serializable ProductBean.
 */
public class CartCommodityBean {

    public static class CartListBean implements Serializable {
    }
}
