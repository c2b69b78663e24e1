/*
 * Gives fragments the process-wide AppComponent and a loading dialog tied to the host activity;
 * onAttach captures the context and activity the dialog needs, and onDestroy dismisses the dialog
 * and releases the view binding.
 */
package com.melsalix.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.GlobalAppComponent;

import butterknife.Unbinder;

/**
 * Base of the app's fragments: context, host activity, view binding and a loading dialog.
 */
public class BaseFragment extends Fragment {
    protected Unbinder unbinder;
    protected Context mContext;
    protected Activity mActivity;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onDestroy() {
        hideJDLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared after unbinding so a later destroy does nothing more.
            unbinder = null;
        }
        super.onDestroy();
    }

    protected AppComponent getAppComponent() {
        return GlobalAppComponent.getAppComponent();
    }

    public void showJDLoadingDialog() {
        // Before onAttach there is no activity, so the call does nothing; the same holds while the
        // activity is finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // Built once on the host activity and reused by later calls.
            loadingDialog = new ProgressDialog(mActivity);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideJDLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
