/*
 * When the response has data, tapping rl_active opens the tree detail screen. The TreeBean is
 * built at click time, wrapping the response's tree as its goods. If data is null, no listener is
 * set and the area stays inert.
 */
package com.evvaren.frulttree.ui.fragment;

import com.evvaren.frulttree.bean.tree.HomeLimtResponse;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.attentation.TreeDetailActivity;

class LinkTreeCallBack extends BaseUICallBack<HomeLimtResponse> {

    final HomeFragment fragment;

    LinkTreeCallBack(HomeFragment fragment, Class<HomeLimtResponse> responseClass) {
        super(responseClass);
        this.fragment = fragment;
    }

    @Override
    public void success(HomeLimtResponse response) {
        if (response.getData() == null) return;
        fragment.rl_active.setOnClickListener(v -> {
            TreeBean treeBena = new TreeBean();
            treeBena.setGoods(response.getData().getTree());
            fragment.openActivity(TreeDetailActivity.class, treeBena);
        });
    }
}
