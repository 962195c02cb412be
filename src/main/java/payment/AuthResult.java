/*
 * Parses the raw authorisation map once, in the constructor, into three strings that the getters
 * then return. Any field that is not found stays null.
 */
package payment;

import java.util.Map;

/**
 * The outcome of an Alipay authV2 call. The map holds resultStatus and result; result is a
 * key=value list joined by '&' (success, result_code, auth_code, ...), from which result_code
 * ("200" when authorised) and auth_code are read. With removeBrackets the values lose the quote
 * marks or braces around them.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Example: result_code="200"&auth_code="abc" gives resultCode "200" with the quotes kept,
        // or 200 with removeBrackets. Pieces without '=' are skipped.
        for (String pair : result.split("&")) {
            // The first '=' splits the key from the value, so a value may itself contain '='. A
            // repeated key keeps its last value.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        // The length check keeps a lone quote or brace as it is; only one outer pair is removed.
        if (value.length() >= 2 && ((value.startsWith("\"") && value.endsWith("\""))
                || (value.startsWith("{") && value.endsWith("}")))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
