/*
 * Holds one order row for the order lists. Flat string fields describe the order, the patient, the
 * service and the delivery. Three nested objects hold the requester, the medicine or report
 * pickup, and the order-type pictures. getItemType returns orderType unchanged, so a multi-type
 * adapter picks each row's layout from whatever setOrderType stored. Amounts such as attAmount,
 * medicinePrice and prepaidMoney are strings, so callers must parse them before any arithmetic.
 * Apart from setOrderType, the class exposes only getters over its public fields.
 */
package com.draritor.escortservice.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 订单列表实体类（首页接单列表与我的订单列表）
 */
public class OrderBean implements MultiItemEntity {
    /**
     * String fields start as "" so the lists can compare and print them without null checks.
     * prepaidMoney has no default: OrderAdapter shows the advance row only when it is present.
     */
    public String id = "";//订单ID
    public String orderCode = "";//订单编号
    public String planTime = "";//预计服务时间
    public String hospitalName = "";//医院名称
    public String patientName = "";//患者姓名
    public String patientNameAndPhone = "";//患者姓名及电话
    public String patientAge = "";//患者年龄
    public String patientPhone = "";//患者手机号
    public String patientPhoneShow = "";//展示的患者手机号
    public String serviceName = "";//服务项名称
    public String serviceType = "";//服务类型
    public String attAmount = "";//陪诊员佣金
    public String picUrl = "";//凭证图片，逗号分隔
    public String deptName = "";//科室
    public String specialRemk = "";//特殊备注
    public String medicineName = "";//药品名称
    public String medicinePrice = "";//药品预估价值
    public String typeName = "";//药品类型/信息报告
    public String receivePerson = "";//收件人
    public String receiveAddr = "";//送取地址
    public String orderStatus = "";//订单状态
    public String prepaidMoney;//垫付费用
    public String prepaidIsPaid = "";//垫付费用是否已支付 1是 0否
    /**
     * These three nested objects have no default and stay null when not assigned. Callers must
     * check them before reading their fields.
     */
    public OrderUserBean bzyAttendUser;//需求方用户头像和昵称
    public OrderReceiveBean bzyAccOrderItemReceive;//取药及取结果对象
    public BzyAccOrderTypePic bzyAccOrderTypePic;
    /**
     * The list row type of ReceiveAdapter: 0 assigned to me, 1 new (can be grabbed), 2 in progress.
     */
    public int orderType;

    /**
     * Returns orderType unchanged, so the row layout changes as soon as setOrderType is called
     * with another code.
     */
    @Override
    public int getItemType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPlanTime() {
        return planTime;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNameAndPhone() {
        return patientNameAndPhone;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientPhoneShow() {
        return patientPhoneShow;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getAttAmount() {
        return attAmount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getSpecialRemk() {
        return specialRemk;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public String getMedicinePrice() {
        return medicinePrice;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getReceivePerson() {
        return receivePerson;
    }

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * The only string getter that can return null, because prepaidMoney has no default.
     */
    public String getPrepaidMoney() {
        return prepaidMoney;
    }

    public String getPrepaidIsPaid() {
        return prepaidIsPaid;
    }

    /**
     * Returns null when bzyAttendUser was never set.
     */
    public OrderUserBean getBzyAttendUser() {
        return bzyAttendUser;
    }

    /**
     * Returns null when bzyAccOrderItemReceive was never set.
     */
    public OrderReceiveBean getBzyAccOrderItemReceive() {
        return bzyAccOrderItemReceive;
    }

    /**
     * Returns null when bzyAccOrderTypePic was never set.
     */
    public BzyAccOrderTypePic getBzyAccOrderTypePic() {
        return bzyAccOrderTypePic;
    }
}
