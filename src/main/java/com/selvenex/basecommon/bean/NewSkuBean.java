/*
 * Carries a product's specification data and SKU rows as plain serializable data: a top-level
 * level number, a list of specification groups that each hold value entries (with an optional date
 * breakdown), and a flat list of SKU rows. Nearly every member is a field with a getter and
 * setter. The only logic is a few getters that map null to an empty string, and setGone, which
 * also rewrites the value entry's item type. Value entries implement MultiItemEntity, so a
 * multi-type list adapter can read getItemType from them. List getters hand back the stored list
 * itself, so callers that edit it edit the bean, and each list stays null until set.
 */
package com.selvenex.basecommon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer bean and every nested type implement Serializable. For Java serialization of the whole
 * tree to succeed, every object reachable through the lists must also be serializable, including
 * whatever is stored in the Object-typed fields sku and dateValue.
 */
public class NewSkuBean implements Serializable {

    /**
     * Plain int, 0 until set. It is stored apart from the specificationLevel each group carries,
     * and nothing here keeps the two in step.
     */
    private int specificationLevel;
    /**
     * Null until setSpecificationCndList is called. The getter then returns null rather than an
     * empty list, so callers must check before iterating.
     */
    private List<SpecificationCndListDTO> specificationCndList;
    /**
     * Follows the same null-until-set rule as the group list.
     */
    private List<SkuListDTO> skuList;

    public int getSpecificationLevel() {
        return specificationLevel;
    }

    public void setSpecificationLevel(int specificationLevel) {
        this.specificationLevel = specificationLevel;
    }

    public List<SpecificationCndListDTO> getSpecificationCndList() {
        return specificationCndList;
    }

    public void setSpecificationCndList(List<SpecificationCndListDTO> specificationCndList) {
        this.specificationCndList = specificationCndList;
    }

