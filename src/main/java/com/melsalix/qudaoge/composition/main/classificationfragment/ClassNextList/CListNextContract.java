/*
 * Pairs the sub-category screen's view callbacks with the presenter requests that feed them: index
 * data, a first filtered page of wares, and further pages.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import com.melsalix.qudaoge.entities.ClassificationBean;

@SuppressWarnings("unused")
public interface CListNextContract {
    //view接口
    interface View{
        void setCListIndexData(ClassificationBean data);
        void setRecommendedWares(ClassificationBean data);
        void setMoreRecommendedWares(ClassificationBean data);
    }

    //presenter接口
    interface Presenter{
       void getCListIndexData(String id);
       void getText();
       void getRecommendedWares(String id,String mold, String order, String keyWord);
       /**
        * Takes the page number as a string, together with the same filters as the first-page
        * request.
        */
       void getMoreRecommendedWares(String id,String mold, String order, String keyWord, String page);
    }
}
