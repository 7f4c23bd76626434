/*
 * Shows one round bubble per TreeCanTake with its remaining amount, spreads the bubbles across the
 * width in alternating high and low positions, and removes a bubble when it is tapped before
 * reporting its item to the listener. setModelList rebuilds the children and onLayout positions
 * whatever children remain.
 */
package com.evvaren.frulttree.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.frulttree.TreeCanTake;
import com.evvaren.frulttree.utils.MyUtils;

import java.util.List;

/**
 * 可采摘果实的气泡：每个 TreeCanTake 一个气泡，显示剩余可摘数量。点击气泡后移除它并回调 OnWaterItemListener。
 */
public class WaterFlake extends FrameLayout {

    private OnWaterItemListener onWaterItemListener;

    public WaterFlake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterFlake(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 用新的列表替换全部气泡，气泡加到 view 里
     */
    public void setModelList(List<TreeCanTake> list, WaterFlake view) {
        view.removeAllViews();
        // Every bubble is a 56dp square, so the oval background draws as a circle.
        int size = MyUtils.dip2px(getContext(), 56);
        for (int i = 0; i < list.size(); i++) {
            TreeCanTake take = list.get(i);
            TextView bubble = new TextView(getContext());
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(ContextCompat.getColor(getContext(), R.color.green_light));
            bubble.setBackground(background);
            bubble.setGravity(Gravity.CENTER);
            bubble.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            bubble.setTextSize(12);
            // Text is the remaining amount followed by the unit 斤.
            bubble.setText(String.format("%s斤", take.getFruitCanTakeLog().getSurplusNum()));
            // The model rides on the tag, so the click handler reports the right item however many
            // bubbles have been removed.
            bubble.setTag(take);
            bubble.setOnClickListener(v -> {
                // The bubble is removed before the callback; the remaining bubbles are spread
                // again on the next layout because onLayout reads the current child count.
                view.removeView(v);
                if (onWaterItemListener != null) {
                    onWaterItemListener.onItemClick((TreeCanTake) v.getTag());
                }
            });
            view.addView(bubble, new LayoutParams(size, size));
        }
    }

    /**
     * 气泡横向均匀排开，上下交错
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Positions are relative to this view, so only its width and height are needed.
        int width = right - left;
        int height = bottom - top;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Centres split the width into count + 1 equal gaps: width 300 with 2 bubbles gives
            // centres at 100 and 200.
            int cx = width * (i + 1) / (count + 1);
            // Even-index bubbles sit at one third of the height and odd ones at two thirds, giving
            // the staggered look.
            int cy = i % 2 == 0 ? height / 3 : height * 2 / 3;
            // Clamped so a bubble never extends past the left or right edge, even when the view is
            // narrower than the bubbles need.
            int l = Math.max(0, Math.min(width - w, cx - w / 2));
            int t = Math.max(0, Math.min(height - h, cy - h / 2));
            child.layout(l, t, l + w, t + h);
        }
    }

    public void setOnWaterItemListener(OnWaterItemListener onWaterItemListener) {
        this.onWaterItemListener = onWaterItemListener;
    }

    public interface OnWaterItemListener {
        void onItemClick(TreeCanTake take);
    }
}
