/*
 * Carries one FarmBean as a message payload; its public field can also be set without the
 * accessors.
 */
package com.selvenex.basecommon.bean.eventbus;

import com.selvenex.basecommon.bean.farm.FarmBean;

public class FarmMessage {

    public FarmBean farmBean;

    public FarmBean getFarmBean() {
        return farmBean;
    }

    public void setFarmBean(FarmBean farmBean) {
        this.farmBean = farmBean;
    }
}
