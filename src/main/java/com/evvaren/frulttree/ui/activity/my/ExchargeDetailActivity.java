/*
 * Exchange detail screen that only sets its title and layout; initData loads nothing, so all
 * content comes from the layout.
 */
package com.evvaren.frulttree.ui.activity.my;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;

/*
* 兑换详情
*/
public class ExchargeDetailActivity extends BaseActivity {

    @Override
    public void initView() {
        setCenterTitle("兑换详情");

    }

    @Override
    public void initData() { }

    @Override
    protected int getLayout() { return R.layout.activity_excharge_detail; }
}
