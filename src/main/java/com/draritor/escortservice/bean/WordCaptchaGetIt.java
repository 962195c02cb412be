/*
 * Holds the data of a word captcha: a result flag, a secret key, a token, a Base64 image string
 * and a word list. All fields are private and reachable only through accessors; the flag defaults
 * to false and the rest to null, and setWordList stores the given list itself.
 */
package com.draritor.escortservice.bean;

import java.util.ArrayList;

public class WordCaptchaGetIt {

    private boolean result;
    private String secretKey;
    private String token;
    private String originalImageBase64;

    private ArrayList<String> wordList;


    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }


    public ArrayList<String> getWordList() {
        return wordList;
    }

    public boolean isResult() {
        return result;
    }

    public void setOriginalImageBase64(String originalImageBase64) {
        this.originalImageBase64 = originalImageBase64;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWordList(ArrayList<String> wordList) {
        this.wordList = wordList;
    }
}
