/*
 * Displays one good's parameters in a dialog. It reads a GoodsInfoBean and an optional
 * GoodsSizeBean from its arguments, then writes the size name, season, packing, organic flag,
 * origin and area into text views. Views are bound in onCreateView, filled in onViewCreated and
 * released in onDestroyView. Tapping the top area or the confirm text dismisses the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cq.hifrult.R;
import com.cq.hifrult.bean.tree.GoodsInfoBean;
import com.cq.hifrult.bean.tree.GoodsSizeBean;
import com.cq.hifrult.utils.MyUtils;

public class ParameterFragment extends DialogFragment {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R.id.tv_goods_season)
    TextView tvGoodsSeason;
    @BindView(R.id.tv_goods_pack)
    TextView tvGoodsPack;
    @BindView(R.id.tv_goods_organic)
    TextView tvGoodsOrganic;
    @BindView(R.id.tv_goods_place)
    TextView tvGoodsPlace;
    @BindView(R.id.tv_goods_province)
    TextView tvGoodsProvince;
    @BindView(R.id.tv_goods_sure)
    TextView tvGoodsSure;
    Unbinder unbinder;
    /**
     * Both are read from the arguments in onViewCreated. When no size was supplied, goodsSizeBean
     * falls back to the first size in bean.
     */
    GoodsInfoBean bean;
    GoodsSizeBean goodsSizeBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null unless the fragment is shown as a dialog. The transparent window
        // background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_parameter, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set before the dialog is shown and must hold a GoodsInfoBean under
        // this key. A null bean fails at its first use below.
        bean = getArguments().getParcelable("");
        goodsSizeBean = getArguments().getParcelable("size");

        // Sizing is set in code because the null-parent inflate dropped the root's XML sizing. The
        // width is replaced by MyUtils.getScreenWith's value, and the height stays MATCH_PARENT.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = MyUtils.getScreenWith(getActivity());
        llTop.setLayoutParams(params);

        // When no size was passed, bean.getGoodsSize() must hold at least one entry, because
        // get(0) throws on an empty list.
        if (goodsSizeBean == null)
            goodsSizeBean = bean.getGoodsSize().get(0);
        tvGoodsWeight.setText(goodsSizeBean.getSizeName());
        tvGoodsSeason.setText(bean.getShopGoods().getSeason());
        tvGoodsPack.setText(bean.getShopGoods().getPackingMethod());
        // An organic flag of 0 shows 否; any other value, for example 1, shows 是.
        tvGoodsOrganic.setText(bean.getShopGoods().getIsOrganic()==0?"否":"是");
        tvGoodsPlace.setText(bean.getShopGoods().getPlaceOfOrigin());
        tvGoodsProvince.setText(bean.getShopGoods().getTreeArea());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both bound ids simply dismiss the dialog, and no data is returned to the caller.
     */
    @OnClick({R.id.view_top, R.id.tv_goods_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_top:
                dismiss();
                break;
            case R.id.tv_goods_sure:
                dismiss();
                break;
        }
    }
}
