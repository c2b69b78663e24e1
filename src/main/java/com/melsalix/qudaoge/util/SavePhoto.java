package com.melsalix.qudaoge.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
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

/**
 * Saves a picture into the phone's album (Pictures/qudaoge) and lets the media scanner list it.
 */
public class SavePhoto {

    private Context context;

    public SavePhoto(Context context) {
        this.context = context;
    }

    /**
     * Writes the bitmap as a JPEG under the given file name; returns the file, or null when it
     * could not be written.
     */
    public File saveBitmap(Bitmap bitmap, String fileName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "qudaoge");
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        return file;
    }

    /**
     * Draws the view as it is laid out on a white ground and saves it, named by the time.
     */
    public File SaveBitmapFromView(View view) throws ParseException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".JPEG";
        return saveBitmap(bitmap, name);
    }
}
