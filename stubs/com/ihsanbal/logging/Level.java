// Stand-in for LoggingInterceptor (com.ihsanbal.logging): how much the interceptor logs.
package com.ihsanbal.logging;

/**
 * Only NONE and BASIC exist here, while the library's Level also offers HEADERS and BODY for
 * logging headers and bodies.
 */
public enum Level {
    /** Nothing. */
    NONE,
    /** The request line, and the response code, message, URL and time taken. */
    BASIC
}
