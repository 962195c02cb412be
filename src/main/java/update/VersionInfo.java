/*
 * Plain public fields filled by the parser and read directly by UpdateChecker, with no checks or
 * defaults beyond Java's zero values.
 */
package update;

/**
 * One published version of the app, as a ResultParser builds it for UpdateChecker.
 */
public class VersionInfo {
    public boolean hasUpdate;//有新版本
    public boolean ignorable;//用户可忽略此版本
    public boolean forceUpdate;//强制更新，不能推迟
    public String description;//更新说明
    public int versionCode;
    public String versionName;
    public String downloadUrl;//安装包地址
    public int apkSize;//安装包字节数
    public String md5;//安装包md5
}
