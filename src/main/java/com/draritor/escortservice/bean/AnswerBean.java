/*
 * Pairs one questionId with the userAnswer given. Both are strings left null until their setters
 * run.
 */
package com.draritor.escortservice.bean;

/**
 * 考试答案实体类，以 JSON 数组提交
 */
public class AnswerBean {
    public String questionId;//题目ID
    public String userAnswer;//用户答案

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
