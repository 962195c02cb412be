/*
 * JSON report payload, with each field mapped to an explicit key through fastjson annotations.
 * String fields default to empty strings, while vContent stays null unless it is set.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

public final class ReportPayload {
    @JSONField(name = "content")
    public String content = "";
    @JSONField(name = "contentSig")
    public String contentSig = "";
    @JSONField(name = "behavLog")
    public String behavLog = "";
    @JSONField(name = "behavLogSig")
    public String behavLogSig = "";
    @JSONField(name = "bisToken")
    public String bisToken = "";

    @JSONField(name = "vContent")
    public VContent vContent;

    /**
     * Nested object serialized under "vContent"; its fields default to null.
     */
    public static final class VContent {
        @JSONField(name = "vContentPath")
        public String vContentPath;
        @JSONField(name = "vContentSig")
        public String vContentSig;
        @JSONField(name = "vContentInfo")
        public String vContentInfo;
    }
}
