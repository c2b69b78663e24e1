/*
 * Binds each invitation entry to a list row, showing a masked phone number and a two-state
 * registration label.
 */
package com.melsalix.qudaoge.composition.main.personal.invatation;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.UserInvitationBean;

public class InvatationAdapter extends BaseQuickAdapter<UserInvitationBean.InvitationInfo,BaseViewHolder> {
    public InvatationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInvitationBean.InvitationInfo item,int position) {
        // Characters at index 3 to 6 become four asterisks; for example 12345678901 becomes
        // 123****8901.
        helper.setText(R.id.user_invitation_phone,new StringBuilder(item.phone).replace(3,7,"****").toString());
        // The state "1" selects the first label, and any other value selects the second.
        helper.setText(R.id.user_invitation_state,item.state.equals("1")?"已注册":"未注册");
    }
}
