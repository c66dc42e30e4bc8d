package com.selvenex.basecommon.bean.farm;

import java.io.Serializable;

/**
 * A camera of a farm, passed to ShowMonitorActivity as "farm_monitor_bean".
 */
public class FarmMonitorBean implements Serializable {

    /**
     * channelNo   0 or -1 = camera 1
     * deviceType  20000/30000 = EZOpenSDK, 40000/50000 = AliPlayer
     * rmtpUrl     stream address (the server's spelling)
     */
    private String description;
    private String deviceCode;
    private int channelNo;
    private int deviceType;
    private String rmtpUrl;

    public String getDescription() {
        return description;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getRmtpUrl() {
        return rmtpUrl;
    }
}
