/*
 * Callback that receives the title of a tapped item in the Me list.
 */
package com.melsalix.qudaoge.composition.main.mefragment;

/**
 * 标题
 */

public interface MeTitleOnclickListener {
    public void currentPositionOnclick(String itemTitle);

}
