/*
 * Declares the brand requests a presenter accepts and the single view callback that receives the
 * resulting list of BrandBean.
 */
package com.melsalix.qudaoge.composition.main.bandfragment;

import com.melsalix.qudaoge.entities.BrandBean;

import java.util.List;

public interface BandContract {
    public static interface Presenter{
        void getTypeIconsData();
        void getTypeOfNameData();

    }

    public static interface View{
        void setTypeOfNameData(List<BrandBean> list);


    }
}
