/*
 * Packs a string's character-code sum and a numeric id into one int notification id. A null or
 * empty notifyClass falls back to this class's simple name.
 */
package com.zaltano.framework.util;

import android.text.TextUtils;

public final class NotificationIdCreator {

    public static String typeCode = "7";

    public static int createNotificationId(String notifyClass, int id) {
        if (TextUtils.isEmpty(notifyClass)) {
            notifyClass = NotificationIdCreator.class.getSimpleName();
        }
        int classCode = 0;
        for (int i = 0, len = notifyClass.length(); i < len; i++) {
            classCode += (int) notifyClass.charAt(i);
        }
        // Only the low 8 bits of the sum survive the shift, and id keeps its low 24 bits: a sum of
        // 131 with id 5 gives 0x83000005, a negative int.
        classCode = (classCode << 24) | (0x00FFFFFF & id);

        AspLog.log("NotificationIDCreator", "generateNotificationID--notifyClass=" +
                        notifyClass + ", id=" +
                        id + ", notifyId=" +
                        classCode);

        return classCode;
    }

    public static int createNotificationId(String notifyClass, long id) {
        return createNotificationId(notifyClass, (int) (id & 0x00FFFFFF));
    }
}
