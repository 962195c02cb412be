/*
 * Plain x and y coordinates held as doubles, both zero until set.
 */
package com.draritor.escortservice.bean;

/**
 * 滑块验证码的坐标点，序列化为 {"x":..,"y":..} 后签名提交
 */
public class Point {
    public double x;
    public double y;

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
