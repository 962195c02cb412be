/*
 * Serializable fastjson model of zimId, zimData and externParam, with externParam held as a plain
 * string, not a map.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public final class ZimValidateParams implements Serializable {
    @JSONField(name = "externParam")
    public String externParam;
    @JSONField(name = "zimData")
    public String zimData;
    @JSONField(name = "zimId")
    public String zimId;
}
