/*
 * Works out from a TakePhoto method's name which permissions the call needs and checks each one
 * against the activity. It requests any missing ones under one fixed request code and answers
 * WAIT, so the caller holds the call back. A result passed to onRequestPermissionsResult is turned
 * into GRANTED or DENIED. handlePermissionsResult then either runs the held call by reflection or
 * reports a failure to the listener. The request code links the two halves, and results that carry
 * any other code give NOT_NEED.
 */
package com.melsalix.takephotolibrary.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.melsalix.takephotolibrary.app.TakePhoto;
import com.melsalix.takephotolibrary.model.InvokeParam;
import com.melsalix.takephotolibrary.model.TContextWrap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The permissions a pick needs: taking a photo needs the camera and external storage, choosing one
 * external storage (the file goes there). Missing ones are asked of the system.
 */
public class PermissionManager {

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    private static final int REQUEST_CODE = 2000;

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] needed;
        // Matching is by prefix, so every method whose name starts with one of these, overloads
        // included, gets the same list; a name matching neither needs nothing.
        if (method.getName().startsWith("onPickFromCapture")) {
            needed = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else if (method.getName().startsWith("onPickFromGallery")) {
            needed = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        // Only the permissions not yet granted are requested; with the camera granted and storage
        // not, the request holds just WRITE_EXTERNAL_STORAGE.
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        // The request is answered later, not here, so WAIT tells the caller not to run the call
        // now.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /** The answer to a request made by {@link #checkPermission}; NOT_NEED for other requests. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        // An empty result array, as when the request is interrupted, counts as denied.
        if (grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        // One refusal is enough: results {GRANTED, DENIED} give DENIED.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /** Granted: runs the held-back call. Denied: the pick fails. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        // With no held call there is nothing to run or to report.
        if (invokeParam == null) {
            return;
        }
        // WAIT and NOT_NEED match neither branch, so they do nothing.
        if (TPermissionType.GRANTED.equals(type)) {
            try {
                // Runs the method on the stored target with its original arguments; its return
                // value is dropped.
                invokeParam.getMethod().invoke(invokeParam.getTarget(), invokeParam.getArgs());
            } catch (IllegalAccessException | InvocationTargetException e) {
                // An exception thrown inside the method arrives wrapped as
                // InvocationTargetException and becomes a failed pick carrying the exception's
                // text.
                listener.takeFail(null, e.toString());
            }
        } else if (TPermissionType.DENIED.equals(type)) {
            listener.takeFail(null, "没有权限");
        }
    }
}
