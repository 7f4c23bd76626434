/*
 * Shows the poultry claim page: it sets the title from a string resource and closes itself when
 * the back-home view is tapped. No data is loaded.
 */
package com.cq.hifrult.ui.activity.home;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.base.BaseActivity;

/**
 * package: com.cq.hifrult.ui.activity.home
 * desribe: 禽苗认领
 */

public class PoultryClaimActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_poultry_claim;
    }

    @BindView(R.id.tv_back_home)
    TextView tvBackHome;

    @Override
    public void initView() {
        setCenterTitle(getString(R.string.poultry_claim));
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_back_home)
    public void onViewClicked() {
        finish();
    }
}
