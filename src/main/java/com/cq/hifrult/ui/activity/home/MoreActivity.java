/*
 * Shows a screen titled "更多" with the activity_more layout; initData loads nothing.
 */
package com.cq.hifrult.ui.activity.home;

import com.cq.hifrult.R;
import com.cq.hifrult.base.BaseActivity;

/**
 * package: com.cq.hifrult.ui.activity.home
 * desribe: 更多
 */

public class MoreActivity extends BaseActivity {
    @Override
    public void initView() {
        setCenterTitle("更多");
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_more;
    }
}
