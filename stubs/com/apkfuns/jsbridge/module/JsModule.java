// Stand-in for JsBridge (com.apkfuns.jsbridge): a group of native methods that a page reaches as
// window.<module name>.<method>(args..., callback).
package com.apkfuns.jsbridge.module;

public abstract class JsModule {

    public abstract String getModuleName();
}
