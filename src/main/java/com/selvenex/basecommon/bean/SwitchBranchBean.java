/*
 * Holds one shop branch's details as strings: id, name, content, address, contact data,
 * coordinates, distance, delivery dates, images, status, location and language group. Three
 * getters (shopBranchContent, nextDeliveryDateDetail, distanceDetail) return an empty string when
 * the field is null or empty. Every other getter returns the stored value, which may be null.
 * Values are kept exactly as given, so numeric ones such as latitude and longitude must be parsed
 * by whoever reads them.
 */
package com.selvenex.basecommon.bean;

import android.text.TextUtils;

/**
 * log:switch branch
 */
public class SwitchBranchBean {

    private String address;
    private String contactPhone;
    private String contactUser;
    private String distance;
    /**
     * This flag is a String, not a boolean, so it has to be compared as text, for example with
     * equals, and it is null until set.
     */
    private String homeDeliveryOnly;
    /**
     * Coordinates are kept as strings with no format check. Double.parseDouble on them throws
     * NumberFormatException for text such as "" and NullPointerException for null.
     */
    private String latitude;
    private String longitude;
    private String nextDeliveryDate;
    private String nextDeliveryDateDetail;
    private String shopBranchId;
    private String shopBranchName;
    private String shopBranchContent;
    private String shopImages;
    private String distanceDetail;
    private String shortLocation;

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so the result is never null: a missing
     * field yields "", and "abc" comes back as is. TextUtils belongs to the Android framework, so
     * plain JVM unit tests that reach these getters need it supplied.
     */
    public String getShopBranchContent() {
        return TextUtils.isEmpty(shopBranchContent) ? "" : shopBranchContent;
    }

    public void setShopBranchContent(String shopBranchContent) {
        this.shopBranchContent = shopBranchContent;
    }

    public String getNextDeliveryDateDetail() {
        return TextUtils.isEmpty(nextDeliveryDateDetail) ? "" : nextDeliveryDateDetail;
    }

    public void setNextDeliveryDateDetail(String nextDeliveryDateDetail) {
        this.nextDeliveryDateDetail = nextDeliveryDateDetail;
    }

    public String getDistanceDetail() {
        return TextUtils.isEmpty(distanceDetail) ? "" : distanceDetail;
    }

    public void setDistanceDetail(String distanceDetail) {
        this.distanceDetail = distanceDetail;
    }

    public String getLanguageGroup() {
        return languageGroup;
    }

    public void setLanguageGroup(String languageGroup) {
        this.languageGroup = languageGroup;
    }

    private String languageGroup;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    private String location;

    private String status;

    /**
     * Returns the raw distance string, or null when unset. The fallback to "" applies only in
     * getDistanceDetail.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNextDeliveryDate() {
        return nextDeliveryDate;
    }

    public void setNextDeliveryDate(String nextDeliveryDate) {
        this.nextDeliveryDate = nextDeliveryDate;
    }

    public String getShortLocation() {
        return shortLocation;
    }

    public void setShortLocation(String shortLocation) {
        this.shortLocation = shortLocation;
    }

    public String getHomeDeliveryOnly() {
        return homeDeliveryOnly;
    }

    public void setHomeDeliveryOnly(String homeDeliveryOnly) {
        this.homeDeliveryOnly = homeDeliveryOnly;
    }

    public String getContactUser() {
        return contactUser;
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public String getShopBranchId() {
        return shopBranchId;
    }

    public void setShopBranchId(String shopBranchId) {
        this.shopBranchId = shopBranchId;
    }

    public String getShopBranchName() {
        return shopBranchName;
    }

    public void setShopBranchName(String shopBranchName) {
        this.shopBranchName = shopBranchName;
    }

    public String getShopImages() {
        return shopImages;
    }

    public void setShopImages(String shopImages) {
        this.shopImages = shopImages;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
