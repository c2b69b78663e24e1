// Stand-in for xiaofei.library.datastorage (DataStorage): the filter that load(Class, Condition) applies.
package xiaofei.library.datastorage.util;

public interface Condition<T> {

    boolean satisfy(T o);
}
