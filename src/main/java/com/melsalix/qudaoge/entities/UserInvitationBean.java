/*
 * Invitation summary counts plus the list of invited members, each with a member code, phone,
 * useful flag text and state.
 */
package com.melsalix.qudaoge.entities;

import java.util.List;

public class UserInvitationBean {

    public InvitationCount invitationCount;
    public List<InvitationInfo> invitationList;

    public static class InvitationInfo {

        public String membercode;
        public String phone;
        public String useful;
        public String state;
    }

    public static class InvitationCount {
        /**
         * invitationCount : 1
         * registCount : 1
         * showstring : 点击查看UID
         * role : 0
         * nextrole : 1
         * upcondition : 1
         * balance : 10
         */

        public String invitationCount;
        /**
         * The counts and the balance are strings such as "1" or "10"; parse them before any
         * numeric use.
         */
        public String registCount;
        public String showstring;
        public String role;
        public String nextrole;
        public String upcondition;
        public String balance;
    }
}
