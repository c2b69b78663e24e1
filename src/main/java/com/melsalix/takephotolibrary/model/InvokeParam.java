package com.melsalix.takephotolibrary.model;

import java.lang.reflect.Method;

/**
 * A call on {@code TakePhoto} held back until its permissions are answered: the object it was made on,
 * the method and its arguments.
 */
public class InvokeParam {

    private final Object target;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Object getTarget() {
        return target;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
