/*
 * Holds one order's detail for display: flat string fields for the order, hospital, patient,
 * service and money, plus nested objects for registration, attendant, prepaid bill, receiver,
 * requesting user and bill sending. Each public field also has a getter and setter, so both paths
 * read and write the same value. Most strings start as "" so views get empty text rather than
 * null, but patientAge, myScore, type4TotalMoney and all nested objects start null. Two derived
 * getters turn codes into Chinese labels: getPatientRelationName works from patientRelation and
 * getStatusName works from orderStatus.
 */
package com.draritor.escortservice.bean;

/**
 * 订单详情实体类
 */
public class OrderDetBean {
    public String id = "";//订单ID
    public String hospitalPic = "";//医院图片
    public String orderCode = "";//订单编号
    public String hospitalName = "";//医院名称
    /**
     * Amounts such as this and orderTotal are kept as text, so any arithmetic needs parsing first.
     */
    public String paidAmount = "";//订单金额
    public String createTime = "";//下单时间
    public String serviceType = "";//服务类型
    public String serviceId = "";//服务类型ID
    public String serviceName = "";//服务项名称
    public String leaveTime = "";//离开时间，领药是取药时间
    public String orderStatus = "";//订单状态状态
    public String deptName = "";//科室
    public String patientName = "";//患者姓名
    public String patientPhone = "";//患者手机号
    /**
     * Kept apart from patientPhone so the shown form and the raw number can differ; nothing in
     * this class derives one from the other.
     */
    public String patientPhoneShow = "";//首位返回展示的患者手机号
    /**
     * Has no default, so unlike its neighbours this reads null until set.
     */
    public String patientAge;//患者年龄
    /**
     * Defaults to "0", so a fresh bean reports the relation label "其他" rather than an empty
     * string.
     */
    public String patientRelation = "0";//与就诊人关系

    public String paymentDate = "";//订单创建时间
    /**
     * Stored as the code string "1", "2" or "3"; no method here turns it into a label.
     */
    public String planTime = "";//陪诊时间类型\1：全天;2：上午;3：下午;
    public String orderTotal = "";//总价
    /**
     * The flag is inverted: the default "1" means no coupon was used.
     */
    public String couponUsed = "1";//是否使用优惠卷 0是 1否

    public String picTypeName = "";//陪诊订单佣金

    public String userPhone = "";//接诊员电话

    public String specialRemk = "";//特殊备注

    /**
     * Starts null, so code reading it must check for null first.
     */
    public BzyAccOrderTypePic bzyAccOrderTypePic;

    public String attAmount ="";//订单陪诊员佣金 服务列表可用

    /**
     * Each nested object from here down starts null and is filled only when the data supplies it,
     * so read them behind a null check.
     */
    public OrderReceiveBean bzyAccOrderItemReceive;//取药及取结果佣金对象
    public OrderRegistrationBean orderType1FormVO;//挂号信息对象
    public OrderAttendantBean orderAttendantVO;//陪诊师信息对象
    public OrderPrepaidBillBean orderPrepaidBillVO;//代办代付订单信息对象
    public OrderUserBean bzyAttendUser;//需求方用户头像和昵称
    public String myScore;//我对当前订单的评分：1-5
    public OrderBillSendBean bzyAccOrderBillSend;
    /**
     * Null until set, like myScore.
     */
    public String type4TotalMoney;


    /**
     * Private, so it is reached only through its getter and setter; getStatusName does not use it
     * and works from orderStatus instead.
     */
    private String orderStatusStr = "";

    /**
     * Private with default "0"; only getType and setType touch it.
     */
    private String type = "0";

    public String getAttAmount() {
        return attAmount;
    }

    public OrderBillSendBean getBzyAccOrderBillSend() {
        return bzyAccOrderBillSend;
    }

    public OrderReceiveBean getBzyAccOrderItemReceive() {
        return bzyAccOrderItemReceive;
    }

    public BzyAccOrderTypePic getBzyAccOrderTypePic() {
        return bzyAccOrderTypePic;
    }

    public OrderUserBean getBzyAttendUser() {
        return bzyAttendUser;
    }

    public String getCouponUsed() {
        return couponUsed;
    }


