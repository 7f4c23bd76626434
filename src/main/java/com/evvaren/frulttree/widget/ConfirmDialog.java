/*
 * Texts and listeners are taken by the constructor and only put on the views in onCreate, which
 * runs on the first show. showDialog builds a dialog and shows it in a single call.
 */
package com.evvaren.frulttree.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.evvaren.frulttree.R;

/**
 * 确认对话框：标题、内容和左右两个按钮。点击任一按钮先关闭对话框，再回调对应的监听（左边的监听可为 null）。
 */
public class ConfirmDialog extends Dialog {

    private String title;
    private String msg;
    private String leftText;
    private String rightText;
    private OnLeftListener onLeftListener;
    private OnRightListener onRightListener;

    public ConfirmDialog(Activity activity, String title, String msg, String leftText, String rightText,
                         OnLeftListener onLeftListener, OnRightListener onRightListener) {
        super(activity, R.style.widgets_confirm_dialog);
        this.title = title;
        this.msg = msg;
        this.leftText = leftText;
        this.rightText = rightText;
        this.onLeftListener = onLeftListener;
        this.onRightListener = onRightListener;
    }

    public static ConfirmDialog showDialog(Activity activity, String title, String msg, String leftText, String rightText,
                                           OnLeftListener onLeftListener, OnRightListener onRightListener) {
        ConfirmDialog dialog = new ConfirmDialog(activity, title, msg, leftText, rightText, onLeftListener, onRightListener);
        dialog.show();
        // Returned already showing, so a caller can dismiss it from outside.
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Only taps outside are blocked. The back key still cancels, since cancelable stays at its
        // default, and then neither listener is called.
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tv_confirm_title);
        TextView tvMsg = findViewById(R.id.tv_confirm_msg);
        TextView tvLeft = findViewById(R.id.tv_confirm_left);
        TextView tvRight = findViewById(R.id.tv_confirm_right);
        tvTitle.setText(title);
        tvMsg.setText(msg);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvLeft.setOnClickListener(v -> {
            // Dismissing first lets a listener open another dialog or finish the activity without
            // this one still on screen.
            dismiss();
            if (onLeftListener != null) {
                onLeftListener.onClick(this);
            }
        });
        tvRight.setOnClickListener(v -> {
            dismiss();
            // With a null right listener, the right button also just closes the dialog.
            if (onRightListener != null) {
                onRightListener.onClick(this);
            }
        });
    }

    /**
     * 左边按钮的点击监听
     */
    public interface OnLeftListener {
        /**
         * Receives the dialog itself, so one listener can serve several dialogs.
         */
        void onClick(ConfirmDialog dialog);
    }

    /**
     * 右边按钮的点击监听
     */
    public interface OnRightListener {
        void onClick(ConfirmDialog dialog);
    }
}
