/*
 * Wraps a PopupWindow of share buttons shown at the bottom of an Activity. Each platform button
 * dismisses the window and then passes its SHARE_MEDIA value to the listener, if one is set; the
 * cancel button only dismisses. The window is built once in the constructor and reused on every
 * show.
 */
package com.evvaren.frulttree.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.utils.MyUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 底部弹出的分享面板：每个平台一个按钮，点击后关闭面板并回调 share(平台)。
 */
public class PopupShare {

    private Activity activity;
    private PopupWindow popupWindow;
    private MyClickListener myClickListener;

    public PopupShare(Activity activity) {
        this.activity = activity;
        View view = activity.getLayoutInflater().inflate(R.layout.popup_share, null);
        // The same view instance is wired below, so the click handlers act on the window built
        // here.
        popupWindow = MyUtils.initPopupWindow(activity, view);
        view.findViewById(R.id.tv_share_qq).setOnClickListener(v -> share(SHARE_MEDIA.QQ));
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        view.findViewById(R.id.tv_share_circle).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        // Cancel only closes the window; the listener is not called.
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> popupWindow.dismiss());
    }

    private void share(SHARE_MEDIA media) {
        // Dismissed before the callback, so the panel is gone even if the listener opens something
        // else.
        popupWindow.dismiss();
        if (myClickListener != null) {
            myClickListener.share(media);
        }
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public void showPopupWindow() {
        // Anchored to the decor view with bottom gravity, so the panel sits at the bottom of the
        // Activity window whatever view is focused.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface MyClickListener {
        void share(SHARE_MEDIA media);
    }
}
