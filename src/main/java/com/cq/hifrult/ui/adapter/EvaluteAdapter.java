/*
 * Binds EvaluteBean reviews into rows with the user's avatar, nickname, star rating, time, text
 * and an image grid. The image field is split by MyUtils.getListStringSplitValue into a list that
 * feeds a nested ImageAdapter shown in a ShowAllGridView. The number of images decides whether the
 * grid and the adapter use two or three columns.
 */
package com.cq.hifrult.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.tree.EvaluteBean;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.widget.ShapeImageView;
import com.cq.hifrult.widget.ShowAllGridView;

import java.util.List;


public class EvaluteAdapter extends BaseQuickAdapter {

    public EvaluteAdapter() {
        super(R.layout.adapter_evalute);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        EvaluteBean evalute = (EvaluteBean) item;
        ShapeImageView view = holder.getView(R.id.iv_evalute_head);
        GlideUtils.load(mContext, view, evalute.getUser().getHeadImg());
        holder.setText(R.id.tv_evalute_username, evalute.getUser().getNickName());
        // Overall rating is the average of the three scores
        int x = evalute.getGoodsStarNum() + evalute.getGoodsServerNum() + evalute.getGoodsDescNum();
        // Integer division truncates: scores 5, 4 and 4 sum to 13, and 13 / 3 gives a rating of 4.
        holder.setRating(R.id.rt_star, x / 3);
        holder.setText(R.id.tv_evalute_time, evalute.getPublishTime());
        holder.setText(R.id.tv_evalute_content, evalute.getContent());
        List<String> list = MyUtils.getListStringSplitValue(evalute.getImg());
        // The value is split a second time here, so the adapter holds its own list rather than the
        // one used for counting.
        ImageAdapter imageAdapter = new ImageAdapter(MyUtils.getListStringSplitValue(evalute.getImg()), mContext);
        ShowAllGridView view1 = holder.getView(R.id.gv_evalute_image);
        // One or two images give two columns and three or more give three; setNum below receives
        // the same count so the adapter sizes its cells to match.
        if (list.size() <= 2) {
            view1.setNumColumns(2);
        } else {
            view1.setNumColumns(3);
        }
        imageAdapter.setNum(list.size() <= 2 ? 2 : 3);
        holder.setAdapter(R.id.gv_evalute_image, imageAdapter);
    }

}
