package com.melsalix.alertview;

/**
 * Told when an {@link AlertView} has gone.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
