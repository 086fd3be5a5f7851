package com.zaltano.acc369common.global;

import com.MyApplication;

public class EditionUtils {
    
    /**
     * 判断是否是机构版本
     *
     * @return 如果 {@code MyApplication.appType} 的值以 {@code organ} 开头则返回 true，否则返回 false
     */
    public static boolean isOrganEdition() {
        // Throws if appType is null. The comparison is case-sensitive, so "Organ..." does not
        // count as the organ edition.
        return MyApplication.appType.startsWith("organ");
    }
    
    
}
