/*
 * Lists team members, each with a username, a parent name, a role name and an avatar.
 */
package com.melsalix.qudaoge.entities;

import java.util.List;

public class UserTeamBean {

    public List<TeamListInfo> teamList;

    public static class TeamListInfo {

        public String username;
        public String parentName;
        public String role_name;
        public String avatar;
    }
}
