/*
 * Runs an Alipay payment off the calling thread and reports the outcome to a Handler supplied by
 * the caller. pay2 builds a PayTask from the stored context and calls pay on a new thread, then
 * posts the raw result string to payHandler. payHandler parses that string with PayResult, shows a
 * toast chosen by the status code, and calls notifyResult, which hands a Boolean to
 * callbackHandler about 300 ms later. payHandler uses the no-argument Handler constructor, so it
 * binds to the Looper of the thread that constructs the manager, and its messages are handled
 * there.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

/**
 * @description AlipayManager
 */
public class AlipayManager {

    private Context context;
    private Handler payHandler;
    /**
     * Also used as msg.what on the caller's handler, so the caller sees what == 1 with a Boolean
     * in msg.obj.
     */
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_PAY_CONFIRM = 2;
    private Handler callbackHandler;

    public AlipayManager(Context context, Handler handler) {
        this.context = context;
        this.callbackHandler = handler;

        payHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PAY_RESULT:
                        // msg.obj is the raw String returned by PayTask.pay in pay2.
                        PayResult payResult = new PayResult((String) msg.obj);
                        String resultStatus = payResult.getResultStatus();
                        String resultMemo = payResult.getMemo();

                        // Only status "9000" sets this to true; "8000" (result still being
                        // confirmed) and every other code report false to the caller.
                        boolean paySuc = false;

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(AlipayManager.this.context, "支付成功", Toast.LENGTH_SHORT).show();
                            paySuc = true;

                        } else {
                            // 支付结果确认中
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(AlipayManager.this.context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            } else {
                                // 其他值显示返回的结果说明
                                Toast.makeText(AlipayManager.this.context, resultMemo, Toast.LENGTH_SHORT).show();
                            }
                        }

                        notifyResult(paySuc);
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * 支付宝支付业务
     */
    public void pay2(final String payInfo) {
        // The context must be an Activity, or this cast throws ClassCastException before any
        // thread starts.
        final Activity activity = (Activity) context;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo);

                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // PayTask.pay blocks until the user finishes paying, so it runs on its own thread and
        // returns its result through payHandler.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private void notifyResult(final boolean isSuc) {

        // The delayed runnable sends a second message to the same handler, so the caller's
        // handleMessage receives what = MSG_PAY_RESULT and obj = isSuc about 300 ms after the
        // toast.
        callbackHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = isSuc;
                callbackHandler.sendMessage(msg);
            }
        }, 300);
    }
}
