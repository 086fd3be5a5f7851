// Stand-in for the Umeng push SDK: one push message as read from its JSON payload.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A push message: its raw JSON, the body's text and ticker, and the extra key/value pairs.
 */
public class UMessage {
    public String text;
    public String ticker;
    public Map<String, String> extra;
    /**
     * True when the notification was clicked, false when it was dismissed.
     */
    public boolean clickOrDismiss;

    private final JSONObject raw;

    /**
     * Reads a payload of the form {"body":{"text":..,"ticker":..},"extra":{key: value, ..}}.
     */
    public UMessage(JSONObject raw) {
        this.raw = raw;
        // Only the body's text and ticker and the extra pairs are read; the SDK's UMessage also
        // reads title, after_open, custom and more.
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            text = body.optString("text", null);
            ticker = body.optString("ticker", null);
        }
        JSONObject extraJson = raw.optJSONObject("extra");
        if (extraJson != null) {
            extra = new HashMap<String, String>();
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
