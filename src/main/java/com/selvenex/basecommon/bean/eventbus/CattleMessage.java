/*
 * Carries one CattleBean as a message payload; the field is public, so it can be used directly or
 * through the accessors.
 */
package com.selvenex.basecommon.bean.eventbus;

import com.selvenex.basecommon.bean.farm.CattleBean;

/**
 * 关联牛别相关
 */
public class CattleMessage {

    public CattleBean cattleBean;

    public CattleBean getCattleBean() {
        return cattleBean;
    }

    public void setCattleBean(CattleBean cattleBean) {
        this.cattleBean = cattleBean;
    }
}
