package com.melsalix.common.widget.pulltorefresh;

/**
 * Told when the user has pulled a {@link PtrFrameLayout} far enough and let go.
 */
public interface PtrHandler {
    void onRefreshBegin(PtrFrameLayout frame);
}
