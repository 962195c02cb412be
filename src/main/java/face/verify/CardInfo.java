/*
 * Carries one card number string, bound to the JSON key cardNum through fastjson.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

public final class CardInfo {
    @JSONField(name = "cardNum")
    private String cardNum;

    public String getCardNum() {
        return this.cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
