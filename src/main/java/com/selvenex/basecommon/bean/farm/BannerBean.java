package com.selvenex.basecommon.bean.farm;

/**
 * One banner of the guest home page.
 */
public class BannerBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
