/*
 * A recycler adapter that fills one row per team member: the avatar image from the member's URI,
 * plus the name and role name in the row's text views.
 */
package com.melsalix.qudaoge.composition.main.personal.team.teamlist;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.common.widget.imageview.ExpandImageView;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.UserTeamBean;

public class TeamListContentAdapter extends BaseQuickAdapter<UserTeamBean.TeamListInfo, BaseViewHolder> {


    /**
     * The layout given here must contain user_team_header_img, user_team_name and
     * user_team_role_name, because convert looks them up in each row.
     */
    public TeamListContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTeamBean.TeamListInfo item, int position) {
        ExpandImageView headerImg = helper.getView(R.id.user_team_header_img);

        // 头像
        headerImg.setImageURI(item.avatar);
        helper.setText(R.id.user_team_name, item.username);
        helper.setText(R.id.user_team_role_name, item.role_name);

    }
}
