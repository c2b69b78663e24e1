/*
 * A Runnable whose run method is empty, so running it has no effect.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

public class TargetRunnable implements Runnable{

    @Override
    public void run() {
    }
}
