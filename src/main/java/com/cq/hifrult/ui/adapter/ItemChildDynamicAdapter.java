/*
 * Fills a plain list with one row per steal event, showing the stealer's nickname, the amount
 * taken in jin, and the hour and minute it was published.
 */
package com.cq.hifrult.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.hifrult.R;
import com.cq.hifrult.base.SimpleBaseAdapter;
import com.cq.hifrult.bean.frulttree.DynamicBean;
import com.cq.hifrult.utils.DateUtils;

import java.util.List;

/**
 * 树塘动态列表-偷取子项
 */

public class ItemChildDynamicAdapter extends SimpleBaseAdapter<DynamicBean> {

    public ItemChildDynamicAdapter(List<DynamicBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChildViewHolder holder = null;
        // A null view means there is no recycled row, so one is inflated and its holder is kept as
        // the tag. Otherwise the tag's holder is reused, so view lookups run once per row view.
        if(view == null){
            view = mInflater.inflate(R.layout.item_dynamic_child,null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);

        }else{
            holder = (ChildViewHolder) view.getTag();
        }
        // Every field is set on each call, because a recycled row still shows the previous item's
        // text.
        DynamicBean bean = mList.get(i);
        holder.tvStealName.setText(bean.getUser().getNickName());
        holder.tvStealWeight.setText(String.format("偷取%s斤",bean.getTakeNum()));
        holder.tvStealTime.setText(DateUtils.getHHMM(bean.getPublishTime()));
        return view;
    }

    class ChildViewHolder{
        @BindView(R.id.tv_steal_name)TextView tvStealName;
        @BindView(R.id.tv_steal_weight)TextView tvStealWeight;
        @BindView(R.id.tv_steal_time)TextView tvStealTime;
        public ChildViewHolder(View itemView){
            ButterKnife.bind(this,itemView);
        }
    }

}
