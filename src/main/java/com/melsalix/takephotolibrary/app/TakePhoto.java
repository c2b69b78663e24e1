package com.melsalix.takephotolibrary.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melsalix.takephotolibrary.model.CropOptions;
import com.melsalix.takephotolibrary.model.TResult;

/**
 * Takes a photo with the camera or chooses one from the gallery, crops it into the given file and tells
 * the {@link TakeResultListener}. The activity hands on its onCreate, onSaveInstanceState and
 * onActivityResult.
 */
public interface TakePhoto {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
