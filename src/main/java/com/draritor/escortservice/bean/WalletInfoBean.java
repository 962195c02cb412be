/*
 * Holds wallet figures and flags as Strings, each starting as "" so getters return non-null text
 * until a setter passes null; nothing here parses the amounts.
 */
package com.draritor.escortservice.bean;

public class WalletInfoBean {
    public String ktx = "";
    public String zsr = "";
    public String bysr = "";
    public String djs = "";
    /**
     * Compared as text; per its comment "1" means a payment password is set and "0" means none,
     * and the initial "" is neither.
     */
    public String attPaypassword = "";//陪护师是否设置支付密码 1是 0否
    public String isBank = "";//是否添加银行卡

    public String getAttPaypassword() {
        return attPaypassword;
    }

    public String getBysr() {
        return bysr;
    }

    public String getDjs() {
        return djs;
    }

    public String getIsBank() {
        return isBank;
    }

    public String getKtx() {
        return ktx;
    }

    public String getZsr() {
        return zsr;
    }

    public void setAttPaypassword(String attPaypassword) {
        this.attPaypassword = attPaypassword;
    }

    public void setBysr(String bysr) {
        this.bysr = bysr;
    }

    public void setDjs(String djs) {
        this.djs = djs;
    }

    public void setIsBank(String isBank) {
        this.isBank = isBank;
    }

    public void setKtx(String ktx) {
        this.ktx = ktx;
    }

    public void setZsr(String zsr) {
        this.zsr = zsr;
    }
}
