/*
 * Serializable record of an exam submission: certificate and verify state, photo, record id,
 * submission time, recipient name, phone and address, total score, address id and examine status.
 * Three getters substitute a value for null: getAddrId and getCertificateId give "", and
 * getIsVerify gives "0". The rest return fields as they are, null included. Implementing
 * Serializable lets the record be put into an Intent or Bundle extra.
 */
package com.draritor.escortservice.bean;

import java.io.Serializable;

public class ExaminationBean implements Serializable {

    public String certificateId;
    public String isVerify;
    public String photoUrl;
    public String examRecordId;
    public String submissionTime;
    public String recipientPhone;
    public String recipientName;
    public String region;
    public String detailedAddress;
    public String totalScore;
    public String addrId;
    public String examineStatus;

    public String getAddrId() {
        // For example, a bean filled without addrId returns "" here, so string calls on the result
        // don't fail on null.
        return addrId==null?"":addrId;
    }
    public String getCertificateId() {
        return certificateId==null?"":certificateId;
    }
    public String getDetailedAddress() {
        // Unlike getAddrId, getCertificateId and getIsVerify, this returns null when unset.
        return detailedAddress;
    }

    public String getExamRecordId() {
        return examRecordId;
    }

    public String getExamineStatus() {
        return examineStatus;
    }

    public String getIsVerify() {
        // An unset isVerify reads as "0", and setIsVerify(null) has the same effect on this
        // getter.
        return isVerify==null?"0":isVerify;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public String getRegion() {
        return region;
    }

    public String getSubmissionTime() {
        return submissionTime;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setExamRecordId(String examRecordId) {
        this.examRecordId = examRecordId;
    }

    public void setExamineStatus(String examineStatus) {
        this.examineStatus = examineStatus;
    }

    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSubmissionTime(String submissionTime) {
        this.submissionTime = submissionTime;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
