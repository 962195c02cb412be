/*
 * Holds one course's data as plain mutable fields, each readable directly and through a matching
 * getter and setter that neither check nor convert anything. The class is Serializable, so an
 * instance can be written out whole, including its list of teaching units; every other field is a
 * String or an int.
 */
package com.draritor.escortservice.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyBean implements Serializable {
    /**
     * Starts as an empty list rather than null, so callers can iterate or add before any setter
     * runs; setTeachingUnits can still replace it with null.
     */
    public ArrayList<String> teachingUnits = new ArrayList<>();
    public String totalLessons;
    public int totalDuration;
    public String courseTitle;
    public String isFree;
    public String price;
    public String onlineLearners;
    /**
     * An int here, so an unset value reads as 0, while VideoBean keeps its isBuy as a String that
     * reads as null.
     */
    public int isBuy;
    public String courseDescription;
    public String coverImageUrl;
    public String id;

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getId() {
        return id;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getOnlineLearners() {
        return onlineLearners;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the stored list itself, so changes made through the result also change this bean.
     */
    public ArrayList<String> getTeachingUnits() {
        return teachingUnits;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public String getTotalLessons() {
        return totalLessons;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setOnlineLearners(String onlineLearners) {
        this.onlineLearners = onlineLearners;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTeachingUnits(ArrayList<String> teachingUnits) {
        this.teachingUnits = teachingUnits;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setTotalLessons(String totalLessons) {
        this.totalLessons = totalLessons;
    }
}
