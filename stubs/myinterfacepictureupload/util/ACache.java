// Stand-in for the picture-upload module's ACache: a key/file cache in the app's cache directory.
package myinterfacepictureupload.util;

import android.content.Context;

import java.io.File;

public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public boolean remove(String key) {
        return new File(dir, String.valueOf(key.hashCode())).delete();
    }
}
