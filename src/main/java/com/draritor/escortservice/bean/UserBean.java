/*
 * Holds one attendant's profile as public mutable fields with matching getters and setters. Some
 * Strings start as "" and others as null, so callers must know which getters can return null.
 * Three getters, getAuthPhone, getCityName and getProvinceName, turn a null field into "", and
 * getWorkTypeStr returns a display label for the workType code instead of the code itself.
 */
package com.draritor.escortservice.bean;

import java.util.ArrayList;

public class UserBean {
	/**
	 * id, attCode, attName, attPic and attPhone start as "", while headPic, realName and most
	 * picture and location fields start as null.
	 */
	public String id = "";
	public String attCode = "";//陪护编号attCode
	public String headPic;
	public String realName;
	public String attName = "";//陪护名称
	public String attPic = "";//陪护头像
	public String lifePic;//生活照
	public int sex;
	public String cardNum;//身份证
	public String provinceId;//省份id
	public String provinceName;//省份名称
	public String cityId;// 城市id
	public String cityName;//城市名称
	public String addr;//地址
	public String attScore;//评分
	public String attPhone = "";//手机号
	public String authPhone = "";//认证用手机号
	/**
	 * Kept as an int, so an unset value reads as 0, which by the field's own comment means no job;
	 * isWork is a separate String that starts empty.
	 */
	public int isWorked;//是否有工作1是，0否
	public String workType;//工作制类型10、20、30
	public String workTime;//首个班次开始时间
	public String cardFrontPic;//证件照身份证正面
	public String cardBackPic;//证件照身份证反面
	public String isWork = "";//是否开工
	/**
	 * Defaults to "0" rather than empty, so a profile that never received a status still reads as
	 * status "0".
	 */
	public String authenStatus = "0";//认证状态
	public String wjwCertificate;//卫健委证书
	public String checkupPic;//体检报告
	public String company;//服务公司
	public String exmsupply = "";//体检指标补充
	/**
	 * Starts as "" like exmsupply; its accessors sit near the top beside those of introduction
	 * rather than with the others.
	 */
	public String exmblock = "";


	public String introduction = "";

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getExmblock() {
		return exmblock;
	}

	public void setExmblock(String exmblock) {
		this.exmblock = exmblock;
	}

	/**
	 * Left null until setHospitals runs, so getHospitals can return null; the setter stores the
	 * given list reference itself.
	 */
	public ArrayList<HospitalBean> hospitals;

	public ArrayList<HospitalBean> getHospitals() {
		return hospitals;
	}

	public void setHospitals(ArrayList<HospitalBean> hospitals) {
		this.hospitals = hospitals;
	}

	public String getAddr() {
		return this.addr;
	}

	public String getAttCode() {
		return this.attCode;
	}

	public String getAttName() {
		return this.attName;
	}

	public String getAttPhone() {
		return this.attPhone;
	}

	public String getAttPic() {
		return this.attPic;
	}

	public String getAttScore() {
		return this.attScore;
	}

	public String getAuthPhone() {
		// Maps null to "", so callers can compare or measure the result without a null check; an
		// empty value passes through unchanged.
		return authPhone == null ? "" : authPhone;
	}

	public String getAuthenStatus() {
		return this.authenStatus;
	}

	public String getCardBackPic() {
		return this.cardBackPic;
	}

	public String getCardFrontPic() {
		return this.cardFrontPic;
	}

	public String getCardNum() {
		return this.cardNum;
	}

	public String getCheckupPic() {
		return this.checkupPic;
	}

	public String getCityId() {
		return this.cityId;
	}

	public String getCityName() {
		// Same null-to-empty rule as getAuthPhone; cityId has no such guard and may still return
		// null.
		return cityName == null ? "" : cityName;
	}

	public String getCompany() {
		return this.company;
	}

	public String getExmsupply() {
		return this.exmsupply;
	}

	public String getHeadPic() {
		return this.headPic;
	}

	public String getId() {
		return this.id;
	}

	public String getIsWork() {
		return this.isWork;
	}

	public int getIsWorked() {
		return this.isWorked;
	}

	public String getLifePic() {
		return this.lifePic;
	}

	public String getProvinceId() {
		return this.provinceId;
	}

	public String getProvinceName() {
		// Same null-to-empty rule; provinceId is returned as stored.
		return provinceName == null ? "" : provinceName;
	}

	public String getRealName() {
		return this.realName;
	}

	public int getSex() {
		return this.sex;
	}

	public String getWjwCertificate() {
		return this.wjwCertificate;
	}

	public String getWorkTime() {
		return this.workTime;
	}

	public String getWorkType() {
		return this.workType;
	}

	/**
	 * Maps "10", "20" or "30" to a schedule label and any other text to "", so "40" or "1" both
	 * give "". Because a switch on a null String throws NullPointerException, workType must be set
	 * first, unlike the three getters that tolerate null.
	 */
	public String getWorkTypeStr() {
		String result = "";
		switch (workType) {
			case "10":
				result = "每天";
				break;
			case "20":
				result = "工作日";
				break;
			case "30":
				result = "每周六周日";
				break;
			default:
				break;
		}
		return result;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setAttCode(String attCode) {
		this.attCode = attCode;
	}

	public void setAttName(String attName) {
		this.attName = attName;
	}

	public void setAttPhone(String attPhone) {
		this.attPhone = attPhone;
	}

	public void setAttPic(String attPic) {
		this.attPic = attPic;
	}

	public void setAttScore(String attScore) {
		this.attScore = attScore;
	}

	public void setAuthPhone(String authPhone) {
		this.authPhone = authPhone;
	}

	public void setAuthenStatus(String authenStatus) {
		this.authenStatus = authenStatus;
	}

	public void setCardBackPic(String cardBackPic) {
		this.cardBackPic = cardBackPic;
	}

	public void setCardFrontPic(String cardFrontPic) {
		this.cardFrontPic = cardFrontPic;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public void setCheckupPic(String checkupPic) {
		this.checkupPic = checkupPic;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setExmsupply(String exmsupply) {
		this.exmsupply = exmsupply;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsWork(String isWork) {
		this.isWork = isWork;
	}

	public void setIsWorked(int isWorked) {
		this.isWorked = isWorked;
	}

	public void setLifePic(String lifePic) {
		this.lifePic = lifePic;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setWjwCertificate(String wjwCertificate) {
		this.wjwCertificate = wjwCertificate;
	}

	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}
}
