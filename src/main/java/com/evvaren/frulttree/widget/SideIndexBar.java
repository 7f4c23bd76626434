/*
 * Draws a fixed column of index labels spread evenly over the view's height, and maps the finger's
 * Y to one of them. While pressed or sliding, each change of label updates the highlighted entry,
 * shows the label in the optional overlay TextView and calls the listener with the label and its
 * array position. Lifting or cancelling clears the highlight and hides the overlay. The per-entry
 * height is computed in onSizeChanged and shared by drawing and hit-testing.
 */
package com.evvaren.frulttree.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evvaren.frulttree.R;

/**
 * 城市列表右侧的字母索引条。按住或滑动时在浮层 TextView 中显示当前索引，并回调 onIndexChanged(索引, 位置)。
 */
public class SideIndexBar extends View {

    /**
     * Array positions are what the listener receives, so the order matters: two non-letter entries
     * first, then A to Z, 28 in all.
     */
    private static final String[] DEFAULT_INDEX_ITEMS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint mPaint;
    /**
     * -1 means no touch is active, so no entry is highlighted.
     */
    private int mCurrentIndex = -1;
    private float mItemHeight;
    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every entry gets an equal slice of the inner height: a height of 560 with no padding
        // gives 560 / 28 = 20px each.
        mItemHeight = (float) (h - getPaddingTop() - getPaddingBottom()) / DEFAULT_INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < DEFAULT_INDEX_ITEMS.length; i++) {
            // The touched entry is drawn green and the rest grey; the colour is set per entry
            // because one Paint is shared.
            mPaint.setColor(ContextCompat.getColor(getContext(), i == mCurrentIndex ? R.color.green : R.color.grey));
            // Centre of slice i; the baseline then subtracts half of ascent + descent so the text
            // sits vertically centred in it.
            float centerY = getPaddingTop() + mItemHeight * i + mItemHeight / 2;
            float baseline = centerY - (fm.ascent + fm.descent) / 2;
            canvas.drawText(DEFAULT_INDEX_ITEMS[i], x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Integer division picks the slice: Y of 45 with no padding and 20px slices gives
                // 2, the entry "A".
                int index = (int) ((event.getY() - getPaddingTop()) / mItemHeight);
                // The finger may move beyond the view while held, so the index is clamped to the
                // first or last entry rather than dropped.
                if (index < 0) {
                    index = 0;
                } else if (index >= DEFAULT_INDEX_ITEMS.length) {
                    index = DEFAULT_INDEX_ITEMS.length - 1;
                }
                // Only a change of entry updates the overlay and calls the listener, so sliding
                // within one slice fires once.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(VISIBLE);
                        mOverlayTextView.setText(DEFAULT_INDEX_ITEMS[index]);
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(DEFAULT_INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset to -1 so the next press fires again even on the same entry.
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns this so the overlay and listener setters can be chained.
     */
    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.mOverlayTextView = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.mOnIndexChangedListener = listener;
        return this;
    }

    public interface OnIndexTouchedChangedListener {
        /**
         * index is the label text; position is its place in the label array.
         */
        void onIndexChanged(String index, int position);
    }
}
