/*
 * Pairs the view and presenter roles: the presenter loads data and pushes the brand list into the
 * view.
 */
package com.melsalix.qudaoge.composition.main.specialfragment;

import com.melsalix.qudaoge.entities.BrandBean;

import java.util.List;

public interface SpeicalContract {

    interface View {
        void setTypeOfNameData(List<BrandBean> list);
    }

    interface Presenter {
        void getTypeOfNameData();

        void getTypeIconsData();
    }
}
