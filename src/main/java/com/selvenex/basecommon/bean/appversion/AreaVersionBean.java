/*
 * Holds a single integer area version number, read and written through a plain getter and setter
 * pair.
 */
package com.selvenex.basecommon.bean.appversion;

public class AreaVersionBean {

    /**
     * areaVersion   地区版本号
     */

    private int areaVersion;

    public int getAreaVersion() {
        return areaVersion;
    }

    public void setAreaVersion(int areaVersion) {
        this.areaVersion = areaVersion;
    }
}
