/*
 * Null-safe emptiness tests: null counts as empty, so callers need no separate null check before
 * iterating.
 */
package com.zaltano.framework.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks for collections and maps.
 */
public class CollectionUtil {

    /** True when the collection is null or has no elements. */
    public static boolean isEmpty(Collection<?> collection) {
        // The || short-circuits, so isEmpty is never called on a null collection.
        return collection == null || collection.isEmpty();
    }

    /** True when the map is null or has no entries. */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /** True when the map is null or has no entries. */
    public static boolean isMapEmpty(Map<?, ?> map) {
        // Same test and result as isEmpty(Map), under another name.
        return map == null || map.isEmpty();
    }
}
