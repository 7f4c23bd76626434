/*
 * ListView adapter for one day's steal records: each row shows the user's nickname, the weight
 * taken as 偷取N斤, and the publish time as hours and minutes. Rows are reused through the
 * convertView pattern, with the ChildViewHolder kept in the view's tag.
 */
package com.evvaren.frulttree.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.SimpleBaseAdapter;
import com.evvaren.frulttree.bean.frulttree.DynamicBean;
import com.evvaren.frulttree.utils.DateUtils;

import java.util.List;

public class ItemChildDynamicAdapter extends SimpleBaseAdapter<DynamicBean>{

    public ItemChildDynamicAdapter(List<DynamicBean> Lists, Context context) {
        super(Lists, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder ;
        // Only a fresh row is inflated and bound by ButterKnife. A recycled row's tag already
        // holds its holder, so the view lookup is skipped.
        if(convertView==null){
            convertView=mInflater.inflate(R.layout.item_dynamic_child,null);
            viewHolder=new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ChildViewHolder) convertView.getTag();
        }
        // mList is the inherited list, read by position each time a row is shown.
        DynamicBean bean=mList.get(position);
        viewHolder.tvStealName.setText(bean.getUser().getNickName());
        viewHolder.tvStealWeight.setText(String.format("偷取%s斤",bean.getTakeNum()));
        viewHolder.tvStealTime.setText(DateUtils.getHHMM(bean.getPublishTime()));
        return convertView;
    }

    class ChildViewHolder{
        @BindView(R.id.tv_steal_name)
        TextView tvStealName;
        @BindView(R.id.tv_steal_weight)
        TextView tvStealWeight;
        @BindView(R.id.tv_steal_time)
        TextView tvStealTime;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
