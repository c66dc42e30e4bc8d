/*
 * Holds one product's listing, pricing, activity, group-buy and cart data as a serializable
 * record, with a list of SkuBean and a list of CartCommodityBean.CartListBean. Most members only
 * store and return fields. Five getters normalise on read: getCartList creates and keeps an empty
 * ArrayList, getActiveType keeps "" and getActiveId keeps "0" in place of null,
 * getGroupBuySpecCombinedName returns "" without storing it, and getMoq rounds to two decimals.
 * Because three of these getters write their field, calling them changes what toString prints
 * afterwards.
 */
package com.selvenex.basecommon.bean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements Serializable, so the SkuBean and CartListBean elements held in its lists must also be
 * serializable when the bean goes through Java serialization.
 */
public class ProductBean implements Serializable {

    private String id;
    private String endTimeStr;
    private String startTimeStr;
    private int productType;
    private String ableHomeDelivery;
    private String showImage;
    private String productId;
    private String productName;
    private String activeId;
    private String skuColor;
    private String skuId;
    /**
     * salePrice, marketPrice, productPrice, amtBalance and amtDeposit are separate doubles. None
     * of them is computed from another in this class.
     */
    private double salePrice;
    private double marketPrice;
    private String casinoId;
    private String preSaleId;
    private String addOnActivityId;
    private String deliveryDate;
    private String orderAmount;
    private String activeType;
    private String activeBindId;
    private String casinoOrderId;
    private int targetType;
    private String firstCategoryName;
    private String videoAuthorId;
    private String videoId;
    /**
     * Kept as a String, not a boolean, and returned exactly as stored, including null.
     */
    private String hasMultiSku;
    /**
     * isAddOn, isPreOrder, isGroupBuy and isSeckill carry the "is" prefix on the field, but their
     * accessors are isX() and setX(). The bean properties seen through the accessors are therefore
     * addOn, preOrder, groupBuy and seckill.
     */
    private boolean isAddOn;
    private boolean isPreOrder;
    private String productCategory;
    private int seckillType;
    private int stock;
    private int voucherOrderType;
    private double amtBalance;
    private double amtDeposit;
    private int paymentType;
    private double productPrice;
    private String specsName;
    private int passengerDetails;
    private double airportTax;
    private int groupBuyId;
    private boolean isGroupBuy;
    private boolean isSeckill;
    private int tierNum;
    private String groupBuySpecCombinedName;

    /**
     * Returns "" for a null field but leaves the field null, so toString still prints 'null'.
     * getActiveType differs: it stores its default.
     */
    public String getGroupBuySpecCombinedName() {
        return groupBuySpecCombinedName == null ? "" : groupBuySpecCombinedName;
    }

    public void setGroupBuySpecCombinedName(String groupBuySpecCombinedName) {
        this.groupBuySpecCombinedName = groupBuySpecCombinedName;
    }

    public double getGroupBuyEarlyBirdPrice() {
        return groupBuyEarlyBirdPrice;
    }

    public void setGroupBuyEarlyBirdPrice(double groupBuyEarlyBirdPrice) {
        this.groupBuyEarlyBirdPrice = groupBuyEarlyBirdPrice;
    }

    /**
     * Declared after its accessors, which Java allows for fields used inside methods. It defaults
     * to 0.0 until set.
     */
    private double groupBuyEarlyBirdPrice;

    public int getTierNum() {
        return tierNum;
    }

    public void setTierNum(int tierNum) {
        this.tierNum = tierNum;
    }

    public boolean isSeckill() {
        return isSeckill;
    }

    public void setSeckill(boolean seckill) {
        isSeckill = seckill;
    }

    public boolean isGroupBuy() {
        return isGroupBuy;
    }

    public void setGroupBuy(boolean groupBuy) {
        isGroupBuy = groupBuy;
    }

