/*
 * Feeds an ExpandableListView with AnswerBean groups, each showing a type name and an arrow
 * indicator. Each group has exactly one child, which joins every question and answer of that group
 * into one text block. getGroupView records each group's indicator view in mIndicators and sets
 * its arrow from the expanded state, so setIndicatorState can later swap the arrow for a position.
 * Expansion events are forwarded to an optional OnGroupExpandedListener.
 */
package com.cq.hifrult.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cq.hifrult.R;
import com.cq.hifrult.bean.answer.Answer;
import com.cq.hifrult.bean.answer.AnswerBean;
import com.cq.hifrult.utils.OnGroupExpandedListener;

import java.util.List;


public class ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Maps group position to the indicator ImageView last bound for it; entries are replaced
     * whenever a group view is rebound.
     */
    private SparseArray<ImageView> mIndicators;
    private OnGroupExpandedListener mOnGroupExpandedListener;

    private List<AnswerBean> groupData;

    public ExpandableListAdapter(List<AnswerBean> groupData) {
        this.groupData = groupData;
        mIndicators = new SparseArray<>();
    }

    public void setOnGroupExpandedListener(OnGroupExpandedListener mOnGroupExpandedListener) {
        this.mOnGroupExpandedListener = mOnGroupExpandedListener;
    }

    /**
     * Looks up the stored indicator, so the group's view must already have been bound through
     * getGroupView for that position.
     */
    public void setIndicatorState(int groupPosition, boolean isExpanded) {
        if (isExpanded) {
            mIndicators.get(groupPosition).setImageResource(R.mipmap.kefu_top);
        } else
        mIndicators.get(groupPosition).setImageResource(R.mipmap.kefu_bottom);
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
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
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_group, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = convertView.findViewById(R.id.label_group_indicator);
            groupViewHolder.ivIndicator = convertView.findViewById(R.id.iv_indicator);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvTitle.setText(groupData.get(groupPosition).getAnswerType().getTypeName());
        // The view is stored before setIndicatorState runs because that method reads it back from
        // the map.
        mIndicators.put(groupPosition, groupViewHolder.ivIndicator);
        setIndicatorState(groupPosition, isExpanded);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvTitle = convertView.findViewById(R.id.label_expand_child);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // All questions and answers of the group are shown in a single child
        List<Answer>  answer=groupData.get(groupPosition).getAnswer();
        // For two entries this builds "Q1\nA1\nQ2\nA2\n", each question and answer on its own
        // line.
        StringBuffer content=new StringBuffer();
        for (Answer item:answer){
            content.append(item.getQuestion()+"\n"+item.getAnswer()+"\n");
        }
        childViewHolder.tvTitle.setText(content.toString());
        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener.onGroupExpanded(groupPosition);
        }
    }


    @Override
    public void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids equal positions, which hasStableIds declares stable.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Always one child per group, matching getChildView, which builds a single combined text.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holders cache the found views in the row's tag so recycled rows skip findViewById.
     */
    private static class GroupViewHolder {
        ImageView ivIndicator;
        TextView tvTitle;
    }

    private static class ChildViewHolder {
        TextView tvTitle;
    }

}
