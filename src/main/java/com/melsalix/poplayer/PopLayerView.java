package com.melsalix.poplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.melsalix.poplayer.config.LayerConfig;
import com.melsalix.poplayer.pop.PopManager;

/**
 * The view of one pop: the layout inflated into a dialog of its own. When it goes, the
 * {@link PopManager} shows the next queued pop.
 */
public class PopLayerView<T> {

    private final Context mContext;
    private final View mContentView;
    private final Dialog mDialog;

    public PopLayerView(Context context, int layoutId) {
        mContext = context;
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContentView);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PopManager.getInstance(mContext).onPopiDismissed(PopLayerView.this);
            }
        });
    }

    public <V extends View> V findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /** Used by the pop manager to apply a {@link LayerConfig} cancel type. */
    public void setCancelType(int cancelType) {
        boolean cancelable = cancelType != LayerConfig.TRIGGER_CANCEL;
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
