// Stand-in for the multimedia client's server address base
// (com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.config.ServerAddress), part of the
// face verification SDK, not reachable here. Subclasses set the hosts: a upload, c download, e api.
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.config;

public class ServerAddress {
    public String a;
    public String c;
    public String e;
}
