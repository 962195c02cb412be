package com.draritor.escortservice.bean;

/**
 * 陪诊师信息对象 (OrderDetBean.orderAttendantVO); no field of it is read by the app.
 */
public class OrderAttendantBean {
}
