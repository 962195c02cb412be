/*
 * Model-file descriptor bound from JSON by fastjson. It answers TokenSource the same way
 * BioLibFile does: savePath is the zim id, fileName the biz number, md5 the token and url the URL.
 * It has no arch field, and version is used only by toString.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

public final class BioModelFile implements TokenSource {
    @JSONField(name = "fileName")
    private String fileName;
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "version")
    private String version;
    @JSONField(name = "md5")
    private String md5;
    @JSONField(name = "savePath")
    private String savePath;
    @Override
    public final String getZimId() {
        return savePath;
    }

    @Override
    public final String getBizNo() {
        return fileName;
    }

    @Override
    public final String getToken() {
        return md5;
    }

    @Override
    public final String getUrl() {
        return url;
    }
    /**
     * Unlike the library descriptor's output, this one has no arch entry.
     */
    @Override
    public final String toString() {
        return "BioModelFile{" +
                "url='" + url + '\'' +
                ", fileName='" + fileName + '\'' +
                ", md5='" + md5 + '\'' +
                ", version='" + version + '\'' +
                ", savePath='" + savePath + '\'' +
                '}';
    }
}
