/*
 * Pairs a blob payload with its meta info under the JSON keys blob and meta.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

public final class MetaBlobHolder {
    @JSONField(name = "blob")
    public BlobPayload blob;
    @JSONField(name = "meta")
    public MetaInfo meta;
}
