/*
 * Pairs the screen with its presenter: avatar uploads go one way and results come back.
 */
package com.melsalix.qudaoge.composition.main.personal.setup;

import com.melsalix.qudaoge.entities.CheckResultBean;

import java.io.File;

public interface SetupContract {
    interface View{
        void setHeaderImage(CheckResultBean result);
    }
    interface Presenter{
        void uploadImage(String userid,File file);
    }
}
