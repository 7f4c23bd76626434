/*
 * Builds a horizontal row holding a title TextView and a message TextView from a layout resource,
 * fills them from two XML attributes, and lets code replace either text later.
 */
package com.evvaren.frulttree.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvaren.frulttree.R;

/**
 * 一行条目：左边标题，右边内容。布局里可用 app:itemTitle / app:itemMsg 给出固定文字。
 */
public class MyItemTextView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvMsg;

    public MyItemTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With attachToRoot true the inflated views become children of this LinearLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_my_item_text, this, true);
        tvTitle = findViewById(R.id.tv_item_title);
        tvMsg = findViewById(R.id.tv_item_msg);
        // The TypedArray must be recycled after reading; both texts are read before recycle() is
        // called.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyItemTextView);
        tvTitle.setText(a.getString(R.styleable.MyItemTextView_itemTitle));
        tvMsg.setText(a.getString(R.styleable.MyItemTextView_itemMsg));
        a.recycle();
    }

    /**
     * The setters only replace text; they do not change what was read from the XML attributes.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }
}
