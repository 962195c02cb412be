/*
 * Carries one device's readings as Strings and turns two coded fields into display labels. Most
 * getters return their field unchanged, but getDeviceStatusM and getPm25 return a label chosen
 * from the stored code, so the raw code of those two is reachable only through the public fields.
 * Both lookups compare text exactly, and a switch on a null String throws NullPointerException, so
 * each field must be set before its getter runs.
 */
package com.draritor.escortservice.bean;

public class TestBean {
    public String tvoc;
    public String humidity;
    public String ch2O;
    public String deviceStatusM;
    public String deviceName;
    public String comStatusM;
    public String co2;
    public String temperature;
    public String pm25;
    public String signalValue;//信号强度

    public String getCh2O() {
        return ch2O;
    }

    public String getCo2() {
        return co2;
    }

    public String getComStatusM() {
        return comStatusM;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns the label for the stored mode code, not the code; for example "5" gives the label in
     * case "5", while any other text, such as "7" or " 1", gives the default label.
     */
    public String getDeviceStatusM() {
        String label = "";
        switch (deviceStatusM) {//0 关机，1 待机，2 自动，3 常规，4 柔和，5 睡眠，6 强劲;
            case "0"://关机
                label = "关机";
                break;
            case "1"://待机
                label = "待机";
                break;
            case "2"://自动
                label = "自动";
                break;
            case "3"://常规
                label = "常规";
                break;
            case "4"://柔和
                label = "柔和";
                break;
            case "5"://睡眠
                label = "睡眠";
                break;
            case "6"://强劲
                label = "强劲";
                break;
            default:
                label = "无此状态";
                break;
        }
        return label;
    }

    public String getHumidity() {
        return humidity;
    }

    /**
     * Matches the decimal text only, so "32" gives the case "32" label while "0x20" or "032" fall
     * through to the default label even though they name the same number.
     */
    public String getPm25() {
        String label = "";
        // air quality level code, sent as a decimal string
        switch (pm25) {
            case "16"://0x10
                label = "优";
                break;
            case "32"://0x20
                label = "良";
                break;
            case "33"://0x21
                label = "轻度";
                break;
            case "34"://0x22
                label = "中度";
                break;
            case "35"://0x23
                label = "重度";
                break;
            case "254"://0xFE
                label = "数据错误";
                break;
            case "255"://0xFF
                label = "离线";
                break;
            // Any code not listed, including "0", lands here and gets the same label that an
            // unknown device mode gets.
            default:
                label = "无此状态";
                break;
        }
        return label;
    }

    public String getSignalValue() {
        return signalValue;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTvoc() {
        return tvoc;
    }

    public void setCh2O(String ch2O) {
        this.ch2O = ch2O;
    }

    public void setCo2(String co2) {
        this.co2 = co2;
    }

    public void setComStatusM(String comStatusM) {
        this.comStatusM = comStatusM;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceStatusM(String deviceStatusM) {
        this.deviceStatusM = deviceStatusM;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setSignalValue(String signalValue) {
        this.signalValue = signalValue;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTvoc(String tvoc) {
        this.tvoc = tvoc;
    }
}
