/*
 * Declares the contract for the brand list screen: the presenter fetches a category's list by id
 * and page number, and the view takes back a first page, an appended page, or a call with no data.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.bandList;

import com.melsalix.qudaoge.entities.BrandListBean;

public interface BListContract {
  public interface View {

    void setBListIndexData(BrandListBean classificationBean);

    void setRecommendedWares(BrandListBean classificationBean);
    void setMoreRecommendedWares( );
  }

  public interface Presenter {

    void getBListIndexData(String id,int page);

    void getRecommendedWares(String id,int page);

  }
}
