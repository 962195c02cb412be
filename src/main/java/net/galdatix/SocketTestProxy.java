/*
 * Delegates latency measurement for an ip and port to a library call, marks itself as proxy-using,
 * and reports priority 100.
 */
package net.galdatix;

import com.alipay.mobile.common.transport.utils.v_2;

import net.probe.LatencyProbe;

/**
 * 检测延时
 */
public class SocketTestProxy implements LatencyProbe {


    @Override
    public int measure(String ip, int port) {
        int time = -1;
        try {
            // If this call throws, time keeps its initial -1, which is what the caller receives.
            time = com.alipay.mobile.common.transport.ext.b_2.d().e().b(ip, port);
        } catch (Exception e) {
            v_2.e("IPR_SocketTestImpl", "SocketTestImpl exception", e);
        }
        return time;
    }

    @Override
    public boolean usesProxy() {
        return true;
    }

    @Override
    public int getPriority() {
        return 100;
    }
}
