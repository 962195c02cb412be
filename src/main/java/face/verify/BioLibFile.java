/*
 * Holds a library-file descriptor that fastjson reads from JSON, and exposes it through
 * TokenSource. savePath serves as the zim id, fileName as the biz number, md5 as the token, and
 * url as the URL. The arch and version fields are read by nothing here except toString.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

public final class BioLibFile implements TokenSource {
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "arch")
    private String arch;
    @JSONField(name = "md5")
    private String md5;
    @JSONField(name = "version")
    private String version;
    @JSONField(name = "fileName")
    private String fileName;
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
     * Prints every field, md5 and savePath included, in the order fileName, url, arch, md5,
     * version, savePath.
     */
    @Override
    public final String toString() {
        return "BioLibFile{" +
                "fileName='" + fileName + '\'' +
                ", url='" + url + '\'' +
                ", arch='" + arch + '\'' +
                ", md5='" + md5 + '\'' +
                ", version='" + version + '\'' +
                ", savePath='" + savePath + '\'' +
                '}';
    }
}
