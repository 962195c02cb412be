/*
 * Holds an immutable pair of an envelope string and a body string. The body can be parsed on
 * demand into a JSON object.
 */
package app.message;

import android.text.TextUtils;

import org.json.JSONObject;

import util.Logger;

/**
 * 类似一个信封。
 * 由信封和信的内容组成。
 */
public final class Letter {

    public final String envelope;

    public final String body;

    public Letter(String envelope, String content) {
        this.envelope = envelope;
        this.body = content;
    }

    // ====================内容====================
    public String getBody() {
        return body;
    }

    // ====================信封====================
    public String getEnvelope() {
        return this.envelope;
    }

    // ====================解析内容====================
    public JSONObject parseBody() {
        // Both null and empty bodies return null without trying to parse.
        if (TextUtils.isEmpty(this.body)) {
            return null;
        }
        JSONObject object = null;
        try {
            object = new JSONObject(this.body);
        } catch (Exception exp) {
            // Malformed JSON is only logged, so callers get null rather than an exception.
            Logger.d(exp);
        }
        return object;
    }

    // ====================重写====================

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", this.envelope, this.body);
    }
}
