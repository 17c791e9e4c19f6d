/*
 * Maps a gadget key to a fragment class name inside this package and instantiates that class by
 * reflection. A key such as photo_gallery becomes the class PhotoGalleryMainFragment in the
 * subpackage photo_gallery, so each gadget's fragment must live in a subpackage named exactly like
 * its key.
 */
package com.lannoren.appmakerstorenative.gadgets;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.apache.commons.lang3.text.WordUtils;

public class GadgetLoader {

    private final static String PACKAGE_NAME = GadgetLoader.class.getPackage().getName();

    /**
     * Gadget key and class name compared by value, so it can serve as a hash map key; equals and
     * hashCode dereference both fields, so neither may be null.
     */
    static private class CacheKey {
        private String key;
        private String clazz;

        private CacheKey(String gadgetKey, String name) {
            key = gadgetKey;
            clazz = name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CacheKey cacheKey = (CacheKey) o;

            return clazz.equals(cacheKey.clazz) && key.equals(cacheKey.key);
        }

        @Override
        public int hashCode() {
            int result = key.hashCode();
            result = 31 * result + clazz.hashCode();
            return result;
        }
    }

    private static HashMap<CacheKey, Type> cache;

    /**
     * capitalizeFully treats '_' as a word separator and lowercases the rest, so news_feed becomes
     * News_Feed and then NewsFeed. A key without underscores is only capitalized: NEWS becomes
     * News.
     */
    private static String className(String key) {
        return WordUtils.capitalizeFully(key, '_').replace("_", "");
    }

    /**
     * Fragment.instantiate throws InstantiationException when the derived class is missing or has
     * no public no-argument constructor.
     */
    public static Fragment getFragmentByKey(Context context, String key, Bundle params)
            throws Fragment.InstantiationException {
        return Fragment.instantiate(context, getFragmentNameByKey(key), params);
    }

    public static String getFragmentNameByKey(String key) {
        return PACKAGE_NAME + "." + key + "." + className(key) + "MainFragment";
    }

    public static Fragment getFragmentByKey(Context context, String key)
            throws Fragment.InstantiationException {
        return GadgetLoader.getFragmentByKey(context, key, Bundle.EMPTY);
    }
}
