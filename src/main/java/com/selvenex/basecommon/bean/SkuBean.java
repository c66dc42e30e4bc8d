/*
 * Holds the data for one SKU as a plain bean: stock figures, several price fields (salePrice,
 * seckillPrice, groupBuyPrice, newUserPrice and others), limits, tags, a payment type, a deposit
 * and a balance, and the enabled and check flags. Each field is reached through a getter and
 * setter pair that does no checks. The one exception is getGroupBuySpecCombinedName, which turns
 * null into an empty string. Many fields are typed Object, so they accept whatever value is
 * supplied, and callers must check the runtime type before they use it.
 */
package com.selvenex.basecommon.bean;

import java.io.Serializable;

/**
 * Java serialization of an instance throws NotSerializableException if any Object-typed field,
 * such as skuEnDTO or showPic, holds a value whose class is not Serializable. The int, double,
 * boolean and String fields serialize as they are.
 */
public class SkuBean implements Serializable {

    /**
     * Object-typed fields store any value that is set, whether a String, a boxed number or a
     * nested structure. Their getters hand that value back uncast, so a caller that casts it to
     * the wrong type gets a ClassCastException.
     */
    private Object showPic;
    private Object stockUnitId;
    private Object wmsStock;
    private Object safeStock;
    private Object purchasePrice;
    private Object costPrice;
    /**
     * Primitive fields like this one read 0 until they are set, so an unset limit cannot be told
     * apart from an explicit 0.
     */
    private int purchaseLimit;
    private Object isCold;
    private Object storageType;
    private Object tempLevel;
    private Object productId;
    private Object autoId;
    private int stock;
    private Object version;
    private int tierNum;
    private String color;
    private String skuId;
    private int orderSize;
    private double amtBalance;
    private double amtDeposit;
    private String skuDiscountTag;
    private String seckillDiscountTag;
    private String productActiveId;
    private double seckillPrice;
    private double groupBuyEarlyBirdPrice;

    public int getTierNum() {
        return tierNum;
    }

    public void setTierNum(int tierNum) {
        this.tierNum = tierNum;
    }

    public double getGroupBuyEarlyBirdPrice() {
        return groupBuyEarlyBirdPrice;
    }

    public void setGroupBuyEarlyBirdPrice(double groupBuyEarlyBirdPrice) {
        this.groupBuyEarlyBirdPrice = groupBuyEarlyBirdPrice;
    }

    public String getGroupBuyMessage() {
        return groupBuyMessage;
    }

    public void setGroupBuyMessage(String groupBuyMessage) {
        this.groupBuyMessage = groupBuyMessage;
    }

    public String getGroupBuySpecCombinedName() {
        // Null is mapped to an empty string so callers can concatenate or measure the name without
        // a null check. The field itself still holds null, and an empty string that was set
        // explicitly comes back unchanged.
        return groupBuySpecCombinedName == null ? "" : groupBuySpecCombinedName;
    }

    public void setGroupBuySpecCombinedName(String groupBuySpecCombinedName) {
        this.groupBuySpecCombinedName = groupBuySpecCombinedName;
    }

    public double getGroupBuyPrice() {
        return groupBuyPrice;
    }

    public void setGroupBuyPrice(double groupBuyPrice) {
        this.groupBuyPrice = groupBuyPrice;
    }

    /**
     * These three back the group-buy accessors above. Only groupBuySpecCombinedName gets a null
     * fallback in its getter; getGroupBuyMessage can still return null.
     */
    private String groupBuyMessage;
    private String groupBuySpecCombinedName;
    private double groupBuyPrice;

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

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * 支付方式
     */
    private int paymentType;
    /**
     * 新客拼购金额
     */
    private double newUserPrice;

    public double getNewUserPrice() {
        return newUserPrice;
    }

    public void setNewUserPrice(double newUserPrice) {
        this.newUserPrice = newUserPrice;
    }

    public String getProductActiveId() {
        return productActiveId;
    }

    public void setProductActiveId(String productActiveId) {
        this.productActiveId = productActiveId;
    }

    public int getOrderSize() {
        return orderSize;
    }

    public void setOrderSize(int orderSize) {
        this.orderSize = orderSize;
    }

