/*
 * Two JSON-bound options: photinusVideo maps to videoEnabled, and photinusType maps to type.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

public final class PhotinusOptions {
    @JSONField(name = "photinusVideo")
    public boolean videoEnabled;
    @JSONField(name = "photinusType")
    public int type;
}
