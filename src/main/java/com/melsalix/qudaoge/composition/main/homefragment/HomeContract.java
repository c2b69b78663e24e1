/*
 * Sets the contract between the home view and its presenter. The presenter loads index data by id
 * and recommended goods by page number. The view receives index data, recommended data, more
 * recommended data, or an error state.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import com.melsalix.qudaoge.entities.HomeIndex;

public interface HomeContract {
    interface View {

        void setHomeIndexData(HomeIndex homeIndex);

        void setErrorView();

        void setRecommendedWares(HomeIndex recommendedChannel);

        void setMoreRecommendedWares(HomeIndex moreRecommendedChannel);

    }

    interface Presenter {

        void getText(String id);

        void getRecommendedWares(int page);
    }
}
