/*
 * Holds a title and a state that start as empty strings, so their getters return "" rather than
 * null until a setter passes null, plus a private start flag that begins false.
 */
package com.draritor.escortservice.bean;

public class TitleBean {
    public String title = "";
    public String state = "";
    private boolean isStart = false;

    public String getState() {
        return this.state;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isStart() {
        return this.isStart;
    }

    public void setStart(boolean start) {
        this.isStart = start;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
