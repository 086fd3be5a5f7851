/*
 * Writes the device id through FileUtils under the name DeviceId with the application context, and
 * reads it back from that same name.
 */
package app.device;

import com.MyApplication;
import com.zaltano.framework.util.FileUtils;

public class DeviceIdStore {
    public static final String DEVICE_ID_KEY = "DeviceId";
    /** 保存deviceId */
    public static boolean saveDeviceId(String deviceId) {
        return FileUtils.writeFile(MyApplication.getAppContext(), DEVICE_ID_KEY, deviceId);
    }
    public static String getDeviceId() {
        return FileUtils.readFile(MyApplication.getAppContext(), DEVICE_ID_KEY);
    }
}
