// Stand-in for xiaofei.library.datastorage (DataStorage): objects stored by class and id.
package xiaofei.library.datastorage;

import java.util.List;

import xiaofei.library.datastorage.util.Condition;

public interface IDataStorage {

    <T> T load(Class<T> clazz, String id);

    <T> List<T> load(Class<T> clazz, Condition<T> condition);

    <T> List<T> loadAll(Class<T> clazz);

    <T> void storeOrUpdate(T element, String id);
}
