/*
 * Holds express shipping details for an order. Every value is a string defaulting to empty,
 * including numeric ones such as price, itemWeight and deliveryCost, so callers must parse them to
 * get numbers. payMode holds a code string, "1" or "2", as noted on its field. sendPic is one
 * comma-separated string of image addresses. It has a getter but no setter, so it can only be
 * filled by assigning the public field.
 */
package com.draritor.escortservice.bean;

/**
 * 快递寄送信息实体类
 */
public class OrderBillSendBean {
    public String deliveryNumber = "";//快递单号
    public String deliveryCompany = "";//快递公司
    public String payMode = "";//付款方式 1 先行垫付 2 到付
    public String price = "";//物品价值
    public String itemWeight = "";//物品重量
    public String deliveryCost = "";//快递费用
    public String sendPic = "";//寄件凭证图片，逗号分隔

    public String getDeliveryNumber() {
        return deliveryNumber;
    }

    public void setDeliveryNumber(String deliveryNumber) {
        this.deliveryNumber = deliveryNumber;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getItemWeight() {
        return itemWeight;
    }

    public void setItemWeight(String itemWeight) {
        this.itemWeight = itemWeight;
    }

    public String getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(String deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public String getSendPic() {
        return sendPic;
    }
}
