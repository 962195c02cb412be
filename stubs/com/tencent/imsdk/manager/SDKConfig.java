// Stand-in for the Tencent IM SDK (com.tencent.imsdk), an IM service not reachable here: SDK settings.
package com.tencent.imsdk.manager;

public class SDKConfig {
    public long sdkAppId;
}
