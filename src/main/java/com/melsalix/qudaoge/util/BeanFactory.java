/*
 * Creates an interface's implementation by a naming rule, reflectively, through its public
 * no-argument constructor.
 */
package com.melsalix.qudaoge.util;

/**
 * 按接口取实现：接口 a.b.XxxEngine 的实现是 a.b.impl.XxxEngineImpl
 */
public class BeanFactory {

	@SuppressWarnings("unchecked")
	public static <T> T getImpl(Class<T> clazz) {
		// For example, com.x.UserEngine resolves to com.x.impl.UserEngineImpl.
		String name = clazz.getPackage().getName() + ".impl." + clazz.getSimpleName() + "Impl";
		try {
			return (T) Class.forName(name).newInstance();
		} catch (Exception e) {
			// A missing class or a failed construction surfaces as one unchecked exception that
			// carries the cause.
			throw new IllegalStateException("没有 " + clazz.getName() + " 的实现", e);
		}
	}
}
