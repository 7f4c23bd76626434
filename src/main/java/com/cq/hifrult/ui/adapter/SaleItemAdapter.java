/*
 * Binds a SaleFruit to a labelled row whose title depends on stock and whose message shows the
 * fruit amount in jin.
 */
package com.cq.hifrult.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.tree.SaleFruit;
import com.cq.hifrult.widget.MyItemTextView;

/**
 * 水果的adapter
 */

public class SaleItemAdapter extends BaseQuickAdapter {

    public SaleItemAdapter() {
        super(R.layout.adapter_item_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        SaleFruit item = (SaleFruit) o;
        MyItemTextView myItemTextView = helper.getView(R.id.tv_fruit_sale);
        // Stock 0 selects the already-sold title, and any other stock value, negative included,
        // selects the currently-on-sale title.
        myItemTextView.setTitle(item.getStock()==0?"已经代卖果实数":"正在代卖果实数");
        myItemTextView.setMsg(item.getFruitNum()+"斤");
    }
}
