/*
 * Pairs the classification screen's presenter, which fetches the category names and category
 * icons, with its view, which receives the names as a ClassListBean and the icons as a string.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment;

import com.melsalix.qudaoge.entities.ClassListBean;

/**
 * MVP接口类管理
 */

public interface ClassificationContract {
    /**
     * View类定义
     */
    interface View {
      void setTypeOfNameData(ClassListBean data);
        void setTypeIconsData(String data);
    }

    /**
     * Presenter定义
     */
    interface Presenter {
        void getTypeOfNameData();

        void getTypeIconsData();
    }

}
