/*
 * Pairs the team list view with its presenter. The presenter loads the first page or a further
 * page for a user id and hands the parsed result, or an error, back through the View methods.
 */
package com.melsalix.qudaoge.composition.main.personal.team.teamlist;

import com.melsalix.qudaoge.entities.UserTeamBean;

public interface TeamListContract {

    interface View {

        void setUserTeamData(UserTeamBean team);

        /**
         * TeamListPresenter passes null here when a further page fails.
         */
        void setMoreUserTeamData(UserTeamBean team);

        void setErrorView();

    }

    interface Presenter {

        void getUserTeamData(String id, int page);

        void getMoreUserTeamData(String id, int page);
    }
}
