/*
 * Holds a receiver's name, phone and address as strings, each defaulting to ""; OrderDetBean keeps
 * one in bzyAccOrderItemReceive, which stays null until set there.
 */
package com.draritor.escortservice.bean;

/**
 * 订单取药及取结果佣金对象
 */

public class OrderReceiveBean {

    public String receiveName = "";//姓名
    public String receivePhone = "";//电话
    /**
     * Kept as one free-text string; nothing here splits it.
     */
    public String receiveAddr = "";//地址

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }
}
