/*
 * Multi-select grid of after-sale reason labels. A boolean array runs parallel to the label list
 * and holds each label's checked state. Tapping a label flips its entry and redraws, and
 * getSelectedList walks the array to return the checked labels in list order.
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
import com.evvaren.frulttree.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后原因标签（多选）：点击切换选中，getSelectedList 按列表顺序返回选中的原因。
 */
public class LabelAdapter extends BaseAdapter {

    private List<String> list;
    private Context context;
    /**
     * Sized from the list at construction and indexed by the same positions, so the list length
     * must stay the same afterwards.
     */
    private boolean[] checked;

    public LabelAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        this.checked = new boolean[list.size()];
    }

    /**
     * Builds a new list on each call, which is empty but never null when nothing is checked.
     */
    public List<String> getSelectedList() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (checked[i]) {
                selected.add(list.get(i));
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_label, parent, false);
        }
        TextView tvLabel = convertView.findViewById(R.id.tv_label_name);
        tvLabel.setText(list.get(position));
        // A new rounded background is built on each bind so the fill matches the current flag:
        // green with white text when checked, grey with black text otherwise.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(MyUtils.dip2px(context, 4));
        background.setColor(ContextCompat.getColor(context, checked[position] ? R.color.green : R.color.bg_grey));
        tvLabel.setBackground(background);
        tvLabel.setTextColor(ContextCompat.getColor(context, checked[position] ? R.color.white : R.color.black));
        // The listener is replaced on every bind, so a recycled row flips the flag for the
        // position it now shows rather than the one it first showed.
        tvLabel.setOnClickListener(v -> {
            checked[position] = !checked[position];
            // Redraws every row so the tapped label's colors update.
            notifyDataSetChanged();
        });
        return convertView;
    }
}
