/*
 * Invoice-viewing screen that only sets its centred title and layout. initData loads nothing.
 */
package com.evvaren.frulttree.ui.activity.order;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;

public class SeeInvoiceActivity extends BaseActivity {

    @Override
    public void initView() {
        setCenterTitle("查看发票");
    }

    @Override
    public void initData() {

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_invoice_see;
    }
}
