/*
 * Declares the contract between the category list screen and its presenter: the presenter fetches
 * index data and first or later pages of recommended goods by category, type, sort order and
 * keyword, and the view receives each result as a ClassificationBean.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

import com.melsalix.qudaoge.entities.ClassificationBean;

public interface CListContract {
    interface View {
        void setCListIndexData(ClassificationBean data);
        void setMoreRecommendedWares(ClassificationBean data);
        void setRecommendedWares(ClassificationBean data);
    }

    interface Presenter {
        void getCListIndexData(String cate_id);
        void getText();
        void getRecommendedWares(String cid, String mold, String order, String keyWord);
        void getMoreRecommendedWares(String cid, String mold, String order, String keyWord,String pages);
    }
}
