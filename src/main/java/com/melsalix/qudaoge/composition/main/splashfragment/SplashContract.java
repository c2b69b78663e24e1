/*
 * Pairs the splash view, which receives parsed splash data, with the presenter that fetches it.
 */
package com.melsalix.qudaoge.composition.main.splashfragment;

import com.melsalix.qudaoge.entities.SplashBean;

public interface SplashContract {
    interface View{
        void setSplashData(SplashBean splash);
    }

    interface Presenter {
        void getSplashData();
    }
}
