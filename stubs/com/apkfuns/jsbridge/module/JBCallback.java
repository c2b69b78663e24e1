// Stand-in for JsBridge (com.apkfuns.jsbridge): the page's callback function; apply calls it with
// the given values.
package com.apkfuns.jsbridge.module;

public interface JBCallback {

    void apply(Object... args);
}
