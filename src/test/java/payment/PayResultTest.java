/*
 * Checks that PayResult and AuthResult read the payment SDK's result map: resultStatus and result
 * pass through as given, and AuthResult with true reads result_code and auth_code from the
 * key=value pairs in result.
 */
package payment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class PayResultTest {

    @Test
    public void readsStatusAndResultFromTheSdkMap() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
        raw.put("memo", "");

        PayResult result = new PayResult(raw);

        assertEquals("9000", result.getResultStatus());
        assertEquals("{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}", result.getResult());
    }

    @Test
    public void cancelledPaymentKeepsItsStatus() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "6001");
        raw.put("result", "");
        // A cancel status with an empty result and a non-empty memo is still read as given.
        raw.put("memo", "用户取消");

        assertEquals("6001", new PayResult(raw).getResultStatus());
    }

    @Test
    public void authResultReadsCodesFromTheResultPairs() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        // Values here are quoted; the assertions expect 200 and the code without their quotes.
        raw.put("result", "success=\"true\"&auth_code=\"d9d1b5acc5d6\"&result_code=\"200\"&user_id=\"2088\"");

        AuthResult result = new AuthResult(raw, true);

        assertEquals("9000", result.getResultStatus());
        assertEquals("200", result.getResultCode());
        assertEquals("d9d1b5acc5d6", result.getAuthCode());
    }
}
