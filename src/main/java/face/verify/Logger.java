/*
 * Adds the "FaceVerify." prefix, so tag("download") gives "FaceVerify.download".
 */
package face.verify;

public final class Logger {
    /**
     * Log tag for the given part of the face verification code.
     */
    public static String tag(String name) {
        return "FaceVerify." + name;
    }
}
