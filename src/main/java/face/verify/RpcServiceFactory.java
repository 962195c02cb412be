/*
 * Turns a service interface into a dynamic proxy. Every call on it runs invoke on the caller's
 * thread: invoke serializes the arguments through the client, posts them, waits for the reply and
 * parses it into the method's return type.
 */
package face.verify;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Makes RPC interfaces whose calls are posted as JSON to the gateway url: the operation type is
 * the method name, the body the arguments each wrapped under "_requestBody", and the JSON reply is
 * read as the method's return type.
 */
public final class RpcServiceFactory {
    public final Context context;
    public final String url;
    public final String sign;
    public final String pid;
    public final boolean needSign;
    public final BodyWrappingRpcClient client;

    public RpcServiceFactory(Context context, String url, String sign, String pid, boolean needSign) {
        this.context = context;
        this.url = url;
        this.sign = sign;
        this.pid = pid;
        this.needSign = needSign;
        // The gateway url is handed to the client, and invoke posts to the url in the client's
        // config.
        this.client = new BodyWrappingRpcClient(new com.alipay.mobile.common.rpc.d_2(url));
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) {
        // Proxy passes null args for a method without parameters; an empty array is used instead.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> invoke(method, args == null ? new Object[0] : args));
    }

    private Object invoke(Method method, Object[] args) throws Exception {
        // The Operation-Type header and the request bytes both come from the returned object.
        f3.d_2 serializer = client.getSerializer(method, args, method.getName(), 0, null, null);
        HttpURLConnection connection = (HttpURLConnection) new URL(client.config.url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting may take up to 10 s and each read up to 30 s; going over either limit
            // throws.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Operation-Type", serializer.operationType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(serializer.packet());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws for a status of 400 or more; the interface methods declare no
            // checked exception, so the caller receives it wrapped in
            // UndeclaredThrowableException.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            // The reply is decoded as UTF-8, and fastjson maps it onto the declared return type.
            return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8), method.getReturnType());
        } finally {
            // Disconnect runs on success and failure alike.
            connection.disconnect();
        }
    }
}
