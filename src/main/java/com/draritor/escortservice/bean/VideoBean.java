/*
 * Holds one video's details as public mutable fields with plain getters and setters that neither
 * check nor convert values. Durations are ints and default to 0, while every other field is a
 * String that stays null until set.
 */
package com.draritor.escortservice.bean;

public class VideoBean {
    public String courseId;
    public String videoTitle;
    /**
     * Nothing here keeps watchedDuration at or below totalDuration or guards a totalDuration of 0,
     * so any ratio of the two must handle both cases itself.
     */
    public int totalDuration;
    public String id;
    public String videoImage;
    public String videoDescription;
    public int watchedDuration;
    /**
     * isFree and status are also Strings with no default, so checks on them compare text.
     */
    public String isFree;
    public String status;
    /**
     * A String here, unlike the int isBuy in StudyBean, so an unset value is null rather than 0.
     */
    public String isBuy;
    public String videoUrl;

    public String getCourseId() {
        return courseId;
    }

    public String getId() {
        return id;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWatchedDuration() {
        return watchedDuration;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWatchedDuration(int watchedDuration) {
        this.watchedDuration = watchedDuration;
    }
}
