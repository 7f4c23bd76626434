/*
 * Lets the user pick one size of a goods item and a quantity in a dialog, then publishes the
 * choice. The arguments carry a GoodsInfoBean, an optional preselected GoodsSizeBean under "size",
 * and an int type. onViewCreated closes the dialog when the goods has no sizes. Otherwise it marks
 * the current size in a single-choice FlowTagLayout and shows that size's image, price, stock and
 * count. Picking a tag swaps goodsSizeBean and refreshes those views, and the minus and plus icons
 * change the count. The confirm label writes type and count onto goodsSizeBean and posts it on
 * RxBus.
 */
package com.cq.hifrult.ui.fragment.goods;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cq.hifrult.R;
import com.cq.hifrult.bean.tree.GoodsInfoBean;
import com.cq.hifrult.bean.tree.GoodsSizeBean;
import com.cq.hifrult.ui.adapter.TagAdapter;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.utils.ToastUtil;
import com.cq.hifrult.widget.ShapeImageView;
import com.cq.hifrult.widget.tag.FlowTagLayout;

public class SpecificationFragment extends android.support.v4.app.DialogFragment {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_pop_price)
    TextView tvPopPrice;
    @BindView(R.id.tv_pop_inventory)
    TextView tvPopInventory;
    @BindView(R.id.tv_pop_info)
    TextView tvPopInfo;
    @BindView(R.id.iv_pop_del)
    ImageView ivPopDel;
    @BindView(R.id.iv_samll_logo)
    ShapeImageView ivSamllLogo;
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;
    @BindView(R.id.iv_goods_reduce)
    ImageView ivGoodsReduce;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.iv_goods_add)
    ImageView ivGoodsAdd;
    @BindView(R.id.tv_pop_sure)
    TextView tvPopSure;
    @BindView(R.id.tag_layout)
    FlowTagLayout tag_layout;

    /**
     * The goods whose getGoodsSize list supplies the tags; it is read from the arguments in
     * onViewCreated.
     */
    GoodsInfoBean bean;
    /**
     * Copied onto the chosen size when the user confirms, so receivers of the posted bean get it
     * along with the size.
     */
    int type;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_specification, null);
        //使用ButterKnife
        unbinder = ButterKnife.bind(this, v);
        // The views are bound before this returns, so onViewCreated can use them.
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bean = getArguments().getParcelable("");
        goodsSizeBean = getArguments().getParcelable("size");
        type = getArguments().getInt("type");
        // A null or empty size list leaves nothing to pick, so the dialog closes. The return skips
        // the setup below, which reads get(0).
        if (bean.getGoodsSize() == null || bean.getGoodsSize().isEmpty()) {
            dismiss();
            return;
        }
        // Only the width is replaced, with the screen width; the height stays MATCH_PARENT.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = MyUtils.getScreenWith(getActivity());
        rlPop.setLayoutParams(params);
        final TagAdapter tagAdapter = new TagAdapter(bean.getGoodsSize(), getActivity());
        // single-choice mode
        tag_layout.setTagCheckedMode(1);
        // The passed size is matched by id rather than by object identity, so a parceled copy
        // still finds its tag. For example, with ids 7, 9 and 12 and a passed id of 9, position 1
        // is marked. If no id matches, no position is set, and goodsSizeBean keeps the passed
        // object.
        if (goodsSizeBean != null) {
            for (int i = 0; i < bean.getGoodsSize().size(); i++) {
                if (bean.getGoodsSize().get(i).getId() == goodsSizeBean.getId()) {
                    tagAdapter.setPosition(i);
                    break;
                }
            }
        } else {
            // With no preselected size, the first entry is both shown and marked.
            goodsSizeBean = bean.getGoodsSize().get(0);
            tagAdapter.setPosition(0);
        }
        tag_layout.setAdapter(tagAdapter);
        tagAdapter.notifyDataSetChanged();
        // Each selection replaces goodsSizeBean and redraws the image, price, stock and count from
        // it. The count shown is the new bean's stored count, so a quantity adjusted for the
        // previous size is not carried over.
        tag_layout.setOnTagSelectListener((parent, position, selectedList) -> {
            goodsSizeBean = bean.getGoodsSize().get(position);
            GlideUtils.load(getActivity(), ivSamllLogo, goodsSizeBean.getGoodsImg());
            tvPopPrice.setText(MyUtils.getMoney(getActivity(), goodsSizeBean.getPrice()));
            tvPopInventory.setText(String.format("库存:%s件", goodsSizeBean.getStock()));
            tagAdapter.setPosition(position);
            tvGoodsCount.setText(goodsSizeBean.getCount() + "");
        });
        // Fills the same four views that the listener updates, this time for the starting size.
        GlideUtils.load(getActivity(), ivSamllLogo, goodsSizeBean.getGoodsImg());
        tvPopPrice.setText(MyUtils.getMoney(getActivity(), goodsSizeBean.getPrice()));
        tvPopInventory.setText(String.format("库存:%s件", goodsSizeBean.getStock()));
        tvGoodsCount.setText(goodsSizeBean.getCount() + "");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * The currently selected size, shared by the tag listener and the click handler; confirming
     * posts this same object.
     */
    GoodsSizeBean goodsSizeBean;

    @OnClick({R.id.iv_pop_del, R.id.iv_goods_reduce, R.id.iv_goods_add, R.id.tv_pop_sure})
    public void onViewClicked(View view) {
        // The count is parsed from the displayed text on every click, so that TextView holds the
        // quantity until the user confirms.
        int count = Integer.valueOf(tvGoodsCount.getText().toString());
        switch (view.getId()) {
            case R.id.iv_pop_del:
                dismiss();
                break;
            case R.id.iv_goods_reduce:
                // The count never drops below 1; at 1, reduce just writes 1 again.
                if (count > 1) {
                    count--;
                }
                tvGoodsCount.setText("" + count);
                break;
            case R.id.iv_goods_add:
                // Increase stops at stock. With stock 3, a count of 3 shows the toast and stays at
                // 3, while a count of 2 becomes 3.
                if (count >= goodsSizeBean.getStock()) {
                    ToastUtil.showShortToast("库存不足");
                    break;
                }
                tvGoodsCount.setText("" + (++count));
                break;
            case R.id.tv_pop_sure:
                // Type and count are written onto the selected bean itself, and that object is
                // posted. For example, displayed text "4" gives a posted count of 4.
                goodsSizeBean.setType(type);
                goodsSizeBean.setCount(Integer.valueOf(tvGoodsCount.getText().toString()));
                RxBus.getDefault().post(goodsSizeBean);
                dismiss();
                break;
        }
    }
}
