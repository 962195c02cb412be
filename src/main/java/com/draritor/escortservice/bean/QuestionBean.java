/*
 * Holds one survey question with its options and the user's answer. options starts as an empty
 * list, so callers can add to it without a null check, but setOptions replaces the list and can
 * leave it null.
 */
package com.draritor.escortservice.bean;

import java.util.ArrayList;

/**
 * 问题实体类
 */

public class QuestionBean {
    public String id;//问题ID
    public String questionText;//问题内容
    public String questionType;//问题类型：1.单选 2.多选
    /**
     * Several choices are joined with commas, so choices "a" and "b" become "a,b"; splitting on
     * "," recovers them, and the default "" means nothing is chosen yet.
     */
    public String userAnswer = "";//用户选择的问题 多个用,连接
    public ArrayList<OptionBean> options = new ArrayList<>();//答案列表

    public String getId() {
        return id;
    }

    public ArrayList<OptionBean> getOptions() {
        return options;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptions(ArrayList<OptionBean> options) {
        this.options = options;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
