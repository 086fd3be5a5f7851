/*
 * Sends the device token through ClientApi and, on the main thread, stores the device id from a
 * successful answer in both MyApplication.clientId and DeviceIdStore.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import api.ClientApi;
import app.device.DeviceIdStore;

import com.MyApplication;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.ResultClientReg;

/**
 * Registers this device and its push token with the server (client.reg) and keeps the device id
 * the server gives back, which later uploads send as their client id.
 */
public class PushRegistrar {

    public static void register(Context context, String deviceToken) {
        // The application context keeps the request from holding on to the caller's activity.
        ClientApi.getInstance().registerClient(context.getApplicationContext(), new RegisterHandler(), deviceToken);
    }

    private static class RegisterHandler extends Handler {
        RegisterHandler() {
            // Bound to the main looper so the answer is handled on the main thread, whichever
            // thread the request ends on.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // Only a successful answer carries the id; failures leave the last one in place.
            if (msg.what == R.id.doSuccess) {
                ResultClientReg.Result result = ((ResultClientReg) msg.obj).result;
                // An empty id is ignored, so an answer without one cannot wipe the stored id.
                if (!TextUtils.isEmpty(result.deviceId)) {
                    MyApplication.clientId = result.deviceId;
                    DeviceIdStore.saveDeviceId(result.deviceId);
                }
            }
        }
    }
}
