/*
 * Record for one balance change: description, status, amount, change type and creation time, all
 * kept as text.
 */
package com.draritor.escortservice.bean;

public class BalanceBean {
    /**
     * 账单描述
     */
    public String billDescribe = "";
    /**
     * 账单状态
     */
    public String billStatus = "";
    /**
     * 变化金额
     */
    public String changeMoney = "";
    /**
     * 变化类型
     */
    public String changeType = "";
    /**
     * 创建日期
     */
    public String createTime = "";

    /**
     * Fields start as empty strings, so each getter returns "" rather than null unless its setter
     * was given null.
     */
    public String getBillDescribe() {
        return billDescribe;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getChangeMoney() {
        // The amount is text; no numeric parsing or rounding happens in this class.
        return changeMoney;
    }

    public String getChangeType() {
        return changeType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setBillDescribe(String billDescribe) {
        this.billDescribe = billDescribe;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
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
}
