/*
 * Shows the activity_poultry_claim layout under a title from string resources; the tv_back_home
 * view only closes the screen, returning to the one below it.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;

public class PoultryClaimActivity extends BaseActivity {

    @BindView(R.id.tv_back_home)
    TextView tvBackHome;

    @Override
    protected int getLayout() {
        return R.layout.activity_poultry_claim;
    }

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
