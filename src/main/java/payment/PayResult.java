/*
 * Copies the two entries of the SDK's result map into fields at construction; the getters only
 * read them.
 */
package payment;

import java.util.Map;

/**
 * The outcome of an Alipay payV2 call, read from the map the SDK returns. resultStatus is the
 * status code ("9000" paid, "8000" processing, "4000" failed, "5000" repeated request, "6001"
 * cancelled by the user, "6002" network error); result is the SDK's result text.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // With a null map, or with missing keys, the getters return null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
