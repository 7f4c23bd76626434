/*
 * Lets the user browse trees one at a time. It fetches the goods list in a single request, adds
 * one tab per item named after the item, and shows the selected item's logo and description. Tab
 * selection and the left and right arrows share `position`, `bean` and `list`. The claim button
 * opens TreeDetailActivity with the current item. Arrow and claim clicks do nothing until a
 * non-empty response has filled `list`.
 */
package com.cq.hifrult.ui.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cq.hifrult.R;
import com.cq.hifrult.api.TreeAPI;
import com.cq.hifrult.base.BaseFragment;
import com.cq.hifrult.bean.tree.GoodsResponse;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.activity.attentation.TreeDetailActivity;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;

import java.util.List;

public class AttestationFragment extends BaseFragment {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tab_tree)
    TabLayout tabTree;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_tree_logo)
    ImageView ivTreeLogo;
    @BindView(R.id.tv_tree_introduce)
    TextView tvTreeIntroduce;
    @BindView(R.id.iv_claim)
    ImageView ivClaim;
    Unbinder unbinder;
    /**
     * Page number sent with the request; it starts at 1 and is never advanced.
     */
    private int current = 1;
    /**
     * A page size large enough to fetch all items in one call.
     */
    private int SIZE = 1000;
    /**
     * Index of the displayed item. Because tabs are added in list order, this is also the index of
     * the selected tab.
     */
    private int position=0;


    @Override
    protected int getLayout() {
        return R.layout.fragment_attestation;
    }

    @Override
    protected void initView(View view) {
        MyUtils.initBar(getActivity(), tabTree);
    }

    @Override
    protected void initData() {
        // The request runs asynchronously, so the tabs appear only after it succeeds. The listener
        // registered next handles them once they exist.
        treeList();
        tabTree.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab's index maps directly into `list`.
                position=tab.getPosition();
                // Logo and description both follow the tab, whether tapped or selected by arrows.
                bean = list.get(position);
                GlideUtils.loads(getActivity(),ivTreeLogo,bean.getGoods().getGoodsLog());
                tvTreeIntroduce.setText(bean.getGoods().getGoodsDesc());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private List<TreeBean> list;
    TreeBean bean;

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.iv_claim})
    public void onViewClicked(View view) {
        // No data has loaded yet, so there is nothing to navigate or claim.
        if(list==null){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_left:
                // Already at the first item, so the left arrow does nothing.
                if(position==0){
                    return;
                }
                position--;
                bean = list.get(position);
                GlideUtils.loads(getActivity(),ivTreeLogo,bean.getGoods().getGoodsLog());
                tvTreeIntroduce.setText(bean.getGoods().getGoodsDesc());
               // Selecting the tab keeps the tab strip in step with the arrows. It also fires
               // onTabSelected, which applies the same item again.
               tabTree.getTabAt(position).select();
                break;
            case R.id.iv_right:
                // Stops at the last index. With 3 items at position 2, 2+1 equals 3, so the click
                // returns.
                if(position+1==list.size()){
                    return;
                }
                position++;
                bean = list.get(position);
                GlideUtils.loads(getActivity(),ivTreeLogo,bean.getGoods().getGoodsLog());
                tvTreeIntroduce.setText(bean.getGoods().getGoodsDesc());
               tabTree.getTabAt(position).select();
                break;
            case R.id.iv_claim:
                // `list` is non-null only after success set `bean` to the first item, so a claim
                // always passes an item.
                openActivity(TreeDetailActivity.class, bean);
                break;
        }
    }

    private void treeList() {
        // Requests page `current` with up to SIZE items.
        TreeAPI.findShopByTypeId("",2, 0, current, SIZE,
                new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
                    @Override
                    public void success(GoodsResponse response) {

                        // A missing or empty result leaves `list` null, so arrow and claim clicks
                        // stay ignored.
                        if (response.getData() == null || response.getData().size() == 0) {
                            return;
                        }
                        list = response.getData();
                        // Show the first item right away, matching the initial `position` of 0.
                        bean = response.getData().get(0);
                        GlideUtils.loads(getActivity(), ivTreeLogo, bean.getGoods().getGoodsLog());
                        tvTreeIntroduce.setText(bean.getGoods().getGoodsDesc());
                        // One tab per item, in list order, labelled with the goods name.
                        for (TreeBean temp : list) {
                            tabTree.addTab(tabTree.newTab().setText(temp.getGoods().getGoodsName()));
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

}