    public String getCreateTime() {
        return createTime;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalPic() {
        return hospitalPic;
    }

    public String getId() {
        return id;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getMyScore() {
        return myScore;
    }

    public OrderAttendantBean getOrderAttendantVO() {
        return orderAttendantVO;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public OrderPrepaidBillBean getOrderPrepaidBillVO() {
        return orderPrepaidBillVO;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        // The only getter here that guards null, so after setOrderStatusStr(null) this still
        // returns "".
        return orderStatusStr == null ? "" : orderStatusStr;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public OrderRegistrationBean getOrderType1FormVO() {
        return orderType1FormVO;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientPhoneShow() {
        return patientPhoneShow;
    }

    public String getPatientRelation() {
        return patientRelation;
    }

    /**
     * 获取与就诊人关系
     */
    public String getPatientRelationName(){
        // Starts empty, so any code outside "0" to "5" yields ""; for example "9" gives an empty
        // label.
        String relationName = "";
        // Switching on a String throws NullPointerException when the value is null, so
        // patientRelation must not be set to null before this is called.
        switch (patientRelation) {
            case "0":
                relationName = "其他";
                break;
            case "1":
                relationName = "本人";
                break;
            case "2":
                relationName = "父母";
                break;
            case "3":
                relationName = "子女";
                break;
            case "4":
                relationName = "兄弟姐妹";
                break;
            case "5":
                relationName = "夫妻";
                break;
        }
        return relationName;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPicTypeName() {
        return picTypeName;
    }

    public String getPlanTime() {
        return planTime;
    }


    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSpecialRemk() {
        return specialRemk;
    }

    /**
     * 根据orderStatus获取状态name
     *
     * @return String
     */
    public String getStatusName() {
        // Stays empty for any unlisted code, including the default "" of orderStatus.
        String statusName = "";
        // Maps eleven codes: A1 awaiting payment, B1 to B6 dispatch and service steps, C1 and C2
        // finished, D1 and D2 cancelled; for example "B3" yields "待取号/已接单/待开始". A null orderStatus
        // throws NullPointerException here, unlike OrderMessageBean.getServiceTypeName, which
        // guards null.
        switch (orderStatus) {
            case "A1":
                statusName = "待支付";//待支付
                break;
            case "B1":
                statusName = "正在派单";//正在派单
                break;
            case "B2":
                statusName = "已派单，待接单";//已派单，待接单
                break;
            case "B3":
                statusName = "待取号/已接单/待开始";//待取号/已接单/待开始
                break;
            case "B4":
                statusName = "问诊中/邮寄中/陪诊中";//问诊中/邮寄中/陪诊中
                break;
            case "B5":
                statusName = "待收货";//待收货
                break;
            case "B6":
                statusName = "待确认";//待确认
                break;
            case "C1":
                statusName = "已完成";//已完成
                break;
            case "C2":
                statusName = "待评价";//待评价
                break;
            case "D1":
                statusName = "（未支付）已取消";//（未支付）已取消
                break;
            case "D2":
                statusName = "已退款）已取消";//已退款）已取消
                break;
        }
        return statusName;
    }

    public String getType() {
        return type;
    }

    public String getType4TotalMoney() {
        return type4TotalMoney;
    }

    public String getUserPhone() {
        return userPhone;
    }


    public void setAttAmount(String attAmount) {
        this.attAmount = attAmount;
    }

    public void setBzyAccOrderBillSend(OrderBillSendBean bzyAccOrderBillSend) {
        this.bzyAccOrderBillSend = bzyAccOrderBillSend;
    }

    public void setBzyAccOrderItemReceive(OrderReceiveBean bzyAccOrderItemReceive) {
        this.bzyAccOrderItemReceive = bzyAccOrderItemReceive;
    }

    public void setBzyAccOrderTypePic(BzyAccOrderTypePic bzyAccOrderTypePic) {
        this.bzyAccOrderTypePic = bzyAccOrderTypePic;
    }

    public void setBzyAttendUser(OrderUserBean bzyAttendUser) {
        this.bzyAttendUser = bzyAttendUser;
    }

    public void setCouponUsed(String couponUsed) {
        this.couponUsed = couponUsed;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalPic(String hospitalPic) {
        this.hospitalPic = hospitalPic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public void setOrderAttendantVO(OrderAttendantBean orderAttendantVO) {
        this.orderAttendantVO = orderAttendantVO;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderPrepaidBillVO(OrderPrepaidBillBean orderPrepaidBillVO) {
        this.orderPrepaidBillVO = orderPrepaidBillVO;
    }

    /**
     * getStatusName switches on this value, so passing null here makes that call throw.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Accepts null; getOrderStatusStr turns it back into "".
     */
    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setOrderType1FormVO(OrderRegistrationBean orderType1FormVO) {
        this.orderType1FormVO = orderType1FormVO;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientPhoneShow(String patientPhoneShow) {
        this.patientPhoneShow = patientPhoneShow;
    }

    public void setPatientRelation(String patientRelation) {
        this.patientRelation = patientRelation;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPicTypeName(String picTypeName) {
        this.picTypeName = picTypeName;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSpecialRemk(String specialRemk) {
        this.specialRemk = specialRemk;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType4TotalMoney(String type4TotalMoney) {
        this.type4TotalMoney = type4TotalMoney;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
