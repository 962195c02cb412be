/*
 * Measures latency as the wall-clock time to open a plain TCP connection to the host on port 80,
 * without a proxy, and reports priority 10.
 */
package net.galdatix;

import com.alipay.mobile.common.transport.utils.v_2;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import net.probe.LatencyProbe;

public class SocketLatencyProbe implements LatencyProbe {

    @Override
    public int measure(String host, int tmout) {
        long beginWait = System.currentTimeMillis();
        long endWait = 0;
        try (Socket s = new Socket()) {
            SocketAddress remoteaddr = new InetSocketAddress(host, 80);
            // The connect timeout is fixed at 5000 ms, and host resolution in the
            // InetSocketAddress constructor also falls inside the measured time; example: a
            // connect finishing 42 ms after beginWait returns 42, while a refused or timed-out
            // connect returns -1.
            s.connect(remoteaddr, 5000);
            endWait = System.currentTimeMillis();
            return (int) (endWait - beginWait);
        } catch (Exception e) {
            v_2.m("IPR_socketTest", e);
            return -1; // indicates service is not running or server is not reachable.

        }
    }

    @Override
    public boolean usesProxy() {
        return false;
    }

    @Override
    public int getPriority() {
        return 10;
    }
}
