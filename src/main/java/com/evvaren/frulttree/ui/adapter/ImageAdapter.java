/*
 * Grid adapter for image URLs. It loads each picture with GlideUtils into a square cell whose side
 * comes from the screen width and the column count num.
 */
package com.evvaren.frulttree.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;

import java.util.List;

/**
 * 评价图片的九宫格：每格为正方形，边长按屏幕宽度和列数 num 计算。
 */
public class ImageAdapter extends BaseAdapter {

    private List<String> list;
    private Context context;
    /**
     * Three columns until setNum is called.
     */
    private int num = 3;

    public ImageAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * 列数，应与 GridView 的 numColumns 一致
     */
    public void setNum(int num) {
        // Must match the GridView column count and must not be zero, since it is the divisor in
        // getView.
        this.num = num;
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        }
        // Screen width minus 40dp of margin, split evenly over num columns. For example, a
        // 1080-pixel-wide screen where 40dp is 120 pixels gives (1080 - 120) / 3 = 320 pixels per
        // cell, and integer division drops any remainder.
        int size = (MyUtils.getScreenWith(context) - MyUtils.dip2px(context, 40)) / num;
        // Set on every call, so recycled cells take the new size after setNum.
        convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        ImageView ivImage = convertView.findViewById(R.id.iv_image_item);
        GlideUtils.load(context, ivImage, list.get(position));
        return convertView;
    }
}
