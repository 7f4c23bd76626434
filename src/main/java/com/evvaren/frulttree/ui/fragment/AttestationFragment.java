/*
 * Shows one tree at a time from a goods list fetched in initData. Left and right arrows step
 * through the list, and a claim button opens TreeDetailActivity with the goods of the shown entry.
 * treeList makes a single request and, on a non-empty reply, stores the list and shows the first
 * entry's logo, description and name. position indexes list and bean holds the entry on screen;
 * the arrow branches update both together and then refresh the same three views.
 */
package com.evvaren.frulttree.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.base.BaseFragment;
import com.evvaren.frulttree.bean.tree.GoodsResponse;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.attentation.TreeDetailActivity;
import com.evvaren.frulttree.utils.GlideUtils;

import java.util.List;

public class AttestationFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.iv_claim)
    ImageView ivClaim;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_tree_logo)
    ImageView ivTreeLogo;
    @BindView(R.id.tv_tree_introduce)
    TextView tvTreeIntroduce;
    /**
     * current and SIZE are the last two numeric arguments of the one request treeList makes. No
     * further request follows, so only the entries that reply returns can be shown.
     */
    private int current = 1;
    private int SIZE = 1000;
    private List<TreeBean> list;
    TreeBean bean;
    /**
     * Starts at 0 to match the first entry that treeList displays.
     */
    private int position = 0;
    @BindView(R.id.tv_tree_name)
    TextView tv_tree_name;
    
    @Override
    protected void initView(View view) {
    
    }
    
    @Override
    protected void initData() {
        treeList();
    }
    
    @OnClick({R.id.iv_claim, R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        // list stays null until a non-empty reply arrives, so before then every click, claim
        // included, does nothing.
        if (list == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_claim:
                openActivity(TreeDetailActivity.class,bean.getGoods());
                break;
            case R.id.iv_left:
                // Left stops at index 0.
                if (position == 0) {
                    return;
                }
                position--;
                bean = list.get(position);
                GlideUtils.load(getActivity(), ivTreeLogo, bean.getGoods().getGoodsLog());
                tvTreeIntroduce.setText(bean.getGoods().getGoodsDesc());
                tv_tree_name.setText(bean.getGoods().getGoodsName());
                break;
            case R.id.iv_right:
                // Right stops at the last index. For example, with 3 entries position moves only
                // within 0 to 2.
                if (position + 1 == list.size()) {
                    return;
                }
                position++;
                bean = list.get(position);
                GlideUtils.load(getActivity(), ivTreeLogo, bean.getGoods().getGoodsLog());
                tvTreeIntroduce.setText(bean.getGoods().getGoodsDesc());
                tv_tree_name.setText(bean.getGoods().getGoodsName());
                break;
        }
    }
    
    private void treeList() {
        TreeAPI.findShopByTypeId("", 2, 0, current, SIZE, new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
            @Override
            public void success(final GoodsResponse response) {
                // A null or empty reply returns early, leaving list, bean, position and the views
                // unchanged.
                if (response.getData() == null || response.getData().size() == 0) {
                    return;
                }
                list = response.getData();
                // bean starts as entry 0, in step with position's initial value.
                bean = response.getData().get(0);
                GlideUtils.load(getActivity(), ivTreeLogo, bean.getGoods().getGoodsLog());
                tvTreeIntroduce.setText(bean.getGoods().getGoodsDesc());
                tv_tree_name.setText(bean.getGoods().getGoodsName());
            }
        });
    }
    
    @Override
    protected int getLayout() {
        return R.layout.fragment_attestation;
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
}
