/*
 * List adapter that shows one search history keyword per row. It works directly on the caller's
 * list, so add and clean change that list as well and then tell the view to redraw.
 */
package com.evvaren.frulttree.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.db.SearchHistoryModel;

import java.util.List;

/**
 * 搜索历史列表，每行一个关键字。直接使用调用方传入的列表。
 */
public class HistoryAdapter extends BaseAdapter {

    private List<SearchHistoryModel> list;
    private Context context;

    public HistoryAdapter(List<SearchHistoryModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends without checking for duplicates, so a keyword added twice appears twice.
     */
    public void add(SearchHistoryModel model) {
        list.add(model);
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's list itself, not a copy of it.
     */
    public void clean() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SearchHistoryModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an entry when rows are inserted
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its keyword text is rewritten on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        }
        TextView tvKeyword = convertView.findViewById(R.id.tv_history_keyword);
        tvKeyword.setText(list.get(position).getKeyword());
        return convertView;
    }
}
