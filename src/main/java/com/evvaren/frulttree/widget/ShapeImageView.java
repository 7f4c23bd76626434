/*
 * Subclass of AppCompatImageView that adds no behaviour; both constructors only forward to the
 * superclass, so it draws like its parent.
 */
package com.evvaren.frulttree.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 头像、商品图等使用的 ImageView。
 */
public class ShapeImageView extends AppCompatImageView {

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
