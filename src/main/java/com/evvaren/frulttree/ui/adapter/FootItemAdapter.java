/*
 * Backs a list of FootBean rows with a recycling list adapter. getView inflates item_foot only for
 * a new row view, keeps a FootViewHolder in the view's tag and refills it for each position. Each
 * row shows the goods logo and price text, plus a checkbox image whose picture and visibility
 * follow the bean's check and show flags. Tapping the checkbox flips the bean's check flag and
 * redraws the list, and tapping the row opens GoodsActivity with the bean's goods id in a Bundle.
 */
package com.evvaren.frulttree.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.SimpleBaseAdapter;
import com.evvaren.frulttree.bean.tree.GoodsBean;
import com.evvaren.frulttree.bean.user.FootBean;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

import java.util.List;

public class FootItemAdapter extends SimpleBaseAdapter<FootBean> {

    public FootItemAdapter(List<FootBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FootViewHolder holder;
        // A recycled convertView already carries its holder in its tag, so inflating and binding
        // happen only for new views.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FootViewHolder) convertView.getTag();
        }
        GoodsBean goods = mList.get(position).getGoods();
        final boolean isCheck = mList.get(position).isCheck();
        holder.ivFootCheck.setImageResource(isCheck ? R.mipmap.cb_cart_check : R.mipmap.cb_cart_uncheck);
        // GONE rather than INVISIBLE, so the checkbox takes no space in the row when the show flag
        // is off.
        holder.ivFootCheck.setVisibility(mList.get(position).isShow() ? View.VISIBLE : View.GONE);
        // Logo and price text are set only when the bean has goods; otherwise those views are left
        // untouched.
        if (goods != null) {
            GlideUtils.load(context, holder.ivFootLogo, goods.getGoodsLog());
            holder.tvFootName.setText(MyUtils.getMoney(context, goods.getGoodsPrice()));
        }
        final FootViewHolder finalHolder = holder;
        // Listeners are set again on every getView, so they capture this position and replace the
        // ones a recycled view had for its earlier position.
        holder.ivFootCheck.setOnClickListener(v ->{
            mList.get(position).setCheck(!isCheck);
            // notifyDataSetChanged makes the list call getView again, which redraws the checkbox
            // from the flag just stored in the bean.
            notifyDataSetChanged();
            finalHolder.ivFootCheck.setImageResource(isCheck ? R.mipmap.cb_cart_check : R.mipmap.cb_cart_uncheck);
        });
        convertView.setOnClickListener(v ->{
            Bundle bundle = new Bundle();
            bundle.putInt("", mList.get(position).getGoodsId());
            MyUtils.openActivity(context, GoodsActivity.class, bundle);
        });
        return convertView;
    }

    static class FootViewHolder {
        @BindView(R.id.iv_foot_logo)
        ShapeImageView ivFootLogo;
        @BindView(R.id.tv_foot_name)
        TextView tvFootName;
        @BindView(R.id.iv_foot_check)
        ImageView ivFootCheck;

        public FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
