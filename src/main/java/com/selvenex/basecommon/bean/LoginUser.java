package com.selvenex.basecommon.bean;

/**
 * The login reply's data: the session token, the user id and the farmer profile.
 */
public class LoginUser {

    private String token;
    private int userId;
    private FarmerDTO farmer;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public FarmerDTO getFarmer() {
        return farmer;
    }

    public void setFarmer(FarmerDTO farmer) {
        this.farmer = farmer;
    }

    /**
     * The farmer profile. It is also the whole body of the profile update, so field names are the
     * server's keys. The text getters return "" for a missing value, because LoginManager stores
     * them with MySharePreferencesUtils.setParam, which cannot take null.
     */
    public static class FarmerDTO {

        private int id;
        private int loginId;
        private String name;
        private String phone;
        private String iconUrl;
        private String address;
        private int province;
        private int city;
        private int district;

        public int getId() {
            return id;
        }

        public int getLoginId() {
            return loginId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIconUrl() {
            return iconUrl == null ? "" : iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getDistrict() {
            return district;
        }

        public void setDistrict(int district) {
            this.district = district;
        }
    }
}
