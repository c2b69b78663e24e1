// Stand-in for the picture-upload module's UtilFileDB: drops a stored entry (e.g. a saved picture) from an ACache.
package myinterfacepictureupload.util;

public class UtilFileDB {

    public static void DELETEFile(ACache aCache, String key) {
        aCache.remove(key);
    }
}
