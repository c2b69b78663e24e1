package com.melsalix.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup shown in the middle of the window. The first time it is attached it inflates the layout of
 * {@link #getImplLayoutId()} into itself and calls {@link #onCreate()}, then {@link #onShow()} each time it
 * is shown. {@link #dismiss()} takes it off the window.
 */
public abstract class CenterPopupView extends FrameLayout {

    private boolean created;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!created) {
            created = true;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false), params);
            onCreate();
        }
        onShow();
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
