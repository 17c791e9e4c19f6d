/*
 * Null-tolerant emptiness check for any collection, lists and sets alike.
 */
package com.lannoren.appmakerstorenative.utils;

import java.util.Collection;

public class ListUtils {

    /**
     * True for null and for an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
