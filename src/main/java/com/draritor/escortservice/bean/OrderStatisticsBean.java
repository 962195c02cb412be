/*
 * Holds one day's order statistics: income, date, total order count and the count of low-scored
 * orders. All four are strings defaulting to "", so counts and income need parsing before any
 * arithmetic, and an empty string fails numeric parsing.
 */
package com.draritor.escortservice.bean;

/**
 * 订单统计实体类
 */
public class OrderStatisticsBean {
    public String income = "";//收入
    public String date = "";//日期，格式 yyyy-MM-dd
    public String orderNum = "";//日期总订单
    public String badAppraise = "";//得分在3分以下（含3分）订单总数

    public String getBadAppraise() {
        return badAppraise;
    }

    public String getDate() {
        return date;
    }

    public String getIncome() {
        return income;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setBadAppraise(String badAppraise) {
        this.badAppraise = badAppraise;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
