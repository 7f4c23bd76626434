/*
 * Adds a grey header strip with a title above the first row of each group in a city RecyclerView.
 * The group key comes from getSection, and a row starts a group when its key differs from the row
 * before it. getItemOffsets reserves the strip's height above such rows and onDraw paints the
 * strip and title into that gap, so both must agree on which rows start a group.
 */
package com.evvaren.frulttree.widget.decoration;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.city.City;

import java.util.List;

/**
 * 城市列表的分组标题：按 City.getPinyin() 的首字母分组（定位、热门等非字母的拼音整段作为标题），
 * 每组第一行上方画出标题。
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private List<City> mData;
    private Paint mBgPaint;
    private Paint mTextPaint;
    private int mSectionHeight;
    private int mTextPadding;

    /**
     * Text size and header height are converted from sp and dp once, here, using the activity's
     * display metrics.
     */
    public SectionItemDecoration(Activity activity, List<City> data) {
        this.mData = data;
        mBgPaint = new Paint();
        mBgPaint.setColor(ContextCompat.getColor(activity, R.color.bg_grey));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(ContextCompat.getColor(activity, R.color.grey));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                activity.getResources().getDisplayMetrics()));
        mSectionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                activity.getResources().getDisplayMetrics());
        mTextPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                activity.getResources().getDisplayMetrics());
    }

    /**
     * Only replaces the list; the new groups appear on the next layout and draw pass of the
     * RecyclerView.
     */
    public void setData(List<City> data) {
        this.mData = data;
    }

    /**
     * 字母开头的拼音取大写首字母，其他（定位城市、热门城市）取整段
     */
    public static String getSection(City city) {
        // charAt(0) requires a non-empty pinyin string.
        String pinyin = city.getPinyin();
        char first = pinyin.charAt(0);
        // A letter start gives its upper-case letter, so "beijing" and "Baoding" both fall under
        // "B"; any other start keeps the whole string as its own group title.
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return pinyin.substring(0, 1).toUpperCase();
        }
        return pinyin;
    }

    private boolean isSectionStart(int position) {
        // Only neighbours are compared, so groups are found correctly only when rows of one group
        // are adjacent; a key that reappears later gets a second header.
        return position == 0 || !getSection(mData.get(position)).equals(getSection(mData.get(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views being removed can report NO_POSITION (-1), which the range check skips.
        int position = parent.getChildAdapterPosition(view);
        if (mData == null || position < 0 || position >= mData.size()) {
            return;
        }
        if (isSectionStart(position)) {
            // Only group starts get the extra top space; other rows keep no offset.
            outRect.set(0, mSectionHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mData == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows that are not group starts already have no gap, so nothing is drawn for them.
            if (position < 0 || position >= mData.size() || !isSectionStart(position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip fills the gap reserved above the row: a child top of 200 with no margin
            // and a 90px header gives a strip from 110 to 200.
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - mSectionHeight;
            c.drawRect(left, top, right, bottom, mBgPaint);
            // Vertically centres the title in the strip; ascent is negative, so subtracting half
            // of ascent + descent lowers the baseline.
            float baseline = top + mSectionHeight / 2f - (fm.ascent + fm.descent) / 2;
            c.drawText(getSection(mData.get(position)), left + mTextPadding, baseline, mTextPaint);
        }
    }
}
