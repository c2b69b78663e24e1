/*
 * Binds each CaseMold record into one row of the case list layout. Each row gets a title chosen by
 * type, a time, a signed amount, and a state badge whose rounded background colour follows the
 * state. The owner must call resetMaxHasLoadPosition with the account name before rows bind,
 * because the type "0" title embeds it.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcaselist;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.melsalix.common.base.baseadapter.BaseQuickAdapter;
import com.melsalix.common.base.baseadapter.BaseViewHolder;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.entities.CaseListBean;

public class CaseListAdapter extends BaseQuickAdapter<CaseListBean.CaseMold, BaseViewHolder> {

    /**
     * Account name placed inside the type "0" title; until resetMaxHasLoadPosition is called it is
     * null, and the concatenation prints "null".
     */
    private String aliname;

    public void resetMaxHasLoadPosition(String aliname) {
        this.aliname = aliname;
    }

    public CaseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Type "0" rows read as outgoing: for casemony "50" the amount text is "-50", and any other
     * type gives "+50". The time shows handletime and falls back to createtime when handletime is
     * null.
     */
    @Override
    protected void convert(BaseViewHolder helper, CaseListBean.CaseMold bean, int position) {
        helper.setText(R.id.user_team_name, bean.type.equals("0")?"佣金提现-到支付宝("+aliname+")":"结算佣金-到账号余额");
        helper.setText(R.id.user_team_role_name, bean.handletime==null?bean.createtime:bean.handletime);
        helper.setText(R.id.personal_case_money, bean.type.equals("0")?"-"+bean.casemony:"+"+bean.casemony);
        TextView case_state=helper.getView(R.id.personal_case_state);
        GradientDrawable myGrad=(GradientDrawable)case_state.getBackground();
        // On first bind the badge's original drawable state is stored in the view tag, so a
        // recycled row can later rebuild the untinted background from it.
        if (case_state.getTag(R.id.personal_case_state)==null){
            case_state.setTag(R.id.personal_case_state, myGrad.getConstantState());
        }
        // mutate gives this view its own drawable state, so setColor below does not recolour other
        // badges that share the same constant state.
        myGrad.mutate();
        if (bean.state.equals("2")){
            myGrad.setColor(mContext.getResources().getColor(R.color.casegree));
            helper.setText(R.id.personal_case_state, "已打款");
        }else if (bean.state.equals("1")){
            myGrad.setColor(mContext.getResources().getColor(R.color.caseblue));
            helper.setText(R.id.personal_case_state, "已审核");
        }else{
            case_state.setBackgroundDrawable(((Drawable.ConstantState)case_state.getTag(R.id.personal_case_state)).newDrawable());
            helper.setText(R.id.personal_case_state, "已申请");
        }
    }
}
