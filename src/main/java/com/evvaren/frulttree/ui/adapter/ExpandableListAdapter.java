/*
 * Backs an expandable FAQ list in which each AnswerBean is a group. The group header shows the
 * category name and an up or down indicator. Each group has exactly one child that holds all of
 * its questions and answers joined into one text. Header indicator views are remembered per
 * position in a SparseArray, so setIndicatorState can swap the arrow image for a position after
 * its header has been bound. Expansion is reported to an optional OnGroupExpandedListener, and ids
 * are positions declared stable.
 */
package com.evvaren.frulttree.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.answer.Answer;
import com.evvaren.frulttree.bean.answer.AnswerBean;
import com.evvaren.frulttree.utils.OnGroupExpandedListener;

import java.util.List;

/**
 * 常见问题列表
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * The list passed to the constructor is kept by reference and is the adapter's data, so
     * changes made to it by the caller show on the next refresh.
     */
    private List<AnswerBean> groupData = null;

    private OnGroupExpandedListener mOnGroupExpandedListener = null;
    /**
     * Maps a group position to the indicator ImageView last bound for it in getGroupView.
     */
    private SparseArray<ImageView> mIndicators = null;

    public ExpandableListAdapter(List<AnswerBean> groupData) {
        this.groupData = groupData;
        mIndicators = new SparseArray<>();
    }

    public void setOnGroupExpandedListener(OnGroupExpandedListener onGroupExpandedListener) {
        this.mOnGroupExpandedListener = onGroupExpandedListener;
    }

    /**
     * Precondition: getGroupView must already have bound this position, since the ImageView is
     * taken from mIndicators. Expanded shows kefu_top and collapsed shows kefu_bottom.
     */
    public void setIndicatorState(int groupPosition, boolean isExpand) {
        if (isExpand) {
            mIndicators.get(groupPosition).setImageResource(R.mipmap.kefu_top);
        } else {
            mIndicators.get(groupPosition).setImageResource(R.mipmap.kefu_bottom);
        }
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has one child, because getChildView renders all of a group's answers into a
        // single text block.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupData.get(groupPosition).getAnswer().size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Holder pattern: a new view is inflated and tagged once, and recycled views reuse the
        // holder stored in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_group, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.label_group_indicator);
            holder.ivIndicator = (ImageView) convertView.findViewById(R.id.iv_indicator);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(groupData.get(groupPosition).getAnswerType().getTypeName());
        // Re-registered on every bind so the map points at the view now showing this position. The
        // arrow is then reset from isExpanded so a recycled header does not keep another group's
        // state.
        mIndicators.put(groupPosition, holder.ivIndicator);
        setIndicatorState(groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_child, parent, false);
            holder = new ChildViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.label_expand_child);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        List<Answer> answer = groupData.get(groupPosition).getAnswer();
        // Each answer adds a question line and an answer line, each ending in a newline, so two
        // Q&A pairs give four lines.
        StringBuffer str = new StringBuffer();
        for (Answer answer1 : answer) {
            str.append(answer1.getQuestion() + "\n" + answer1.getAnswer() + "\n");
        }
        holder.tvTitle.setText(str.toString());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids equal positions, so they stay stable only while groupData keeps its order.
        return true;

    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // With no listener set, expansion triggers nothing here.
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    private static class GroupViewHolder {
        TextView tvTitle;
        ImageView ivIndicator;
    }

    private static class ChildViewHolder {
        TextView tvTitle;
    }

}
