/*
 * A Runnable whose run returns at once without doing anything.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

/**
 *  空实现的 Runnable
 */
public class NextTargetRunnable implements Runnable {
    @Override
    public void run() {
    }
}
