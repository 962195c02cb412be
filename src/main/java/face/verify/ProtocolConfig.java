/*
 * Holds a protocol block decoded from JSON, in which androidcfg is itself a JSON string. That
 * string is decoded only when parseAndroidConfig is called, and isValid reports whether an
 * AndroidClientConfig is present.
 */
package face.verify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public final class ProtocolConfig {
    @JSONField(name = "type")
    public int type;

    @JSONField(name = "androidcfg")
    public String androidcfg;

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "expireTime")
    public String expireTime;

    @JSONField(name = "sampleMode")
    public int sampleMode;

    public AndroidClientConfig androidClientConfig;

    /**
     * Replaces any earlier config, so isValid reflects only the latest parse or setter call.
     */
    public final void parseAndroidConfig(String androidcfg) {
        androidClientConfig = JSON.parseObject(androidcfg, AndroidClientConfig.class);
    }

    public AndroidClientConfig getAndroidClientConfig() {
        return androidClientConfig;
    }

    public boolean isValid() {
        return androidClientConfig != null;
    }

    public void setAndroidClientConfig(AndroidClientConfig config) {
        androidClientConfig = config;
    }
}
