/*
 * A bare detail screen: init only looks up the detail_info frame, setListener and onClick do
 * nothing, and getID reports ConstantValue.DETAIL.
 */
package com.melsalix.qudaoge.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.melsalix.qudaoge.ConstantValue;
import com.melsalix.qudaoge.R;
import com.melsalix.qudaoge.bean.Goods;
import com.melsalix.qudaoge.bean.Test;
import com.melsalix.qudaoge.view.manager.BaseUI;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetail extends BaseUI {
    private List<Goods> goods_list = new ArrayList<Goods>();
    private FrameLayout detail_info, detail_des, detail_list;

    public GoodsDetail(Context context, Bundle bundle) {
        super(context, bundle);
    }

    /**
     * Nothing is inflated here, and the looked-up frame is left empty.
     */
    @Override
    public void init() {
        Test bean = new Test();
        detail_info = (FrameLayout) findViewById(R.id.detail_info);
    }

    @Override
    public void setListener() {

    }

    @Override
    public int getID() {
        return ConstantValue.DETAIL;
    }

    @Override
    public void onClick(View view) {

    }
}
