/*
 * Shows a product's detail content in a WebView, taking the goods bean from the fragment arguments
 * and treating its detail field as either a web address to open or an HTML string to render in
 * place.
 */
package com.cq.hifrult.ui.fragment.goods;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.base.BaseFragment;
import com.cq.hifrult.bean.tree.GoodsInfoBean;
import com.cq.hifrult.utils.MyUtils;

public class DetailFragment extends BaseFragment {
    @BindView(R.id.web_goods_detail)
    WebView webGoodsDetail;

    @Override
    protected void initView(View v) {
        // The arguments must carry the goods bean, because its shop goods are read below without a
        // guard.
        GoodsInfoBean bean = getArguments().getParcelable("");
        MyUtils.setWebviewSetting(webGoodsDetail.getSettings(), getActivity().getApplicationContext().getCacheDir()
                .getAbsolutePath());
        if (!TextUtils.isEmpty(bean.getShopGoods().getGoodsInfoImg())) {
            if (bean.getShopGoods().getGoodsInfoImg().startsWith("http://") || bean.getShopGoods().getGoodsInfoImg()
                    .startsWith("https://")) {
                webGoodsDetail.loadUrl(bean.getShopGoods().getGoodsInfoImg());
            } else {
                webGoodsDetail.loadData(bean.getShopGoods().getGoodsInfoImg(), "text/html; charset=UTF-8", null);
            }
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_detail;
    }
}
