/*
 * Bank card record: bank name, card number, a creatBankName field, holder name and id.
 */
package com.draritor.escortservice.bean;

public class BankBean {
    /**
     * 银行name
     */
    public String bankName = "";
    /**
     * 卡号numb
     */
    public String cardNumb = "";
    /**
     * Like the documented fields, these start as empty strings rather than null.
     */
    public String creatBankName = "";
    public String realName = "";
    /**
     * id
     */
    public String id = "";

    public String getBankName() {
        return bankName;
    }

    public String getCardNumb() {
        // The card number is text, so leading zeros and long digit runs are kept exactly as given.
        return cardNumb;
    }

    public String getCreatBankName() {
        return creatBankName;
    }

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNumb(String cardNumb) {
        this.cardNumb = cardNumb;
    }

    public void setCreatBankName(String creatBankName) {
        this.creatBankName = creatBankName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
