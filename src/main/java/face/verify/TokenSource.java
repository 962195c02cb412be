/*
 * Supplies four strings, a biz number, token, URL and zim id, through getters only.
 */
package face.verify;

public interface TokenSource {
    String getBizNo();

    String getToken();

    String getUrl();

    String getZimId();
}
