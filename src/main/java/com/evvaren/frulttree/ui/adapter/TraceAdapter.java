/*
 * RecyclerView adapter for a shipment tracking timeline. Each entry shows its description and
 * time. The entry at position 0 has its text and dot drawn green, and every other entry is grey.
 */
package com.evvaren.frulttree.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.user.LogisticsBean;

import java.util.List;

/**
 * 物流轨迹列表：每条显示描述和时间，第一条（最新）高亮。列表为 null 时不显示任何行。
 */
public class TraceAdapter extends RecyclerView.Adapter<TraceAdapter.TraceViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero and no row is ever bound.
     */
    private List<LogisticsBean> list;

    public TraceAdapter(Context context, List<LogisticsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trace, parent, false);
        return new TraceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TraceViewHolder holder, int position) {
        LogisticsBean bean = list.get(position);
        holder.tvTraceContent.setText(bean.getContext());
        holder.tvTraceTime.setText(bean.getTime());
        // Only index 0 is highlighted. The color is set in both cases, so a recycled holder never
        // keeps an earlier green.
        int color = ContextCompat.getColor(context, position == 0 ? R.color.green : R.color.grey);
        holder.tvTraceContent.setTextColor(color);
        holder.tvTraceTime.setTextColor(color);
        holder.vTraceDot.setBackgroundColor(color);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up its three views once when created, so binding only sets text and colors.
     */
    static class TraceViewHolder extends RecyclerView.ViewHolder {
        TextView tvTraceContent;
        TextView tvTraceTime;
        View vTraceDot;

        TraceViewHolder(View view) {
            super(view);
            tvTraceContent = view.findViewById(R.id.tv_trace_content);
            tvTraceTime = view.findViewById(R.id.tv_trace_time);
            vTraceDot = view.findViewById(R.id.v_trace_dot);
        }
    }
}
