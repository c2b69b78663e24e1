/*
 * Callback that receives each row position as MeMultipleRecycleAdapter binds it.
 */
package com.melsalix.qudaoge.composition.main.mefragment;

/**
 * 当前位置监听
 */

public interface MePositionChangedListener {
    public void currentPosition(int position);
}
