/*
 * Declares a single callback that receives one keyword string per call.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

/**
 *  关键词位置变化时的回调接口
 */
interface NextKeywortPositionChangedListener {
    void keywortPosition(String keywort);
}
