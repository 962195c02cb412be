// Stand-in for the mPaaS transport extension manager (com.alipay.mobile.common.transport.ext, kept
// under the obfuscated name the code uses), part of the face verification SDK, not reachable here.
// d() is the single instance; e() its socket tester, whose b(ip, port) times a TCP connect.
package com.alipay.mobile.common.transport.ext;

import java.net.InetSocketAddress;
import java.net.Socket;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final SocketTester tester = new SocketTester();

    public static b_2 d() {
        return INSTANCE;
    }

    public SocketTester e() {
        return tester;
    }

    public static class SocketTester {
        /** Milliseconds a TCP connect to ip:port takes, or -1 when it fails within 5000 ms. */
        public int b(String ip, int port) {
            long begin = System.currentTimeMillis();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, port), 5000);
                return (int) (System.currentTimeMillis() - begin);
            } catch (Exception e) {
                return -1;
            }
        }
    }
}
