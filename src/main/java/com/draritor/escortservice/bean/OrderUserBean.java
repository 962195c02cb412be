package com.draritor.escortservice.bean;

/**
 * 用户实体类
 */
public class OrderUserBean {
    /**
     * Every field defaults to "" so an absent uid, nickname or avatar reads as empty, never null.
     */
    public String uid = "";//用户ID
    public String nickName = "";//用户昵称
    public String pic = "";//用户头像，

    /**
     * The chat id of this user is the user id.
     */
    public String getId() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPic() {
        return pic;
    }

    public String getUid() {
        return uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
