/*
 * Callback that reports a list position together with the content item at that position.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialList;

import com.melsalix.qudaoge.entities.SpecialListBean;

interface PositionChangedListener {
    void currentPosition(int position, SpecialListBean.ContentBean bean);
}
