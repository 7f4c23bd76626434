/*
 * Screen titled 更多 that only shows the activity_more layout; it loads no data.
 */
package com.evvaren.frulttree.ui.activity.home;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;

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
