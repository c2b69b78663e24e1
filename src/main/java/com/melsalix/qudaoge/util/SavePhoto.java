package com.melsalix.qudaoge.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves a picture to the device's picture folder as a JPEG and has the media scanner add it to the
 * gallery.
 */
public class SavePhoto {

    private final Context context;

    public SavePhoto(Context context) {
        this.context = context;
    }

    /**
     * Draws the view on a white bitmap of its size and saves it, named by the current time.
     */
    public void SaveBitmapFromView(View view) throws ParseException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        saveBitmap(bitmap, new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".JPEG");
    }

    public void saveBitmap(Bitmap bitmap, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, name);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(context, "图片已保存到" + file.getParent(), Toast.LENGTH_SHORT).show();
    }
}
