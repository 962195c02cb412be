/*
 * Holds one working-time slot, with start and end hour and minute kept as separate Strings, and is
 * Serializable so it can be written out whole. getTimeTypeName is the only getter that does more
 * than return its field.
 */
package com.draritor.escortservice.bean;

import java.io.Serializable;

public class WorkTimeBean implements Serializable {
    public String attTimeId;
    public String attendantId;
    public String timeType;
    public String startMinute;
    public String endMinute;
    public String startHour;
    public String endHour;

    public String getAttTimeId() {
        return attTimeId;
    }

    public String getAttendantId() {
        return attendantId;
    }

    public String getEndHour() {
        return endHour;
    }

    public String getEndMinute() {
        return endMinute;
    }

    public String getStartHour() {
        return startHour;
    }

    public String getStartMinute() {
        return startMinute;
    }

    public String getTimeType() {
        return timeType;
    }

    /**
     * Maps "1", "2" or "3" to a schedule label and any other text to "", since there is no default
     * branch. These codes differ from the "10", "20", "30" that UserBean.getWorkTypeStr reads, so
     * a timeType value passed there yields "". A null timeType throws NullPointerException.
     */
    public String getTimeTypeName() {
        String name = "";
        switch (timeType) {
            case "1":
                name = "每天";
                break;
            case "2":
                name = "工作日";
                break;
            case "3":
                name = "周六，周日";
                break;
        }
        return name;
    }

    public void setAttTimeId(String attTimeId) {
        this.attTimeId = attTimeId;
    }

    public void setAttendantId(String attendantId) {
        this.attendantId = attendantId;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(String endMinute) {
        this.endMinute = endMinute;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(String startMinute) {
        this.startMinute = startMinute;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
