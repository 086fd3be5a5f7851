package server;

import java.util.Map;

/**
 * Device and app methods (api/ClientApi, api/FeedbackApi): device registration, the version check
 * against the stored newest version, and feedback.
 */
final class ClientMethods {

    /** ResultClientVersionCheck.type: 1 newest, 2 upgrade offered, 3 upgrade required. */
    static final int VERSION_NEWEST = 1;
    static final int VERSION_UPGRADE = 2;
    static final int VERSION_FORCE = 3;

    private ClientMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("client.reg", ClientMethods::registerClient);
        methods.put("client.version.check", ClientMethods::checkVersion);
        methods.put("feedback.add", ClientMethods::addFeedback);
    }

    /** ResultClientReg.Result. */
    record Registered(String deviceId) {
    }

    /** ResultClientVersionCheck.Result. */
    record VersionCheck(String newestVersion, String currentVersion, String updateUrl, int type, String memo,
                        String title) {
    }

    /**
     * deviceToken, imei, imsi, os, osVersion, osSn, model, product, appVersion, mac, appType ->
     * Registered. A device is known by imei and app type; a known one keeps its id.
     */
    static Object registerClient(Rpc.Call call) {
        String imei = call.str("imei");
        String appType = call.str("appType");
        Data.Device device = null;
        for (Data.Device d : call.data().devices) {
            if (d.imei != null && d.imei.equals(imei) && d.appType != null && d.appType.equals(appType)) {
                device = d;
                break;
            }
        }
        long now = System.currentTimeMillis();
        if (device == null) {
            device = new Data.Device();
            device.deviceId = call.store.randomHex(16);
            device.imei = imei;
            device.appType = appType;
            device.regTime = now;
            call.data().devices.add(device);
        }
        device.deviceToken = call.str("deviceToken");
        device.imsi = call.str("imsi");
        device.os = call.str("os");
        device.osVersion = call.str("osVersion");
        device.osSn = call.str("osSn");
        device.model = call.str("model");
        device.product = call.str("product");
        device.appVersion = call.str("appVersion");
        device.mac = call.str("mac");
        device.updateTime = now;
        return new Registered(device.deviceId);
    }

    /**
     * appType, clientVersion -> VersionCheck against the stored entry of the app type; without an
     * entry the client counts as newest.
     */
    static Object checkVersion(Rpc.Call call) {
        String appType = call.str("appType");
        String current = call.str("clientVersion");
        Data.ClientVersion entry = null;
        for (Data.ClientVersion v : call.data().clientVersions) {
            if (v.appType != null && v.appType.equals(appType)) {
                entry = v;
                break;
            }
        }
        if (entry == null) {
            return new VersionCheck(current, current, null, VERSION_NEWEST, null, null);
        }
        int type;
        if (compare(current, entry.newestVersion) >= 0) {
            type = VERSION_NEWEST;
        } else if (entry.minVersion != null && compare(current, entry.minVersion) < 0) {
            type = VERSION_FORCE;
        } else {
            type = VERSION_UPGRADE;
        }
        return new VersionCheck(entry.newestVersion, current, call.url(entry.updateUrl), type, entry.memo,
                entry.title);
    }

    /** ak, content, appType -> State; the feedback is stored. */
    static Object addFeedback(Rpc.Call call) {
        Data.User user = call.user();
        String content = call.required("content");
        Data.Feedback feedback = new Data.Feedback();
        long max = 0;
        for (Data.Feedback f : call.data().feedbacks) {
            max = Math.max(max, f.feedbackId);
        }
        feedback.feedbackId = max + 1;
        feedback.userId = user.userId;
        feedback.content = content.trim();
        feedback.appType = call.str("appType");
        feedback.createTime = System.currentTimeMillis();
        call.data().feedbacks.add(feedback);
        SchoolServer.log("feedback " + feedback.feedbackId + " from user " + user.userId + ": " + feedback.content);
        return new AccountMethods.State(true);
    }

    /** Compares dotted versions number by number ("1.0" = "1.0.0" < "1.0.1" < "1.2"); null is oldest. */
    static int compare(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0;
            long q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
