// Stand-in for xiaofei.library.datastorage (DataStorage): hands out one storage per type, each kept
// as Gson JSON in a SharedPreferences file of the app, so objects persist across restarts.
package xiaofei.library.datastorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import xiaofei.library.datastorage.util.Condition;

/**
 * Each type's storage is cached for the life of the process in a synchronized static map. loadAll
 * decodes every String value whose key starts with the class-name prefix, in key order. The
 * condition form of load filters that list, and storeOrUpdate commits each write synchronously.
 */
public class DataStorageFactory {

    private static final Map<Integer, IDataStorage> INSTANCES = new TreeMap<>();

    private DataStorageFactory() {
    }

    public static synchronized IDataStorage getInstance(Context context, int type) {
        IDataStorage storage = INSTANCES.get(type);
        if (storage == null) {
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences("xiaofei_datastorage_" + type, Context.MODE_PRIVATE);
            storage = new PreferencesStorage(prefs);
            INSTANCES.put(type, storage);
        }
        return storage;
    }

    /** Key "class name|id", value the object as JSON. */
    private static class PreferencesStorage implements IDataStorage {

        private final SharedPreferences prefs;
        private final Gson gson = new Gson();

        PreferencesStorage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        private static String prefix(Class<?> clazz) {
            return clazz.getName() + "|";
        }

        @Override
        public synchronized <T> T load(Class<T> clazz, String id) {
            String json = prefs.getString(prefix(clazz) + id, null);
            return json == null ? null : gson.fromJson(json, clazz);
        }

        @Override
        public synchronized <T> List<T> load(Class<T> clazz, Condition<T> condition) {
            List<T> result = new ArrayList<>();
            for (T element : loadAll(clazz)) {
                if (condition.satisfy(element)) {
                    result.add(element);
                }
            }
            return result;
        }

        @Override
        public synchronized <T> List<T> loadAll(Class<T> clazz) {
            String prefix = prefix(clazz);
            List<T> result = new ArrayList<>();
            for (Map.Entry<String, ?> entry : new TreeMap<>(prefs.getAll()).entrySet()) {
                if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                    result.add(gson.fromJson((String) entry.getValue(), clazz));
                }
            }
            return result;
        }

        @Override
        public synchronized <T> void storeOrUpdate(T element, String id) {
            prefs.edit().putString(prefix(element.getClass()) + id, gson.toJson(element)).commit();
        }
    }
}
