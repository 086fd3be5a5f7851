// Stand-in for the Alipay SDK: no payment page is opened and nothing is paid; every payment
// ends as cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * One Alipay payment, run off the main thread.
 */
public class PayTask {
    /** Result of a payment that was not made: status 6001, cancelled. */
    private static final String RESULT_NOT_PAID = "resultStatus={6001};memo={支付未完成};result={}";

    /**
     * The activity is ignored here; Alipay's own task opens its payment page from it.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Pays the order; answers with the result string "resultStatus={..};memo={..};result={..}",
     * here always not paid.
     */
    public String pay(String orderInfo) {
        return RESULT_NOT_PAID;
    }
}
