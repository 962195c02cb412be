/*
 * Holds one message shown to the user, optionally tied to an order through orderId and to a
 * withdrawal through cashOutDTO. The fields are public, with getters and setters over the same
 * values. Only createTime, orderCode and billPrice default to ""; the rest, including the nested
 * CashOutBean, read null until set. getServiceTypeName turns the serviceType code into a Chinese
 * label for display.
 */
package com.draritor.escortservice.bean;

/**
 * 消息实体类
 */

public class OrderMessageBean {
    public String id ;//消息Id
    public String messageType;//1.系统消息 2.平台消息
    public String messageTitle;//消息标题
    public String messageNote;//消息内容
    public String orderId;//关联订单ID
    /**
     * Kept as a code string; nothing here acts on it, so callers read the code to pick the target.
     */
    public String skipType;//跳转类型 0：无 1：订单详情 2：消息详情
    public String hosName;//医院名称
    public String serviceType;//服务类型ID
    /**
     * Null unless the message carries a withdrawal record.
     */
    public CashOutBean cashOutDTO;//提现记录
    public String createTime = "";//消息创建时间
    public String orderCode = "";//订单编号
    /**
     * Another money value kept as text, defaulting to "" rather than null.
     */
    public String billPrice = "";//预缴单金额

    public String getBillPrice() {
        return billPrice;
    }

    public CashOutBean getCashOutDTO() {
        return cashOutDTO;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHosName() {
        return hosName;
    }

    public String getId() {
        return id;
    }

    public String getMessageNote() {
        return messageNote;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getOrderCode() {
        return orderCode;
    }


    public String getOrderId() {
        return orderId;
    }

    public String getServiceTypeName() {
        // Starts empty, so a code outside the seven listed, such as "5", yields "".
        String serviceTypeName = "";
        // A message without a serviceType gets "".
        switch (serviceType == null ? "" : serviceType) {
            // Full-day escort comes as three codes, "30", "31" and "32", each with its own label;
            // for example "31" yields "全程陪诊（上午）".
            case "2":
                serviceTypeName = "代办问诊";
                break;
            case "10":
                serviceTypeName = "诊前约号";
                break;
            case "30":
                serviceTypeName = "全程陪诊（全天）";
                break;
            case "31":
                serviceTypeName = "全程陪诊（上午）";
                break;
            case "32":
                serviceTypeName = "全程陪诊（下午）";
                break;
            case "4":
                serviceTypeName = "代办配药";
                break;
            case "20":
                serviceTypeName = "送取结果";
                break;
        }
        return serviceTypeName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSkipType() {
        return skipType;
    }

    public void setBillPrice(String billPrice) {
        this.billPrice = billPrice;
    }

    public void setCashOutDTO(CashOutBean cashOutDTO) {
        this.cashOutDTO = cashOutDTO;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageNote(String messageNote) {
        this.messageNote = messageNote;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }
}
