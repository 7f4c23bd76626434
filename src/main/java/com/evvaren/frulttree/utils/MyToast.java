/*
 * Shows a short custom toast built from the my_toast layout with the given text, and does nothing
 * for null or empty text.
 */
package com.evvaren.frulttree.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evvaren.frulttree.R;

public class MyToast {
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        View view = ToastUtils.showCustomShort(R.layout.my_toast);
        LinearLayout ll_msg = view.findViewById(R.id.ll_msg);
        // Alpha 180 of 255 makes the message background about 70% opaque.
        ll_msg.getBackground().setAlpha(180);
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        //设置文本
        tv_msg.setText(msg);
    }
}
