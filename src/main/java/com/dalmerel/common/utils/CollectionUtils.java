package com.dalmerel.common.utils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean hasData(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean hasData(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean hasData(Object[] array) {
        return array != null && array.length > 0;
    }
}
