/*
 * Supplies the count, item and id lookups that BaseAdapter needs from one list, leaving getView to
 * subclasses, which can use mInflater to inflate rows.
 */
package com.evvaren.frulttree.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView / GridView 适配器基类：持有数据列表、Context 和 LayoutInflater，子类只需实现 getView。
 */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {

    protected List<T> mList;
    protected Context context;
    protected LayoutInflater mInflater;

    public SimpleBaseAdapter(List<T> list, Context context) {
        // Keeps the caller's list itself, so changes made to it show after notifyDataSetChanged; a
        // null list makes getCount throw.
        this.mList = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
