/*
 * Delivers an SMS code check's outcome: a response or a failure message.
 */
package face.verify;

public interface SmsCodeCallback {
    void onSuccess(CheckSmsCodeResponse response);

    void onFailure(String message);
}
