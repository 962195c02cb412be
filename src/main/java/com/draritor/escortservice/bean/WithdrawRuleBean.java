/*
 * Holds withdrawal limits and the service charge as Strings, each starting as "" so getters return
 * non-null text until a setter passes null. Any numeric comparison, such as of an amount against
 * minCash or maxCash, needs the caller to parse these values first.
 */
package com.draritor.escortservice.bean;

public class WithdrawRuleBean {
    public String dayMaxCash = "";
    public String maxCash = "";
    public String minCash = "";
    public String serviceCharge = "";

    public String getDayMaxCash() {
        return dayMaxCash;
    }

    public String getMaxCash() {
        return maxCash;
    }

    public String getMinCash() {
        return minCash;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setDayMaxCash(String dayMaxCash) {
        this.dayMaxCash = dayMaxCash;
    }

    public void setMaxCash(String maxCash) {
        this.maxCash = maxCash;
    }

    public void setMinCash(String minCash) {
        this.minCash = minCash;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
