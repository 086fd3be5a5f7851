/*
 * Splits an Alipay result string on semicolons and keeps the braced values of its resultStatus and
 * memo entries. Keys it does not recognize are ignored, and missing or malformed entries leave the
 * matching field null.
 */
package app.pay;

import android.text.TextUtils;

/**
 * The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}": its status
 * (9000 paid, 8000 being confirmed, anything else not paid) and its memo.
 */
public class PayResult {
    private String resultStatus;
    private String memo;

    public PayResult(String rawResult) {
        // Null or empty input leaves both fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Parts are read in order, so a repeated key keeps its last value.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = getValue(part, "memo");
            }
        }
    }

    /** The text between the braces of key={value}. */
    private static String getValue(String content, String key) {
        String prefix = key + "={";
        // Uses the last brace, so inner braces stay in the value. For example, memo={a}b} gives
        // a}b.
        int end = content.lastIndexOf("}");
        // This rejects a missing closing brace, where end is -1. For memo={}, end is 6, the prefix
        // length, which gives an empty string.
        if (!content.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
