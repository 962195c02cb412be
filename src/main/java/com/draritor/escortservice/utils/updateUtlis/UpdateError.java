/*
 * Carries an update failure as an exception whose int code gives the cause; the optional detail is
 * stored as the Exception message and shown after the code by toString.
 */
package com.draritor.escortservice.utils.updateUtlis;

/**
 * Why an update check or download failed: a code and, where there is one, a detail text.
 * Codes: 2004 the check request failed, 2005 the check answered with an HTTP status other than
 * 200 (the detail), 2006 the answer could not be parsed, 3001 the download failed, 3002 the
 * downloaded file does not match its md5.
 */
public class UpdateError extends Exception {
    public static final int CHECK_PARSE = 2006;
    public static final int DOWNLOAD_FAILED = 3001;
    public static final int DOWNLOAD_MD5 = 3002;

    /**
     * Set once in the constructor from any int, including codes that have no constant here, such
     * as 2004 and 2005.
     */
    public final int code;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        // For example, new UpdateError(3002) prints "UpdateError 3002", and new UpdateError(2005,
        // "404") prints "UpdateError 2005: 404".
        return "UpdateError " + code + (getMessage() == null ? "" : ": " + getMessage());
    }
}
