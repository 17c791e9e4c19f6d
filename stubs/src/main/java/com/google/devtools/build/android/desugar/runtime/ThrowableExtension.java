// Stand-in for the runtime helper that Android's desugar tool adds to an APK (not a served library):
// printStackTrace, the one member the code calls, prints as Throwable itself does.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