    public int getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(int groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public double getAirportTax() {
        return airportTax;
    }

    public void setAirportTax(double airportTax) {
        this.airportTax = airportTax;
    }

    public int getPassengerDetails() {
        return passengerDetails;
    }

    public void setPassengerDetails(int passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
    }

    public String getSpecsName() {
        return specsName;
    }

    public void setSpecsName(String specsName) {
        this.specsName = specsName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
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

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getVoucherOrderType() {
        return voucherOrderType;
    }

    public void setVoucherOrderType(int voucherOrderType) {
        this.voucherOrderType = voucherOrderType;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getSeckillType() {
        return seckillType;
    }

    public void setSeckillType(int seckillType) {
        this.seckillType = seckillType;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public String getHasMultiSku() {
        return hasMultiSku;
    }

    public void setHasMultiSku(String hasMultiSku) {
        this.hasMultiSku = hasMultiSku;
    }

    public String getVideoAuthorId() {
        return videoAuthorId;
    }

    public void setVideoAuthorId(String videoAuthorId) {
        this.videoAuthorId = videoAuthorId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    /**
     * Null until setCartList is called or getCartList creates it.
     */
    private List<CartCommodityBean.CartListBean> cartList;

    /**
     * Creates and stores an empty ArrayList on first read, so it never returns null, and items
     * added through the returned list stay in the bean. After setCartList(null), the next call
     * creates a fresh empty list.
     */
    public List<CartCommodityBean.CartListBean> getCartList() {
        if (cartList == null) {
            cartList = new ArrayList<>();
        }
        return cartList;
    }

    public void setCartList(List<CartCommodityBean.CartListBean> cartList) {
        this.cartList = cartList;
    }

    public String getCasinoOrderId() {
        return casinoOrderId;
    }

    public void setCasinoOrderId(String casinoOrderId) {
        this.casinoOrderId = casinoOrderId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getActiveType() {
        // Replaces null with "" and stores it. Before the first call toString prints
        // activeType='null'; afterwards it prints activeType=''.
        if (activeType == null) {
            activeType = "";
        }
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public String getActiveBindId() {
        return activeBindId;
    }

    public void setActiveBindId(String activeBindId) {
        this.activeBindId = activeBindId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getAbleHomeDelivery() {
        return ableHomeDelivery;
    }

    public void setAbleHomeDelivery(String ableHomeDelivery) {
        this.ableHomeDelivery = ableHomeDelivery;
    }

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getActiveId() {
        // Uses the same write-on-read pattern with "0" as the default. A product with no activeId
        // reads as "0", and from then on the field holds "0" as well.
        if (activeId == null) {
            activeId = "0";
        }
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public String getSkuColor() {
        return skuColor;
    }

    public void setSkuColor(String skuColor) {
        this.skuColor = skuColor;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getCasinoId() {
        return casinoId;
    }

    public void setCasinoId(String casinoId) {
        this.casinoId = casinoId;
    }

    public String getPreSaleId() {
        return preSaleId;
    }

    public void setPreSaleId(String preSaleId) {
        this.preSaleId = preSaleId;
    }

    public String getAddOnActivityId() {
        return addOnActivityId;
    }

    public void setAddOnActivityId(String addOnActivityId) {
        this.addOnActivityId = addOnActivityId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    private boolean isHomePage = false;

    public boolean isHomePage() {
        return isHomePage;
    }

    public void setHomePage(boolean homePage) {
        isHomePage = homePage;
    }

    /**
     * Stored at full precision. Only getMoq rounds, so toString prints the unrounded value.
     */
    private double moq;

    /**
     * Rounds the stored value to two decimals by formatting it to text and parsing it back. The
     * field keeps its full precision, so each call rounds afresh and builds its own formatter.
     */
    public double getMoq() {
        // Locale.ROOT symbols make the decimal separator '.', which Double.parseDouble requires; a
        // locale using ',' would produce text like "3,14" that fails to parse. DecimalFormat
        // rounds HALF_EVEN by default, so 3.14159 gives 3.14 and 0.125 gives 0.12.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // The pattern's trailing zeros do not survive parsing: a moq of 2.5 formats as "2.50" and
        // comes back as 2.5, and 0 formats as "0.00" and comes back as 0.0.
        return Double.parseDouble(df.format(moq));
    }

    public void setMoq(double moq) {
        this.moq = moq;
    }

    private String skusDisplayStyle;

    public String getSkusDisplayStyle() {
        return skusDisplayStyle;
    }

    public void setSkusDisplayStyle(String skusDisplayStyle) {
        this.skusDisplayStyle = skusDisplayStyle;
    }

    /**
     * Null until set. Unlike cartList it gets no lazy default, so getSkuList can return null.
     */
    private List<SkuBean> skuList;

    public List<SkuBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuBean> skuList) {
        this.skuList = skuList;
    }

    public boolean isAddOn() {
        return isAddOn;
    }

    public void setAddOn(boolean addOn) {
        isAddOn = addOn;
    }

    @Override
    public String toString() {
        // Reads raw fields, so the text for cartList, activeType and activeId depends on whether
        // their normalising getters have already run. skuList and cartList print through their
        // elements' own toString, and moq prints unrounded.
        return "ProductBean{" +
                "id='" + id + '\'' +
                ", endTimeStr='" + endTimeStr + '\'' +
                ", startTimeStr='" + startTimeStr + '\'' +
                ", productType=" + productType +
                ", ableHomeDelivery='" + ableHomeDelivery + '\'' +
                ", showImage='" + showImage + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", activeId='" + activeId + '\'' +
                ", skuColor='" + skuColor + '\'' +
                ", skuId='" + skuId + '\'' +
                ", salePrice=" + salePrice +
                ", marketPrice=" + marketPrice +
                ", casinoId='" + casinoId + '\'' +
                ", preSaleId='" + preSaleId + '\'' +
                ", addOnActivityId='" + addOnActivityId + '\'' +
                ", deliveryDate='" + deliveryDate + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", activeType='" + activeType + '\'' +
                ", activeBindId='" + activeBindId + '\'' +
                ", casinoOrderId='" + casinoOrderId + '\'' +
                ", targetType=" + targetType +
                ", firstCategoryName='" + firstCategoryName + '\'' +
                ", videoAuthorId='" + videoAuthorId + '\'' +
                ", videoId='" + videoId + '\'' +
                ", hasMultiSku='" + hasMultiSku + '\'' +
                ", isAddOn=" + isAddOn +
                ", isPreOrder=" + isPreOrder +
                ", productCategory='" + productCategory + '\'' +
                ", seckillType=" + seckillType +
                ", stock=" + stock +
                ", voucherOrderType=" + voucherOrderType +
                ", amtBalance=" + amtBalance +
                ", amtDeposit=" + amtDeposit +
                ", paymentType=" + paymentType +
                ", productPrice=" + productPrice +
                ", specsName='" + specsName + '\'' +
                ", passengerDetails=" + passengerDetails +
                ", airportTax=" + airportTax +
                ", groupBuyId=" + groupBuyId +
                ", isGroupBuy=" + isGroupBuy +
                ", isSeckill=" + isSeckill +
                ", tierNum=" + tierNum +
                ", groupBuySpecCombinedName='" + groupBuySpecCombinedName + '\'' +
                ", groupBuyEarlyBirdPrice=" + groupBuyEarlyBirdPrice +
                ", moq=" + moq +
                ", skusDisplayStyle='" + skusDisplayStyle + '\'' +
                ", skuList=" + skuList +
                ", cartList=" + cartList +
                ", isHomePage=" + isHomePage +
                '}';
    }
}
