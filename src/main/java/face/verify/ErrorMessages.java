/*
 * With prefix "Init failed", sub code "E1" and message "timeout", format returns "Init failed(E1:
 * timeout)".
 */
package face.verify;

public final class ErrorMessages {
    /**
     * The prefix, followed by the server's sub code and message when there is a response.
     */
    public static String format(String prefix, CheckSmsCodeResponse response) {
        if (response == null) {
            return prefix;
        }
        return prefix + "(" + response.retCodeSub + ": " + response.retMessageSub + ")";
    }
}
