/*
 * Splits a file name at its last dot.
 */
package com.lannoren.appmakerstorenative.utils;

/**
 * File name helpers.
 */
public class FilenameUtils {

    /**
     * The text after the last dot of the name, as written ("party.JPG" gives "JPG"); empty when
     * the name has no dot.
     */
    public static String getExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // Only the last dot counts, so "archive.tar.gz" gives "gz"; a trailing dot gives empty
        // text.
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
