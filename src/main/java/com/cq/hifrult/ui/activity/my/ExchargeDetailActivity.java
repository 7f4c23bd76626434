/*
 * Screen that shows only a titled layout for exchange details and loads no data.
 */
package com.cq.hifrult.ui.activity.my;

import com.cq.hifrult.R;
import com.cq.hifrult.base.BaseActivity;

/**
 * 兑换详情
 */
public class ExchargeDetailActivity extends BaseActivity {


    @Override
    public void initView() {
        setCenterTitle("兑换详情");
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_excharge_detail;
    }
}
