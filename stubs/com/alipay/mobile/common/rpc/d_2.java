// Stand-in for the mPaaS RPC configuration (com.alipay.mobile.common.rpc, kept under the obfuscated
// name the code uses), part of the face verification SDK, not reachable here: holds the gateway url.
package com.alipay.mobile.common.rpc;

public class d_2 {
    public final String url;

    public d_2(String url) {
        this.url = url;
    }
}
