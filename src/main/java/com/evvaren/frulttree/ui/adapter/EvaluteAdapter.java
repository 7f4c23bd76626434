/*
 * Binds product reviews to rows with the reviewer's avatar and name, a star rating, time, text and
 * a grid of review images. The image field is split into a list by MyUtils. That list sets the
 * grid's column count, and a new ImageAdapter built on each bind feeds the grid.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.EvaluteBean;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShapeImageView;
import com.evvaren.frulttree.widget.ShowAllGridView;

import java.util.List;

/**
 * 商品评价
 */
public class EvaluteAdapter extends BaseQuickAdapter {


    public EvaluteAdapter() {
        super(R.layout.adapter_evalute);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        EvaluteBean evaluteBean = (EvaluteBean) item;
        GlideUtils.load(mContext, (ShapeImageView) helper.getView(R.id.iv_evalute_head), evaluteBean.getUser().getHeadImg());
        helper.setText(R.id.tv_evalute_username, evaluteBean.getUser().getNickName());
        // The rating is the mean of the three scores. If the scores are integers the division
        // truncates, e.g. 5+4+4=13 gives 4.
        helper.setRating(R.id.rt_star, (evaluteBean.getGoodsStarNum() + evaluteBean.getGoodsServerNum() + evaluteBean.getGoodsDescNum()) / 3);
        helper.setText(R.id.tv_evalute_time, evaluteBean.getPublishTime());
        helper.setText(R.id.tv_evalute_content, evaluteBean.getContent());

        List<String> listStringSplitValue = MyUtils.getListStringSplitValue(evaluteBean.getImg());
        ImageAdapter adapter = new ImageAdapter(MyUtils.getListStringSplitValue(evaluteBean.getImg()), mContext);
        ShowAllGridView gv = helper.getView(R.id.gv_evalute_image);

        // Up to two images use a two-column grid and three or more use three columns, e.g. 4
        // images give 3 columns. The ImageAdapter is given the same count just below.
        if (listStringSplitValue.size() <= 2){
            gv.setNumColumns(2);
        }else{
            gv.setNumColumns(3);
        }
        adapter.setNum(listStringSplitValue.size() <= 2 ? 2 : 3);
        helper.setAdapter(R.id.gv_evalute_image,  adapter);
    }
}