    public String getSkuDiscountTag() {
        return skuDiscountTag;
    }

    public void setSkuDiscountTag(String skuDiscountTag) {
        this.skuDiscountTag = skuDiscountTag;
    }

    public String getSeckillDiscountTag() {
        return seckillDiscountTag;
    }

    public void setSeckillDiscountTag(String seckillDiscountTag) {
        this.seckillDiscountTag = seckillDiscountTag;
    }

    public int getSeckillActivityId() {
        return seckillActivityId;
    }

    public void setSeckillActivityId(int seckillActivityId) {
        this.seckillActivityId = seckillActivityId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {

        this.type = type;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public double getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(double seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    /**
     * This is an int, so an activity id that is never set reads as 0.
     */
    private int seckillActivityId;

    public int getRestrictionQuantity() {
        return restrictionQuantity;
    }

    public void setRestrictionQuantity(int restrictionQuantity) {
        this.restrictionQuantity = restrictionQuantity;
    }

    private int restrictionQuantity;
    private int type;
    /**
     * Every new instance starts with enabled true and isCheck false, so a freshly built SKU counts
     * as enabled and unchecked until a setter changes it.
     */
    private boolean enabled = true;
    private boolean isCheck = false;
    private Object skuEnDTO;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The accessors are named isCheck and setCheck, so JavaBeans-style introspection sees a
     * boolean property called check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Returns the stored reference as it is. If the object is mutable, changes made through it are
     * visible to every holder of this bean.
     */
    public Object getSkuEnDTO() {
        return skuEnDTO;
    }

    public void setSkuEnDTO(Object skuEnDTO) {
        this.skuEnDTO = skuEnDTO;
    }

    /**
     * id
     */
    private String id;

    /**
     * size
     */
    private Object size;
    /**
     * sku
     */
    private Object sku;

    /**
     * 价格
     */
    private double salePrice;

    /**
     * 返利
     */
    private String rebate;
    /**
     * 面值
     */
    private double faceValue;


    public Object getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(Object costPrice) {
        this.costPrice = costPrice;
    }


    /**
     * Returns 0.0 when no price was set, which is the same value as an explicit zero price; no
     * getter here tells the two apart.
     */
    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }


    public Object getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Object purchasePrice) {
        this.purchasePrice = purchasePrice;
    }


    public Object getShowPic() {
        return showPic;
    }

    public void setShowPic(Object showPic) {
        this.showPic = showPic;
    }


    public Object getSafeStock() {
        return safeStock;
    }

    public void setSafeStock(Object safeStock) {
        this.safeStock = safeStock;
    }


    public Object getWmsStock() {
        return wmsStock;
    }

    public void setWmsStock(Object wmsStock) {
        this.wmsStock = wmsStock;
    }


    public Object getStockUnitId() {
        return stockUnitId;
    }

    public void setStockUnitId(Object stockUnitId) {
        this.stockUnitId = stockUnitId;
    }


    public Object getStorageType() {
        return storageType;
    }

    public void setStorageType(Object storageType) {
        this.storageType = storageType;
    }


    public Object getTempLevel() {
        return tempLevel;
    }

    public void setTempLevel(Object tempLevel) {
        this.tempLevel = tempLevel;
    }


    public Object getIsCold() {
        return isCold;
    }

    public void setIsCold(Object isCold) {
        this.isCold = isCold;
    }


    public int getPurchaseLimit() {
        return purchaseLimit;
    }

    public void setPurchaseLimit(int purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }


    /**
     * Returns the stored value only. This class never lowers it and never compares it with
     * purchaseLimit or restrictionQuantity.
     */
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Object getVersion() {
        return version;
    }

    public void setVersion(Object version) {
        this.version = version;
    }


    public Object getProductId() {
        return productId;
    }

    public void setProductId(Object productId) {
        this.productId = productId;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public Object getAutoId() {
        return autoId;
    }

    public void setAutoId(Object autoId) {
        this.autoId = autoId;
    }


    public Object getSku() {
        return sku;
    }

    public void setSku(Object sku) {
        this.sku = sku;
    }


    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }


    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue =  faceValue;
    }

}
