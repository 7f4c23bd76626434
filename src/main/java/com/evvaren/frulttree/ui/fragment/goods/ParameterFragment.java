/*
 * Shows the goods parameters in a full-width dialog. It reads a goods info bean and an optional
 * size bean from its arguments. When no size is given, it falls back to the first size of the
 * goods, then fills six text rows from the two beans. Tapping the top view or the confirm text
 * dismisses it.
 */
package com.evvaren.frulttree.ui.fragment.goods;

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

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.GoodsInfoBean;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.utils.MyUtils;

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
   * Both beans are read in onViewCreated, so the arguments bundle must be set before the dialog is
   * shown.
   */
  GoodsInfoBean bean;
  GoodsSizeBean goodsSizeBean;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    // getDialog() is dereferenced here, so the fragment has to be shown as a dialog. The
    // transparent background leaves the look to the layout.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_parameter, null);
    unbinder = ButterKnife.bind(this, inflate);

    return inflate;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The info bean is required, because the fallback and every row below dereference it.
    bean = getArguments().getParcelable("");
    goodsSizeBean = getArguments().getParcelable("size");
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    params.width = MyUtils.getScreenWith(getActivity());
    llTop.setLayoutParams(params);
    // If no size was passed, the first entry of the goods size list is used. That list must then
    // be non-empty, or get(0) throws.
    if (goodsSizeBean == null) {
      goodsSizeBean = bean.getGoodsSize().get(0);
    }
    tvGoodsWeight.setText(goodsSizeBean.getSizeName());
    tvGoodsSeason.setText(bean.getShopGoods().getSeason());
    tvGoodsPack.setText(bean.getShopGoods().getPackingMethod());
    // An organic flag of 0 shows the "no" text (否). Any other value, for example 1, shows "yes"
    // (是).
    tvGoodsOrganic.setText(bean.getShopGoods().getIsOrganic() == 0 ? "否" : "是");
    tvGoodsPlace.setText(bean.getShopGoods().getPlaceOfOrigin());
    tvGoodsProvince.setText(bean.getShopGoods().getTreeArea());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the ButterKnife fields set in onCreateView after the views are destroyed.
    unbinder.unbind();
  }

  @OnClick({R.id.view_top, R.id.tv_goods_sure})
  public void onClick(View view) {
    // Either bound id closes the dialog the same way.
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
