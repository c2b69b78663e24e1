/*
 * Gives every activity of the app shared helpers: the process-wide AppComponent, one reusable
 * progress dialog, toasts, clipboard copy and fragment adding. onDestroy tears down what the
 * subclass and the helpers set up, dismissing the dialog and releasing the view binding before the
 * framework destroys the activity.
 */
package com.melsalix.common.base;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.melsalix.common.AppComponent;
import com.melsalix.common.GlobalAppComponent;

import butterknife.Unbinder;

/**
 * Base of the app's activities. Sets no content; subclasses do, and bind their views to unbinder.
 */
public class BaseActivity extends FragmentActivity {
    protected Unbinder unbinder;
    protected Context mContext;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed first.
        hiddenProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a repeated call does nothing more.
            unbinder = null;
        }
        super.onDestroy();
    }

    protected AppComponent getAppComponent() {
        // Null until the application has stored a component.
        return GlobalAppComponent.getAppComponent();
    }

    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        // commit() runs the transaction later, not at once, and throws if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment, tag).commit();
    }

    public void showProgressDialog() {
        // Created on first use and reused by later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Showing on a finishing activity is skipped, as is a second show of a dialog already up.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hiddenProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Puts the text on the clipboard. */
    public void copy(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
