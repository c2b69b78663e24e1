// Stand-in for xUtils 2 (com.lidroid.xutils) BitmapUtils: loads an image URL off the main thread, caches it in
// memory (and in a disk directory when one is given) and shows it in the view.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final File diskCacheDir;
    private final LruCache<String, Bitmap> memoryCache;

    public BitmapUtils(Context context) {
        // No disk directory is passed, so this stub caches only in memory, while the library's
        // one-argument constructor also caches on disk under the app's cache directory.
        this(context, null, 0.25f);
    }

    public BitmapUtils(Context context, String diskCachePath, float memoryCacheSizePercent) {
        this.context = context;
        this.diskCacheDir = diskCachePath == null ? null : new File(diskCachePath);
        int size = (int) Math.max(1024 * 1024, Runtime.getRuntime().maxMemory() * memoryCacheSizePercent);
        memoryCache = new LruCache<String, Bitmap>(size) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public <T extends View> void display(final T container, final String uri) {
        if (uri == null || uri.length() == 0) {
            return;
        }
        container.setTag(uri);
        Bitmap cached = memoryCache.get(uri);
        if (cached != null) {
            show(container, cached);
            return;
        }
        // Each call starts its own thread in this stub, unlike the library, which loads on a
        // shared pool.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri);
                if (bitmap == null) {
                    return;
                }
                memoryCache.put(uri, bitmap);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(container.getTag())) {
                            show(container, bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    private Bitmap load(String uri) {
        File file = diskCacheDir == null ? null : new File(diskCacheDir, Integer.toHexString(uri.hashCode()));
        try {
            if (file != null && file.exists()) {
                return BitmapFactory.decodeFile(file.getPath());
            }
            InputStream in = new URL(uri).openStream();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (bitmap != null && file != null && (diskCacheDir.exists() || diskCacheDir.mkdirs())) {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    out.close();
                }
            }
            return bitmap;
        } catch (Exception e) {
            // A failed load leaves the view as it was, and no callback is told of it.
            return null;
        }
    }

    private void show(View container, Bitmap bitmap) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageBitmap(bitmap);
        } else {
            container.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        }
    }
}
