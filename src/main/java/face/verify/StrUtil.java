/*
 * Starts a StringBuilder already holding the given prefix, for chained appends.
 */
package face.verify;

public final class StrUtil {
    public static StringBuilder start(String prefix) {
        return new StringBuilder(prefix);
    }
}
