/*
 * Collects the values for saving an order's prepaid bill: order id, name, description, price,
 * picture, submit flag and a nested OrderBillSendBean. Fields and accessors are interleaved, but
 * each accessor pair reads and writes one public field. No field has a default, so any value not
 * set stays null.
 */
package com.draritor.escortservice.bean;

/**
 * 保存预缴单实体类
 */
public class SavePrepaidBean {
    public String orderId;//订单id
    public String name;//预缴单备注

    /**
     * Separate from name; both are kept, and neither is derived from the other.
     */
    public String billDescribe;

    public String getBillDescribe() {
        return billDescribe;
    }

    public void setBillDescribe(String billDescribe) {
        this.billDescribe = billDescribe;
    }

    public String billPrice;//预缴费用
    public String billPic;//预缴单图片
    /**
     * A string flag, the same type as OrderPrepaidBillBean.isSend, not a boolean.
     */
    public String isSend;//是否提交

    public String getBillPic() {
        return billPic;
    }

    public String getBillPrice() {
        return billPrice;
    }

    public String getIsSend() {
        return isSend;
    }

    public String getName() {
        return name;
    }

    public OrderBillSendBean orderBillSendDTO;

    public OrderBillSendBean getOrderBillSendDTO() {
        return orderBillSendDTO;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setBillPic(String billPic) {
        this.billPic = billPic;
    }

    public void setBillPrice(String billPrice) {
        this.billPrice = billPrice;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderBillSendDTO(OrderBillSendBean orderBillSendDTO) {
        this.orderBillSendDTO = orderBillSendDTO;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
