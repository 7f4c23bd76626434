/*
 * Draws a vertical wheel of strings with the selected item on the centre row, and turns touches
 * into selection changes. A drag moves the shared offset field and redraws the rows shifted by it.
 * On release, select() rounds the offset to whole rows, wraps or clamps the index, resets the
 * offset and notifies the listener only if the index changed. A tap without dragging picks the row
 * under the finger through the same path. setItems and setInitPosition change the selection
 * without calling the listener.
 */
package com.evvaren.frulttree.widget.LoopView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.evvaren.frulttree.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖向排列的文字，中间一行为选中项。上下拖动后停在最近的一项，点击某一行则选中该行；
 * 选中项改变时回调 OnItemSelectedListener。默认循环滚动，setNotLoop() 后首尾不相连。
 */
public class LoopView extends View {

    /**
     * Row count the default height is sized for when the parent does not fix the height.
     */
    private static final int ITEMS_VISIBLE = 5;

    private List<String> items = new ArrayList<>();
    private boolean isLoop = true;
    private OnItemSelectedListener listener;

    /**
     * Always within 0..items.size()-1 once set through select(); setItems resets it to 0.
     */
    private int selectedItem;
    /** 相对选中项的拖动偏移（px），向上拖为正 */
    private float offset;
    /**
     * Y of the previous event; each move adds only the change since then to the offset.
     */
    private float lastY;
    /**
     * Y where the touch began, used to tell a tap from a drag against touchSlop.
     */
    private float downY;
    private int touchSlop;
    private boolean isDragging;

    private Paint centerPaint;
    private Paint outerPaint;
    private Paint linePaint;
    /**
     * Height of one row in px (36dp); it is the unit for drawing, for the offset and for rounding
     * to an item.
     */
    private int itemHeight;

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(ContextCompat.getColor(context, R.color.black));
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setTextSize(textSize * 0.9f);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(ContextCompat.getColor(context, R.color.grey));
        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, R.color.bg_grey));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Resets the selection and offset without calling the listener; requestLayout is needed only
     * to remeasure, while invalidate redraws the new strings.
     */
    public void setItems(List<String> items) {
        this.items = items;
        selectedItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * 设置初始选中项，不回调监听
     */
    public void setInitPosition(int initPosition) {
        // Sets the index as given, with no wrap or clamp, and leaves the listener silent, so it
        // suits restoring a known state.
        selectedItem = initPosition;
        offset = 0;
        invalidate();
    }

    public void setNotLoop() {
        isLoop = false;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /**
     * 选中 index（循环时取模，不循环时限制在首尾之间），改变了才回调
     */
    private void select(int index) {
        // The offset is cleared first so the wheel always settles exactly on a row, even when the
        // list is empty.
        offset = 0;
        if (items.isEmpty()) {
            invalidate();
            return;
        }
        if (isLoop) {
            // Java's % keeps the sign of the dividend, so the size is added back before the second
            // %: with 5 items, -1 gives -1 + 5 = 4, then 4 % 5 = 4, the last item.
            index = ((index % items.size()) + items.size()) % items.size();
        } else {
            // Without looping, a drag or tap past either end stops on the first or last item; with
            // 5 items, 7 becomes 4 and -2 becomes 0.
            index = Math.max(0, Math.min(items.size() - 1, index));
        }
        // Compared before assigning so that snapping back to the same row does not fire the
        // listener.
        boolean changed = index != selectedItem;
        selectedItem = index;
        invalidate();
        if (changed && listener != null) {
            listener.onItemSelected(selectedItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always the size the parent offers, whatever the mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Default height shows five rows plus padding; EXACTLY replaces it, AT_MOST caps it,
        // UNSPECIFIED keeps it.
        int height = itemHeight * ITEMS_VISIBLE + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The selection band is the row centred vertically, marked by a line above and below it.
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (items.isEmpty()) {
            return;
        }
        // One extra row on each side keeps partly scrolled rows visible at the edges: with a
        // height of 180 and rows of 36, 180 / 36 / 2 + 1 = 3, so rows -3..3 are drawn.
        int half = getHeight() / itemHeight / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedItem + i;
            if (isLoop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            // Subtracting the offset moves every row up when the offset is positive, which is what
            // an upward drag produces.
            float y = centerY + i * itemHeight - offset;
            // Whichever row is within half a row of the centre gets the larger dark paint; all
            // others use the smaller grey paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative and descent positive, so moving the baseline by minus half their
            // sum centres the glyphs on y.
            canvas.drawText(items.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent, such as a ScrollView, from taking over the vertical moves that
                // turn the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                lastY = event.getY();
                isDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement within touchSlop is still treated as a tap; once it is passed the
                // gesture stays a drag until it ends.
                if (!isDragging && Math.abs(event.getY() - downY) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // Moving the finger up lowers Y, so lastY - Y is positive and the offset
                    // grows, bringing later items to the centre.
                    offset += lastY - event.getY();
                    if (!isLoop && !items.isEmpty()) {
                        // Without looping, the offset is kept between the first and last item:
                        // selected 2 of 5 with rows of 36 gives a range of -72 to 72.
                        float min = -selectedItem * itemHeight;
                        float max = (items.size() - 1 - selectedItem) * itemHeight;
                        offset = Math.max(min, Math.min(max, offset));
                    }
                    invalidate();
                }
                // Updated even before dragging starts, so the first drag step adds only the
                // movement since the previous event.
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // 拖动结束，停在最近的一项
                    select(selectedItem + Math.round(offset / itemHeight));
                } else {
                    // 点击，选中被点的那一行
                    float dy = event.getY() - getHeight() / 2f;
                    // A tap 80px below the centre with rows of 36 gives round(2.22) = 2, selecting
                    // two items further on; select() then wraps or clamps.
                    select(selectedItem + Math.round(dy / itemHeight));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles on the nearest row as a drag end would; with no drag
                // the offset is 0 and the selection stays.
                select(selectedItem + Math.round(offset / itemHeight));
                return true;
        }
        return super.onTouchEvent(event);
    }
}
