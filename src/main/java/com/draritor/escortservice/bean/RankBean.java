/*
 * Holds one leaderboard row: the user's id, nickname and head picture, the total withdrawn amount
 * and the withdrawal time. Unlike most beans here, no field has a default, so each reads null
 * until set and display code must guard every one.
 */
package com.draritor.escortservice.bean;

/**
 * 排行榜实体类
 *
 */
public class RankBean {
    public String headPic;
    public String nickname;
    /**
     * The amount is text, so sorting rows by it needs parsing first; plain string order puts "9"
     * after "10".
     */
    public String totalWithdrawnAmount;
    public String userId;
    public String withdrawalTime;

    public String getHeadPic() {
        return headPic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTotalWithdrawnAmount() {
        return totalWithdrawnAmount;
    }

    public String getUserId() {
        return userId;
    }

    public String getWithdrawalTime() {
        return withdrawalTime;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTotalWithdrawnAmount(String totalWithdrawnAmount) {
        this.totalWithdrawnAmount = totalWithdrawnAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWithdrawalTime(String withdrawalTime) {
        this.withdrawalTime = withdrawalTime;
    }
}
