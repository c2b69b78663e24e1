// Stand-in for the imagepreview library (com.example.imagepreview): bitmaps kept as PNG files in the
// app's cache directory under a key, for images that have no URL.
package com.example.imagepreview.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiskCache {

    private static DiskCache instance;
    private final File dir;

    private DiskCache(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "imagepreview");
        dir.mkdirs();
    }

    public static synchronized DiskCache getInstance(Context context) {
        if (instance == null) {
            instance = new DiskCache(context);
        }
        return instance;
    }

    private File fileOf(String key) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
            return new File(dir, name + ".png");
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void putBitmap(String key, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The bitmap stored under the key, or null when there is none. */
    public Bitmap getBitmap(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
