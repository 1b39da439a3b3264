package com.dorrotor.base_lib.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

    /**
     * True for null or no element.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True for null or no entry.
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * 0 for null.
     */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * Null for a null list or an index out of range.
     */
    public static <T> T getListItem(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * Equal when both are null or a.equals(b).
     */
    public static boolean objectEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
