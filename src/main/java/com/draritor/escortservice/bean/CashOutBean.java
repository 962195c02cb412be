/*
 * Withdrawal details: available amount, allowed withdrawal kinds, requested and actually received
 * amounts, withdrawal number and service charge, all held as text.
 */
package com.draritor.escortservice.bean;

public class CashOutBean {
    /**
     * 提现可用金额
     */
    public String commission;
    /**
     * 支持提现方式
     */
    public String outKind;
    /**
     * 提现金额
     */
    public String outMoney;
    /**
     * 提现单号
     */
    public String outNo;
    /**
     * 实际到账金额
     */
    public String realOutMoney;
    /**
     * 手续费
     */
    public String serviceCharge;

    /**
     * No defaults, so each getter returns null until its setter runs.
     */
    public String getCommission() {
        return commission;
    }

    /**
     * outKind is a single String, returned as set without splitting.
     */
    public String getOutKind() {
        return outKind;
    }

    public String getOutMoney() {
        return outMoney;
    }

    public String getOutNo() {
        return outNo;
    }

    /**
     * Kept apart from outMoney and serviceCharge; nothing here computes one from the others, so
     * each is filled on its own.
     */
    public String getRealOutMoney() {
        return realOutMoney;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setOutKind(String outKind) {
        this.outKind = outKind;
    }

    public void setOutMoney(String outMoney) {
        this.outMoney = outMoney;
    }

    public void setOutNo(String outNo) {
        this.outNo = outNo;
    }

    public void setRealOutMoney(String realOutMoney) {
        this.realOutMoney = realOutMoney;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
