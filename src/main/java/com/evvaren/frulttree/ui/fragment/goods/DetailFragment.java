/*
 * Shows a goods item's detail content in a WebView, using the bean passed in the fragment
 * arguments. The detail field is either a web address, which is loaded directly, or HTML markup
 * rendered in place; an empty field leaves the view blank.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseFragment;
import com.evvaren.frulttree.bean.tree.GoodsInfoBean;
import com.evvaren.frulttree.utils.MyUtils;

public class DetailFragment extends BaseFragment {


    @BindView(R.id.web_goods_detail)
    WebView webGoodsDetail;

    @Override
    protected void initView(View view) {
        GoodsInfoBean bean = getArguments().getParcelable("");

        // Settings go on before any load call so the first page already uses them; the app cache
        // directory path is handed to MyUtils.
        MyUtils.setWebviewSetting(webGoodsDetail.getSettings(),getActivity().getApplicationContext().getCacheDir().getAbsolutePath());

        if (!TextUtils.isEmpty(bean.getShopGoods().getGoodsInfoImg())){
            if (bean.getShopGoods().getGoodsInfoImg().startsWith("http://") || bean.getShopGoods().getGoodsInfoImg().startsWith("https://")){
                webGoodsDetail.loadUrl(bean.getShopGoods().getGoodsInfoImg());
            }else {
                webGoodsDetail.loadDataWithBaseURL(null, bean.getShopGoods().getGoodsInfoImg(), "text/html; charset=UTF-8", null, null);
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
