/*
 * Shows one SaleFruit per row in a MyItemTextView, with its fruit number in 斤 as the message.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.SaleFruit;
import com.evvaren.frulttree.widget.MyItemTextView;

public class SaleItemAdapter extends BaseQuickAdapter<SaleFruit>
{
    public SaleItemAdapter()
    {
        super(R.layout.adapter_item_sale);
    }

    @Override protected void convert(BaseViewHolder helper, SaleFruit item)
    {
        MyItemTextView view = helper.getView(R.id.tv_fruit_sale);
        // A stock of 0 picks the 已经代卖 title; any other stock, including a negative one, picks
        // 正在代卖.
        view.setTitle(item.getStock() == 0 ? "已经代卖果实数" : "正在代卖果实数");
        view.setMsg(item.getFruitNum() + "斤");
    }
}
