/*
 * Holds one balance change record: description, status, signed amount, change type code and time,
 * all strings defaulting to "".
 */
package com.draritor.escortservice.bean;

/**
 * 转赚记录实体类
 */

public class RecordBean {
    public String billDescribe = "";//描述
    public String status = "";//状态
    /**
     * The sign is part of the text, so the value shows as given, such as "+20" or "-20", and any
     * arithmetic must parse the sign along with the digits.
     */
    public String changeMoney = "";//变更金额，包括“+”“-”
    /**
     * Kept as the code string; no method here maps it to a label.
     */
    public String changeType = "";//类型1：订单收入 2：订单取消退款 3：提现
    public String createTime = "";//提现时间

    public String getBillDescribe() {
        return billDescribe;
    }

    public String getChangeMoney() {
        return changeMoney;
    }

    public String getChangeType() {
        return changeType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setBillDescribe(String billDescribe) {
        this.billDescribe = billDescribe;
    }

    public void setChangeMoney(String changeMoney) {
        this.changeMoney = changeMoney;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
