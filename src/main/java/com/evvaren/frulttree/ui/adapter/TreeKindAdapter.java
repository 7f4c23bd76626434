/*
 * Lists the size options of a large fruit tree, typed to GoodsSizeBean, each showing its size name
 * and a check mark that is visible when isCheck is true.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;

/**
 * 大果树的种类
 */
public class TreeKindAdapter extends BaseQuickAdapter<GoodsSizeBean> {

    public TreeKindAdapter() {
        super(R.layout.adapter_tree_kind);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSizeBean item) {
        helper.setText(R.id.tv_kind,item.getGoodsSize().getSizeName());
        helper.setVisible(R.id.iv_check,item.isCheck());
    }
}
