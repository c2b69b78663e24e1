// Stand-in for xUtils 2 (com.lidroid.xutils) ViewUtils: fills the @ViewInject fields of a holder from a view tree.
package com.lidroid.xutils;

import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

    public static void inject(Object handler, View view) {
        for (Class<?> c = handler.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Only @ViewInject fields are filled; the library also binds event annotations
                // such as @OnClick.
                ViewInject inject = f.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    f.set(handler, view.findViewById(inject.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
