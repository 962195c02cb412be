/*
 * Holds withdrawal figures as Strings that start as "", with plain getters and setters. It carries
 * the same four limit and charge fields as WithdrawRuleBean plus attIncome, and nothing here
 * parses them or checks that minCash stays below maxCash or dayMaxCash.
 */
package com.draritor.escortservice.bean;

public class WithdrawBean {
	public String attIncome = "";
	public String dayMaxCash = "";
	public String maxCash = "";
	public String minCash = "";
	public String serviceCharge = "";

	public String getAttIncome() {
		return attIncome;
	}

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

	public void setAttIncome(String attIncome) {
		this.attIncome = attIncome;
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
