/*
 * Serializable fastjson model whose keys match the field names; missing keys leave hasNext false,
 * both integer codes 0, and strings and the map null.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

public final class ZimResponse implements Serializable {
    @JSONField(name = "extParams")
    public Map<String, String> extParams;
    @JSONField(name = "hasNext")
    public boolean hasNext = false;
    @JSONField(name = "nextProtocol")
    public String nextProtocol;
    @JSONField(name = "productRetCode")
    public int productRetCode = 0;
    @JSONField(name = "retCodeSub")
    public String retCodeSub;
    @JSONField(name = "retMessageSub")
    public String retMessageSub;
    @JSONField(name = "validationRetCode")
    public int validationRetCode = 0;
}
