// Stand-in for LoggingInterceptor (com.ihsanbal.logging): an okhttp3 Interceptor that adds the
// builder's headers to every request and logs each exchange at the builder's level.
package com.ihsanbal.logging;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            requestBuilder.header(header.getKey(), header.getValue());
        }
        Request request = requestBuilder.build();
        if (builder.level == Level.NONE) {
            return chain.proceed(request);
        }
        // Any level other than NONE gets the same two lines here, the request's method and url and
        // the response's code, message, url and time, so HEADERS and BODY behave like BASIC in
        // this stub, whereas the library also logs headers and bodies at those levels.
        log(builder.requestTag, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        log(builder.responseTag, "<-- " + response.code() + " " + response.message() + " "
                + response.request().url() + " (" + ms + "ms)");
        return response;
    }

    private void log(String tag, String message) {
        Platform.get().log(builder.logType, tag + ": " + message, null);
    }

    public static class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();
        private Level level = Level.BASIC;
        private int logType = Platform.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /** The platform log priority, e.g. Platform.INFO. */
        public Builder log(int type) {
            this.logType = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
