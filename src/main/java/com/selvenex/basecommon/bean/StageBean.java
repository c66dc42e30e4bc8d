/*
 * Carries the data for one group-buy stage: stage numbers, a count, a progress value, three text
 * strings, and a list of title and message pairs held in the nested GroupBuyBean. All accessors
 * store and return values unchanged. The list getter hands back the same List the setter received,
 * and it stays null until set.
 */
package com.selvenex.basecommon.bean;

import java.util.List;

/**
 * log:拼购信息bean
 */
public class StageBean {

    /**
     * These String fields return null until they are set, because their getters apply no fallback.
     */
    private String userHeaders;
    private String saveMsg;
    private String skuMsg;
    private int currentStageNumber;
    private int groupBuyCount;
    private int stageNumber;
    /**
     * A plain double with no range check. Nothing in this class ties it to currentStageNumber,
     * stageNumber or groupBuyCount.
     */
    private double progress;
    private List<GroupBuyBean> groupBuyBeanList;

    public String getUserHeaders() {
        return userHeaders;
    }

    public void setUserHeaders(String userHeaders) {
        this.userHeaders = userHeaders;
    }

    public String getSaveMsg() {
        return saveMsg;
    }

    public void setSaveMsg(String saveMsg) {
        this.saveMsg = saveMsg;
    }

    public String getSkuMsg() {
        return skuMsg;
    }

    public void setSkuMsg(String skuMsg) {
        this.skuMsg = skuMsg;
    }

    public int getCurrentStageNumber() {
        return currentStageNumber;
    }

    public void setCurrentStageNumber(int currentStageNumber) {
        this.currentStageNumber = currentStageNumber;
    }

    public int getGroupBuyCount() {
        return groupBuyCount;
    }

    public void setGroupBuyCount(int groupBuyCount) {
        this.groupBuyCount = groupBuyCount;
    }

    public int getStageNumber() {
        return stageNumber;
    }

    public void setStageNumber(int stageNumber) {
        this.stageNumber = stageNumber;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public List<GroupBuyBean> getGroupBuyBeanList() {
        return groupBuyBeanList;
    }

    public void setGroupBuyBeanList(List<GroupBuyBean> groupBuyBeanList) {
        this.groupBuyBeanList = groupBuyBeanList;
    }

    /**
     * Static nested class, so a GroupBuyBean can be built without a StageBean instance; each one
     * holds only a msg and a title.
     */
    public static class GroupBuyBean {

        private String msg;
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
