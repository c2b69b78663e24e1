/*
 * Pairs MeFragment's view callbacks, each of which receives a parsed MeBean, with the presenter
 * requests that produce the index data, the recommended wares and more recommended wares.
 */
package com.melsalix.qudaoge.composition.main.mefragment;

import com.melsalix.qudaoge.entities.MeBean;

public interface MeContract {

    interface View {
        void setMeIndexData(MeBean result);

        void setRecommendedWares(MeBean result);

        void setMoreRecommendedWares(MeBean result);
    }

    interface Presenter {
        void getText();

        void getRecommendedWares();

        void getMeIndexData();

        void getMoreRecommendedWares();
    }


}
