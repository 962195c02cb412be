/*
 * One review: text, date, score, reviewer avatar URL and reviewer name.
 */
package com.draritor.escortservice.bean;

public class EvaluateBean {
    /**
     * 评论内容
     */
    public String content;
    /**
     * 评论日期
     */
    public String createTime;
    /**
     * 评论的评分
     */
    public String score;
    /**
     * 用户头像
     */
    public String userHeadUrl;
    /**
     * 评论的人的名字
     */
    public String username;


    /**
     * All fields start null, and the getters return them unchanged.
     */
    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The score is text, so callers that need a number have to parse it; unset, it comes back as
     * null.
     */
    public String getScore() {
        return score;
    }

    /**
     * The avatar address is stored as given, without checks.
     */
    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
