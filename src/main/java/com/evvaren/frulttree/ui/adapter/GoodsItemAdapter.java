/*
 * A recycling list adapter over TreeBean rows that uses the same adapter_goods layout as
 * GoodsAdapter. getView inflates the layout only for new views and keeps a ButterKnife-bound
 * Holder in each view's tag. For each position it fills the holder with the first goods size's
 * image and name, the goods name, the total price and the count.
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
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

import java.util.List;

public class GoodsItemAdapter extends SimpleBaseAdapter<TreeBean> {

    public GoodsItemAdapter(List<TreeBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Only a new row view is inflated and bound. A recycled view returns its Holder from the
        // tag, which avoids looking the views up again.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.adapter_goods,null);
            holder=new Holder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(Holder) convertView.getTag();
        }
        TreeBean treeBean = mList.get(position);
        // getGoodsSize must contain at least one entry for every bean, or reading index 0 throws.
        GlideUtils.load(context,holder.ivGoodLogo,treeBean.getGoodsSize().get(0).getGoodsImg());
        holder.tvGoodsWeight.setText(treeBean.getGoodsSize().get(0).getSizeName());
        holder.tvGoodsName.setText(treeBean.getGoods().getGoodsName());
        // Price is the first size's price times the count; for example, 8 and 4 pass 32 to
        // getMoney.
        holder.tvGoodsPrice.setText(MyUtils.getMoney(context, treeBean.getGoodsSize().get(0).getPrice() * treeBean.getGoodsNum()));
        holder.tvGoodsCount.setText("x"+treeBean.getGoodsNum());
        return convertView;
    }

    /**
     * Holds the row's five views, which ButterKnife.bind fills through
     * GoodsItemAdapter$Holder_ViewBinding.
     */
    static class Holder {
        @BindView(R.id.iv_good_logo)
        ShapeImageView ivGoodLogo;
        @BindView(R.id.tv_goods_weight)
        TextView tvGoodsWeight;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
