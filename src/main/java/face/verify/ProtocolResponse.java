/*
 * Decodes protocol text in two stages: a ProtocolConfig is built first, and it then decodes its
 * own androidcfg string.
 */
package face.verify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public final class ProtocolResponse {
    @JSONField(name = "content")
    public String content;

    @JSONField(name = "sign")
    public String sign;

    @JSONField(name = "protocolContent")
    public ProtocolConfig protocolContent;

    /**
     * Parses the argument, not the content field; the null check skips the second stage when
     * nothing was decoded.
     */
    public final void parseProtocol(String content) {
        protocolContent = JSON.parseObject(content, ProtocolConfig.class);
        if (protocolContent != null) {
            protocolContent.parseAndroidConfig(protocolContent.androidcfg);
        }
    }

    public boolean isValid() {
        return protocolContent != null && protocolContent.isValid();
    }
}
