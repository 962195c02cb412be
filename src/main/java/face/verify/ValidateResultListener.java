/*
 * Success carries no data; failure carries retCodeSub, retMessageSub and srvRes as text.
 */
package face.verify;

/**
 * Told the outcome of the face validation.
 */
public interface ValidateResultListener {
    void onSuccess();

    void onValidateFail(String retCodeSub, String retMessageSub, String srvRes);
}
