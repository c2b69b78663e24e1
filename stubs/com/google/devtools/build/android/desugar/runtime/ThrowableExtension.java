// Stand-in for the desugar runtime's ThrowableExtension (com.google.devtools.build.android.desugar.runtime):
// prints a throwable's stack trace, suppressed ones included, as Throwable itself does.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