    public List<SkuListDTO> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListDTO> skuList) {
        this.skuList = skuList;
    }

    /**
     * One purchasable combination with its prices, stock and selection flags. No setter updates
     * another field, and the only derived reads are the two group-buy string getters that turn
     * null into an empty string.
     */
    public static class SkuListDTO implements Serializable {
        private String id;
        private String productId;
        private double amtBalance;
        private double amtDeposit;
        private double salePrice;
        private double seckillPrice;
        private int restrictionQuantity;
        private double faceValue;
        private double rebate;
        /**
         * Typed as Object, so whatever was stored here is returned unchanged, and toString prints
         * it through its own toString method.
         */
        private Object sku;
        private String skuName;
        private String colorName;
        private String sizeName;
        private String versionName;
        private int stock;
        private int activityType;
        /**
         * Starts as true, so a row counts as enabled unless setEnabled(false) is called. isCheck,
         * by contrast, starts false.
         */
        private boolean enabled = true;
        /**
         * The field is named isCheck, but its accessors are isCheck() and setCheck(boolean), so
         * the bean property seen through the accessors is "check".
         */
        private boolean isCheck = false;
        private int paymentType;
        /**
         * Plain int starting at 0. setCount stores any value, negatives included, with no check
         * against stock or restrictionQuantity.
         */
        private int count;
        private double airportTax;
        private double groupBuyPrice;

        public double getGroupBuyPrice() {
            return groupBuyPrice;
        }

        public void setGroupBuyPrice(double groupBuyPrice) {
            this.groupBuyPrice = groupBuyPrice;
        }

        private String groupBuySpecCombinedName;

        /**
         * Returns "" when the field is null, so callers can append or compare without a null
         * check. The field itself stays null, which is why toString can still print null for it.
         */
        public String getGroupBuySpecCombinedName() {
            return groupBuySpecCombinedName == null ? "" : groupBuySpecCombinedName;
        }

        public void setGroupBuySpecCombinedName(String groupBuySpecCombinedName) {
            this.groupBuySpecCombinedName = groupBuySpecCombinedName;
        }

        private int tierNum;

        public int getTierNum() {
            return tierNum;
        }

        public void setTierNum(int tierNum) {
            this.tierNum = tierNum;
        }

        private double groupBuyEarlyBirdPrice;

        public double getGroupBuyEarlyBirdPrice() {
            return groupBuyEarlyBirdPrice;
        }

        public void setGroupBuyEarlyBirdPrice(double groupBuyEarlyBirdPrice) {
            this.groupBuyEarlyBirdPrice = groupBuyEarlyBirdPrice;
        }

        private String groupBuyMessage;

        /**
         * Follows the same rule as getGroupBuySpecCombinedName: the empty string is returned but
         * never stored.
         */
        public String getGroupBuyMessage() {
            return groupBuyMessage == null ? "" : groupBuyMessage;
        }

        public void setGroupBuyMessage(String groupBuyMessage) {
            this.groupBuyMessage = groupBuyMessage;
        }

        public double getAirportTax() {
            return airportTax;
        }

        public void setAirportTax(double airportTax) {
            this.airportTax = airportTax;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public double getAmtBalance() {
            return amtBalance;
        }

        public void setAmtBalance(double amtBalance) {
            this.amtBalance = amtBalance;
        }

        public double getAmtDeposit() {
            return amtDeposit;
        }

        public void setAmtDeposit(double amtDeposit) {
            this.amtDeposit = amtDeposit;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public double getSeckillPrice() {
            return seckillPrice;
        }

        public void setSeckillPrice(double seckillPrice) {
            this.seckillPrice = seckillPrice;
        }

        public int getRestrictionQuantity() {
            return restrictionQuantity;
        }

        public void setRestrictionQuantity(int restrictionQuantity) {
            this.restrictionQuantity = restrictionQuantity;
        }

        public double getFaceValue() {
            return faceValue;
        }

        public void setFaceValue(double faceValue) {
            this.faceValue = faceValue;
        }

        public double getRebate() {
            return rebate;
        }

        public void setRebate(double rebate) {
            this.rebate = rebate;
        }

        public Object getSku() {
            return sku;
        }

        public void setSku(Object sku) {
            this.sku = sku;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getColorName() {
            return colorName;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }

        public String getSizeName() {
            return sizeName;
        }

        public void setSizeName(String sizeName) {
            this.sizeName = sizeName;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        /**
         * Builds the text from the raw fields rather than the getters, so a null groupBuyMessage
         * prints as 'null' even though getGroupBuyMessage returns "". Doubles use Java's default
         * text, so a salePrice of 12.5 prints as salePrice=12.5.
         */
        @Override
        public String toString() {
            return "SkuListDTO{" +
                    "id='" + id + '\'' +
                    ", productId='" + productId + '\'' +
                    ", amtBalance=" + amtBalance +
                    ", amtDeposit=" + amtDeposit +
                    ", salePrice=" + salePrice +
                    ", seckillPrice=" + seckillPrice +
                    ", restrictionQuantity=" + restrictionQuantity +
                    ", faceValue=" + faceValue +
                    ", rebate=" + rebate +
                    ", sku=" + sku +
                    ", skuName='" + skuName + '\'' +
                    ", colorName='" + colorName + '\'' +
                    ", sizeName='" + sizeName + '\'' +
                    ", versionName='" + versionName + '\'' +
                    ", stock=" + stock +
                    ", activityType=" + activityType +
                    ", enabled=" + enabled +
                    ", isCheck=" + isCheck +
                    ", paymentType=" + paymentType +
                    ", count=" + count +
                    ", airportTax=" + airportTax +
                    ", groupBuyPrice=" + groupBuyPrice +
                    ", groupBuySpecCombinedName='" + groupBuySpecCombinedName + '\'' +
                    ", tierNum=" + tierNum +
                    ", groupBuyEarlyBirdPrice=" + groupBuyEarlyBirdPrice +
                    ", groupBuyMessage='" + groupBuyMessage + '\'' +
                    '}';
        }
    }

    /**
     * A specification group: its own id, name, type and level, plus the list of value entries that
     * belong to it.
     */
    public static class SpecificationCndListDTO implements Serializable {

        private String id;
        private String specificationName;
        private int specificationType;
        private int specificationLevel;
        /**
         * Returned as the stored list itself. It is null until set, so a group whose values were
         * never set yields null, not an empty list.
         */
        private List<SpecificationValueCendListDTO> specificationValueCendList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpecificationName() {
            return specificationName;
        }

        public void setSpecificationName(String specificationName) {
            this.specificationName = specificationName;
        }

        public int getSpecificationType() {
            return specificationType;
        }

        public void setSpecificationType(int specificationType) {
            this.specificationType = specificationType;
        }

        public int getSpecificationLevel() {
            return specificationLevel;
        }

        public void setSpecificationLevel(int specificationLevel) {
            this.specificationLevel = specificationLevel;
        }

        public List<SpecificationValueCendListDTO> getSpecificationValueCendList() {
            return specificationValueCendList;
        }

        public void setSpecificationValueCendList(List<SpecificationValueCendListDTO> specificationValueCendList) {
            this.specificationValueCendList = specificationValueCendList;
        }

        /**
         * Plain holder for four date parts kept as strings. Nothing here parses or formats them,
         * and each part is null until set.
         */
        public static class DateFormMap implements Serializable {
            private String week;
            private String year;
            private String format;
            private String dayMonth;

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public String getDayMonth() {
                return dayMonth;
            }

            public void setDayMonth(String dayMonth) {
                this.dayMonth = dayMonth;
            }
        }

        /**
         * A single value inside a group. Besides its data it carries view state (enabled, checked,
         * gone and itemType) that callers change after loading. getItemType is the MultiItemEntity
         * hook an adapter reads to choose a layout.
         */
        public static class SpecificationValueCendListDTO implements Serializable, MultiItemEntity {

            private String id;
            private String valueCendName;
            private DateFormMap dateFormMap;
            private Object dateValue;
            private String dateValueFormat;
            private int itemType = 0;
            /**
             * Both flags start false, unlike SkuListDTO.enabled, which starts true.
             */
            private boolean enabled;
            private boolean checked;
            /**
             * Starts at -1 rather than Java's default 0, so an entry that was never given an
             * amount reports -1 from getAmount.
             */
            private int amount = -1;
            private int stock;
            private boolean isGone;
            private double salePrice;


            public boolean isGone() {
                return isGone;
            }

            /**
             * Sets the flag and derives itemType from it in one step: setGone(true) gives itemType
             * 1 and setGone(false) gives 0, replacing any value set earlier with setItemType.
             */
            public void setGone(boolean gone) {
                isGone = gone;
                // hidden values are shown with item type 1
                this.itemType = gone ? 1 : 0;

            }

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getValueCendName() {
                return valueCendName;
            }

            public void setValueCendName(String valueCendName) {
                this.valueCendName = valueCendName;
            }

            public DateFormMap getDateFormMap() {
                return dateFormMap;
            }

            public void setDateFormMap(DateFormMap dateFormMap) {
                this.dateFormMap = dateFormMap;
            }

            public Object getDateValue() {
                return dateValue;
            }

            public void setDateValue(Object dateValue) {
                this.dateValue = dateValue;
            }

            public String getDateValueFormat() {
                return dateValueFormat;
            }

            public void setDateValueFormat(String dateValueFormat) {
                this.dateValueFormat = dateValueFormat;
            }

            /**
             * Overwrites what setGone derived without touching isGone. After setGone(true)
             * followed by setItemType(2), the entry reports itemType 2 while isGone() still
             * returns true.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Returns the stored itemType without consulting isGone, so the two agree only when
             * setGone was the last call to write it.
             */
            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
