/*
 * Defines the two-way contract between the crowd screen and its presenter. The presenter fetches
 * and updates crowd data for a user id, and it answers through the View's two callbacks.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.CrowdBean;

public interface CrowdContract {

    interface View {
        void setCrowdResult(CrowdBean result);

        void updateCrowdResult(CheckResultBean result);
    }

    interface Presenter {

        void getCrowdInfo(String userid);

        /**
         * dict and interest are the JSON strings built in CrowdActivity.submint.
         */
        void updateCrowd(String userid, String dict, String interest);
    }
}
