/*
 * Holds a zim id, a data string and a string map of external parameters; toString prints a fixed
 * type label and these fields.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public final class ZimValidateRequest {
    @JSONField(name = "externParam")
    public Map<String, String> externParam;
    @JSONField(name = "zimData")
    public String zimData;
    @JSONField(name = "zimId")
    public String zimId;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("com.alipay.bis.common.service.facade.gw.zim.ZimValidateJsonGwRequest{zimId='");
        sb.append(this.zimId);
        // For zimData "abcd" the output holds data='[length=4]', and a null payload prints
        // data='null'.
        sb.append("', data='");
        // Only the length of the payload is printed, not its content
        sb.append(this.zimData == null ? "null" : new StringBuilder().append("[length=").append(this.zimData.length()).append("]").toString());
        sb.append("', bizData='");
        // Unlike zimData, externParam is printed through its own toString.
        sb.append(this.externParam);
        sb.append("'");
        sb.append('}');
        return sb.toString();
    }
}
