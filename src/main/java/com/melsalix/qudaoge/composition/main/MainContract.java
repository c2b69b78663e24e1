/*
 * Pairs the main screen's view callbacks with the presenter requests that drive them. User info
 * and activity-popup fetches come back through setUserDate and setHomeIndexData, while getText
 * reports through setText and the progress show and hide calls.
 */
package com.melsalix.qudaoge.composition.main;

import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.HomeIndex;

import java.util.Map;

public interface MainContract {

    interface View {
        void setText(String text);

        void showProgressDialogView();

        void hiddenProgressDialogView();

        void setUserDate(CheckResultBean result);

        void setHomeIndexData(HomeIndex result);
    }

    interface Presenter {
        void saveData();

        Map getData();

        void getText();

        void getUserInfo(String id);

        void getActivityPop(String id);

        void destory();
    }

}
