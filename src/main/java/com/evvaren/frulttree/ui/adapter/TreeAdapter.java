/*
 * Adapter for the trees of an area. Each row shows a GoodsBean's image, name and formatted price,
 * and tapping the row opens TreeDetailActivity with that bean.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.GoodsBean;
import com.evvaren.frulttree.ui.activity.attentation.TreeDetailActivity;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

/**
 * 某片区可认领的果树：图片、名称、价格；点击打开果树详情。
 */
public class TreeAdapter extends BaseQuickAdapter<GoodsBean> {

    public TreeAdapter() {
        super(R.layout.item_tree);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ShapeImageView ivTreeLogo = helper.getView(R.id.iv_tree_item_logo);
        GlideUtils.load(mContext, ivTreeLogo, item.getGoodsLog());
        helper.setText(R.id.tv_tree_item_name, item.getGoodsName());
        // MyUtils.getMoney turns the raw goods price into display text.
        helper.setText(R.id.tv_tree_item_price, MyUtils.getMoney(mContext, item.getGoodsPrice()));
        // convert replaces the listener on every bind, so a recycled row opens the item it
        // currently shows.
        helper.itemView.setOnClickListener(v -> MyUtils.openActivity(mContext, TreeDetailActivity.class, item));
    }
}
