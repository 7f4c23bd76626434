/*
 * Shows a purchase dialog in which the user picks one size of a product and a quantity. The
 * arguments supply the product bean with its size list, an optional preselected size and a type.
 * The selected size lives in goodsSizeBean, which the tag listener replaces and the buttons read.
 * Confirming writes the type and count into that size object, posts it on RxBus and closes the
 * dialog.
 */
package com.evvaren.frulttree.ui.fragment.goods;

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

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.GoodsInfoBean;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.ui.adapter.TagAdapter;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.ToastUtil;
import com.evvaren.frulttree.widget.ShapeImageView;
import com.evvaren.frulttree.widget.tag.FlowTagLayout;

/**
 * 选购框
 */
public class SpecificationFragment extends DialogFragment {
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

  int type;
  GoodsInfoBean bean;
  /**
   * This is the current size. Once it is picked from the list it is the same object as the list
   * entry, so a count written on confirm stays on that entry.
   */
  GoodsSizeBean goodsSizeBean;

  Unbinder unbinder;

  @Nullable@Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle otherBundle) {
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_specification, null);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle saveInstanceState) {
    super.onViewCreated(view, saveInstanceState);
    bean = getArguments().getParcelable("");
    goodsSizeBean = getArguments().getParcelable("size");
    type = getArguments().getInt("type");
    // When there is no size list, or it is empty and no size is preselected, the dialog closes
    // before any view is filled in.
    if (bean.getGoodsSize() == null || (bean.getGoodsSize().isEmpty() && goodsSizeBean == null)) {
      dismiss();
      return;
    }
    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, -1);
    linearParams.width = MyUtils.getScreenWith(getActivity());
    // Only the width is set, to the screen width. The height stays MATCH_PARENT (-1).
    rlPop.setLayoutParams(linearParams);

    TagAdapter adapter = new TagAdapter(bean.getGoodsSize(), getActivity());
    // single-choice mode
    tag_layout.setTagCheckedMode(1);
    // The preselected size is matched by id, not by reference. If no entry has that id, the
    // adapter position is left untouched while goodsSizeBean keeps the passed size.
    if (goodsSizeBean != null) {
      for (int i = 0; i < bean.getGoodsSize().size(); i++) {
        if (bean.getGoodsSize().get(i).getId() == goodsSizeBean.getId()) {
          adapter.setPosition(i);
          break;
        }
      }
    } else {
      // With no preselected size, the first entry is used; the list is not empty here.
      goodsSizeBean = bean.getGoodsSize().get(0);
      adapter.setPosition(0);
    }
    tag_layout.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    // Picking a tag switches the selected size and refreshes the image, price, stock and count.
    // The count shown is the size's own stored count, so switching drops any unconfirmed +/-
    // changes.
    tag_layout.setOnTagSelectListener((parent, position, selected) -> {
      goodsSizeBean = bean.getGoodsSize().get(position);
      GlideUtils.load(getActivity(), ivSamllLogo, goodsSizeBean.getGoodsImg());
      tvPopPrice.setText(MyUtils.getMoney(getActivity(), goodsSizeBean.getPrice()));
      tvPopInventory.setText(String.format("库存:%s件", goodsSizeBean.getStock()));
      adapter.setPosition(position);
      tvGoodsCount.setText(goodsSizeBean.getCount() + "");
    });

    // The initial selection is filled in here, because the listener only fires once a tag is
    // picked.
    GlideUtils.load(getActivity(), ivSamllLogo, goodsSizeBean.getGoodsImg());
    tvPopPrice.setText(MyUtils.getMoney(getActivity(), goodsSizeBean.getPrice()));
    tvPopInventory.setText(String.format("库存:%s件", goodsSizeBean.getStock()));
    tvGoodsCount.setText(goodsSizeBean.getCount() + "");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.iv_pop_del, R.id.iv_goods_add, R.id.iv_goods_reduce, R.id.tv_pop_sure})
  public void onViewClicked(View view) {
    // The quantity is read back from the text view on every click, so before confirming the view
    // text is the only record of the quantity.
    int count = Integer.valueOf(tvGoodsCount.getText().toString());
    switch (view.getId()) {
      case R.id.iv_pop_del:
        dismiss(); break;
      case R.id.iv_goods_reduce: {
        // The count never goes below 1: a count of 3 becomes 2, and a count of 1 stays 1.
        if (count > 1) count--;
        tvGoodsCount.setText(count + "");
        break;
      }
      case R.id.iv_goods_add: {
        // With a stock of 5, a count of 4 becomes 5, while a count of 5 shows a toast and returns
        // without any change.
        if (count >= goodsSizeBean.getStock()) {
          ToastUtil.showShortToast("库存不足");
          return;
        }
        count++;
        tvGoodsCount.setText(count + "");
        break;
      }
      case R.id.tv_pop_sure: {
        goodsSizeBean.setType(type);
        goodsSizeBean.setCount(Integer.valueOf(tvGoodsCount.getText().toString()));
        RxBus.getDefault().post(goodsSizeBean);
        dismiss();
        break;
      }
      default: break;
    }
  }
}
