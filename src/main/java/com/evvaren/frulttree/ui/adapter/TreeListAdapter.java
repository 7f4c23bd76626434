/*
 * Binds a UserTrees entry to a growing-tree row: publish time formatted by DateUtils to the
 * minute, the tree's logo loaded through GlideUtils, its name, and a year label taken from the
 * size name.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.frulttree.UserTrees;
import com.evvaren.frulttree.utils.DateUtils;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

/**
 * 成长果树的Adapter
 */

public class TreeListAdapter extends BaseQuickAdapter {

    public TreeListAdapter() {
        super(R.layout.adapter_tree_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // getUserTrees, getTree and getSize are all dereferenced without checks, so each must be
        // non-null.
        UserTrees item = (UserTrees) o;
        helper.setText(R.id.tv_tree_time, DateUtils.getYMDHM(item.getUserTrees().getPublishTime()));
        ShapeImageView imageView = helper.getView(R.id.iv_tree_logo);
        GlideUtils.load(mContext,imageView,item.getTree().getGoodsLog());
        helper.setText(R.id.tv_tree_name,item.getTree().getGoodsName());
        helper.setText(R.id.tv_tree_year, String.format("年限：%s", item.getSize().getSizeName()));
    }
}
