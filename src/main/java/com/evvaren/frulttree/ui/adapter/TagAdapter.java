/*
 * Single-select adapter for specification tags. Each row shows a size name, and the row whose
 * index equals the stored position is drawn as selected. setPosition changes that index and
 * redraws, and the adapter itself does not respond to taps.
 */
package com.evvaren.frulttree.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.utils.MyUtils;

import java.util.List;

/**
 * 规格标签（FlowTagLayout 用）：每个标签显示规格名，position 处的标签为选中状态。
 */
public class TagAdapter extends BaseAdapter {

    private List<GoodsSizeBean> list;
    private Context context;
    /**
     * -1 means no tag is selected, because no row index is equal to it.
     */
    private int position = -1;

    public TagAdapter(List<GoodsSizeBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * 设置选中的规格并刷新
     */
    public void setPosition(int position) {
        // Any value outside the list range also leaves every tag unselected.
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GoodsSizeBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        }
        TextView tvTag = convertView.findViewById(R.id.tv_tag_name);
        tvTag.setText(list.get(position).getSizeName());
        // The field is read through this.position because the parameter of the same name hides it.
        boolean selected = position == this.position;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(MyUtils.dip2px(context, 4));
        background.setColor(ContextCompat.getColor(context, selected ? R.color.green : R.color.bg_grey));
        tvTag.setBackground(background);
        tvTag.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.black));
        // Also puts the row view itself into the selected state, so its view state follows the
        // same choice as the colors.
        convertView.setSelected(selected);
        return convertView;
    }
}
