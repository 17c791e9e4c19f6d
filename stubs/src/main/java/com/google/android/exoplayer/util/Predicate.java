// Stand-in for ExoPlayer r1's Predicate: a test on one value.
package com.google.android.exoplayer.util;

public interface Predicate<T> {

    boolean evaluate(T input);
}
