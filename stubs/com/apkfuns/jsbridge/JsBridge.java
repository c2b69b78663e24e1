// Stand-in for JsBridge (com.apkfuns.jsbridge): joins JsModules to a WebView.
//   JsBridge bridge = JsBridge.attach(webView, new NativeModule());   // once, after creating it
//   bridge.injectJs();                      // in the WebViewClient's onPageFinished of each page
// The page then calls window.<module>.<method>(args..., function (result) {...}): the call
// reaches the module's @JSBridgeMethod method of that name on the main thread (String, int,
// long, double and boolean arguments; a JBCallback parameter gets the page's function), and
// callback.apply(values) calls that function in the page.
package com.apkfuns.jsbridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class JsBridge {

    /** Name of the Java object the injected script talks to. */
    public static final String INTERFACE_NAME = "__JsBridgeNative";

    private final WebView webView;
    private final Map<String, JsModule> modules = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private JsBridge(WebView webView, JsModule... jsModules) {
        this.webView = webView;
        for (JsModule module : jsModules) {
            modules.put(module.getModuleName(), module);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static JsBridge attach(WebView webView, JsModule... modules) {
        JsBridge bridge = new JsBridge(webView, modules);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge, INTERFACE_NAME);
        return bridge;
    }

    /** Defines window.<module>.<method> in the page now shown. */
    public void injectJs() {
        webView.evaluateJavascript(script(), null);
    }

    /** The script that injectJs runs. */
    public String script() {
        StringBuilder js = new StringBuilder();
        js.append("(function(){var b=window.__JsBridge||(window.__JsBridge={n:0,cbs:{}});")
          .append("function f(m,n){return function(){var a=[];for(var i=0;i<arguments.length;i++){")
          .append("var x=arguments[i];if(typeof x==='function'){var id='cb'+(++b.n);b.cbs[id]=x;a.push({__cb:id});}")
          .append("else{a.push(x===undefined?null:x);}}")
          .append(INTERFACE_NAME).append(".call(m,n,JSON.stringify(a));};}");
        for (JsModule module : modules.values()) {
            String name = JSONObject.quote(module.getModuleName());
            js.append("var o=window[").append(name).append("]=window[").append(name).append("]||{};");
            for (Method method : module.getClass().getMethods()) {
                if (method.isAnnotationPresent(JSBridgeMethod.class)) {
                    String methodName = JSONObject.quote(method.getName());
                    js.append("o[").append(methodName).append("]=f(").append(name).append(",").append(methodName).append(");");
                }
            }
        }
        js.append("})();");
        return js.toString();
    }

    /** Called by the page's script: runs module.method with the JSON array of arguments. */
    @JavascriptInterface
    public void call(final String moduleName, final String methodName, final String argsJson) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                invoke(moduleName, methodName, argsJson);
            }
        });
    }

    private void invoke(String moduleName, String methodName, String argsJson) {
        JsModule module = modules.get(moduleName);
        if (module == null) {
            return;
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JSBridgeMethod.class)) {
                try {
                    JSONArray args = new JSONArray(argsJson == null ? "[]" : argsJson);
                    Class<?>[] types = method.getParameterTypes();
                    Object[] values = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        values[i] = convert(types[i], args.isNull(i) ? null : args.get(i));
                    }
                    method.invoke(module, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    private Object convert(Class<?> type, Object value) {
        if (type == JBCallback.class) {
            String id = value instanceof JSONObject ? ((JSONObject) value).optString("__cb", null) : null;
            return new PageCallback(id);
        }
        if (type == String.class) {
            return value == null ? null : String.valueOf(value);
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : value == null ? 0 : Integer.parseInt(value.toString());
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : value == null ? 0L : Long.parseLong(value.toString());
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : value == null ? 0d : Double.parseDouble(value.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : value != null && Boolean.parseBoolean(value.toString());
        }
        return value;
    }

    /** Calls the page's function registered under id, once. */
    private class PageCallback implements JBCallback {
        private final String id;

        PageCallback(String id) {
            this.id = id;
        }

        @Override
        public void apply(Object... args) {
            if (id == null) {
                return;
            }
            JSONArray values = new JSONArray();
            for (Object arg : args) {
                values.put(arg == null ? JSONObject.NULL : arg);
            }
            final String js = "(function(){var b=window.__JsBridge,f=b&&b.cbs[" + JSONObject.quote(id) + "];"
                    + "if(f){delete b.cbs[" + JSONObject.quote(id) + "];f.apply(null," + values + ");}})();";
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(js, null);
                }
            });
        }
    }
}
