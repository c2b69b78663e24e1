/*
 * Pairs the invitation screen's callbacks with the presenter requests that answer through them.
 * The requests cover the first page of invitations, a later page, the user's profile and a role
 * change. Each View method receives one result, and setErrorView reports a failed load.
 */
package com.melsalix.qudaoge.composition.main.personal.invatation;

import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.UserBean;
import com.melsalix.qudaoge.entities.UserInvitationBean;

public interface InvatationContract {
    interface View{
        void setUserInvitationData(UserInvitationBean invitation);
        void setMoreUserInvitationData(UserInvitationBean invitation);
        void setErrorView();
        void setUserData(UserBean user);
        void setUserRole(CheckResultBean result);
    }

    interface  Presenter{
        void getUserInvitationData(String userId,int page);
        void getMoreUserInvitationData(String userId,int page);
        void getUserInfo(String userId);
        void userRole (String userId);
    }
}
