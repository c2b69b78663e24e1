/*
 * Runs the pick flow as a chain of activity results. The camera or gallery is started first, its
 * result starts the crop screen writing into outPutUri, and the crop result reports success. The
 * activity must forward onActivityResult. onCreate and onSaveInstanceState carry the target URI,
 * original path and aspect ratio across recreation. If no crop screen resolves, success is
 * reported at once. The reported TImage carries originalPath, the taken or chosen image.
 */
package com.melsalix.takephotolibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.melsalix.takephotolibrary.model.CropOptions;
import com.melsalix.takephotolibrary.model.TImage;
import com.melsalix.takephotolibrary.model.TResult;

/**
 * Starts the system's camera or gallery, then the system's crop screen (where one is installed) writing
 * into the given file, and reports the path of the image as taken or chosen.
 */
public class TakePhotoImpl implements TakePhoto {

    /**
     * Results with any other request code are ignored, so the host activity's own requests pass
     * through untouched.
     */
    private static final int RC_CAPTURE = 1001;
    private static final int RC_GALLERY = 1002;
    private static final int RC_CROP = 1003;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    /**
     * Path of the image as taken or chosen; this is the path reported on success.
     */
    private String originalPath;
    private int aspectX;
    private int aspectY;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores what onSaveInstanceState stored, in case the activity was recreated while the
        // camera or crop screen was open.
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            originalPath = savedInstanceState.getString("originalPath");
            aspectX = savedInstanceState.getInt("aspectX");
            aspectY = savedInstanceState.getInt("aspectY");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys must match those read in onCreate.
        outState.putParcelable("outPutUri", outPutUri);
        outState.putString("originalPath", originalPath);
        outState.putInt("aspectX", aspectX);
        outState.putInt("aspectY", aspectY);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        select(outPutUri, options);
        // The camera writes the full photo into outPutUri, so that file is both the crop's source
        // and its target.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, RC_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        select(outPutUri, options);
        // The gallery returns the chosen image's URI; outPutUri is used only as the crop's output.
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        activity.startActivityForResult(intent, RC_GALLERY);
    }

    private void select(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        // Stored before any screen is started, so the aspect ratio survives until the crop intent
        // is built.
        this.aspectX = options.getAspectX();
        this.aspectY = options.getAspectY();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_GALLERY && requestCode != RC_CROP) {
            return;
        }
        // Cancelling any step, the crop included, reports takeCancel.
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            // Any other code that is not OK fails with a null result, for example "resultCode 2".
            listener.takeFail(null, "resultCode " + resultCode);
            return;
        }
        if (requestCode == RC_CROP) {
            // The crop wrote into outPutUri, but the reported path is originalPath.
            listener.takeSuccess(new TResult(new TImage(originalPath)));
        } else if (requestCode == RC_CAPTURE) {
            // The photo is the file at outPutUri, so its path becomes the original.
            originalPath = outPutUri.getPath();
            crop(outPutUri);
        } else if (data == null || data.getData() == null) {
            listener.takeFail(null, "no image");
        } else {
            originalPath = pathOf(data.getData());
            crop(data.getData());
        }
    }

    private void crop(Uri source) {
        // "crop" and the aspect extras are read by the system crop screen; return-data false asks
        // it to write to EXTRA_OUTPUT instead of returning the bitmap in the result intent.
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra("crop", "true")
                .putExtra("aspectX", aspectX)
                .putExtra("aspectY", aspectY)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        // If no installed activity handles this crop action, the uncropped image is reported as
        // the result straight away.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, RC_CROP);
        } else {
            listener.takeSuccess(new TResult(new TImage(originalPath)));
        }
    }

    private String pathOf(Uri uri) {
        // File URIs already carry the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Content URIs are looked up in MediaStore's DATA column.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            // Without a cursor, or when no row is found, the URI's own path is used.
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            // Closed in finally, so the cursor is released even if reading it throws.
            cursor.close();
        }
    }
}
